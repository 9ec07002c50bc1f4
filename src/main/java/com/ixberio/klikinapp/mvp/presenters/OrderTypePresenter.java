/*
 * Drives the screen where the customer chooses how an order is fulfilled (delivery, on-site or
 * take-away) and collects the details each choice needs. attachView must run first, then
 * setCurrentCommerceAndConfig, which stores the commerce and config, toggles the buttons, creates
 * the order and starts loading promotions; the other public methods all read those fields.
 * startOrderFlow checks availability and opens the dialog for the chosen type, whose answers come
 * back through checkZip, checkDeliveryArea or continueFlow. These fill the shared order and either
 * return a result or pass the order and sorted promotion lists to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.GetOrdersAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerRequestDTO;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrdersAvailabilityErrorDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.OrderTypeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderTypePresenter extends BasePresenter {

    private final Context mContext;

    /*********************
     * INJECTED
     ********************/

    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;

    private final GetOrdersAvailabilityUsecase mGetOrdersAvailabilityUsecase;

    private final GetPromotionsUsecase mGetPromotionsUsecase;

    /*********************
     * VARIABLES
     ********************/

    private OrderTypeView mView;

    private OrderDTO mOrder;

    private OrderConfigDTO mOrderConfig;

    private CommerceRequestDTO mCommerce;

    private Subscription mGetOrdersAvailabilitySubscription;

    private Subscription mGetPromotionsSubscription;

    private boolean mChangeMode;

    private PromotionDTO mFirstOrderPromotion;

    private List<PromotionDTO> mDiscountPromotions = new ArrayList<>();

    private List<PromotionDTO> mGiftPromotions = new ArrayList<>();

    private List<PromotionDTO> mRewardPromotions = new ArrayList<>();

    private List<PromotionDTO> mRegularPromotions = new ArrayList<>();

    private List<PromotionDTO> mNxMPromotions = new ArrayList<>();

    /*********************
     * CONSTRUCTOR
     ********************/

    @Inject
    public OrderTypePresenter(Context context, GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                              GetOrdersAvailabilityUsecase getOrdersAvailabilityUsecase, GetPromotionsUsecase getPromotionsUsecase) {
        mContext = context;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetOrdersAvailabilityUsecase = getOrdersAvailabilityUsecase;
        mGetPromotionsUsecase = getPromotionsUsecase;
    }

    /*********************
     * OVERRIDDEN METHODS
     ********************/

    @Override
    public void onPause() {
        // Cancelling both subscriptions stops late callbacks reaching a paused view; each is null
        // until setCurrentCommerceAndConfig or startOrderFlow has run.
        super.onPause();
        if (mGetPromotionsSubscription != null) {
            mGetPromotionsSubscription.unsubscribe();
        }
        if (mGetOrdersAvailabilitySubscription != null) {
            mGetOrdersAvailabilitySubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // The cast throws ClassCastException for any view that is not an OrderTypeView.
        mView = (OrderTypeView) view;
    }

    /*********************
     * PUBLIC METHODS
     ********************/

    public void setCurrentCommerceAndConfig(CommerceRequestDTO commerce, OrderConfigDTO orderConfig, boolean changeMode) {
        mCommerce = commerce;
        mOrderConfig = orderConfig;
        // Needs mOrderConfig, assigned just above, and an attached view, since it shows or hides
        // buttons directly.
        checkAvailableOptions();
        mOrder = new OrderDTO();
        mOrder.setCommerce(commerce);
        mOrder.setCommerceId(commerce.getId());
        mChangeMode = changeMode;
        // Promotions load asynchronously, so the discount banner may appear after this method
        // returns.
        initPromotions();
    }

    public void checkZip(Context context, String zip) {
        // A zip is accepted on an exact match, a bare "*" entry, or a prefix pattern; with entries
        // ["08001", "28*"], "28013" passes through isValidCode while "29013" shows the error.
        if (mOrderConfig.getDeliveryAreaZips().contains(zip) ||  mOrderConfig.getDeliveryAreaZips().contains("*") || isValidCode(mOrderConfig.getDeliveryAreaZips(), zip)) {
            mOrder.setDelivery(OrderType.DELIVERY);
            mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(zip));
            mOrder.setSelectedZip(zip);
            // Empty strings here overwrite the customer with an empty name and phone and an empty
            // table number.
            continueFlow("", "", "");
        } else {
            mView.showErrorDialog(context.getString(R.string.zip_unavailable));
        }
    }

    public void checkDeliveryArea(Context context, DeliveryAreaDTO deliveryArea) {
        mOrder.setDelivery(OrderType.DELIVERY);
        // The area is looked up again in the config by its code, so only the code of the passed
        // object is used.
        mOrder.setDeliveryArea(mOrderConfig.getDeliveryArea(deliveryArea.getCode()));
        continueFlow("", "", "");
    }

    public void startOrderFlow(String type) {
        // The emitted value is not inspected; any emission opens the dialog for the type, and a
        // type matching none of the three cases does nothing.
        mGetOrdersAvailabilitySubscription = mGetOrdersAvailabilityUsecase.execute(mCommerce.getId(), type).subscribe(isAvailable -> {
            switch (type) {
                case OrderType.DELIVERY:
                    startDeliveryFlow();
                    break;
                case OrderType.ON_SITE:
                    startOnSiteFlow();
                    break;
                case OrderType.TAKE_AWAY:
                    startTakeAwayFlow();
                    break;
            }
        }, error -> {
            OrdersAvailabilityErrorDTO errorDTO = OrdersAvailabilityErrorDTO.parseResponse(error);
            // allMatch is true for an empty cause list, so an error with no causes also gets the
            // available-hours message.
            if (errorDTO != null && Stream.of(errorDTO.getCauses()).allMatch(cause -> "SLOT_ERROR".equals(cause.getCode()))) {
                // Html.fromHtml followed by toString strips the markup from the formatted message
                // before it is shown.
                mView.showErrorDialog(Html.fromHtml(String.format(IxberioApplication.getContext().getString(R.string.no_order_type),
                        SlotsUtils.getAvailableHours(mOrderConfig.getSlots(), type))).toString());
            } else {
                mView.showErrorDialog(null);
            }
        });
    }

    public void continueFlow(String name, String phone, String table) {
        mOrder.setTableNumber(table);
        setNameAndPhone(name, phone);
        // In change mode only the order type, name and table go back to the caller; the promotion
        // lists are not passed.
        if (mChangeMode) {
            mView.returnResult(mOrder.getDelivery(), name, table);
        } else {
            mView.startOrderFlow(mOrder, mOrderConfig, mDiscountPromotions, mGiftPromotions, mRewardPromotions, mRegularPromotions, mNxMPromotions, mFirstOrderPromotion);
        }
    }

    /*********************
     * PRIVATE METHODS
     ********************/

    private void initPromotions() {
        // combineLatest emits only after both sources have emitted; the merged list puts
        // customer-specific promotions before commerce-wide ones.
        mGetPromotionsSubscription = Observable.combineLatest(mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mCommerce.getId(), IxberioSession.getInstance().getCustomer().getId()),
                mGetPromotionsUsecase.executeByCommerce(mCommerce.getId()),
                (orderPromotions, commercePromotions) -> {
                    List<PromotionDTO> promotions = new ArrayList<>();
                    if (orderPromotions != null) {
                        promotions.addAll(orderPromotions);
                    }
                    if (commercePromotions != null) {
                        promotions.addAll(commercePromotions);
                    }
                    return promotions;
                })
                .subscribe(promotions -> initPromotions(promotions), throwable -> initPromotions(null));
    }

    private void initPromotions(List<PromotionDTO> promotions) {
        mFirstOrderPromotion = PromotionUtils.findFirstOrderPromotion(promotions);
        mDiscountPromotions = PromotionUtils.filterDiscountPromotions(promotions);
        mGiftPromotions = PromotionUtils.filterGiftPromotions(promotions);
        mRegularPromotions = PromotionUtils.filterRegularPromotions(promotions);
        mRewardPromotions = PromotionUtils.filterRewardPromotions(promotions);
        mNxMPromotions = PromotionUtils.filterNxMPromotions(promotions);
        // A first-order promotion takes precedence; the daily discount is considered only when
        // none is found.
        if (mFirstOrderPromotion != null) {
            setFirstOrderDiscount(mFirstOrderPromotion);
        } else {
            setDailyDiscount();
        }
    }

    private void setFirstOrderDiscount(PromotionDTO promotion) {
        int discount = promotion.getOrderFirstDiscount();
        // Only percentages from 1 to 100 are shown; 0, negatives or values above 100 show nothing.
        if (discount > 0 && discount <= 100) {
            mView.showDiscount(discount, R.string.new_order_first_order_discount);
        }
    }

    private void setDailyDiscount() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so on a Monday the discount for
        // key 2 is read.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int discountByDay = mOrderConfig.getDailyDiscounts().getDiscountByDay(dayOfWeek);
        if (discountByDay > 0 && discountByDay <= 100) {
            mView.showDiscount(discountByDay, R.string.new_order_daily_discount);
        }
    }

    private boolean isValidCode(List<String> codeList,
                                String code) {
        for (String zipPattern : codeList) {
            int asteriskIndex = zipPattern.indexOf("*");
            // Only entries containing "*" count, matched on the text before the first asterisk;
            // "28*" matches "28001", and a bare "*" gives an empty prefix that matches any code.
            if (asteriskIndex != -1 && code.startsWith(zipPattern.substring(0, asteriskIndex))) {
                return true;
            }
        }
        return false;
    }

    private void startDeliveryFlow() {
        mOrder.setDelivery(OrderType.DELIVERY);
        // A type other than "ZIP" or "AREA" opens no dialog, and a null type throws
        // NullPointerException in the string switch.
        switch (mOrderConfig.getDeliveryAreaType()) {
            case "ZIP":
                mView.showZipDialog();
                break;
            case "AREA":
                mView.showDeliveryAreasDialog();
                break;
        }
    }

    private void startOnSiteFlow() {
        mOrder.setDelivery(OrderType.ON_SITE);
        // The flag lets the dialog decide whether to ask for a table number.
        mView.showTableDialog(mOrderConfig.isTableNumberAvailable());
    }

    private void startTakeAwayFlow() {
        mOrder.setDelivery(OrderType.TAKE_AWAY);
        mView.showNameDialog();

    }

    private void checkAvailableOptions() {
        // Each mode's button depends only on its own config flag, so any combination, including
        // none, can be visible.
        if (mOrderConfig.isDeliveryEnabled()) {
            mView.showDeliveryButton();
        } else {
            mView.hideDeliveryButton();
        }

        if (mOrderConfig.isTakeAwayEnabled()) {
            mView.showTakeAwayButton();
        } else {
            mView.hideTakeAwayButton();
        }

        if (mOrderConfig.isOnSiteEnabled()) {
            mView.showOnSiteButton();
        } else {
            mView.hideOnSiteButton();
        }
    }

    private void setName(String name) {
        CustomerRequestDTO customerRequestDTO = new CustomerRequestDTO();
        customerRequestDTO.setFullName(name);

        mOrder.setCustomer(customerRequestDTO);
    }

    private void setNameAndPhone(String name, String phone) {
        CustomerRequestDTO customerRequestDTO = new CustomerRequestDTO();
        customerRequestDTO.setFullName(name);
        // A new customer object replaces any previously set on the order on every call.
        customerRequestDTO.setPhone(phone);

        mOrder.setCustomer(customerRequestDTO);
    }
}
