/*
 * Loads a category's products through the use case and shows them. While resumed, it redraws the
 * list whenever a cart event arrives on the default EventBus. Tapping a product with no extras and
 * no option groups adds it straight to the cart by posting a ProductAddedToCartEvent; any other
 * product opens the detail screen. Registration follows onResume and onPause, so events posted
 * while paused are not received here.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.ProductsByCategoryListView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductsByCategoryListAdapter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

import javax.inject.Inject;

public class ProductsByCategoryListPresenter extends BasePresenter
    implements ProductsByCategoryListAdapter.Callbacks {

    private ProductsByCategoryListView mView;
    private final GetProductsByCategoryUsecase mUsecase;

    /**
     * The last list loaded; null until getProducts succeeds. onResume and the event handlers pass
     * it to the view as it is.
     */
    private List<ProductDTO> mProducts;

    @Inject
    public ProductsByCategoryListPresenter(GetProductsByCategoryUsecase getProductsByCategoryUsecase) {
        this.mUsecase = getProductsByCategoryUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While registered, addToCart's own post also reaches onEvent, which redraws the list.
        EventBus.getDefault().register(this);
        // Redraws from the stored list, which may still be null if no load has finished.
        mView.updateList(mProducts);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void attachView(View v) {
        mView = (ProductsByCategoryListView) v;
    }

    public void getProducts(String commerceId, String categoryName, String categoryId) {
        mView.setTitle(categoryName);
        mView.showProgress();
        // On failure, only the progress indicator is hidden, and the list keeps whatever it showed
        // before.
        mSubscription = mUsecase.execute(commerceId, categoryId)
            .subscribe(products -> {
                mProducts = products;
                mView.updateList(products);
                mView.hideProgress();
            },
            throwable -> {
                mView.hideProgress();
            });
    }

    @Override
    public void onProductSelected(ProductDTO product) {
        // Null and empty are treated alike, and both extras and option groups must be absent for
        // the direct add.
        boolean isProductWithoutExtraOptions = (product.getExtras() == null || product.getExtras().isEmpty())
            && (product.getOptionGroups() == null || product.getOptionGroups().isEmpty());

        if (isProductWithoutExtraOptions) {
            addToCart(product);
        } else {
            mView.viewProductDetails(product);
        }
    }

    /**
     * The request carries only the base product fields, with no extras, options, prices for them
     * or comments set.
     */
    private void addToCart(ProductDTO product) {
        ProductRequestDTO productRequest = new ProductRequestDTO();
        productRequest.setCommerceId(product.getCommerceId());
        productRequest.setId(product.getId());
        productRequest.setCategoryId(product.getCategoryId());
        productRequest.setName(product.getName());
        productRequest.setPrice(product.getPrice());
        productRequest.setDescription(product.getDescription());

        // Exactly one event is posted per tap, so each tap adds a quantity of one.
        EventBus.getDefault().post(new ProductAddedToCartEvent(productRequest));
    }

    // Event Bus response
    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        // Redraws with the products already held; nothing is fetched again.
        mView.updateList(mProducts);
    }

    // Event Bus response
    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        // Same redraw as for additions; the event's contents are not read.
        mView.updateList(mProducts);
    }
}
