/*
 * Maps an order status code to a localized label. Unlike BookingStatus it takes no constructor
 * argument: an instance starts without a code, and setValue must be called before getLocaleValue.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a raw order status string; built empty and filled with setValue.
 */
public class OrderStatus {

    public static final String PENDING_PAYMENT = "PENDING_PAYMENT";
    public static final String PAID = "PAID";
    public static final String CONFIRMED = "CONFIRMED";
    public static final String FINISHED = "FINISHED";
    public static final String REFUSED_PAYMENT = "REFUSED_PAYMENT";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String USER_CANCELLED = "USER_CANCELLED";

    /**
     * Null until setValue runs; it can be replaced at any time, and each getLocaleValue call reads
     * the current code.
     */
    private String value;

    public void setValue(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int res;
        // A null value throws NullPointerException; any string not listed maps to the unknown
        // label.
        switch (value) {
            case PENDING_PAYMENT:
                res = R.string.order_status_pending_payment;
                break;
            case PAID:
                res = R.string.order_status_paid;
                break;
            case CONFIRMED:
                res = R.string.order_status_confirmed;
                break;
            case FINISHED:
                res = R.string.order_status_finished;
                break;
            case REFUSED_PAYMENT:
                res = R.string.order_status_refused_payment;
                break;
            case MERCHANT_CANCELLED:
                res = R.string.order_status_merchant_cancelled;
                break;
            case USER_CANCELLED:
                res = R.string.order_status_user_cancelled;
                break;
            // Codes match exactly and case-sensitively, so "paid", or any status not listed here,
            // shows the unknown label rather than failing.
            default:
                res = R.string.unknown_value;
        }

        // The resource is resolved with the caller's Context, so the label follows that Context's
        // locale.
        return context.getString(res);
    }
}
