package com.ixberio.klikinapp.model.constants;

import android.content.Context;

import com.ixberio.klikinapp.R;

/**
 * Wraps a raw gender string; unlike the other constant classes a null or unknown value gives an
 * empty label, so a profile without gender can hide the row.
 */
public class Gender {

    public static final String MALE = "MALE";
    public static final String FEMALE = "FEMALE";

    private String value;

    public Gender(String value) {
        this.value = value;
    }

    public String getLocaleValue(Context context) {
        if (MALE.equals(value)) {
            return context.getString(R.string.gender_male);
        } else if (FEMALE.equals(value)) {
            return context.getString(R.string.gender_female);
        }

        return "";
    }
}
