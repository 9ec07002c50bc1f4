package com.ixberio.klikinapp.model.entities;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class BookingDTO {
    private String id;
    private String commerceId;
    private String customerId;
    private CommerceRequestDTO commerce;
    private CustomerRequestDTO customer;
    private Date date;
    private int pax;
    private int discount;
    private String conditions;
    private String observations;
    private String status;
    /**
     * Never null: a table booking keeps an empty treatment, which the bookings list reads.
     */
    private Treatment treatment = new Treatment();

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }

    /**
     * Discount percent of the chosen slot, e.g. 10 for 10%.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getConditions() {
        return conditions;
    }

    public void setConditions(String conditions) {
        this.conditions = conditions;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getStatus() {
        return status;
    }

    public Treatment getTreatment() {
        return treatment;
    }
    //endregion

    /**
     * Day of the booking as "dd/MM/yyyy", or "" while no date is set.
     */
    public String getDateString() {
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }

    /**
     * Time of the booking as "HH:mm" in the device timezone, or "" while no date is set.
     */
    public String getTimeString() {
        return date == null ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Time of the booking in the given timezone, following the device's 12/24-hour setting, or ""
     * while no date is set.
     */
    public String getTimeString(String timezone, Context context) {
        if (date == null) return "";
        java.text.DateFormat format = DateFormat.getTimeFormat(context);
        format.setTimeZone(TimeZone.getTimeZone(timezone));
        return format.format(date);
    }

    /**
     * Booked service and, for service bookings, the professional.
     */
    public static class Treatment {
        private ServiceDTO service;
        private ResourceDTO resource;

        public ServiceDTO getService() {
            return service;
        }

        public void setService(ServiceDTO service) {
            this.service = service;
        }

        public ResourceDTO getResource() {
            return resource;
        }

        public void setResource(ResourceDTO resource) {
            this.resource = resource;
        }
    }
}
