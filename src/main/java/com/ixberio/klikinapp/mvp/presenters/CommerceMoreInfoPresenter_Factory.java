/*
 * Supplies CommerceMoreInfoPresenter instances, which need no dependencies. create() always
 * returns the one shared INSTANCE factory. get(), provideInstance() and
 * newCommerceMoreInfoPresenter() still build a new presenter on every call.
 */
package com.ixberio.klikinapp.mvp.presenters;

import dagger.internal.Factory;

public final class CommerceMoreInfoPresenter_Factory
        implements Factory<CommerceMoreInfoPresenter> {
    private static final CommerceMoreInfoPresenter_Factory INSTANCE =
            new CommerceMoreInfoPresenter_Factory();

    @Override
    public CommerceMoreInfoPresenter get() {
        return provideInstance();
    }

    public static CommerceMoreInfoPresenter provideInstance() {
        return new CommerceMoreInfoPresenter();
    }

    public static CommerceMoreInfoPresenter_Factory create() {
        return INSTANCE;
    }

    public static CommerceMoreInfoPresenter newCommerceMoreInfoPresenter() {
        return new CommerceMoreInfoPresenter();
    }
}
