/*
 * Contract for the contact step of an order: the presenter fills each contact field, shows or
 * hides a per-field error, and then moves on to the pickup slots dialog, the payment screen or the
 * payment confirmation.
 */
package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;

public interface OrderContactView extends View {
    void setName(String name);
    void setPhone(String phone);
    void setEmail(String email);
    void setAddress(String address);
    void setAddressExtra(String addressExtra);
    void setCity(String city);
    void setZip(String zip);

    void showNameError();
    void hideNameError();
    void showPhoneError();
    void hidePhoneError();
    void showEmailError();
    void hideEmailError();
    void showAddressError();
    void hideAddressError();
    void showCityError();
    void hideCityError();
    /**
     * These toggle the zip field itself; showZipError and hideZipError only toggle its error.
     */
    void showZip();
    void hideZip();
    void showZipError();
    void hideZipError();

    /**
     * Same signature as in CartPromotionsView: slots, their timezone and the order type.
     */
    void showPickupDialog(OrderSlotsDTO slots, String timezone, String orderType);
    /**
     * Both ints are string resource ids, title first.
     */
    void showErrorDialog(@StringRes int title, @StringRes int message);
    /**
     * Adds a click listener to the title-and-message dialog; two int arguments bind to these
     * overloads rather than to View's varargs one.
     */
    void showErrorDialog(@StringRes int title, @StringRes int message, DialogInterface.OnClickListener listener);
    void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig);
    void showPaymentConfirmation(String paymentId, OrderDTO order, OrderConfigDTO orderConfig);
}
