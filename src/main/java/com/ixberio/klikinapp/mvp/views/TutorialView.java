package com.ixberio.klikinapp.mvp.views;

/**
 * One tutorial page; the arguments are resource ids.
 */
public interface TutorialView extends View {
    void setTitle(int titleResId);
    void setText(int textResId);
    void setImage(int imageResId);
    void showButton();
}
