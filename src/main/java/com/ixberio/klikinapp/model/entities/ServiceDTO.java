package com.ixberio.klikinapp.model.entities;

/**
 * A bookable service (treatment). The price is a float in major units of currency.
 */
public class ServiceDTO {
    private String name;
    private float price;
    private String currency;
    private DurationDTO duration;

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

    public DurationDTO getDuration() {
        return duration;
    }
    //endregion
}
