/*
 * Builds HomePresenter instances for Dagger. It keeps one Provider per constructor argument and,
 * on each get, asks every provider for an instance and passes the results to the constructor in
 * order. create wraps a set of providers in a new factory, and newHomePresenter builds a presenter
 * from ready-made objects without any providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the injection component can ask it for a HomePresenter through
 * get.
 */
public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Each provider field matches one HomePresenter constructor parameter, with the same name and
   * type.
   */
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private final Provider<LogoutUsecase> logoutUsecaseProvider;

  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;

  private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;

  private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;

  private final Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public HomePresenter_Factory(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
    this.unregisterDeviceUsecaseProvider = unregisterDeviceUsecaseProvider;
    this.addCustomerToFranchiseUsecaseProvider = addCustomerToFranchiseUsecaseProvider;
    this.getSurveyUsecaseProvider = getSurveyUsecaseProvider;
    this.sendSurveyUsecaseProvider = sendSurveyUsecaseProvider;
    this.getWhiteLabelGroupConfigUsecaseProvider = getWhiteLabelGroupConfigUsecaseProvider;
  }

  /**
   * Each call builds a new HomePresenter and asks every provider again. Whether those providers
   * return shared or fresh objects depends on the providers themselves.
   */
  @Override
  public HomePresenter get() {
    return provideInstance(
        getCustomerUsecaseProvider,
        logoutUsecaseProvider,
        createCustomerUsecaseProvider,
        credentialsPreferenceProvider,
        getMessagesUsecaseProvider,
        getCouponsUsecaseProvider,
        unregisterDeviceUsecaseProvider,
        addCustomerToFranchiseUsecaseProvider,
        getSurveyUsecaseProvider,
        sendSurveyUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider);
  }

  /**
   * Static so that code holding providers but no factory can build a presenter directly.
   */
  public static HomePresenter provideInstance(
        Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
        Provider<LogoutUsecase> logoutUsecaseProvider,
        Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
        Provider<CredentialsPreference> credentialsPreferenceProvider,
        Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
        Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
        Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
        Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
        Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
        Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
        Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    // The arguments are positional. Each usecase type is distinct, so passing them in the wrong
    // order fails to compile rather than wiring the wrong service.
    return new HomePresenter(
        getCustomerUsecaseProvider.get(),
        logoutUsecaseProvider.get(),
        createCustomerUsecaseProvider.get(),
        credentialsPreferenceProvider.get(),
        getMessagesUsecaseProvider.get(),
        getCouponsUsecaseProvider.get(),
        unregisterDeviceUsecaseProvider.get(),
        addCustomerToFranchiseUsecaseProvider.get(),
        getSurveyUsecaseProvider.get(),
        sendSurveyUsecaseProvider.get(),
        getWhiteLabelGroupConfigUsecaseProvider.get());
  }

  /**
   * Gives the same result as calling the constructor; the providers are stored unchanged.
   */
  public static HomePresenter_Factory create(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider) {
    return new HomePresenter_Factory(
        getCustomerUsecaseProvider,
        logoutUsecaseProvider,
        createCustomerUsecaseProvider,
        credentialsPreferenceProvider,
        getMessagesUsecaseProvider,
        getCouponsUsecaseProvider,
        unregisterDeviceUsecaseProvider,
        addCustomerToFranchiseUsecaseProvider,
        getSurveyUsecaseProvider,
        sendSurveyUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider);
  }

  /**
   * Skips the providers entirely, which suits callers that already hold the dependencies, such as
   * tests.
   */
  public static HomePresenter newHomePresenter(
      GetCustomerUsecase getCustomerUsecase,
      LogoutUsecase logoutUsecase,
      CreateCustomerUsecase createCustomerUsecase,
      CredentialsPreference credentialsPreference,
      GetMessagesUsecase getMessagesUsecase,
      GetCouponsUsecase getCouponsUsecase,
      UnregisterDeviceUsecase unregisterDeviceUsecase,
      AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
      GetSurveyUsecase getSurveyUsecase,
      SendSurveyUsecase sendSurveyUsecase,
      GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
    // The argument order matches the @Inject constructor of HomePresenter.
    return new HomePresenter(
        getCustomerUsecase,
        logoutUsecase,
        createCustomerUsecase,
        credentialsPreference,
        getMessagesUsecase,
        getCouponsUsecase,
        unregisterDeviceUsecase,
        addCustomerToFranchiseUsecase,
        getSurveyUsecase,
        sendSurveyUsecase,
        getWhiteLabelGroupConfigUsecase);
  }
}
