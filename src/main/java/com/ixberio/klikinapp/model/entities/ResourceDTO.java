package com.ixberio.klikinapp.model.entities;

/**
 * A professional who can perform a booked service.
 */
public class ResourceDTO {
    private String name;

    //region Getters and setters
    public String getName() {
        return name;
    }
    //endregion
}
