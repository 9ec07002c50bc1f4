package com.ixberio.klikinapp.model.entities;

/**
 * Copy of a commerce sent inside orders, payments and bookings; keeps what those screens show.
 */
public class CommerceRequestDTO {
    private String id;
    private String name;
    private AddressDTO address;

    public CommerceRequestDTO(CommerceDTO commerce) {
        id = commerce.getId();
        name = commerce.getName();
        address = commerce.getAddress();
    }

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AddressDTO getAddress() {
        return address;
    }
    //endregion
}
