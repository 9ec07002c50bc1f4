package com.ixberio.klikinapp.model.entities;

import com.google.gson.Gson;

import java.util.List;

import retrofit2.HttpException;

/**
 * Error body of an orders availability check, e.g. {"causes":[{"code":"SLOT_ERROR"}]}.
 */
public class OrdersAvailabilityErrorDTO {
    private List<Cause> causes;

    public List<Cause> getCauses() {
        return causes;
    }

    /**
     * Reads the error body of an HTTP error; null for any other error or an unreadable body.
     */
    public static OrdersAvailabilityErrorDTO parseResponse(Throwable throwable) {
        if (!(throwable instanceof HttpException)) {
            return null;
        }
        try {
            String errorBody = ((HttpException) throwable).response().errorBody().string();
            return new Gson().fromJson(errorBody, OrdersAvailabilityErrorDTO.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static class Cause {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
