/*
 * Builds EditAccountPresenter instances from a provider of the edit-customer use case. get() calls
 * provideInstance(), which requests the use case once per call and builds a new presenter.
 * create() wraps a provider in a new factory, and newEditAccountPresenter() takes a resolved use
 * case without touching any provider.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAccountPresenter_Factory
        implements Factory<EditAccountPresenter> {
    private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

    public EditAccountPresenter_Factory(
            Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
        // The provider is only stored here and is first called on get().
        this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    }

    @Override
    public EditAccountPresenter get() {
        return provideInstance(editCustomerUsecaseProvider);
    }

    public static EditAccountPresenter provideInstance(
            Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
        return new EditAccountPresenter(editCustomerUsecaseProvider.get());
    }

    public static EditAccountPresenter_Factory create(
            Provider<EditCustomerUsecase> editCustomerUsecaseProvider) {
        return new EditAccountPresenter_Factory(editCustomerUsecaseProvider);
    }

    public static EditAccountPresenter newEditAccountPresenter(
            EditCustomerUsecase editCustomerUsecase) {
        return new EditAccountPresenter(editCustomerUsecase);
    }
}
