package com.ixberio.klikinapp.model.entities;

/**
 * Contact data of the customer sent inside orders, payments and bookings.
 */
public class CustomerRequestDTO {
    private String fullName;
    private String email;
    private String phone;
    private String code;
    private AddressDTO address;

    //region Getters and setters
    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }
    //endregion
}
