/*
 * Supplies one CredentialsPreference built on the graph's SharedPreferences binding; Singleton
 * makes every injection share that instance.
 */
package com.ixberio.klikinapp.injector.modules;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PrefsModule {

    @Provides
    @Singleton
    CredentialsPreference provideCredentials(SharedPreferences prefs) {
        return new CredentialsPreference(prefs);
    }
}
