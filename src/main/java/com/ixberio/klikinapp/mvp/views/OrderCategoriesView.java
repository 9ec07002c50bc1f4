package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;

import java.util.List;

/**
 * The menu's categories, with the delivery minimums of the chosen area.
 */
public interface OrderCategoriesView extends View {
    void updateGrid(List<ProductCategoryDTO> categories);
    /**
     * Amounts are in cents.
     */
    void showMinimumPriceForDelivery(int minimum, String currency);
    void showMinimumAmountForFreeDelivery(int minimum, String currency);
    void showCategoryProducts(String categoryId, String name, String orderType, List<ProductCategoryDTO> subcategories);
}
