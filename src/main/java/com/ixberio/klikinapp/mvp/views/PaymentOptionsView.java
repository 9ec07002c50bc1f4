package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * Paying a bill: the share of it, a tip and kliks. Amounts are in cents, with the currency code.
 */
public interface PaymentOptionsView extends View {
    void setToolbar();
    void setTipValue(float tip, String currency);
    void setSubtotal(float subtotal, String currency);
    void setTotal(float total, String currency);
    void showShareOptions();
    void hideShareOptions();
    void hideKliksLayout();
    void showTipLayout(String currencySymbol);
    void setTotalKliks(int kliks);
    /**
     * The discount the chosen kliks give.
     */
    void setKliksValue(float discount, String currency);
    void setSelectedKliks(int kliks);
    void enablePayButton(boolean enabled);
    void showWebView(PaymentDTO payment);
    void showPaymentConfirmation(String paymentId);
}
