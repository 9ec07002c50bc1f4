// Hand-written in the shape Dagger 2.16 generates: annotation processing is off, because the
// processor would recreate the committed *_Factory files.
// A screen X is added with `void inject(X x);` on ActivitiesComponent, and here:
//   @Override public void inject(X x) { injectX(x); }
//   private X injectX(X instance) {
//     X_MembersInjector.injectMPresenter(instance, getXPresenter());
//     return instance;
//   }
//   private XPresenter getXPresenter() { return XPresenter_Factory.newXPresenter(...); }
// A class with a committed _Factory is built with its static newX(...), any other (most use
// cases) with `new`, fed from appComponent's provisions, each wrapped in
// Preconditions.checkNotNull(..., "Cannot return null from a non-@Nullable component method"),
// and from activityModule.provideContext(). X_MembersInjector is written in X's package in
// Dagger's MembersInjector shape; its static injectMPresenter(X, XPresenter) sets the field.
package com.ixberio.klikinapp.injector.components;

import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.ReadMessageUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrdersAvailabilityUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersAvailabilityUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrdersUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentsUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase;
import com.ixberio.klikinapp.domain.payments.VerifyPaymentUsecase_Factory;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase_Factory;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase;
import com.ixberio.klikinapp.domain.security.RefreshTokenUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase_Factory;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase_Factory;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase_Factory;
import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MessageDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter;
import com.ixberio.klikinapp.mvp.presenters.HomePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter;
import com.ixberio.klikinapp.mvp.presenters.HowToGetKliksPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter;
import com.ixberio.klikinapp.mvp.presenters.LoginPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapContainerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter;
import com.ixberio.klikinapp.mvp.presenters.MasterpassPaymentFinishedPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyCouponsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyOrdersListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyPaymentsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewOrderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderContactPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderTypePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentOptionsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentSuccessPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter;
import com.ixberio.klikinapp.mvp.presenters.PaymentWebViewPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter;
import com.ixberio.klikinapp.mvp.presenters.RegistrationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter;
import com.ixberio.klikinapp.mvp.presenters.ReminderPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter;
import com.ixberio.klikinapp.mvp.presenters.ServiceConfirmationPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ServiceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter;
import com.ixberio.klikinapp.mvp.presenters.SingleHomePresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter;
import com.ixberio.klikinapp.mvp.presenters.SplashPresenter_Factory;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity;
import com.ixberio.klikinapp.views.activities.CartCheckoutActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity;
import com.ixberio.klikinapp.views.activities.CartDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity;
import com.ixberio.klikinapp.views.activities.CartPromotionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity;
import com.ixberio.klikinapp.views.activities.CheckBookingActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.CouponDetailsActivity;
import com.ixberio.klikinapp.views.activities.CouponDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.EditAccountActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity;
import com.ixberio.klikinapp.views.activities.FavoriteCommercesActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HomeActivity;
import com.ixberio.klikinapp.views.activities.HomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity;
import com.ixberio.klikinapp.views.activities.HowToGetKliksActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.LoginActivity;
import com.ixberio.klikinapp.views.activities.LoginActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.MapContainerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MasterpassPaymentFinishedActivity;
import com.ixberio.klikinapp.views.activities.MasterpassPaymentFinishedActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity;
import com.ixberio.klikinapp.views.activities.MyOrdersActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity;
import com.ixberio.klikinapp.views.activities.MyPaymentsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.NewOrderActivity;
import com.ixberio.klikinapp.views.activities.NewOrderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity;
import com.ixberio.klikinapp.views.activities.OrderConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderContactActivity;
import com.ixberio.klikinapp.views.activities.OrderContactActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity;
import com.ixberio.klikinapp.views.activities.OrderDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity;
import com.ixberio.klikinapp.views.activities.OrderTypeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity;
import com.ixberio.klikinapp.views.activities.PaymentOptionsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity;
import com.ixberio.klikinapp.views.activities.PaymentScannerActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity;
import com.ixberio.klikinapp.views.activities.PaymentSuccessActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity;
import com.ixberio.klikinapp.views.activities.PaymentWebViewActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity;
import com.ixberio.klikinapp.views.activities.ProductDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity;
import com.ixberio.klikinapp.views.activities.RegistrationConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ReminderActivity;
import com.ixberio.klikinapp.views.activities.ReminderActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity;
import com.ixberio.klikinapp.views.activities.ServiceConfirmationActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity;
import com.ixberio.klikinapp.views.activities.ServiceDetailsActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.RewardsListActivity;
import com.ixberio.klikinapp.views.activities.RewardsListActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity_MembersInjector;
import com.ixberio.klikinapp.views.activities.SplashActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Every getter in this class returns a new object on each call and nothing is cached. The use
 * cases and presenters built here are therefore never shared between screens, nor between two
 * fields of the same screen. The Preconditions checks make a null provision from appComponent fail
 * during the inject call, when the screen is being wired, instead of later when the object is
 * used.
 */
public final class DaggerActivitiesComponent implements ActivitiesComponent {
  /**
   * Supplies every repository and the credentials preference. It is assigned once in initialize
   * and is never null afterwards, because Builder.build refuses to run when it is unset.
   */
  private AppComponent appComponent;

