/*
 * Image reference with a main URL and a thumbnails object that may be null, whose large field is
 * the only size modeled.
 */
package com.ixberio.klikinapp.model.entities;

public class ImagesDTO {
    private String url;
    private Thumbnails thumbnails;

    //region Getters and setters
    public String getUrl() {
        return url;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
    //endregion

    public static class Thumbnails {
        private String large;

        public String getLarge() {
            return large;
        }
    }
}
