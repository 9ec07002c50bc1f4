package com.ixberio.klikinapp.model.entities;

public class ExtraDTO {
    private String name;

    //region Getters and setters
    public String getName() {
        return name;
    }
    //endregion
}
