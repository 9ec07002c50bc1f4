package com.ixberio.klikinapp.mvp.views;

import android.support.annotation.StringRes;

/**
 * The confirmation of a payment or an order, with the kliks it earned.
 */
public interface PaymentSuccessView extends View {
    void showKliks(int points);
    void hideKliks();
    void setTitle(@StringRes int stringRes);
    void setNotPaidMessage();
    /**
     * The average delivery time: a text with qty and the unit's text.
     */
    void showDeliveryDuration(@StringRes int textRes, int qty, @StringRes int unitRes);
}
