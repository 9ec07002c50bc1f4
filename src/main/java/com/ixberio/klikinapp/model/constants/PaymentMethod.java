/*
 * Wraps a payment-method code string and maps it to a localized label; getLocaleValue passes the
 * resource id from getLocaleRes to Context.getString.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class PaymentMethod {

    public static final String CASH = "CASH";
    public static final String TICKET_RESTAURANT = "TICKET_RESTAURANT";
    public static final String MASTERPASS = "MASTERPASS";
    public static final String APP = "APP";
    public static final String DATAPHONE = "DATAPHONE";

    private String value;

    public PaymentMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        return context.getString(getLocaleRes());
    }

    /**
     * Returns the label resource as a boxed Integer; unlike the other constants classes it has no
     * unknown-value label.
     */
    @SuppressWarnings("WeakerAccess")
    public Integer getLocaleRes() {
        int res;
        // A null value throws NullPointerException at this switch; matching is exact and
        // case-sensitive.
        switch (value) {
            case CASH:
                res = R.string.payment_method_cash;
                break;
            case TICKET_RESTAURANT:
                res = R.string.payment_method_ticket_restaurant;
                break;
            case MASTERPASS:
                res = R.string.payment_method_masterpass;
                break;
            case APP:
                res = R.string.payment_method_app;
                break;
            case DATAPHONE:
                res = R.string.payment_method_dataphone;
                break;
            // Any unrecognized code, lowercase variants included, is labelled as the app payment
            // method, so this method never yields an unknown label.
            default:
                res = R.string.payment_method_app;
        }

        return res;
    }

}
