package com.ixberio.klikinapp.model.entities;

import java.util.Date;

public class MessageDTO {
    private Date read;

    /**
     * When the message was read; null while unread.
     */
    public Date getRead() {
        return read;
    }
}
