/*
 * Facebook sign-up data set once in the constructor; there are no getters, so nothing here reads
 * it back.
 */
package com.ixberio.klikinapp.model.entities;

public class FacebookRegistrationDTO {
    private String email;
    private String userId;
    private String accessToken;

    public FacebookRegistrationDTO(String email, String userId, String accessToken) {
        this.email = email;
        this.userId = userId;
        this.accessToken = accessToken;
    }
}
