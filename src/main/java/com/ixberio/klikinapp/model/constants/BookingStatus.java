/*
 * Turns a booking status code into its localized label: the constructor stores the code, and
 * getLocaleValue picks a string resource by it and reads that resource through the given Context.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a raw booking status string and maps it to a localized label.
 */
public class BookingStatus {

    public static final String AUTO_CONFIRMED = "AUTO_CONFIRMED";
    public static final String MANUAL_CONFIRMED = "MANUAL_CONFIRMED";
    public static final String CUSTOMER_CANCELLED = "CUSTOMER_CANCELLED";
    public static final String MERCHANT_CANCELLED = "MERCHANT_CANCELLED";
    public static final String EXPIRED = "EXPIRED";
    public static final String PENDING = "PENDING";

    /**
     * Set only by the constructor, so one instance always gives the same label for a given
     * Context.
     */
    private String value;

    public BookingStatus(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int res;
        // A null value throws NullPointerException; any string not listed maps to the unknown
        // label.
        switch (value) {
            // Both confirmation kinds share one label, so the text cannot tell automatic from
            // manual confirmation.
            case AUTO_CONFIRMED:
            case MANUAL_CONFIRMED:
                res = R.string.booking_status_confirmed;
                break;
            case CUSTOMER_CANCELLED:
                res = R.string.booking_status_customer_cancelled;
                break;
            case MERCHANT_CANCELLED:
                res = R.string.booking_status_merchant_cancelled;
                break;
            case EXPIRED:
                res = R.string.booking_status_expired;
                break;
            case PENDING:
                res = R.string.booking_status_pending;
                break;
            // A String switch compares with equals, so a lowercase "pending" is not matched and
            // gets the unknown label.
            default:
                res = R.string.unknown_value;
        }

        return context.getString(res);
    }
}
