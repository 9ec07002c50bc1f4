/*
 * Builds SingleHomePresenter objects for a Dagger graph. It keeps one javax.inject Provider for
 * each of the presenter's fifteen constructor dependencies and calls them only when an instance is
 * requested. The graph makes the factory through create and then calls get whenever it needs a
 * presenter. get hands off to the static provideInstance, which asks each provider once and passes
 * the results straight to the presenter constructor. newSingleHomePresenter skips providers for
 * callers that already hold the dependencies. The only state is the final provider references, so
 * one factory can serve any number of get calls.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements dagger.internal.Factory so the graph can use it as a Provider of SingleHomePresenter.
 * It caches nothing, so every get call constructs a new SingleHomePresenter.
 */
public final class SingleHomePresenter_Factory implements Factory<SingleHomePresenter> {
  /**
   * Each provider field is final and set once in the constructor. None is read until get runs, so
   * a provider whose binding fails throws only then, not when the factory is built.
   */
  private final Provider<GetCustomerUsecase> getCustomerUsecaseProvider;

  private final Provider<CreateCustomerUsecase> createCustomerUsecaseProvider;

  private final Provider<LogoutUsecase> logoutUsecaseProvider;

  private final Provider<GetMessagesUsecase> getMessagesUsecaseProvider;

  private final Provider<CredentialsPreference> credentialsPreferenceProvider;

  private final Provider<GetCommerceUsecase> getCommerceUsecaseProvider;

  private final Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  private final Provider<GetCouponsUsecase> getCouponsUsecaseProvider;

  private final Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider;

  private final Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider;

  private final Provider<GetSurveyUsecase> getSurveyUsecaseProvider;

  private final Provider<SendSurveyUsecase> sendSurveyUsecaseProvider;

  private final Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider;

  private final Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider;

  /**
   * Parameter order matches the presenter constructor's order. Every type is distinct, so a swap
   * that puts a provider in the wrong slot fails to compile instead of wiring the wrong
   * dependency.
   */
  public SingleHomePresenter_Factory(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider,
      Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider) {
    // Stores references only, without null checks. A null provider is accepted here and surfaces
    // as a NullPointerException from provideInstance on the first get.
    this.getCustomerUsecaseProvider = getCustomerUsecaseProvider;
    this.createCustomerUsecaseProvider = createCustomerUsecaseProvider;
    this.logoutUsecaseProvider = logoutUsecaseProvider;
    this.getMessagesUsecaseProvider = getMessagesUsecaseProvider;
    this.credentialsPreferenceProvider = credentialsPreferenceProvider;
    this.getCommerceUsecaseProvider = getCommerceUsecaseProvider;
    this.getCheckinPromotionUsecaseProvider = getCheckinPromotionUsecaseProvider;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
    this.getCouponsUsecaseProvider = getCouponsUsecaseProvider;
    this.unregisterDeviceUsecaseProvider = unregisterDeviceUsecaseProvider;
    this.addCustomerToFranchiseUsecaseProvider = addCustomerToFranchiseUsecaseProvider;
    this.getSurveyUsecaseProvider = getSurveyUsecaseProvider;
    this.sendSurveyUsecaseProvider = sendSurveyUsecaseProvider;
    this.getWhiteLabelGroupConfigUsecaseProvider = getWhiteLabelGroupConfigUsecaseProvider;
    this.getExternalCommerceUseCaseProvider = getExternalCommerceUseCaseProvider;
  }

  /**
   * Each call passes the stored providers to provideInstance, so dependencies are fetched from
   * their providers on every call, not once at construction.
   */
  @Override
  public SingleHomePresenter get() {
    return provideInstance(
        getCustomerUsecaseProvider,
        createCustomerUsecaseProvider,
        logoutUsecaseProvider,
        getMessagesUsecaseProvider,
        credentialsPreferenceProvider,
        getCommerceUsecaseProvider,
        getCheckinPromotionUsecaseProvider,
        getPromotionsUsecaseProvider,
        getCouponsUsecaseProvider,
        unregisterDeviceUsecaseProvider,
        addCustomerToFranchiseUsecaseProvider,
        getSurveyUsecaseProvider,
        sendSurveyUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider,
        getExternalCommerceUseCaseProvider);
  }

