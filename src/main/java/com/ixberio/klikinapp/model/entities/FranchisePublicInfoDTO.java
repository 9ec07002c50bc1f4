package com.ixberio.klikinapp.model.entities;

public class FranchisePublicInfoDTO {
    private String name;
    private String contractId;
    private boolean doubleLopd;

    //region Getters and setters
    public String getName() {
        return name;
    }

    public String getContractId() {
        return contractId;
    }

    /**
     * True when sign-up must also accept the franchise's own terms.
     */
    public boolean isDoubleLopd() {
        return doubleLopd;
    }
    //endregion
}
