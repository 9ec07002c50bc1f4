/*
 * Gets the WhiteLabelRepository from the injected factory's create(); Singleton means create()
 * runs once per component and every injection reuses that result.
 */
package com.ixberio.klikinapp.injector.modules;

import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class WhiteLabelModule {

    @Provides
    @Singleton
    WhiteLabelRepository provideWhiteLabelRepository(WhiteLabelRepositoryFactory factory) {
        return factory.create();
    }
}
