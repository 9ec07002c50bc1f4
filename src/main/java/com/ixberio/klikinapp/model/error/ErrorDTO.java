package com.ixberio.klikinapp.model.error;

import java.util.List;

/**
 * Error body of a failed request.
 */
public class ErrorDTO {
    private String code;
    private List<String> causes;
    private String lastLoginFranchiseName;

    //region Getters and setters
    public String getCode() {
        return code;
    }

    /**
     * Codes of what failed, e.g. "SLOT_ERROR".
     */
    public List<String> getCauses() {
        return causes;
    }

    public String getLastLoginFranchiseName() {
        return lastLoginFranchiseName;
    }
    //endregion
}