  /**
   * Static so a presenter can be built from a set of providers without a factory object. It does
   * exactly the work of get for the providers it is given.
   */
  public static SingleHomePresenter provideInstance(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider,
      Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider) {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // listed, from the customer one to the external commerce one. If any provider throws, the
    // later ones are never called and no presenter is built.
    return new SingleHomePresenter(
        getCustomerUsecaseProvider.get(),
        createCustomerUsecaseProvider.get(),
        logoutUsecaseProvider.get(),
        getMessagesUsecaseProvider.get(),
        credentialsPreferenceProvider.get(),
        getCommerceUsecaseProvider.get(),
        getCheckinPromotionUsecaseProvider.get(),
        getPromotionsUsecaseProvider.get(),
        getCouponsUsecaseProvider.get(),
        unregisterDeviceUsecaseProvider.get(),
        addCustomerToFranchiseUsecaseProvider.get(),
        getSurveyUsecaseProvider.get(),
        sendSurveyUsecaseProvider.get(),
        getWhiteLabelGroupConfigUsecaseProvider.get(),
        getExternalCommerceUseCaseProvider.get());
  }

  /**
   * Only wraps the providers in a new factory and calls none of them, so building the factory
   * resolves no dependency.
   */
  public static SingleHomePresenter_Factory create(
      Provider<GetCustomerUsecase> getCustomerUsecaseProvider,
      Provider<CreateCustomerUsecase> createCustomerUsecaseProvider,
      Provider<LogoutUsecase> logoutUsecaseProvider,
      Provider<GetMessagesUsecase> getMessagesUsecaseProvider,
      Provider<CredentialsPreference> credentialsPreferenceProvider,
      Provider<GetCommerceUsecase> getCommerceUsecaseProvider,
      Provider<GetCheckinPromotionUsecase> getCheckinPromotionUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider,
      Provider<GetCouponsUsecase> getCouponsUsecaseProvider,
      Provider<UnregisterDeviceUsecase> unregisterDeviceUsecaseProvider,
      Provider<AddCustomerToFranchiseUsecase> addCustomerToFranchiseUsecaseProvider,
      Provider<GetSurveyUsecase> getSurveyUsecaseProvider,
      Provider<SendSurveyUsecase> sendSurveyUsecaseProvider,
      Provider<GetWhiteLabelGroupConfigUsecase> getWhiteLabelGroupConfigUsecaseProvider,
      Provider<GetExternalCommerceUseCase> getExternalCommerceUseCaseProvider) {
    return new SingleHomePresenter_Factory(
        getCustomerUsecaseProvider,
        createCustomerUsecaseProvider,
        logoutUsecaseProvider,
        getMessagesUsecaseProvider,
        credentialsPreferenceProvider,
        getCommerceUsecaseProvider,
        getCheckinPromotionUsecaseProvider,
        getPromotionsUsecaseProvider,
        getCouponsUsecaseProvider,
        unregisterDeviceUsecaseProvider,
        addCustomerToFranchiseUsecaseProvider,
        getSurveyUsecaseProvider,
        sendSurveyUsecaseProvider,
        getWhiteLabelGroupConfigUsecaseProvider,
        getExternalCommerceUseCaseProvider);
  }

  /**
   * Takes ready dependency instances instead of providers, for callers that resolved them already.
   * It builds the presenter directly and never uses any provider.
   */
  public static SingleHomePresenter newSingleHomePresenter(
      GetCustomerUsecase getCustomerUsecase,
      CreateCustomerUsecase createCustomerUsecase,
      LogoutUsecase logoutUsecase,
      GetMessagesUsecase getMessagesUsecase,
      CredentialsPreference credentialsPreference,
      GetCommerceUsecase getCommerceUsecase,
      GetCheckinPromotionUsecase getCheckinPromotionUsecase,
      GetPromotionsUsecase getPromotionsUsecase,
      GetCouponsUsecase getCouponsUsecase,
      UnregisterDeviceUsecase unregisterDeviceUsecase,
      AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
      GetSurveyUsecase getSurveyUsecase,
      SendSurveyUsecase sendSurveyUsecase,
      GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase,
      GetExternalCommerceUseCase getExternalCommerceUseCase) {
    // Same argument order as provideInstance; the distinct types make any mismatch a compile
    // error.
    return new SingleHomePresenter(
        getCustomerUsecase,
        createCustomerUsecase,
        logoutUsecase,
        getMessagesUsecase,
        credentialsPreference,
        getCommerceUsecase,
        getCheckinPromotionUsecase,
        getPromotionsUsecase,
        getCouponsUsecase,
        unregisterDeviceUsecase,
        addCustomerToFranchiseUsecase,
        getSurveyUsecase,
        sendSurveyUsecase,
        getWhiteLabelGroupConfigUsecase,
        getExternalCommerceUseCase);
  }
}
