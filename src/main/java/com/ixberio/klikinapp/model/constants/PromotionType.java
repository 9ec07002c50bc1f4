/*
 * Wraps a promotion-type code string and turns it into a localized label. Unlike the other
 * constants classes it has no separate resource getter: getLocaleValue picks the string resource
 * and resolves it against the given Context in one step.
 */
package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

public class PromotionType {
    //region Constants
    public static final String REWARD = "REWARD";
    public static final String PROMOTION = "PROMOTION";
    /**
     * None of the PROMOTION_* subtypes has a case in getLocaleValue, so each of them is labelled
     * with unknown_value.
     */
    public static final String PROMOTION_REGULAR = "PROMOTION_REGULAR";
    public static final String PROMOTION_ORDER_DISCOUNT = "PROMOTION_ORDER_DISCOUNT";
    public static final String PROMOTION_ORDER_FIRST = "PROMOTION_ORDER_FIRST";
    public static final String PROMOTION_ORDER_N_X_M = "PROMOTION_ORDER_N_X_M";
    public static final String PROMOTION_ORDER_GIFT = "PROMOTION_ORDER_GIFT";
    public static final String PROMOTION_SNACK = "PROMOTION_SNACK";
    //endregion

    //region Variables
    private String value;
    //endregion

    //region Lifecycle
    public PromotionType(String value) {
        this.value = value;
    }
    //endregion

    //region Getters and setters
    public String getValue() {
        return value;
    }

    @SuppressWarnings("unused")
    public void setValue(String value) {
        this.value = value;
    }
    //endregion

    public String getLocaleValue(Context context) {
        int res;
        // A null value throws NullPointerException at this switch; only the exact codes REWARD and
        // PROMOTION get their own label.
        switch (value) {
            case REWARD:
                res = R.string.promotion_type_reward;
                break;
            case PROMOTION:
                res = R.string.promotion_type_promotion;
                break;
            default:
                res = R.string.unknown_value;
        }

        return context.getString(res);
    }
}
