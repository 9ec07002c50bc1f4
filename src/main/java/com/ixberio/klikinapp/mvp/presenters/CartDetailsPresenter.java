/*
 * Drives the cart screen for one OrderDTO. setCart, directly or through recreateOrder, attaches
 * the order and shows it. showOrder and updateAmounts then write the subtotal and delivery price
 * back into the order. Adapter callbacks and updateOrderData re-run that work. endOrder then
 * either hands the order and a PaymentDTO to the payment options or delivery info screens, or
 * submits it through CreateOrderUsecase. The view must be attached first. The config must be set
 * before any delivery order is shown, because showOrder and updateAmounts read it only for
 * deliveries.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderBagConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.ProductRequestDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CartDetailsView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.views.adapters.ProductsCartAdapter;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the cart: the order's products with their subtotal, the delivery price and time,
 * the order type, and where the order goes next. Amounts are in cents.
 */
public class CartDetailsPresenter extends BasePresenter implements ProductsCartAdapter.ProductAmountChangedListener {

    /**
     * Sends the order to the backend. Its Observable's subscription is kept in mSubscription, so
     * BasePresenter.onPause can cancel it.
     */
    private final CreateOrderUsecase mCreateOrderUsecase;

    private CartDetailsView mView;
    /**
     * The order being edited. Its subtotal and delivery price are kept in step with its products
     * by updateAmounts.
     */
    private OrderDTO mOrder;
    private OrderConfigDTO mConfig;
    /**
     * The promotion lists and the first-order promotion are only stored here and passed unchanged
     * to the payment options screen.
     */
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;

