/*
 * Nested holders let Gson map the error body's two wrapping objects down to the code; any level
 * missing from the body reads as null.
 */
package com.ixberio.klikinapp.model.error;

/**
 * Error body shaped {"error": {"ixberio": {"code": ...}}}.
 */
public class ErrorResponseDTO {
    private Error error;

    public Error getError() {
        return error;
    }

    public static class Error {
        private Ixberio ixberio;

        public Ixberio getIxberio() {
            return ixberio;
        }
    }

    public static class Ixberio {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
