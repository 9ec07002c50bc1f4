package com.ixberio.klikinapp.model.entities;

/**
 * One cart line: a product with its options and extras, and how many units of it.
 */
public class CartProductDTO {
    private ProductRequestDTO product;
    private int amount;

    //region Getters and setters
    public ProductRequestDTO getProduct() {
        return product;
    }

    public void setProduct(ProductRequestDTO product) {
        this.product = product;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
    //endregion
}
