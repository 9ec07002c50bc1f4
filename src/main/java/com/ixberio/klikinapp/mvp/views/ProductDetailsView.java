package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ExtraDTO;

import java.util.List;

/**
 * One product with its options, extras, comments and quantity, before it goes to the cart.
 */
public interface ProductDetailsView extends View {
    void setProductBasePrice(float basePrice);
    void updateTotalPrice(float price);
    boolean validateProduct();
    String getComments();
    /**
     * Ends the screen once the product is in the cart.
     */
    void addProduct();
    void cancelProductOrder();
    void showExtrasDialog(List<ExtraDTO> extras);
    void showCommentsDialog();
}
