/*
 * Wraps one product request, set once in the constructor and held by reference, so later changes
 * to that object show through.
 */
package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

public class ProductAddedToCartEvent {
    private ProductRequestDTO product;

    public ProductAddedToCartEvent(ProductRequestDTO product) {
        this.product = product;
    }

    public ProductRequestDTO getProduct() {
        return product;
    }
}
