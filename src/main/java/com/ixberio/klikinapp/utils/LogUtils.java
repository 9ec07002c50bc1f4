package com.ixberio.klikinapp.utils;

import android.util.Log;

/**
 * Debug logging under one app tag.
 */
public class LogUtils {

    private static final String TAG = "Ixberio";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
