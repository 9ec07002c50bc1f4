/*
 * Shows a category's title, its products and its subcategories, each with show and hide, and opens
 * either a deeper category or a product's details.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

/**
 * One category with subcategories: those and its own products.
 */
public interface OrderCategoryDetailsView extends View {
    void setTitle(String title);
    void showProducts(List<ProductDTO> products);
    void hideProducts();
    void showSubcategories(List<ProductCategoryDTO> subcategories);
    void hideSubcategories();
    /**
     * Takes the same arguments as the categories view's showCategoryProducts, including the next
     * level's subcategories.
     */
    void showCategoryProducts(String categoryId, String name, String orderType, List<ProductCategoryDTO> subcategories);
    void viewProductDetails(ProductDTO product);
}
