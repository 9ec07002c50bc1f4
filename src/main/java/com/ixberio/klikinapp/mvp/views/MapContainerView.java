package com.ixberio.klikinapp.mvp.views;

/**
 * The map screen's host with its search bar.
 */
public interface MapContainerView extends View {
    void closeKeyboardAfterSearching();
    void showErrorDialog(int messageId);
}
