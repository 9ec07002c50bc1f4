package com.ixberio.klikinapp.injector.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

/**
 * Gives the screen's presenters the activity as their Context (built with an activity, or with a
 * fragment's getActivity()).
 */
@Module
public class ActivityModule {

    private final Context mContext;

    public ActivityModule(Context context) {
        mContext = context;
    }

    @Provides
    public Context provideContext() {
        return mContext;
    }
}
