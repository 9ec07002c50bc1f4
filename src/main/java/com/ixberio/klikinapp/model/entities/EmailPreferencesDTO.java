package com.ixberio.klikinapp.model.entities;

/**
 * Which emails the customer receives: ALL_EMAILS, ONLY_TRANSACTIONS or NO_EMAILS.
 */
public class EmailPreferencesDTO {
    private String mailPreferences;

    //region Getters and setters
    public String getMailPreferences() {
        return mailPreferences;
    }
    //endregion
}
