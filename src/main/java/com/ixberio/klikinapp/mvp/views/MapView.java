/*
 * Lets the map logic clear and redraw the commerce markers, show search results, add padding, open
 * a commerce or the list, and report errors.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

/**
 * The franchise's commerces as markers on a map.
 */
public interface MapView extends View {
    void clearMap();
    void updateCommerces(List<CommerceDTO> commerces);
    void showResultCommerces();
    void enablePadding();
    void showCommerceDetailsScreen(CommerceDTO commerce);
    void showCommercesListScreen();
    /**
     * messageId is a string resource id, not text.
     */
    void showErrorDialog(int messageId);
}
