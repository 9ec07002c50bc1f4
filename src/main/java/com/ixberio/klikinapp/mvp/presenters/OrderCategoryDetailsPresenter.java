/*
 * Shows the products and subcategories of one product category and lets the user add simple
 * products to the cart. Products are fetched through the use case and kept in mProducts, so the
 * list can be redrawn whenever an add or remove cart event arrives on the default EventBus. The
 * presenter is registered on the bus only between onResume and onPause, so it does not receive
 * events posted while paused. Products with extras or option groups go to a details screen instead
 * of being added directly.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.OrderCategoryDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductCategoriesListAdapter;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class OrderCategoryDetailsPresenter extends BasePresenter implements ProductCategoriesListAdapter.Callbacks, ProductsByCategoryListAdapter.Callbacks {

    private final GetProductsByCategoryUsecase mGetProductsByCategoryUsecase;
    private List<ProductCategoryDTO> mSubcategories;
    private String mOrderType;
    private List<ProductDTO> mProducts;

    private OrderCategoryDetailsView mView;

    @Inject
    public OrderCategoryDetailsPresenter(GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        super();
        mGetProductsByCategoryUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (OrderCategoryDetailsView) view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause keeps event handling limited to when the
        // screen is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    public void setSubcategories(List<ProductCategoryDTO> subcategories) {
        mSubcategories = subcategories;
        // Null and empty lists both hide the subcategory area.
        if (mSubcategories == null || mSubcategories.isEmpty()) {
            mView.hideSubcategories();
        } else {
            mView.showSubcategories(mSubcategories);
        }
    }

    public void setOrderType(String orderType) {
        mOrderType = orderType;
    }

    public void getProducts(String categoryId, String categoryName, String commerceId) {
        mView.setTitle(categoryName);
        mView.showProgress();
        mSubscription = mGetProductsByCategoryUsecase.execute(commerceId, categoryId)
                .subscribe(
                        products -> {
                            // Cached so that the cart event handlers below can redraw the same
                            // list.
                            mProducts = products;
                            mView.showProducts(mProducts);
                            mView.hideProgress();
                        },
                        throwable -> {
                            // On failure the products area is hidden rather than left empty.
                            mView.hideProgress();
                            mView.hideProducts();
                        });
    }

    @Override
    public void onCategorySelected(ProductCategoryDTO category) {
        mView.showCategoryProducts(category.getId(), category.getName(), mOrderType, category.getSubcategories());
    }

    @Override
    public void onProductSelected(ProductDTO product) {
        // A product is added directly only when both its extras and its option groups are null or
        // empty. For example, a product with one option group goes to the details screen.
        boolean isAddDirectly = product.getExtras() == null || product.getExtras().isEmpty();
        isAddDirectly = isAddDirectly && (product.getOptionGroups() == null || product.getOptionGroups().isEmpty());
        if (isAddDirectly) {
            addToCart(product);
        } else {
            mView.viewProductDetails(product);
        }
    }

    private void addToCart(ProductDTO product) {
        // Only these six fields are copied into the request. Extras and options are not set, which
        // fits because this path is only reached when the product has none.
        ProductRequestDTO clone = new ProductRequestDTO();
        clone.setCommerceId(product.getCommerceId());
        clone.setId(product.getId());
        clone.setCategoryId(product.getCategoryId());
        clone.setName(product.getName());
        clone.setPrice(product.getPrice());
        clone.setDescription(product.getDescription());
        // While registered, this post also reaches this presenter's own ProductAddedToCartEvent
        // handler, which redraws the list.
        EventBus.getDefault().post(new ProductAddedToCartEvent(clone));
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        // Redraws from the cached list. mProducts is still null if the product load has not
        // finished.
        mView.showProducts(mProducts);
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        mView.showProducts(mProducts);
    }

}
