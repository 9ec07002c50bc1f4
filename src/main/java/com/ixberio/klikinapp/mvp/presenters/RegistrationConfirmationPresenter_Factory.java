/*
 * Dagger factory that builds RegistrationConfirmationPresenter from an EditCustomerUsecase and an
 * AddWhiteLabelLoginTransactionUsecase. get delegates to provideInstance, which asks both
 * providers again on every call and returns a new presenter. create wraps the two providers in a
 * factory, and newRegistrationConfirmationPresenter builds a presenter from instances already in
 * hand.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationConfirmationPresenter_Factory
    implements Factory<RegistrationConfirmationPresenter> {
  private final Provider<EditCustomerUsecase> editCustomerUsecaseProvider;

  private final Provider<AddWhiteLabelLoginTransactionUsecase>
      addWhiteLabelLoginTransactionUsecaseProvider;

  public RegistrationConfirmationPresenter_Factory(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<AddWhiteLabelLoginTransactionUsecase> addWhiteLabelLoginTransactionUsecaseProvider) {
    this.editCustomerUsecaseProvider = editCustomerUsecaseProvider;
    this.addWhiteLabelLoginTransactionUsecaseProvider = addWhiteLabelLoginTransactionUsecaseProvider;
  }

  @Override
  public RegistrationConfirmationPresenter get() {
    // Passes the stored providers rather than resolved instances, so resolution happens inside
    // provideInstance on each call.
    return provideInstance(editCustomerUsecaseProvider, addWhiteLabelLoginTransactionUsecaseProvider);
  }

  public static RegistrationConfirmationPresenter provideInstance(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<AddWhiteLabelLoginTransactionUsecase> addWhiteLabelLoginTransactionUsecaseProvider) {
    // Argument order must match the presenter constructor: edit use case first, login-transaction
    // use case second.
    return new RegistrationConfirmationPresenter(
        editCustomerUsecaseProvider.get(), addWhiteLabelLoginTransactionUsecaseProvider.get());
  }

  public static RegistrationConfirmationPresenter_Factory create(
      Provider<EditCustomerUsecase> editCustomerUsecaseProvider,
      Provider<AddWhiteLabelLoginTransactionUsecase> addWhiteLabelLoginTransactionUsecaseProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new RegistrationConfirmationPresenter_Factory(
        editCustomerUsecaseProvider, addWhiteLabelLoginTransactionUsecaseProvider);
  }

  public static RegistrationConfirmationPresenter newRegistrationConfirmationPresenter(
      EditCustomerUsecase editCustomerUsecase,
      AddWhiteLabelLoginTransactionUsecase addWhiteLabelLoginTransactionUsecase) {
    // Skips the providers entirely, which is useful when the caller already owns the use cases.
    return new RegistrationConfirmationPresenter(
        editCustomerUsecase, addWhiteLabelLoginTransactionUsecase);
  }
}
