/*
 * Titles the list, fills it with one category's products and opens a product's details when asked.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

/**
 * The products of one menu category.
 */
public interface ProductsByCategoryListView extends View {
    void setTitle(String title);
    void updateList(List<ProductDTO> products);
    void viewProductDetails(ProductDTO product);
}
