/*
 * Contract for a payment screen that can open a custom tab, hide its web view and report
 * confirmation.
 */
package com.ixberio.klikinapp.mvp.views;

import android.app.Activity;

public interface PaymentWebViewView extends View {
    void showPaymentConfirmation(String paymentId);
    void loadCustomTab();
    void hideWebView();
    Activity getActivity();
}
