/*
 * Shows a placed order and its delivery price, given as an int with its currency.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderDTO;

/**
 * An order placed without payment.
 */
public interface OrderConfirmationView extends View {
    void showOrder(OrderDTO order);
    void showDeliveryPrice(int deliveryPrice, String currency);
}
