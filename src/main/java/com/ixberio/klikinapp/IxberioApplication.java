package com.ixberio.klikinapp;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.AppModule;
import com.ixberio.klikinapp.injector.DaggerAppComponent;

/**
 * Holds the application graph and the application context that IxberioSession reads.
 */
public class IxberioApplication extends Application {

    private static Context sContext;

    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        // Set first: IxberioSession needs it as soon as the first screen starts.
        sContext = this;
        super.onCreate();
        // Library manifests are not merged, so the SDK is started here; it reads the app id from
        // the manifest's com.facebook.sdk.ApplicationId.
        FacebookSdk.sdkInitialize(this);
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public static Context getContext() {
        return sContext;
    }
}
