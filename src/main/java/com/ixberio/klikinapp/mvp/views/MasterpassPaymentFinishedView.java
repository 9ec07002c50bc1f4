package com.ixberio.klikinapp.mvp.views;

/**
 * The outcome of a Masterpass payment.
 */
public interface MasterpassPaymentFinishedView extends View {
    void showConfirmation();
    void showCancellation();
    void end(boolean isPaymentConfirmed);
    void showSplashScreen();
}
