/*
 * Loads a commerce's product categories for an order and shows them in a grid. For delivery orders
 * it also shows the minimum order amount and the free-delivery threshold for the chosen area.
 * setOrder must be called before setCommerceId, and before setConfig with a delivery type, since
 * both read the order. The view must be attached before any of them. Picking a category hands its
 * id, name, subcategories and the stored order type to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.mvp.views.OrderCategoriesView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderCategoriesPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks {

    private final GetProductCategoriesUsecase mGetProductCategoriesUsecase;
    private OrderCategoriesView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private String mOrderType;

    @Inject
    public OrderCategoriesPresenter(GetProductCategoriesUsecase getProductCategoriesUsecase) {
        super();
        mGetProductCategoriesUsecase = getProductCategoriesUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderCategoriesView) view;
    }

    public void setCommerceId(String commerceId) {
        // The order's delivery value is passed along with the commerce id to the category search.
        searchCategories(commerceId, mOrder.getDelivery());
    }

    public void setOrder(OrderDTO order) {
        this.mOrder = order;
    }

    public void setConfig(OrderConfigDTO config, String orderType) {
        mConfig = config;
        mOrderType = orderType;

        if (OrderType.DELIVERY.equals(mOrderType)) {
            DeliveryAreaDTO selectedArea = mOrder.getDeliveryArea();
            int minForDelivery = mConfig.getMinAmountDelivery(selectedArea);
            // Only a positive minimum is shown. For example, a minimum of 0 for the chosen area
            // shows no notice.
            if (minForDelivery > 0) {
                mView.showMinimumPriceForDelivery(minForDelivery, mConfig.getCurrency());
            }

            Integer minForFreeDelivery = mConfig.getFreeDeliveryMinAmount(selectedArea);
            // A null result means the area has no free-delivery threshold, so the notice is
            // skipped. A value of 0 is still shown.
            if (minForFreeDelivery != null) {
                mView.showMinimumAmountForFreeDelivery(minForFreeDelivery, mConfig.getCurrency());
            }
        }
    }

    private void searchCategories(String commerceId, String delivery) {
        mView.showProgress();
        mSubscription = mGetProductCategoriesUsecase.executeByCommerce(commerceId, delivery)
                .subscribe(
                        productCategoriesList -> {
                            mView.hideProgress();
                            // A null result is shown as an empty grid, so the grid is always
                            // updated.
                            if (productCategoriesList == null) {
                                productCategoriesList = new ArrayList<>();
                            }
                            mView.updateGrid(productCategoriesList);
                        },
                        throwable -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        });
    }

    @Override
    public void onCategorySelected(ProductCategoryDTO category) {
        // mOrderType comes from setConfig and is null if that was never called.
        mView.showCategoryProducts(category.getId(), category.getName(), mOrderType, category.getSubcategories());
    }
}
