package com.ixberio.klikinapp.model.entities;

/**
 * Session credentials that login, registration and token refresh return.
 */
public class SecurityDTO {
    private String id;
    private String token;
    private String customerId;
    private boolean newUser;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public boolean isNewUser() {
        return newUser;
    }
    //endregion
}
