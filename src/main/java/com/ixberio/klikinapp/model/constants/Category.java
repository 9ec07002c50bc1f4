/*
 * Turns a raw commerce category string into a localized label by switching on the wrapped value
 * and picking a string resource; any value other than the four constants gets the unknown label.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a raw commerce category string and maps it to a localized label.
 */
public class Category {

    public static final String BEAUTY = "BEAUTY";
    public static final String SHOPPING = "SHOPPING";
    public static final String LEISURE = "LEISURE";
    public static final String FOOD = "FOOD";

    private String value;

    public Category(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        int res;
        // The value must not be null, because switching on a null string throws
        // NullPointerException.
        switch (value) {
            case BEAUTY:
                res = R.string.category_beauty;
                break;
            case SHOPPING:
                res = R.string.category_shopping;
                break;
            case LEISURE:
                res = R.string.category_leisure;
                break;
            case FOOD:
                res = R.string.category_food;
                break;
            // Matching is case-sensitive, so "food" lands here.
            default:
                res = R.string.unknown_value;
        }

        return context.getString(res);
    }
}
