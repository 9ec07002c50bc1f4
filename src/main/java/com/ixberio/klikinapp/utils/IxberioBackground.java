package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.ixberio.klikinapp.R;

/**
 * Supplies the app's main window background.
 */
public class IxberioBackground {

    private static IxberioBackground instance;

    private IxberioBackground() {
    }

    public static IxberioBackground getInstance() {
        if (instance == null) {
            instance = new IxberioBackground();
        }

        return instance;
    }

    /**
     * A new vertical gradient on each call, since a drawable can't be shared between windows.
     */
    public Drawable getMainBackground(Context context) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {
                ContextCompat.getColor(context, R.color.main_background_top),
                ContextCompat.getColor(context, R.color.main_background_bottom)});
    }
}
