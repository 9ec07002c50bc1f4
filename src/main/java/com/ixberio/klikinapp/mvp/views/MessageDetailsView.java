package com.ixberio.klikinapp.mvp.views;

/**
 * One message of the customer.
 */
public interface MessageDetailsView extends View {
    void setTitle(String title);
    void setDate(String date);
    void setText(String text);
}
