/*
 * Keeps one shared session whose credential fields are loaded lazily from CredentialsPreference
 * and written through on every set. Each getter returns its field, and when the field is null
 * falls back to the stored value, so a new process picks up the last saved credentials on first
 * access. getInstance creates the instance on demand and setInstance can swap it; every instance
 * reads and writes the same preferences file.
 */
package com.ixberio.klikinapp.model.entities;

import android.content.Context;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.utils.CredentialsPreference;

/**
 * Process-wide session that caches credentials in memory and writes every change through to
 * "IXBERIO_PREFERENCES".
 */
public class IxberioSession {
    private static IxberioSession instance;
    
    private String id;
    private String token;
    private String email;
    private String pushToken;
    private CustomerDTO customer;
    private CommerceDTO commerce;
    private CredentialsPreference mCredentialsPreference;

    /**
     * Needs IxberioApplication.getContext() to be available, so the first getInstance call must
     * come after the application context exists.
     */
    private IxberioSession() {
         mCredentialsPreference = new CredentialsPreference(IxberioApplication.getContext()
            .getSharedPreferences("IXBERIO_PREFERENCES", Context.MODE_PRIVATE));
    }

    public static IxberioSession getInstance() {
        if (instance == null) {
            instance = new IxberioSession();
        }

        return instance;
    }

    /**
     * Reads through getToken(), so a token that is only stored in preferences counts as well.
     */
    public boolean isAuthenticated() {
        return getToken() != null && !getToken().isEmpty();
    }

    public String getId() {
        // Only null triggers a reload: a cached empty string is kept, while a null stored value
        // makes every call query the preferences again.
        if(id == null){
            id =  mCredentialsPreference.getId();
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
        mCredentialsPreference.setId(id);
    }

    public String getToken() {
        if(token == null){
            token = mCredentialsPreference.getToken();
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        mCredentialsPreference.setToken(token);
    }

    public CustomerDTO getCustomer() {
        if(customer == null){
            customer = mCredentialsPreference.getCustomer();
        }
        // Never returns null: when nothing is stored, an empty CustomerDTO is cached in memory but
        // is not written to preferences unless setCustomer is called.
        if(customer == null){
            customer = new CustomerDTO();
        }
        return customer;
    }

    public void setCustomer(CustomerDTO customer) {
        this.customer = customer;
        mCredentialsPreference.setCustomer(customer);
    }


    /**
     * Replaces the shared instance; passing null makes the next getInstance build a fresh one that
     * reloads every field from preferences.
     */
    public static void setInstance(IxberioSession instance) {
        IxberioSession.instance = instance;
    }

    public String getEmail() {
        if(email == null){
            email = mCredentialsPreference.getEmail();
        }
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        mCredentialsPreference.setEmail(email);
    }

    public String getDeviceId(){
       // Not cached in a field, so each call goes to CredentialsPreference.
       return mCredentialsPreference.getDeviceId();
    }

    public String getPushToken() {
        if(pushToken == null){
            pushToken = mCredentialsPreference.getPushToken();
        }
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
        mCredentialsPreference.setPushToken(pushToken);
    }

    public CommerceDTO getCommerce() {
        if(commerce == null){
            commerce = mCredentialsPreference.getCommerce();
        }
       // May return null when nothing is stored, unlike getCustomer.
       return commerce;
    }

    public void setCommerce(CommerceDTO commerce) {
        this.commerce = commerce;
        mCredentialsPreference.setCommerce(commerce);
    }
}
