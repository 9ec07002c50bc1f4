package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.mvp.views.View;

/**
 * What a screen calls on its presenter: the view to drive and the screen's lifecycle.
 */
public interface Presenter {
    void attachView(View view);

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();
}
