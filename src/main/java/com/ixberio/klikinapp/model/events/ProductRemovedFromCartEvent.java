/*
 * Carries one product request fixed at construction; the getter returns that same object, not a
 * copy.
 */
package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

public class ProductRemovedFromCartEvent {
    private ProductRequestDTO product;

    public ProductRemovedFromCartEvent(ProductRequestDTO product) {
        this.product = product;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }
}
