/*
 * Device record pairing a hardware id with a push token; both fields can only be set.
 */
package com.ixberio.klikinapp.model.entities;

public class DeviceDTO {
    private String hwid;
    private String pushToken;

    //region Getters and setters
    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }
    //endregion
}
