/*
 * Read-only message with a title, text and two dates; only the sent date has a text form, while
 * the read date is returned as a raw Date.
 */
package com.ixberio.klikinapp.model.entities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MessageDTO {
    private String id;
    private String title;
    private String text;
    private Date date;
    private Date read;

    //region Getters and setters
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * When the message was read; null while unread.
     */
    public Date getRead() {
        return read;
    }
    //endregion

    public String getStringDate() {
        // Formats only the day, as dd/MM/yyyy in the device timezone, and gives an empty string
        // when no date is set.
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date);
    }
}
