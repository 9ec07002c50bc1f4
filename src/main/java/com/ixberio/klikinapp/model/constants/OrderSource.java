/*
 * Wraps an order-source code string and turns it into a localized label through Android string
 * resources; getLocaleValue resolves the resource id chosen by getLocaleRes.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.R;

public class OrderSource {
    public static final String APP = "APP";
    public static final String WEBAPP = "WEBAPP";
    public static final String ORDERSWEB = "ORDERSWEB";

    private String value;

    public OrderSource(String value) {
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

    @StringRes
    public int getLocaleRes() {
        int res;
        // The value must not be null, since switching on a null String throws
        // NullPointerException; matching is exact and case-sensitive, so "app" falls to
        // unknown_value.
        switch (value) {
            case WEBAPP:
                res = R.string.order_source_webapp;
                break;
            case APP:
                res = R.string.order_source_app;
                break;
            case ORDERSWEB:
                res = R.string.order_source_ordersweb;
                break;
            default:
                res = R.string.unknown_value;
        }

        return res;
    }
}