    @Inject
    public CartDetailsPresenter(CreateOrderUsecase createOrderUsecase) {
        mCreateOrderUsecase = createOrderUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CartDetailsView) view;
    }

    public void setConfig(OrderConfigDTO config) {
        mConfig = config;
    }

    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mRegularPromotions = regularPromotions;
    }

    public void setNxMPromotions(List<PromotionDTO> nxMPromotions) {
        mNxMPromotions = nxMPromotions;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    /**
     * The cart is the order's products; the order is placed by the session's customer.
     */
    public void setCart(OrderDTO order) {
        mOrder = order;
        // A logged-in session customer is required. Any customer id already on the order,
        // including one copied from a past order, is replaced.
        mOrder.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        mView.showChoosenProducts(mOrder.getProducts());
        showOrder();
    }

    /**
     * Repeats a past order: a new order for the same commerce, type, customer and products.
     */
    public void recreateOrder(OrderDTO pastOrder) {
        // Only the listed fields are copied. Amounts, payment method, table number and times start
        // empty and are filled again as the cart is shown and ended.
        OrderDTO order = new OrderDTO();
        order.setCommerceId(pastOrder.getCommerceId());
        order.setCommerce(pastOrder.getCommerce());
        order.setCustomer(pastOrder.getCustomer());
        order.setDelivery(pastOrder.getDelivery());
        order.setDeliveryArea(pastOrder.getDeliveryArea());
        order.setSelectedZip(pastOrder.getSelectedZip());
        order.setProducts(pastOrder.getProducts());
        // The view gets the new order before setCart fills in the customer id and amounts on that
        // same object.
        mView.setOrder(order);
        setCart(order);
    }

    public void showTypeSelectionScreen() {
        // The picker is expected to report its choice back through updateOrderData.
        mView.showTypeSelectionScreen(mOrder.getCommerce(), mConfig);
    }

    /**
     * The type chosen again, with its table number and the customer's name.
     */
    public void updateOrderData(String type, String tableNumber, String customerName) {
        mOrder.setDelivery(type);
        mOrder.setTableNumber(tableNumber);
        // A new customer request replaces any previous one, keeping only the full name typed here.
        CustomerRequestDTO customer = new CustomerRequestDTO();
        customer.setFullName(customerName);
        mOrder.setCustomer(customer);
        showOrder();
    }

    @Override
    public void onProductAmountChanged() {
        // Recomputes the subtotal and delivery price from the order's lines, with their current
        // amounts.
        updateAmounts();
    }

    /**
     * Delivery needs its minimum. A single payment method taken outside the app leaves nothing to
     * choose at checkout: a delivery goes on to its contact details, any other order is placed.
     */
    public void endOrder() {
        String type = mOrder.getDelivery();
        // The minimum is looked up for the order's delivery area on every call, but it only blocks
        // delivery orders. For example, a 900-cent delivery subtotal against a 1000-cent minimum
        // shows the dialog and stops.
        int minimum = mConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
        if (OrderType.DELIVERY.equals(type) && mOrder.getSubtotal() < minimum) {
            mView.showMinimumPriceDialog(minimum, mConfig.getCurrency());
            return;
        }
        // The payment amount is the subtotal alone, in cents.
        PaymentDTO payment = new PaymentDTO();
        payment.setCommerceId(mOrder.getCommerceId());
        payment.setCommerce(mOrder.getCommerce());
        payment.setCurrency(mConfig.getCurrency());
        payment.setAmount(mOrder.getSubtotal());
        List<String> methods = mConfig.getAllowedPaymentMethods(type);
        // The payment options are skipped only when exactly one method is allowed and it is not
        // PaymentMethod.APP. With no list, two methods, or APP alone, the options screen decides.
        if (methods == null || methods.size() != 1 || PaymentMethod.APP.equals(methods.get(0))) {
            mView.showPaymentOptions(mOrder, payment, mConfig, mDiscountPromotions, mGiftPromotions,
                    mRewardPromotions, mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
            return;
        }
        mOrder.setPaymentMethod(methods.get(0));
        payment.setMethod(methods.get(0));
        // Total in cents. For example, a 855 subtotal plus a 200 delivery price plus the
        // shopping-bag amount the config gives for that subtotal.
        mOrder.setAmount(mOrder.getSubtotal() + mOrder.getDeliveryPrice()
                + OrderBagConfigDTO.getShoppingBagsAmount(mOrder, mConfig, mOrder.getSubtotal()));
        if (OrderType.DELIVERY.equals(type)) {
            mView.showDeliveryInfoScreen(mOrder, payment);
        } else {
            createOrder();
        }
    }

    /**
     * The order is made as soon as it is placed.
     */
    private void createOrder() {
        // The pickup time is stamped as the moment of submission.
        mOrder.setPickupTime(new Date());
        mView.showProgress();
        mSubscription = mCreateOrderUsecase.execute(mOrder).subscribe(order -> {
            mView.hideProgress();
            // The delivery price shown is the one on the order returned by the backend, narrowed
            // to int.
            mView.showOrderConfirmationScreen(order, (int) order.getDeliveryPrice());
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog(null);
        });
    }

    private void showOrder() {
        mView.showOrderType(mOrder.getDelivery());
        // The delivery duration is shown only for deliveries, and only when the config has one.
        if (OrderType.DELIVERY.equals(mOrder.getDelivery()) && mConfig.getDeliveryDuration() != null) {
            mView.showDeliveryDuration(mConfig.getDeliveryDuration().getQty(),
                    mConfig.getDeliveryDuration().getLocaleUnit());
        }
        updateAmounts();
    }

    /**
     * Each line is its unit price with extras and options, in cents, times its amount; delivery
     * costs what the config asks for that subtotal.
     */
    private void updateAmounts() {
        long subtotal = 0;
        for (CartProductDTO line : mOrder.getProducts()) {
            ProductRequestDTO product = line.getProduct();
            // Each line's unit price is rounded to whole cents before it is multiplied. For
            // example, 2.50 + 0.35 extras + 0 options = 285 cents; times 3 units = 855.
            subtotal += Math.round((product.getPrice() + product.getExtrasPrices() + product.getOptionsPrices()) * 100)
                    * line.getAmount();
        }
        mOrder.setSubtotal(subtotal);
        mView.updateSubtotal(subtotal);
        boolean delivery = OrderType.DELIVERY.equals(mOrder.getDelivery());
        // Anything other than a delivery costs 0 to deliver. A delivery's price depends on its
        // area and on this subtotal, so it can change as amounts change.
        mOrder.setDeliveryPrice(delivery ? mConfig.getDeliveryPrice(mOrder.getDeliveryArea(), subtotal) : 0);
        if (delivery) {
            mView.showDeliveryPrice((int) mOrder.getDeliveryPrice(), mConfig.getCurrency());
        }
    }
}
