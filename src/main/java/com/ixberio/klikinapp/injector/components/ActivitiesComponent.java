package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.PerActivity;
import com.ixberio.klikinapp.injector.modules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivitiesComponent {
}
