package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.PerActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface FragmentsComponent {
    void inject(FavoriteCommercesListFragment favoriteCommercesListFragment);
}
