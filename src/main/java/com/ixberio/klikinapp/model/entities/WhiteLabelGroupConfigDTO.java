package com.ixberio.klikinapp.model.entities;

public class WhiteLabelGroupConfigDTO {
    private AndroidConfig androidConfig;

    //region Getters and setters
    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }
    //endregion

    /**
     * The app version published in the store (e.g. "9.1.2") and the store page to update from.
     */
    public static class AndroidConfig {
        private String publishedVersion;
        private String storeUrl;

        public String getPublishedVersion() {
            return publishedVersion;
        }

        public String getStoreUrl() {
            return storeUrl;
        }
    }
}
