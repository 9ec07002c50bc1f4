/*
 * Sign-up data for email registration, fixed at construction; only the username can be read back,
 * while the password and preference are kept but never read here.
 */
package com.ixberio.klikinapp.model.entities;

public class EmailRegistrationDTO {
    private String username;
    private String password;
    private String emailPreference;

    /**
     * @param emailPreference "ALL_EMAILS" or "ONLY_TRANSACTIONS"
     */
    public EmailRegistrationDTO(String username, String password, String emailPreference) {
        this.username = username;
        this.password = password;
        this.emailPreference = emailPreference;
    }

    public String getUsername() {
        return username;
    }
}
