package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * Presenter of an order placed without payment: shows the order and what its delivery costs.
 */
public class OrderConfirmationPresenter extends BasePresenter {

    private OrderConfirmationView mView;

    @Inject
    public OrderConfirmationPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (OrderConfirmationView) view;
    }

    public void setOrder(OrderDTO order, int deliveryPrice) {
        mView.showOrder(order);
        if (deliveryPrice > 0) {
            mView.showDeliveryPrice(deliveryPrice, order.getCurrency());
        }
    }
}
