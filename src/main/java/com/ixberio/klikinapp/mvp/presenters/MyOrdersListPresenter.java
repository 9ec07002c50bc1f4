/*
 * Presents a customer's orders as an active list and a past list, and gathers the data needed to
 * repeat a past order. searchOrders shows progress and drops any list query still held in
 * mSubscription. It then fetches every order of the session customer, flattens them into single
 * orders, filters them by status and time, and collects the survivors into one list for the view.
 * startRepeatOrderFlow combines three lookups for the order's commerce, merges the two promotion
 * lists, sorts the promotions into buckets by type and subtype, and hands everything to the view.
 * attachView must run first, since every path writes to mView.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.annimon.stream.Stream;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.constants.OrderStatus;
import com.ixberio.klikinapp.model.constants.OrderType;
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.MyOrdersListView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MyOrdersListPresenter extends BasePresenter {

    // Domain
    private final GetOrdersUsecase mGetOrdersUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    //View
    MyOrdersListView mView;

    /**
     * Kept apart from mSubscription, so switching list tabs cannot cancel a repeat-order load.
     */
    private Subscription mRepeatOrderSubscription;

    @Inject
    public MyOrdersListPresenter(GetOrdersUsecase getOrdersUsecase,
                                 GetOrderConfigUsecase getOrderConfigUsecase,
                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                 GetPromotionsUsecase getPromotionsUsecase){
        mGetOrdersUsecase =getOrdersUsecase;
        mGetOrderConfigUsecase=getOrderConfigUsecase;
        mGetOrderPromotionsUsecase=getOrderPromotionsUsecase;
        mGetPromotionsUsecase=getPromotionsUsecase;
    }

    @Override
    public void attachView(View v) {
        // Throws ClassCastException for any view that is not a MyOrdersListView.
        mView = (MyOrdersListView) v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The repeat flow's loads are released here, as no resume starts them again.
        if (mRepeatOrderSubscription != null) {
            mRepeatOrderSubscription.unsubscribe();
        }
    }


    /**
     * Shows progress before either query; every success or error path below hides it again. A
     * query still running for the other tab is dropped, so its late result can't replace this one.
     */
    public void searchOrders(boolean activeFlg) {
        mView.showProgress();
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        if (activeFlg) {
            getActiveOrders();
        } else {
            getOldOrders();
        }
    }

    /**
     * Busqueda de ordenes activas.
     */
    private void getActiveOrders() {
        // The session must hold a customer, since getId is called on it directly. Flattening lets
        // filter test each order, and toList gathers the survivors back into one list per query,
        // which may be empty.
        mSubscription = mGetOrdersUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap((items) -> {
                    if (items != null) {
                        return Observable.from(items);
                    }
                    // A null response becomes an empty stream, so toList still emits an empty list
                    // and the no-items message is shown instead of an error.
                    return Observable.from(new ArrayList<OrderDTO>());
                })
                .filter((item) -> {
                    // Only CONFIRMED or PAID orders can be active; every other status, pending
                    // payment included, returns false.
                    if (item.getStatus().equals(OrderStatus.CONFIRMED) || item.getStatus().equals(OrderStatus.PAID)) {
                        // A take-away order with a pickup time stays active up to and including
                        // that instant. For example, pickup at 14:00 is active at 14:00 exactly
                        // and old one millisecond later.
                        if (item.getPickupTime() != null && item.getDelivery().equals(OrderType.TAKE_AWAY)) {
                            return item.getPickupTime().getTime() >= Calendar.getInstance().getTimeInMillis();
                        } else if (item.getDelivery().equals(OrderType.DELIVERY)) {

                            // A delivery order stays active for deliveryTime minutes after
                            // creation. With deliveryTime 45, an order created at 12:00 passes
                            // while now is 12:45 or earlier, because created must be at least now
                            // minus 45*60*1000 ms. The long literals keep the product in long
                            // arithmetic.
                            return item.getCreated().getTime() >= ((Calendar.getInstance().getTimeInMillis()) - (item.getDeliveryTime() * 60L * 1000L));
                        } else {
                            // Covers take-away with no pickup time and any other delivery type:
                            // such an order counts as active only if it was created at or after
                            // the current instant.
                            return item.getCreated().getTime() >= Calendar.getInstance().getTimeInMillis();
                        }
                    }
                    return false;
                })
                .toList()
                .subscribe(this::onGetActiveOrdersSuccess, this::onActionError);
    }

    /**
     * The flag passed to showNoItemsMessage tells the view which tab is empty: true here for
     * active, false in the old-orders handler.
     */
    private void onGetActiveOrdersSuccess(List<OrderDTO> list) {
        mView.hideProgress();
        if (list != null && list.size() > 0) {
            showList(list);
        } else {
            mView.showNoItemsMessage(true);
            mView.hideList();
        }
    }

    /**
     * Busqueda de ordenes antiguas.
     */
    private void getOldOrders() {
        // Mirrors the active filter with each time test inverted. For a single clock reading, a
        // CONFIRMED or PAID order falls into exactly one of the two lists.
        mSubscription = mGetOrdersUsecase.executeByCustomer(IxberioSession.getInstance().getCustomer().getId())
                .flatMap((items) -> {
                    if (items != null) {
                        return Observable.from(items);
                    }
                    return Observable.from(new ArrayList<OrderDTO>());
                })
                .filter((item) -> {
                    // PENDING_PAYMENT orders are left out of both lists.
                    if (!item.getStatus().equals(OrderStatus.PENDING_PAYMENT)) {
                        if (item.getStatus().equals(OrderStatus.CONFIRMED) || item.getStatus().equals(OrderStatus.PAID)) {
                            if (item.getPickupTime() != null && item.getDelivery().equals(OrderType.TAKE_AWAY)) {
                                return item.getPickupTime().getTime() < Calendar.getInstance().getTimeInMillis();
                            } else if (item.getDelivery().equals(OrderType.DELIVERY)) {

                                return item.getCreated().getTime() < ((Calendar.getInstance().getTimeInMillis()) - (item.getDeliveryTime() * 60L * 1000L));
                            } else {
                                return item.getCreated().getTime() < Calendar.getInstance().getTimeInMillis();
                            }
                        } else {
                            // Any status other than CONFIRMED, PAID and PENDING_PAYMENT counts as
                            // old, whatever its times.
                            return true;
                        }
                    }
                    return false;
                })
                .toList()
                .subscribe(this::onGetOldOrdersSuccess, this::onActionError);
    }

    private void onGetOldOrdersSuccess(List<OrderDTO> list) {
        mView.hideProgress();
        if (list != null && list.size() > 0) {
            showList(list);
        } else {
            mView.showNoItemsMessage(false);
            mView.hideList();
        }
    }


    /**
     * Undoes the empty branch: the list becomes visible, is filled, and the no-items message is
     * hidden.
     */
    private void showList(List<OrderDTO> list) {
        mView.showList();
        mView.updateList(list);
        mView.hideNoItemsMessage();
    }

    /**
     * Both order queries send their errors here. The throwable is dropped, progress is hidden and
     * the same error dialog is shown.
     */
    private void onActionError(Throwable e) {
        showError();
    }

    private void showError() {
        mView.hideProgress();
        mView.showErrorDialog("");
    }


    /**
     * Reordenar
     */

    public void startRepeatOrderFlow(OrderDTO item) {
        mView.showProgress();
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        // The buckets are locals filled inside the subscriber lambda. Lambdas may capture only
        // effectively final locals, so the single first-order promotion is held in the one-element
        // array below.
        List<PromotionDTO> claimDiscounts = new ArrayList<PromotionDTO>();
        List<PromotionDTO> giftPromotions = new ArrayList<PromotionDTO>();
        List<PromotionDTO> regularPromotions = new ArrayList<PromotionDTO>();
        List<PromotionDTO> nxmPromotions = new ArrayList<PromotionDTO>();
        List<PromotionDTO> rewards = new ArrayList<PromotionDTO>();
        PromotionDTO[] claimFirstOrderDiscount = {null};

        // combineLatest emits only after all three sources have produced a value. An error from
        // any source goes to the error handler at the end.
        mRepeatOrderSubscription = Observable.combineLatest(
                mGetOrderConfigUsecase.execute(item.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(item.getCommerceId(), customerId),
                mGetPromotionsUsecase.executeByCommerce(item.getCommerceId()),
                (configDTO, orderPromotionDTOs, regPromotionDTOs) -> {
                    List<PromotionDTO> promotions = new ArrayList<PromotionDTO>();
                    // A null list from either promotion lookup is skipped. Order promotions come
                    // before commerce promotions in the merged list.
                    if (orderPromotionDTOs != null) promotions.addAll(orderPromotionDTOs);
                    if (regPromotionDTOs != null) promotions.addAll(regPromotionDTOs);

                    return new RepeatOrderFlowParams(promotions, configDTO);
                }).subscribe((results) -> {
            List<PromotionDTO> promotions = results.getPromotions();
            OrderConfigDTO orderConfig = results.getOrderConfig();

            // With no promotions, the view still gets five empty lists and a null first-order
            // promotion.
            if (promotions != null && !promotions.isEmpty()) {
                Stream.of(promotions).forEach((promotion) -> {
                    // Subtypes not listed below, and types other than PROMOTION and REWARD, fall
                    // through every case and are ignored.
                    switch (promotion.getType()) {
                        case PromotionType.PROMOTION:
                            switch (promotion.getSubtype()) {
                                case PromotionType.PROMOTION_ORDER_DISCOUNT:
                                    claimDiscounts.add(promotion);
                                    break;
                                case PromotionType.PROMOTION_ORDER_FIRST:
                                    // When several first-order promotions arrive, the last one in
                                    // the merged list is kept.
                                    claimFirstOrderDiscount[0] = promotion;
                                    break;
                                case PromotionType.PROMOTION_ORDER_GIFT:
                                    giftPromotions.add(promotion);
                                    break;
                                case PromotionType.PROMOTION_REGULAR:
                                case PromotionType.PROMOTION_SNACK:
                                    regularPromotions.add(promotion);
                                    break;
                                case PromotionType.PROMOTION_ORDER_N_X_M:
                                    nxmPromotions.add(promotion);
                                    break;
                            }
                            break;
                        // Rewards are collected whatever their subtype.
                        case PromotionType.REWARD:
                            rewards.add(promotion);
                            break;
                    }
                });
            }

            mView.hideProgress();
            // The rewards list is passed between the gift and regular lists. The last argument
            // stays null unless a first-order promotion was found.
            mView.startRepeatOrderFlow(item, orderConfig, claimDiscounts, giftPromotions, rewards, regularPromotions, nxmPromotions, claimFirstOrderDiscount[0]);
        }, (error) -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    /**
     * Carries the config and the merged promotions from the combiner to the subscriber, since each
     * combineLatest emission is a single value.
     */
    private class RepeatOrderFlowParams {
        private List<PromotionDTO> mPromotions;
        private OrderConfigDTO mOrderConfig;

        public RepeatOrderFlowParams(List<PromotionDTO> promotions, OrderConfigDTO orderConfig) {
            mPromotions = promotions;
            mOrderConfig = orderConfig;
        }

        public List<PromotionDTO> getPromotions() {
            return mPromotions;
        }

        public void setPromotions(List<PromotionDTO> promotions) {
            mPromotions = promotions;
        }

        public OrderConfigDTO getOrderConfig() {
            return mOrderConfig;
        }

        public void setOrderConfig(OrderConfigDTO orderConfig) {
            mOrderConfig = orderConfig;
        }
    }
}
