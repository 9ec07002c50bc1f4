package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PaymentDTO;

/**
 * The camera screen that reads a bill's code for a payment.
 */
public interface PaymentScannerView extends View {
    void resumeScanner();
    void pauseScanner();
    void showPaymentScreen(PaymentDTO payment);
}
