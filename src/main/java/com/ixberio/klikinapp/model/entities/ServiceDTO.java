package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A bookable service (treatment). The price is in minor units of currency (cents), as
 * Currency.format reads it.
 */
public class ServiceDTO {
    private String name;
    private float price;
    private String currency;
    private String description;
    private DurationDTO duration;
    private List<ResourceDTO> resources;

    //region Getters and setters
    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public DurationDTO getDuration() {
        return duration;
    }

    /**
     * The professionals who perform the service.
     */
    public List<ResourceDTO> getResources() {
        return resources;
    }
    //endregion
}
