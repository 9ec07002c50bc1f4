/*
 * Wraps one SharedPreferences with typed getters and setters for the session's id, token, email,
 * push token, device id, customer and commerce. Each setter writes through apply, so later reads
 * see the change at once while the disk write happens asynchronously. The customer and the
 * commerce are converted to and from JSON strings by Gson.
 */
package com.ixberio.klikinapp.utils;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

import java.util.UUID;

/**
 * Stored credentials. Strings read "" when unset; the customer and commerce are kept as JSON and
 * read null when unset, and setting null removes them.
 */
public class CredentialsPreference {

    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PUSH_TOKEN = "push_token";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_COMMERCE = "commerce";

    private SharedPreferences mPreferences;
    /**
     * One Gson instance serves both the customer and the commerce.
     */
    private Gson mGson = new Gson();

    public CredentialsPreference(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public String getId() {
        return mPreferences.getString(KEY_ID, "");
    }

    public void setId(String id) {
        // Passing null to putString removes the key, so a null id makes the next getId return the
        // default. The same holds for the other string setters.
        mPreferences.edit().putString(KEY_ID, id).apply();
    }

    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getEmail() {
        return mPreferences.getString(KEY_EMAIL, "");
    }

    public void setEmail(String email) {
        mPreferences.edit().putString(KEY_EMAIL, email).apply();
    }

    public String getPushToken() {
        return mPreferences.getString(KEY_PUSH_TOKEN, "");
    }

    public void setPushToken(String pushToken) {
        mPreferences.edit().putString(KEY_PUSH_TOKEN, pushToken).apply();
    }

    /**
     * Created and stored on first use, so the device keeps one id across sessions.
     */
    public String getDeviceId() {
        // Uses null rather than "" as the default so that a missing id can be told apart from a
        // stored one.
        String deviceId = mPreferences.getString(KEY_DEVICE_ID, null);
        if (deviceId == null) {
            // A random UUID that stays the same until the preferences are cleared.
            deviceId = UUID.randomUUID().toString();
            // Because apply updates memory at once, a second call right after this reads the same
            // id and does not create a new one.
            mPreferences.edit().putString(KEY_DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    public CustomerDTO getCustomer() {
        // Gson returns null for a null string, so an unset customer reads null; stored JSON that
        // does not fit CustomerDTO can throw JsonSyntaxException.
        return mGson.fromJson(mPreferences.getString(KEY_CUSTOMER, null), CustomerDTO.class);
    }

    public void setCustomer(CustomerDTO customer) {
        // A null customer stores null, which removes the key, so the next getCustomer returns
        // null.
        mPreferences.edit().putString(KEY_CUSTOMER, customer == null ? null : mGson.toJson(customer)).apply();
    }

    public CommerceDTO getCommerce() {
        return mGson.fromJson(mPreferences.getString(KEY_COMMERCE, null), CommerceDTO.class);
    }

    public void setCommerce(CommerceDTO commerce) {
        // Follows the same scheme as the customer, under its own key.
        mPreferences.edit().putString(KEY_COMMERCE, commerce == null ? null : mGson.toJson(commerce)).apply();
    }
}
