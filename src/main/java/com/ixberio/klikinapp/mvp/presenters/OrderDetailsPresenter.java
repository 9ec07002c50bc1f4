/*
 * Shows one order's details and starts repeating that order. setCurrentOrder pushes an order to
 * the view, and refreshOrder reloads the current order by id and feeds it back through
 * setCurrentOrder. startRepeatOrderFlow loads the commerce's order config and two promotion lists
 * together, then passes the order, config and sorted promotions to the view. mOrder must be set
 * before refreshOrder or startRepeatOrderFlow; the repeat flow uses it without a null check.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.utils.PromotionUtils;
import com.ixberio.klikinapp.mvp.views.OrderDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class OrderDetailsPresenter extends BasePresenter {

    private final GetOrderByIdUsecase mGetOrderByIdUsecase;
    private final GetPaymentUsecase mGetPaymentUsecase;
    private final GetOrderConfigUsecase mGetOrderConfigUsecase;
    private final GetOrderPromotionsUsecase mGetOrderPromotionsUsecase;
    private final GetPromotionsUsecase mGetPromotionsUsecase;

    private OrderDetailsView mView;
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;
    private Subscription mPaymentSubscription;
    private Subscription mRepeatOrderSubscription;
    private Context mContext;

    @Inject
    public OrderDetailsPresenter(GetOrderByIdUsecase orderUsecase,
                                 GetPaymentUsecase paymentUsecase,
                                 GetOrderConfigUsecase orderConfigUsecase,
                                 GetOrderPromotionsUsecase getOrderPromotionsUsecase,
                                 GetPromotionsUsecase promotionsUsecase,
                                 Context context) {
        mGetOrderByIdUsecase = orderUsecase;
        mGetPaymentUsecase = paymentUsecase;
        mGetOrderConfigUsecase = orderConfigUsecase;
        mGetOrderPromotionsUsecase = getOrderPromotionsUsecase;
        mGetPromotionsUsecase = promotionsUsecase;
        mContext = context;
    }

    @Override
    public void attachView(View v) {
        mView = (OrderDetailsView) v;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPaymentSubscription != null) {
            mPaymentSubscription.unsubscribe();
        }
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
     * Replaced by the config loaded in startRepeatOrderFlow once that flow runs.
     */
    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    /**
     * A null order is stored but not shown, so the view keeps whatever it showed before.
     */
    public void setCurrentOrder(OrderDTO order) {
        mOrder = order;
        if (order != null) {
            mView.showOrder(order);
        }
    }

    public void refreshOrder() {
        if(mOrder != null) {
            // The refreshed order replaces the current one and is shown again; on an error the
            // current one stays and the generic error shows.
            mSubscription = mGetOrderByIdUsecase.execute(mOrder.getId()).subscribe(this::setCurrentOrder,
                    e -> mView.showErrorDialog(""));
        }
    }

    /**
     * combineLatest merges the three loads only after each has emitted at least once. An error
     * from any of them ends the whole flow with the progress hidden and the error dialog shown.
     */
    public void startRepeatOrderFlow() {
        mView.showProgress();
        String customerId = IxberioSession.getInstance().getCustomer().getId();
        mRepeatOrderSubscription = Observable.combineLatest(
                mGetOrderConfigUsecase.execute(mOrder.getCommerceId()),
                mGetOrderPromotionsUsecase.executeByCommerceAndCustomer(mOrder.getCommerceId(), customerId),
                mGetPromotionsUsecase.executeByCommerce(mOrder.getCommerceId()),
                (orderConfig, orderPromotions, commercePromotions) -> {
                    // Order promotions come first, then commerce promotions. A null list is
                    // skipped rather than failing the merge.
                    List promotions = new ArrayList<>();
                    // Stored so the view gets the commerce's current config rather than one set
                    // earlier.
                    mOrderConfig = orderConfig;
                    if(orderPromotions != null) {
                        promotions.addAll(orderPromotions);
                    }
                    if(commercePromotions != null) {
                        promotions.addAll(commercePromotions);
                    }
                    return promotions;
                }).subscribe(promotions -> {
            mView.hideProgress();
            // The merged list is split by type by PromotionUtils before it reaches the view.
            // combineLatest emits again whenever any source emits again, and each emission starts
            // the view's flow once more.
            mView.startRepeatOrderFlow(
                    mOrder,
                    mOrderConfig,
                    PromotionUtils.filterDiscountPromotions(promotions),
                    PromotionUtils.filterGiftPromotions(promotions),
                    PromotionUtils.filterRewardPromotions(promotions),
                    PromotionUtils.filterRegularPromotions(promotions),
                    PromotionUtils.filterNxMPromotions(promotions),
                    PromotionUtils.findFirstOrderPromotion(promotions));
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }
}
