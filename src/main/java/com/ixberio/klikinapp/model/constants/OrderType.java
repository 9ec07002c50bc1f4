/*
 * Wraps an order-type code string and maps it to a localized label, with getLocaleValue resolving
 * the resource id that getLocaleRes picks.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.R;

public class OrderType {

    public static final String ON_SITE = "ON_SITE";
    public static final String TAKE_AWAY = "TAKE_AWAY";
    public static final String DELIVERY = "DELIVERY";

    private String value;

    public OrderType(String value) {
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
     * Computes a primitive but returns it boxed as Integer; getLocaleValue unboxes it for
     * Context.getString.
     */
    @SuppressWarnings("WeakerAccess")
    @StringRes
    public Integer getLocaleRes() {
        int res;
        // A null value throws NullPointerException here, and any code other than the three exact
        // constants, such as "delivery", gets unknown_value.
        switch (value) {
            case ON_SITE:
                res = R.string.order_type_on_site;
                break;
            case TAKE_AWAY:
                res = R.string.order_type_take_away;
                break;
            case DELIVERY:
                res = R.string.order_type_delivery;
                break;
            default:
                res = R.string.unknown_value;
        }

        return res;
    }

}
