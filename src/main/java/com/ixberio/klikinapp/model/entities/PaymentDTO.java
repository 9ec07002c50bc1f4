/*
 * Carries a payment's data between the app and the server: the commerce and customer, the order it
 * belongs to, the amount, tip and kliks, method and status, date, codes and three URL fields. Most
 * members are plain accessors. customerId, customer, orderId, percent, payForShares, date and
 * qrCode have setters only, and kliksEarned and status have getters only. getStringDate is the one
 * derived value, turning the stored date into display text.
 */
package com.ixberio.klikinapp.model.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A payment, as built in the app and as returned by the server. Amounts are in cents.
 */
public class PaymentDTO {
    private String id;
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    private String orderId;
    private String currency;
    private long amount;
    private long tip;
    private long kliks;
    private long kliksEarned;
    /**
     * Both percent and payForShares are int fields, unlike the long amounts, and are only written
     * here.
     */
    private int percent;
    private int payForShares;
    private String method;
    private String status;
    /**
     * setDate keeps the caller's Date object itself, so mutating that object afterwards changes
     * the formatted text.
     */
    private Date date;
    private String qrCode;
    private String ticketReference;
    /**
     * hppUrl, okUrl and koUrl are plain strings with no format check here.
     */
    private String hppUrl;
    private String okUrl;
    private String koUrl;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getTip() {
        return tip;
    }

    public void setTip(long tip) {
        this.tip = tip;
    }

    public long getKliks() {
        return kliks;
    }

    public void setKliks(long kliks) {
        this.kliks = kliks;
    }

    public long getKliksEarned() {
        return kliksEarned;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setPayForShares(int payForShares) {
        this.payForShares = payForShares;
    }

    /**
     * CASH, TICKET_RESTAURANT, MASTERPASS, APP or DATAPHONE.
     */
    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    /**
     * "PAID" once the payment went through.
     */
    public String getStatus() {
        return status;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTicketReference() {
        return ticketReference;
    }

    public void setTicketReference(String ticketReference) {
        this.ticketReference = ticketReference;
    }

    public String getHppUrl() {
        return hppUrl;
    }

    public void setHppUrl(String hppUrl) {
        this.hppUrl = hppUrl;
    }

    public String getOkUrl() {
        return okUrl;
    }

    public void setOkUrl(String okUrl) {
        this.okUrl = okUrl;
    }

    public String getKoUrl() {
        return koUrl;
    }

    public void setKoUrl(String koUrl) {
        this.koUrl = koUrl;
    }
    //endregion

    /**
     * The payment date as shown in the payments list, e.g. "25/12/2019 13:45"; "" without a date.
     */
    public String getStringDate() {
        // A new SimpleDateFormat is built on every call, so no formatter is shared between calls.
        // It uses the device's default locale and time zone, so the same instant can show a
        // different clock time on another device. HH is 24-hour and zero-padded, so 9:05 pm reads
        // 21:05.
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date);
    }
}
