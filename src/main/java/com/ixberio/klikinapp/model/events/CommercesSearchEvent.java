/*
 * Carries one search query string, set at construction and never changed afterwards.
 */
package com.ixberio.klikinapp.model.events;

public class CommercesSearchEvent {
    private String query;

    public CommercesSearchEvent(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
