package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Wraps an ISO currency code. Stored amounts (orders, payments, discounts, tips) are minor units,
 * so format(code, 1250) gives 12.50 in that currency.
 */
public class Currency {

    public static final String EUR = "EUR";
    public static final String USD = "USD";
    public static final String GBP = "GBP";

    private String value;

    public Currency(String value) {
        this.value = value;
    }

    /**
     * The symbol shown next to amounts; a code without its own label is shown as the code itself.
     */
    public String getLocaleValue(Context context) {
        // A null value throws NullPointerException at this switch.
        switch (value) {
            case EUR:
                return context.getString(R.string.currency_eur);
            case USD:
                return context.getString(R.string.currency_usd);
            case GBP:
                return context.getString(R.string.currency_gbp);
            default:
                return value;
        }
    }

    /**
     * Formats an amount in minor units (cents).
     */
    public static String format(String currencyCode, double amount) {
        return format(currencyCode, amount, true);
    }

    /**
     * With inCents false the amount is already in major units, as product prices are.
     */
    public static String format(String currencyCode, double amount, boolean inCents) {
        double value = inCents ? amount / 100d : amount;
        NumberFormat format;
        String suffix = "";
        try {
            format = NumberFormat.getCurrencyInstance(Locale.getDefault());
            format.setCurrency(java.util.Currency.getInstance(currencyCode));
        } catch (RuntimeException e) {
            // A missing or unknown code keeps the number and appends the raw code.
            format = NumberFormat.getNumberInstance(Locale.getDefault());
            suffix = currencyCode == null || currencyCode.isEmpty() ? "" : " " + currencyCode;
        }
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);

        return format.format(value) + suffix;
    }
}