  /**
   * Source of the Context handed to eight presenters: order details, payment options, order type,
   * cart checkout, cart promotions, order contact, service details and service confirmation.
   * Unlike appComponent's provisions, the Context it returns is passed on without a null check.
   */
  private ActivityModule activityModule;

  /**
   * The constructor is private, so instances come only from Builder.build, which has already
   * checked that both dependencies are set before it calls this.
   */
  private DaggerActivitiesComponent(Builder builder) {
    // The fields are copied in a separate step, so the constructor itself holds no wiring logic.
    initialize(builder);
  }

  /**
   * Callers chain activityModule(...) and appComponent(...) in either order and then call build().
   * Each call returns a fresh Builder with both fields unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps the customers repository in a new use case. If appComponent returns null,
   * Preconditions.checkNotNull throws NullPointerException carrying the quoted message, which
   * aborts the whole inject call. Only the two home presenters use this getter.
   */
  private GetCustomerUsecase getGetCustomerUsecase() {
    return new GetCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This use case is built through the static factory method of LogoutUsecase_Factory instead of
   * new. The result is still a fresh instance on each call, and it goes to both home presenters.
   */
  private LogoutUsecase getLogoutUsecase() {
    return LogoutUsecase_Factory.newLogoutUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the same customers repository provision as getGetCustomerUsecase but yields a separate
   * object. The home and single home presenters each get their own.
   */
  private CreateCustomerUsecase getCreateCustomerUsecase() {
    return new CreateCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds both home presenters. The message details screen does not call this; it builds its own
   * read-message use case over the same notifications repository.
   */
  private GetMessagesUsecase getGetMessagesUsecase() {
    return new GetMessagesUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by HomePresenter, SingleHomePresenter and MyCouponsPresenter. Each call hands its caller
   * a distinct instance over the shared promotions repository.
   */
  private GetCouponsUsecase getGetCouponsUsecase() {
    return new GetCouponsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The third notifications-repository use case in the home presenters' argument lists. Like the
   * others here, it is re-created for every inject.
   */
  private UnregisterDeviceUsecase getUnregisterDeviceUsecase() {
    return new UnregisterDeviceUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Draws on the points repository, as do the balance, points config and white-label login
   * transaction getters. Only the two home presenters use this one.
   */
  private AddCustomerToFranchiseUsecase getAddCustomerToFranchiseUsecase() {
    return new AddCustomerToFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Paired with getSendSurveyUsecase: both home presenters receive one instance of each, built
   * over the notifications repository.
   */
  private GetSurveyUsecase getGetSurveyUsecase() {
    return new GetSurveyUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built over the same notifications repository as the get-survey use case. Both are created anew
   * whenever either home screen is injected.
   */
  private SendSurveyUsecase getSendSurveyUsecase() {
    return new SendSurveyUsecase(
        Preconditions.checkNotNull(
            appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through the factory of GetWhiteLabelGroupConfigUsecase over the white-label repository.
   * The home, single home and splash presenters each get their own copy.
   */
  private GetWhiteLabelGroupConfigUsecase getGetWhiteLabelGroupConfigUsecase() {
    return GetWhiteLabelGroupConfigUsecase_Factory.newGetWhiteLabelGroupConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.whiteLabelRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses the commerces repository and feeds SingleHomePresenter and PaymentScannerPresenter. The
   * franchise-related getters further down read the same repository provision.
   */
  private GetCommerceUsecase getGetCommerceUsecase() {
    return new GetCommerceUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only SingleHomePresenter takes this use case, as its seventh argument.
   */
  private GetCheckinPromotionUsecase getGetCheckinPromotionUsecase() {
    return new GetCheckinPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by four presenters: single home, order details, my orders list and order type. Each
   * receives a distinct instance because the getter runs once per argument position.
   */
  private GetPromotionsUsecase getGetPromotionsUsecase() {
    return new GetPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only getter that reads thirdPartiesRepository. Its result is passed as the last argument
   * of SingleHomePresenter.
   */
  private GetExternalCommerceUseCase getGetExternalCommerceUseCase() {
    return GetExternalCommerceUseCase_Factory.newGetExternalCommerceUseCase(
        Preconditions.checkNotNull(
            appComponent.thirdPartiesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Arguments are positional and must follow the parameter order of newHomePresenter. The
   * credentials preference goes in fourth place straight from appComponent, without a getter.
   * Evaluating the eleven arguments creates ten new use cases, so one HomeActivity injection makes
   * ten use case objects plus the presenter.
   */
  private HomePresenter getHomePresenter() {
    return HomePresenter_Factory.newHomePresenter(
        getGetCustomerUsecase(),
        getLogoutUsecase(),
        getCreateCustomerUsecase(),
        Preconditions.checkNotNull(
            appComponent.credentialsPreference(), "Cannot return null from a non-@Nullable component method"),
        getGetMessagesUsecase(),
        getGetCouponsUsecase(),
        getUnregisterDeviceUsecase(),
        getAddCustomerToFranchiseUsecase(),
        getGetSurveyUsecase(),
        getSendSurveyUsecase(),
        getGetWhiteLabelGroupConfigUsecase());
  }

  /**
   * The fifteen arguments are in a different order from HomePresenter's: create-customer comes
   * before logout, and the credentials preference is fifth. Copying the HomePresenter argument
   * list here would not match newSingleHomePresenter. One injection creates fourteen use cases.
   */
  private SingleHomePresenter getSingleHomePresenter() {
    return SingleHomePresenter_Factory.newSingleHomePresenter(
        getGetCustomerUsecase(),
        getCreateCustomerUsecase(),
        getLogoutUsecase(),
        getGetMessagesUsecase(),
        Preconditions.checkNotNull(
            appComponent.credentialsPreference(), "Cannot return null from a non-@Nullable component method"),
        getGetCommerceUsecase(),
        getGetCheckinPromotionUsecase(),
        getGetPromotionsUsecase(),
        getGetCouponsUsecase(),
        getUnregisterDeviceUsecase(),
        getAddCustomerToFranchiseUsecase(),
        getGetSurveyUsecase(),
        getSendSurveyUsecase(),
        getGetWhiteLabelGroupConfigUsecase(),
        getGetExternalCommerceUseCase());
  }

  /**
   * Only the splash presenter uses this. It goes through the security repository like the login,
   * registration, LOPD and password reminder getters below.
   */
  private RefreshTokenUsecase getRefreshTokenUsecase() {
    return RefreshTokenUsecase_Factory.newRefreshTokenUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds LoginPresenter alone, as its first argument.
   */
  private LoginUsecase getLoginUsecase() {
    return LoginUsecase_Factory.newLoginUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by LoginPresenter and RegistrationPresenter. Each gets its own instance over the
   * security repository.
   */
  private RegistrationUsecase getRegistrationUsecase() {
    return RegistrationUsecase_Factory.newRegistrationUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The LOPD info use case is passed only to LoginPresenter, in fourth position.
   */
  private GetLopdInfoUsecase getGetLopdInfoUsecase() {
    return GetLopdInfoUsecase_Factory.newGetLopdInfoUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The single dependency of ReminderPresenter. It reads the security repository through the same
   * null check as the other security use cases.
   */
  private RememberPasswordUsecase getRememberPasswordUsecase() {
    return RememberPasswordUsecase_Factory.newRememberPasswordUsecase(
        Preconditions.checkNotNull(
            appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used by the splash, login and registration presenters, always as their last argument.
   */
  private GetCommercesByFranchiseUsecase getGetCommercesByFranchiseUsecase() {
    return new GetCommercesByFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Goes to the login and registration presenters and reads the commerces repository.
   */
  private GetFranchisePublicInfoUsecase getGetFranchisePublicInfoUsecase() {
    return new GetFranchisePublicInfoUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Handed to the registration confirmation, order contact and edit account screens. Each call
   * produces a separate instance.
   */
  private EditCustomerUsecase getEditCustomerUsecase() {
    return new EditCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads the points repository and is used only by RegistrationConfirmationPresenter, as its
   * second argument.
   */
  private AddWhiteLabelLoginTransactionUsecase getAddWhiteLabelLoginTransactionUsecase() {
    return new AddWhiteLabelLoginTransactionUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Java evaluates arguments left to right, so the credentials preference is null-checked before
   * any of the three use cases is built. A null preference therefore stops injection before any
   * repository is read.
   */
  private SplashPresenter getSplashPresenter() {
    return SplashPresenter_Factory.newSplashPresenter(
        Preconditions.checkNotNull(
            appComponent.credentialsPreference(), "Cannot return null from a non-@Nullable component method"),
        getRefreshTokenUsecase(),
        getGetCommercesByFranchiseUsecase(),
        getGetWhiteLabelGroupConfigUsecase());
  }

  /**
   * Six arguments in factory order, with the credentials preference fifth. Three of them,
   * registration, franchise public info and commerces by franchise, are also built for
   * RegistrationPresenter, as separate instances.
   */
  private LoginPresenter getLoginPresenter() {
    return LoginPresenter_Factory.newLoginPresenter(
        getLoginUsecase(),
        getRegistrationUsecase(),
        getGetFranchisePublicInfoUsecase(),
        getGetLopdInfoUsecase(),
        Preconditions.checkNotNull(
            appComponent.credentialsPreference(), "Cannot return null from a non-@Nullable component method"),
        getGetCommercesByFranchiseUsecase());
  }

  /**
   * The same dependencies as LoginPresenter minus the login and LOPD use cases, with the
   * credentials preference third.
   */
  private RegistrationPresenter getRegistrationPresenter() {
    return RegistrationPresenter_Factory.newRegistrationPresenter(
        getRegistrationUsecase(),
        getGetFranchisePublicInfoUsecase(),
        Preconditions.checkNotNull(
            appComponent.credentialsPreference(), "Cannot return null from a non-@Nullable component method"),
        getGetCommercesByFranchiseUsecase());
  }

  /**
   * Takes two use cases over two repositories: customers for editing and points for the
   * white-label login transaction.
   */
  private RegistrationConfirmationPresenter getRegistrationConfirmationPresenter() {
    return RegistrationConfirmationPresenter_Factory.newRegistrationConfirmationPresenter(
        getEditCustomerUsecase(),
        getAddWhiteLabelLoginTransactionUsecase());
  }

  /**
   * The password reminder screen's only dependency chain: security repository, then use case, then
   * presenter.
   */
  private ReminderPresenter getReminderPresenter() {
    return ReminderPresenter_Factory.newReminderPresenter(
        getRememberPasswordUsecase());
  }

  /**
   * The factory takes no arguments, so this screen's presenter needs nothing from appComponent or
   * activityModule.
   */
  private FavoriteCommercesPresenter getFavoriteCommercesPresenter() {
    return FavoriteCommercesPresenter_Factory.newFavoriteCommercesPresenter();
  }

  /**
   * Like the favourite-commerces presenter, this one is built with no dependencies.
   */
  private MapContainerPresenter getMapContainerPresenter() {
    return MapContainerPresenter_Factory.newMapContainerPresenter();
  }

  /**
   * Points-repository balance lookup, handed to the payment success, payment options and cart
   * checkout presenters.
   */
  private GetBalanceUseCase getGetBalanceUseCase() {
    return new GetBalanceUseCase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * PaymentSuccessActivity receives this presenter alongside an OrderDetailsPresenter built by a
   * separate getter call.
   */
  private PaymentSuccessPresenter getPaymentSuccessPresenter() {
    return PaymentSuccessPresenter_Factory.newPaymentSuccessPresenter(getGetBalanceUseCase());
  }

  /**
   * Reads the orders repository. OrderDetailsPresenter and CartPromotionsPresenter each get their
   * own instance.
   */
  private GetOrderByIdUsecase getGetOrderByIdUsecase() {
    return GetOrderByIdUsecase_Factory.newGetOrderByIdUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by OrderDetailsPresenter. It reads the payments repository, unlike the surrounding
   * order getters.
   */
  private GetPaymentUsecase getGetPaymentUsecase() {
    return GetPaymentUsecase_Factory.newGetPaymentUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order configuration lookup used by the order details and my orders list presenters.
   */
  private GetOrderConfigUsecase getGetOrderConfigUsecase() {
    return GetOrderConfigUsecase_Factory.newGetOrderConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with new over the promotions repository. It feeds the order details, my orders list and
   * order type presenters.
   */
  private GetOrderPromotionsUsecase getGetOrderPromotionsUsecase() {
    return new GetOrderPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context comes last here, while most other presenters take it first. Both
   * OrderDetailsActivity and PaymentSuccessActivity call this getter, so each screen gets its own
   * presenter and its own five use cases.
   */
  private OrderDetailsPresenter getOrderDetailsPresenter() {
    return OrderDetailsPresenter_Factory.newOrderDetailsPresenter(
        getGetOrderByIdUsecase(),
        getGetPaymentUsecase(),
        getGetOrderConfigUsecase(),
        getGetOrderPromotionsUsecase(),
        getGetPromotionsUsecase(),
        activityModule.provideContext());
  }

  /**
   * The payments list use case, whose only consumer is MyPaymentsPresenter.
   */
  private GetPaymentsUsecase getGetPaymentsUsecase() {
    return GetPaymentsUsecase_Factory.newGetPaymentsUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-dependency presenter for the payments list screen.
   */
  private MyPaymentsPresenter getMyPaymentsPresenter() {
    return MyPaymentsPresenter_Factory.newMyPaymentsPresenter(getGetPaymentsUsecase());
  }

  /**
   * The orders list use case, passed only to MyOrdersListPresenter.
   */
  private GetOrdersUsecase getGetOrdersUsecase() {
    return GetOrdersUsecase_Factory.newGetOrdersUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four use cases in factory order: orders, order config, order promotions and promotions. The
   * last three also appear in OrderDetailsPresenter's argument list.
   */
  private MyOrdersListPresenter getMyOrdersListPresenter() {
    return MyOrdersListPresenter_Factory.newMyOrdersListPresenter(
        getGetOrdersUsecase(),
        getGetOrderConfigUsecase(),
        getGetOrderPromotionsUsecase(),
        getGetPromotionsUsecase());
  }

  /**
   * Reuses the commerce lookup that SingleHomePresenter also receives, as a separate instance.
   */
  private PaymentScannerPresenter getPaymentScannerPresenter() {
    return PaymentScannerPresenter_Factory.newPaymentScannerPresenter(getGetCommerceUsecase());
  }

  /**
   * Creates payments through the payments repository. It is passed to the payment options, cart
   * promotions and order contact presenters.
   */
  private CreatePaymentUsecase getCreatePaymentUsecase() {
    return CreatePaymentUsecase_Factory.newCreatePaymentUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Points configuration, used by the payment options, cart checkout and how-to-get-kliks
   * presenters.
   */
  private GetPointsConfigUsecase getGetPointsConfigUsecase() {
    return new GetPointsConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Payment configuration, used by the payment options and cart checkout presenters.
   */
  private GetPaymentConfigUsecase getGetPaymentConfigUsecase() {
    return GetPaymentConfigUsecase_Factory.newGetPaymentConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The Context comes first, then four use cases over the points and payments repositories. The
   * balance use case here is a different instance from the one given to PaymentSuccessPresenter.
   */
  private PaymentOptionsPresenter getPaymentOptionsPresenter() {
    return PaymentOptionsPresenter_Factory.newPaymentOptionsPresenter(
        activityModule.provideContext(),
        getGetBalanceUseCase(),
        getCreatePaymentUsecase(),
        getGetPointsConfigUsecase(),
        getGetPaymentConfigUsecase());
  }

  /**
   * Payment verification use case, passed only to PaymentWebViewPresenter.
   */
  private VerifyPaymentUsecase getVerifyPaymentUsecase() {
    return VerifyPaymentUsecase_Factory.newVerifyPaymentUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The web view payment screen depends only on verification.
   */
  private PaymentWebViewPresenter getPaymentWebViewPresenter() {
    return PaymentWebViewPresenter_Factory.newPaymentWebViewPresenter(getVerifyPaymentUsecase());
  }

  /**
   * The factory takes no arguments, so nothing from appComponent is read when this screen is
   * injected.
   */
  private MasterpassPaymentFinishedPresenter getMasterpassPaymentFinishedPresenter() {
    return MasterpassPaymentFinishedPresenter_Factory.newMasterpassPaymentFinishedPresenter();
  }

  /**
   * Orders-availability lookup, consumed only by OrderTypePresenter.
   */
  private GetOrdersAvailabilityUsecase getGetOrdersAvailabilityUsecase() {
    return GetOrdersAvailabilityUsecase_Factory.newGetOrdersAvailabilityUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Context first, then three use cases. Two of them, order promotions and promotions, come from
   * getters also used by the order details and my orders list presenters.
   */
  private OrderTypePresenter getOrderTypePresenter() {
    return OrderTypePresenter_Factory.newOrderTypePresenter(
        activityModule.provideContext(),
        getGetOrderPromotionsUsecase(),
        getGetOrdersAvailabilityUsecase(),
        getGetPromotionsUsecase());
  }

  /**
   * A presenter with no injected dependencies.
   */
  private NewOrderPresenter getNewOrderPresenter() {
    return NewOrderPresenter_Factory.newNewOrderPresenter();
  }

  /**
   * A presenter with no injected dependencies, like the new-order one above.
   */
  private ProductDetailsPresenter getProductDetailsPresenter() {
    return ProductDetailsPresenter_Factory.newProductDetailsPresenter();
  }

  /**
   * Order creation over the orders repository. It is shared by the cart details, cart promotions
   * and order contact presenters, each getting its own instance.
   */
  private CreateOrderUsecase getCreateOrderUsecase() {
    return CreateOrderUsecase_Factory.newCreateOrderUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * This presenter has no committed factory class, so it is constructed directly with new, with
   * the same effect as the factory path.
   */
  private CartDetailsPresenter getCartDetailsPresenter() {
    return new CartDetailsPresenter(getCreateOrderUsecase());
  }

  /**
   * A presenter with no dependencies.
   */
  private OrderConfirmationPresenter getOrderConfirmationPresenter() {
    return OrderConfirmationPresenter_Factory.newOrderConfirmationPresenter();
  }

  /**
   * The first of three promotions-repository use cases that only CartCheckoutPresenter consumes.
   */
  private CheckDiscountCodesAvailabilityUsecase getCheckDiscountCodesAvailabilityUsecase() {
    return new CheckDiscountCodesAvailabilityUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Discount code verification, passed fifth to CartCheckoutPresenter.
   */
  private VerifyDiscountCodeUsecase getVerifyDiscountCodeUsecase() {
    return new VerifyDiscountCodeUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order promotion discounts, passed last to CartCheckoutPresenter.
   */
  private GetOrderPromotionDiscountsUsecase getGetOrderPromotionDiscountsUsecase() {
    return new GetOrderPromotionDiscountsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with new and takes seven positional arguments: the Context first, then six use cases
   * over the payments, points and promotions repositories.
   */
  private CartCheckoutPresenter getCartCheckoutPresenter() {
    return new CartCheckoutPresenter(
        activityModule.provideContext(),
        getGetPaymentConfigUsecase(),
        getGetPointsConfigUsecase(),
        getGetBalanceUseCase(),
        getCheckDiscountCodesAvailabilityUsecase(),
        getVerifyDiscountCodeUsecase(),
        getGetOrderPromotionDiscountsUsecase());
  }

  /**
   * Order slot lookup, used by CartPromotionsPresenter and OrderContactPresenter.
   */
  private GetOrderSlotsUsecase getGetOrderSlotsUsecase() {
    return GetOrderSlotsUsecase_Factory.newGetOrderSlotsUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with new. After the Context, the arguments are order slots, create order, create payment
   * and get order by id, in that order.
   */
  private CartPromotionsPresenter getCartPromotionsPresenter() {
    return new CartPromotionsPresenter(
        activityModule.provideContext(),
        getGetOrderSlotsUsecase(),
        getCreateOrderUsecase(),
        getCreatePaymentUsecase(),
        getGetOrderByIdUsecase());
  }

  /**
   * This presenter receives the same create-order and create-payment use case types as
   * CartPromotionsPresenter, but in the reverse order, and adds EditCustomerUsecase. Argument
   * positions here must follow newOrderContactPresenter, not the cart promotions signature.
   */
  private OrderContactPresenter getOrderContactPresenter() {
    return OrderContactPresenter_Factory.newOrderContactPresenter(
        activityModule.provideContext(),
        getGetOrderSlotsUsecase(),
        getCreatePaymentUsecase(),
        getCreateOrderUsecase(),
        getEditCustomerUsecase());
  }

  /**
   * The annotation has no effect on the two plain field assignments below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Taken from the builder after build has checked it is non-null, so later getters can
    // dereference it without checking.
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(SingleHomeActivity singleHomeActivity) {
    injectSingleHomeActivity(singleHomeActivity);
  }

  /**
   * Calls the field setter with a freshly built presenter and returns the same instance. The
   * public inject overload ignores that return value.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectMPresenter(instance, getHomePresenter());
    return instance;
  }

  private SingleHomeActivity injectSingleHomeActivity(SingleHomeActivity instance) {
    SingleHomeActivity_MembersInjector.injectMPresenter(instance, getSingleHomePresenter());
    return instance;
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void inject(RegistrationConfirmationActivity registrationConfirmationActivity) {
    injectRegistrationConfirmationActivity(registrationConfirmationActivity);
  }

  @Override
  public void inject(ReminderActivity reminderActivity) {
    injectReminderActivity(reminderActivity);
  }

  @Override
  public void inject(FavoriteCommercesActivity favoriteCommercesActivity) {
    injectFavoriteCommercesActivity(favoriteCommercesActivity);
  }

  @Override
  public void inject(MapContainerActivity mapContainerActivity) {
    injectMapContainerActivity(mapContainerActivity);
  }

  @Override
  public void inject(PaymentSuccessActivity paymentSuccessActivity) {
    injectPaymentSuccessActivity(paymentSuccessActivity);
  }

  @Override
  public void inject(MyPaymentsActivity myPaymentsActivity) {
    injectMyPaymentsActivity(myPaymentsActivity);
  }

  @Override
  public void inject(MyOrdersActivity myOrdersActivity) {
    injectMyOrdersActivity(myOrdersActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @Override
  public void inject(PaymentScannerActivity paymentScannerActivity) {
    injectPaymentScannerActivity(paymentScannerActivity);
  }

  @Override
  public void inject(PaymentOptionsActivity paymentOptionsActivity) {
    injectPaymentOptionsActivity(paymentOptionsActivity);
  }

  @Override
  public void inject(PaymentWebViewActivity paymentWebViewActivity) {
    injectPaymentWebViewActivity(paymentWebViewActivity);
  }

  @Override
  public void inject(MasterpassPaymentFinishedActivity masterpassPaymentFinishedActivity) {
    injectMasterpassPaymentFinishedActivity(masterpassPaymentFinishedActivity);
  }

  /**
   * Builds SplashPresenter, which checks the credentials preference before building anything else.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPresenter(instance, getSplashPresenter());
    return instance;
  }

  /**
   * Wires the login screen with a presenter built from six fresh dependencies.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
    return instance;
  }

  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectMPresenter(instance, getRegistrationPresenter());
    return instance;
  }

  private RegistrationConfirmationActivity injectRegistrationConfirmationActivity(RegistrationConfirmationActivity instance) {
    RegistrationConfirmationActivity_MembersInjector.injectMPresenter(instance, getRegistrationConfirmationPresenter());
    return instance;
  }

  private ReminderActivity injectReminderActivity(ReminderActivity instance) {
    ReminderActivity_MembersInjector.injectMPresenter(instance, getReminderPresenter());
    return instance;
  }

  private FavoriteCommercesActivity injectFavoriteCommercesActivity(FavoriteCommercesActivity instance) {
    FavoriteCommercesActivity_MembersInjector.injectMPresenter(instance, getFavoriteCommercesPresenter());
    return instance;
  }

  private MapContainerActivity injectMapContainerActivity(MapContainerActivity instance) {
    MapContainerActivity_MembersInjector.injectMPresenter(instance, getMapContainerPresenter());
    return instance;
  }

  /**
   * Sets two different fields through two setter methods, each with an independently built
   * presenter. The order details presenter here does not share any object with one injected into
   * an OrderDetailsActivity.
   */
  private PaymentSuccessActivity injectPaymentSuccessActivity(PaymentSuccessActivity instance) {
    PaymentSuccessActivity_MembersInjector.injectMPaymentSuccessPresenter(instance, getPaymentSuccessPresenter());
    PaymentSuccessActivity_MembersInjector.injectMOrderDetailsPresenter(instance, getOrderDetailsPresenter());
    return instance;
  }

  private MyPaymentsActivity injectMyPaymentsActivity(MyPaymentsActivity instance) {
    MyPaymentsActivity_MembersInjector.injectMPresenter(instance, getMyPaymentsPresenter());
    return instance;
  }

  private MyOrdersActivity injectMyOrdersActivity(MyOrdersActivity instance) {
    MyOrdersActivity_MembersInjector.injectMPresenter(instance, getMyOrdersListPresenter());
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    OrderDetailsActivity_MembersInjector.injectMPresenter(instance, getOrderDetailsPresenter());
    return instance;
  }

  private PaymentScannerActivity injectPaymentScannerActivity(PaymentScannerActivity instance) {
    PaymentScannerActivity_MembersInjector.injectMPresenter(instance, getPaymentScannerPresenter());
    return instance;
  }

  /**
   * The Context from activityModule reaches this screen's presenter through
   * getPaymentOptionsPresenter.
   */
  private PaymentOptionsActivity injectPaymentOptionsActivity(PaymentOptionsActivity instance) {
    PaymentOptionsActivity_MembersInjector.injectMPresenter(instance, getPaymentOptionsPresenter());
    return instance;
  }

  private PaymentWebViewActivity injectPaymentWebViewActivity(PaymentWebViewActivity instance) {
    PaymentWebViewActivity_MembersInjector.injectMPresenter(instance, getPaymentWebViewPresenter());
    return instance;
  }

  private MasterpassPaymentFinishedActivity injectMasterpassPaymentFinishedActivity(MasterpassPaymentFinishedActivity instance) {
    MasterpassPaymentFinishedActivity_MembersInjector.injectMPresenter(instance, getMasterpassPaymentFinishedPresenter());
    return instance;
  }

  @Override
  public void inject(OrderTypeActivity orderTypeActivity) {
    injectOrderTypeActivity(orderTypeActivity);
  }

  @Override
  public void inject(NewOrderActivity newOrderActivity) {
    injectNewOrderActivity(newOrderActivity);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    injectProductDetailsActivity(productDetailsActivity);
  }

  private OrderTypeActivity injectOrderTypeActivity(OrderTypeActivity instance) {
    OrderTypeActivity_MembersInjector.injectMPresenter(instance, getOrderTypePresenter());
    return instance;
  }

  private NewOrderActivity injectNewOrderActivity(NewOrderActivity instance) {
    NewOrderActivity_MembersInjector.injectMPresenter(instance, getNewOrderPresenter());
    return instance;
  }

  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    ProductDetailsActivity_MembersInjector.injectMPresenter(instance, getProductDetailsPresenter());
    return instance;
  }

  @Override
  public void inject(CartDetailsActivity cartDetailsActivity) {
    injectCartDetailsActivity(cartDetailsActivity);
  }

  @Override
  public void inject(OrderConfirmationActivity orderConfirmationActivity) {
    injectOrderConfirmationActivity(orderConfirmationActivity);
  }

  /**
   * The cart details presenter comes from a direct constructor call, not a factory.
   */
  private CartDetailsActivity injectCartDetailsActivity(CartDetailsActivity instance) {
    CartDetailsActivity_MembersInjector.injectMPresenter(instance, getCartDetailsPresenter());
    return instance;
  }

  private OrderConfirmationActivity injectOrderConfirmationActivity(OrderConfirmationActivity instance) {
    OrderConfirmationActivity_MembersInjector.injectMPresenter(instance, getOrderConfirmationPresenter());
    return instance;
  }

  @Override
  public void inject(CartCheckoutActivity cartCheckoutActivity) {
    injectCartCheckoutActivity(cartCheckoutActivity);
  }

  @Override
  public void inject(CartPromotionsActivity cartPromotionsActivity) {
    injectCartPromotionsActivity(cartPromotionsActivity);
  }

  @Override
  public void inject(OrderContactActivity orderContactActivity) {
    injectOrderContactActivity(orderContactActivity);
  }

  /**
   * Wires the cart checkout screen, the largest cart presenter at seven dependencies.
   */
  private CartCheckoutActivity injectCartCheckoutActivity(CartCheckoutActivity instance) {
    CartCheckoutActivity_MembersInjector.injectMPresenter(instance, getCartCheckoutPresenter());
    return instance;
  }

  private CartPromotionsActivity injectCartPromotionsActivity(CartPromotionsActivity instance) {
    CartPromotionsActivity_MembersInjector.injectMPresenter(instance, getCartPromotionsPresenter());
    return instance;
  }

  private OrderContactActivity injectOrderContactActivity(OrderContactActivity instance) {
    OrderContactActivity_MembersInjector.injectMPresenter(instance, getOrderContactPresenter());
    return instance;
  }

  /**
   * Promotion redemption over the promotions repository, used only by CouponDetailsPresenter.
   */
  private RedeemPromotionUsecase getRedeemPromotionUsecase() {
    return new RedeemPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * QR code lookup, passed second to CouponDetailsPresenter.
   */
  private GetQrCodeUsecase getGetQrCodeUsecase() {
    return new GetQrCodeUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The first use case here that reads bookingsRepository. It feeds HowToGetKliksPresenter.
   */
  private GetBookingConfigUsecase getGetBookingConfigUsecase() {
    return new GetBookingConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * MyCouponsPresenter takes only the coupons use case, which is a separate instance from those
   * built for the home presenters.
   */
  private MyCouponsPresenter getMyCouponsPresenter() {
    return MyCouponsPresenter_Factory.newMyCouponsPresenter(getGetCouponsUsecase());
  }

  private CouponDetailsPresenter getCouponDetailsPresenter() {
    return CouponDetailsPresenter_Factory.newCouponDetailsPresenter(getRedeemPromotionUsecase(), getGetQrCodeUsecase());
  }

  private HowToGetKliksPresenter getHowToGetKliksPresenter() {
    // Combines points configuration and booking configuration, which are read from two different
    // repositories.
    return HowToGetKliksPresenter_Factory.newHowToGetKliksPresenter(getGetPointsConfigUsecase(), getGetBookingConfigUsecase());
  }

  /**
   * Built with new and needs only the Context from activityModule, with no repository.
   */
  private ServiceDetailsPresenter getServiceDetailsPresenter() {
    return new ServiceDetailsPresenter(activityModule.provideContext());
  }

  /**
   * Booking creation over bookingsRepository. ServiceConfirmationPresenter and
   * CheckBookingActivity each get their own instance.
   */
  private CreateBookingUsecase getCreateBookingUsecase() {
    return new CreateBookingUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  private ServiceConfirmationPresenter getServiceConfirmationPresenter() {
    // The Context comes second here, after the booking use case.
    return ServiceConfirmationPresenter_Factory.newServiceConfirmationPresenter(
        getCreateBookingUsecase(), activityModule.provideContext());
  }

  @Override
  public void inject(RewardsListActivity rewardsListActivity) {
    injectRewardsListActivity(rewardsListActivity);
  }

  @Override
  public void inject(MyCouponsActivity myCouponsActivity) {
    injectMyCouponsActivity(myCouponsActivity);
  }

  @Override
  public void inject(CouponDetailsActivity couponDetailsActivity) {
    injectCouponDetailsActivity(couponDetailsActivity);
  }

  @Override
  public void inject(HowToGetKliksActivity howToGetKliksActivity) {
    injectHowToGetKliksActivity(howToGetKliksActivity);
  }

  private RewardsListActivity injectRewardsListActivity(RewardsListActivity instance) {
    // The presenter is built inline from its no-argument factory, without a private getter.
    RewardsListActivity_MembersInjector.injectMPresenter(instance, RewardsListPresenter_Factory.newRewardsListPresenter());
    return instance;
  }

  private MyCouponsActivity injectMyCouponsActivity(MyCouponsActivity instance) {
    MyCouponsActivity_MembersInjector.injectMPresenter(instance, getMyCouponsPresenter());
    return instance;
  }

  private CouponDetailsActivity injectCouponDetailsActivity(CouponDetailsActivity instance) {
    CouponDetailsActivity_MembersInjector.injectMPresenter(instance, getCouponDetailsPresenter());
    return instance;
  }

  private HowToGetKliksActivity injectHowToGetKliksActivity(HowToGetKliksActivity instance) {
    HowToGetKliksActivity_MembersInjector.injectMPresenter(instance, getHowToGetKliksPresenter());
    return instance;
  }

  @Override
  public void inject(ServiceDetailsActivity serviceDetailsActivity) {
    injectServiceDetailsActivity(serviceDetailsActivity);
  }

  @Override
  public void inject(ServiceConfirmationActivity serviceConfirmationActivity) {
    injectServiceConfirmationActivity(serviceConfirmationActivity);
  }

  private ServiceDetailsActivity injectServiceDetailsActivity(ServiceDetailsActivity instance) {
    ServiceDetailsActivity_MembersInjector.injectMPresenter(instance, getServiceDetailsPresenter());
    return instance;
  }

  private ServiceConfirmationActivity injectServiceConfirmationActivity(ServiceConfirmationActivity instance) {
    ServiceConfirmationActivity_MembersInjector.injectMPresenter(instance, getServiceConfirmationPresenter());
    return instance;
  }

  @Override
  public void inject(CheckBookingActivity checkBookingActivity) {
    injectCheckBookingActivity(checkBookingActivity);
  }

  private CheckBookingActivity injectCheckBookingActivity(CheckBookingActivity instance) {
    // The setter writes a use case instead of a presenter, so CheckBookingActivity calls the
    // booking repository path directly.
    CheckBookingActivity_MembersInjector.injectMCreateBookingUsecase(instance, getCreateBookingUsecase());
    return instance;
  }

  private MessageDetailsPresenter getMessageDetailsPresenter() {
    // ReadMessageUsecase has no getter of its own. It is constructed inline, with the same null
    // check on the notifications repository.
    return MessageDetailsPresenter_Factory.newMessageDetailsPresenter(
        new ReadMessageUsecase(
            Preconditions.checkNotNull(
                appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public void inject(MessageDetailsActivity messageDetailsActivity) {
    injectMessageDetailsActivity(messageDetailsActivity);
  }

  private MessageDetailsActivity injectMessageDetailsActivity(MessageDetailsActivity instance) {
    MessageDetailsActivity_MembersInjector.injectMPresenter(instance, getMessageDetailsPresenter());
    return instance;
  }

  @Override
  public void inject(EditAccountActivity editAccountActivity) {
    injectEditAccountActivity(editAccountActivity);
  }

  private EditAccountActivity injectEditAccountActivity(EditAccountActivity instance) {
    // The presenter and its edit-customer use case are built inline in the call, without a
    // presenter getter.
    EditAccountActivity_MembersInjector.injectMPresenter(
        instance, EditAccountPresenter_Factory.newEditAccountPresenter(getEditCustomerUsecase()));
    return instance;
  }

  /**
   * Collects the two required dependencies. Calling a setter again replaces the earlier value, and
   * nothing is validated until build.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    /**
     * The constructor is private so that a Builder is obtained only through
     * DaggerActivitiesComponent.builder().
     */
    private Builder() {}

    public ActivitiesComponent build() {
      // ActivityModule is checked before AppComponent, so when both are unset the exception names
      // ActivityModule.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Checking here guarantees that every getter can call appComponent without a null check on
      // the field itself.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes this builder to the constructor, which copies both fields. Later setter calls on
      // the same builder do not affect a component that is already built.
      return new DaggerActivitiesComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws NullPointerException immediately, at this call, instead of leaving
      // the field unset for build to report as IllegalStateException.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // The same immediate null rejection as the module setter. The stored AppComponent is used
      // for every repository lookup during injection.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
