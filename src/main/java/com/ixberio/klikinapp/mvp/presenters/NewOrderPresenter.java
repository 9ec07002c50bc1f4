/*
 * Keeps the cart of a new order. Products are added and removed through ProductAddedToCartEvent
 * and ProductRemovedFromCartEvent, heard on the default EventBus between onCreate and onDestroy.
 * After each change, updateCart refreshes the total, the unit counter and the details button.
 * setConfig has to come before setOrder or any event, because updateCart formats the total with
 * the config's currency. showOrderDetails writes the cart into the order and passes it, with the
 * stored promotions, to the cart details screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.events.ProductAddedToCartEvent;
import com.ixberio.klikinapp.model.events.ProductRemovedFromCartEvent;
import com.ixberio.klikinapp.mvp.views.NewOrderView;
import com.ixberio.klikinapp.mvp.views.View;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the cart of a new order from the cart events of the menu, product and cart screens, and
 * hands the order on to the cart details.
 */
public class NewOrderPresenter extends BasePresenter {

    private NewOrderView mView;
    /**
     * The order being built. Its product list is replaced by mCart only when showOrderDetails
     * runs.
     */
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;
    /**
     * One CartProductDTO per distinct product content, each with its unit count. It starts empty.
     */
    private List<CartProductDTO> mCart = new ArrayList<>();

    @Inject
    public NewOrderPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (NewOrderView) view;
    }

    /**
     * Registered for the whole screen, so the cart also hears the product and cart screens opened
     * on top of it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // register and unregister must stay paired. A presenter left registered keeps receiving
        // events and stays referenced by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    public void setPromotions(List<PromotionDTO> discountPromotions, List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                              List<PromotionDTO> nxMPromotions, PromotionDTO firstOrderPromotion) {
        mDiscountPromotions = discountPromotions;
        mGiftPromotions = giftPromotions;
        mRewardPromotions = rewardPromotions;
        mRegularPromotions = regularPromotions;
        mNxMPromotions = nxMPromotions;
        mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * A repeated order comes with its cart; setConfig must have run, for the currency.
     */
    public void setOrder(OrderDTO order) {
        mOrder = order;
        if (order.getProducts() != null) {
            // The cart becomes the order's own list object, so later adds and removes change that
            // list too. A null product list keeps the current cart.
            mCart = order.getProducts();
        }
        updateCart();
    }

    public OrderDTO getOrder() {
        return mOrder;
    }

    public OrderConfigDTO getConfig() {
        return mConfig;
    }

    public String getCurrency() {
        return mConfig.getCurrency();
    }

    /**
     * One id per unit in the cart.
     */
    public List<String> getAlreadyChoosenIds() {
        // For example, a line of product a with amount 2 and a line of product b with amount 1
        // give [a, a, b].
        List<String> ids = new ArrayList<>();
        for (CartProductDTO line : mCart) {
            for (int i = 0; i < line.getAmount(); i++) {
                ids.add(line.getProduct().getId());
            }
        }
        return ids;
    }

    public void showOrderDetails() {
        // Writes the cart into the order before handing it on, so the details screen sees the
        // latest lines.
        mOrder.setProducts(mCart);
        mView.showOrderDetails(mConfig, mOrder, mDiscountPromotions, mGiftPromotions, mRewardPromotions,
                mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
    }

    @Subscribe
    public void onEvent(ProductAddedToCartEvent event) {
        CartProductDTO line = findLine(event.getProduct());
        if (line == null) {
            line = new CartProductDTO();
            line.setProduct(event.getProduct());
            mCart.add(line);
        }
        // A new line starts at the CartProductDTO's default amount, then gets one unit here.
        line.setAmount(line.getAmount() + 1);
        updateCart();
    }

    @Subscribe
    public void onEvent(ProductRemovedFromCartEvent event) {
        CartProductDTO line = findLine(event.getProduct());
        // A removal for a product not in the cart is ignored, and nothing is refreshed.
        if (line != null) {
            line.setAmount(line.getAmount() - 1);
            // A line that reaches zero units leaves the cart, so the list never holds empty lines.
            if (line.getAmount() <= 0) {
                mCart.remove(line);
            }
            updateCart();
        }
    }

    /**
     * Lines are told apart by their whole content (product, options, extras and comments), so
     * copies sent back by the cart screen find their line.
     */
    private CartProductDTO findLine(ProductRequestDTO product) {
        // Both sides are serialized by Gson with the same class. Equal field values therefore give
        // equal strings, even for different object instances.
        String json = new Gson().toJson(product);
        for (CartProductDTO line : mCart) {
            if (json.equals(new Gson().toJson(line.getProduct()))) {
                return line;
            }
        }
        return null;
    }

    private void updateCart() {
        float total = 0;
        int count = 0;
        for (CartProductDTO line : mCart) {
            ProductRequestDTO product = line.getProduct();
            // Unlike the cart details, this total is in currency units rather than cents and is
            // not rounded. For example, 2.85 times 3 gives 8.55 as a float.
            total += (product.getPrice() + product.getExtrasPrices() + product.getOptionsPrices()) * line.getAmount();
            count += line.getAmount();
        }
        mView.updatePrice(total, Currency.format(mConfig.getCurrency(), total, false));
        mView.updateCounter(count);
        if (count > 0) {
            mView.showDetailsButton();
        } else {
            mView.hideDetailsButton();
        }
    }
}
