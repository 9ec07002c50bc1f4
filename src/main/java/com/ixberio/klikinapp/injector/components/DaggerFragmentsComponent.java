// Hand-written in the shape Dagger 2.16 generates: annotation processing is off, because the
// processor would recreate the committed *_Factory files.
// A screen X is added with `void inject(X x);` on FragmentsComponent, and here:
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

import com.ixberio.klikinapp.domain.bookings.CancelBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.CreateBookingUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingConfigUsecase;
import com.ixberio.klikinapp.domain.bookings.GetBookingsUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommerceUsecase;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.SearchCommercesUsecase;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetEmailPreferencesUsecase;
import com.ixberio.klikinapp.domain.notifications.SetEmailPreferencesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductCategoriesUsecase_Factory;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase;
import com.ixberio.klikinapp.domain.orders.GetProductsByCategoryUsecase_Factory;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase_Factory;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.SetFavoriteCommerceUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCheckinPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase_Factory;
import com.ixberio.klikinapp.domain.security.RemoveAccountUsecase_Factory;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase;
import com.ixberio.klikinapp.domain.thirdparties.GetExternalCommerceUseCase_Factory;
import com.ixberio.klikinapp.injector.AppComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommerceDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommerceMoreInfoPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.CommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter;
import com.ixberio.klikinapp.mvp.presenters.FavoriteCommercesListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter;
import com.ixberio.klikinapp.mvp.presenters.GenericScannerPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MessagesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter;
import com.ixberio.klikinapp.mvp.presenters.MyBookingsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter;
import com.ixberio.klikinapp.mvp.presenters.NewExternalBookingPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoriesPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.OrderCategoryDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter;
import com.ixberio.klikinapp.mvp.presenters.ProductsByCategoryListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.PromotionsListPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter_Factory;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter_Factory;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.CommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment;
import com.ixberio.klikinapp.views.fragments.CommerceMoreInfoFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment;
import com.ixberio.klikinapp.views.fragments.CommercesListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment;
import com.ixberio.klikinapp.views.fragments.FavoriteCommercesListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment;
import com.ixberio.klikinapp.views.fragments.GenericScannerFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MapFragment;
import com.ixberio.klikinapp.views.fragments.MapFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment;
import com.ixberio.klikinapp.views.fragments.MyAccountFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MessagesFragment;
import com.ixberio.klikinapp.views.fragments.MessagesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment;
import com.ixberio.klikinapp.views.fragments.MyBookingsListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment;
import com.ixberio.klikinapp.views.fragments.NewBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment;
import com.ixberio.klikinapp.views.fragments.NewExternalBookingFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoriesFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment;
import com.ixberio.klikinapp.views.fragments.OrderCategoryDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment;
import com.ixberio.klikinapp.views.fragments.ProductsByCategoryListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment;
import com.ixberio.klikinapp.views.fragments.PromotionDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment;
import com.ixberio.klikinapp.views.fragments.PromotionsListFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment;
import com.ixberio.klikinapp.views.fragments.RewardDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment;
import com.ixberio.klikinapp.views.fragments.SimpleCommerceDetailsFragment_MembersInjector;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;
import com.ixberio.klikinapp.views.fragments.TutorialFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Supplies each fragment screen with its presenter: an inject(...) call builds that fragment's
 * presenter together with the use cases it needs, then hands it to the fragment's MembersInjector,
 * which stores it in the fragment. Use cases are built on demand from the repositories and
 * preferences exposed by the AppComponent set on the Builder, and two booking presenters also take
 * the Context from the ActivityModule. The component keeps only those two references as state,
 * copied in once at construction, and caches nothing else, so every inject call and every getter
 * call builds a fresh object graph. Create one through builder(), set both dependencies, then call
 * build() before any inject call.
 */
public final class DaggerFragmentsComponent implements FragmentsComponent {
  /**
   * Source of every repository and preference handed to the use cases. It is assigned only in
   * initialize and read again on every getter call, so each injection asks the AppComponent anew
   * for what it needs.
   */
  private AppComponent appComponent;

  /**
   * Consulted only for provideContext(), by the new-booking and new-external-booking presenters.
   * Unlike the AppComponent provisions, its result is passed on without a null check.
   */
  private ActivityModule activityModule;

  /**
   * Private so the only way in is Builder.build(), which has already checked that both
   * dependencies are set; initialize therefore never sees a null field from the builder.
   */
  private DaggerFragmentsComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned Builder starts with both dependencies unset, so build() throws until
   * activityModule(...) and appComponent(...) have both been called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new use case over the commerces repository on every call. Preconditions.checkNotNull
   * throws a NullPointerException carrying the given message if the provision returns null, so a
   * misconfigured AppComponent fails at injection time instead of later inside the use case.
   */
  private GetCommercesByFranchiseUsecase getGetCommercesByFranchiseUsecase() {
    return new GetCommercesByFranchiseUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same repository provision as the franchise lookup, but a separate use case object each time it
   * is called.
   */
  private SearchCommercesUsecase getSearchCommercesUsecase() {
    return new SearchCommercesUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The favorites, map and plain list presenters are all built from the same two use cases in the
   * same order, franchise lookup first and search second; each presenter still gets its own pair,
   * because the getters build a new one per call.
   */
  private FavoriteCommercesListPresenter getFavoriteCommercesListPresenter() {
    return FavoriteCommercesListPresenter_Factory.newFavoriteCommercesListPresenter(
        getGetCommercesByFranchiseUsecase(), getSearchCommercesUsecase());
  }

  /**
   * Runs on each inject of a MapFragment, so injecting the same fragment twice replaces its
   * presenter with a new one rather than reusing the earlier instance.
   */
  private MapPresenter getMapPresenter() {
    return MapPresenter_Factory.newMapPresenter(
        getGetCommercesByFranchiseUsecase(), getSearchCommercesUsecase());
  }

  /**
   * Same inputs as the map and favorites presenters; nothing is shared between the three screens.
   */
  private CommercesListPresenter getCommercesListPresenter() {
    return CommercesListPresenter_Factory.newCommercesListPresenter(
        getGetCommercesByFranchiseUsecase(), getSearchCommercesUsecase());
  }

  /**
   * Used only by the commerce details presenter, which both the full and the simple commerce
   * details fragments receive.
   */
  private GetCommerceUsecase getGetCommerceUsecase() {
    return new GetCommerceUsecase(
        Preconditions.checkNotNull(
            appComponent.commercesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needed by both the commerce details and the scanner presenters; each presenter receives its
   * own instance because no getter here stores its result.
   */
  private GetPromotionsUsecase getGetPromotionsUsecase() {
    return new GetPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The points repository also backs SetFavoriteCommerceUsecase and CreateTransactionUseCase
   * below; each is a separate object over that provision.
   */
  private GetBalanceUseCase getGetBalanceUseCase() {
    return new GetBalanceUseCase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built through the committed factory's static method instead of `new`. Called by both the
   * commerce details and the scanner presenters, each call yielding a new use case over the orders
   * repository.
   */
  private GetOrderConfigUsecase getGetOrderConfigUsecase() {
    return GetOrderConfigUsecase_Factory.newGetOrderConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The bookings repository also backs the get, cancel and create booking use cases below, each
   * built separately per call.
   */
  private GetBookingConfigUsecase getGetBookingConfigUsecase() {
    return new GetBookingConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Factory-built like the order config use case; only the commerce details presenter takes it.
   */
  private GetPaymentConfigUsecase getGetPaymentConfigUsecase() {
    return GetPaymentConfigUsecase_Factory.newGetPaymentConfigUsecase(
        Preconditions.checkNotNull(
            appComponent.paymentsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The customers repository is requested only here, for the commerce details presenter.
   */
  private EditCustomerUsecase getEditCustomerUsecase() {
    return new EditCustomerUsecase(
        Preconditions.checkNotNull(
            appComponent.customersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shares the points repository provision with the balance and transaction use cases.
   */
  private SetFavoriteCommerceUsecase getSetFavoriteCommerceUsecase() {
    return new SetFavoriteCommerceUsecase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One of five promotions-repository use cases in this component; each getter requests the
   * provision again.
   */
  private GetCheckinPromotionUsecase getGetCheckinPromotionUsecase() {
    return new GetCheckinPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The third-party repository is requested only here, and only for the commerce details
   * presenter.
   */
  private GetExternalCommerceUseCase getGetExternalCommerceUseCase() {
    return GetExternalCommerceUseCase_Factory.newGetExternalCommerceUseCase(
        Preconditions.checkNotNull(
            appComponent.thirdPartiesRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The largest graph in the component: ten use cases, each from its own getter and passed in the
   * factory's parameter order, so one inject of a commerce details fragment makes ten AppComponent
   * provision calls and ten null checks. Because nothing is cached, injecting both commerce
   * details fragment types builds two full sets of these ten.
   */
  private CommerceDetailsPresenter getCommerceDetailsPresenter() {
    return CommerceDetailsPresenter_Factory.newCommerceDetailsPresenter(
        getGetCommerceUsecase(),
        getGetPromotionsUsecase(),
        getGetBalanceUseCase(),
        getGetOrderConfigUsecase(),
        getGetBookingConfigUsecase(),
        getGetPaymentConfigUsecase(),
        getEditCustomerUsecase(),
        getSetFavoriteCommerceUsecase(),
        getGetCheckinPromotionUsecase(),
        getGetExternalCommerceUseCase());
  }

  /**
   * Only the categories presenter uses this; the two product-list presenters below use the
   * products-by-category use case instead.
   */
  private GetProductCategoriesUsecase getGetProductCategoriesUsecase() {
    return GetProductCategoriesUsecase_Factory.newGetProductCategoriesUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Feeds both the category details and the products-by-category presenters, a new instance for
   * each.
   */
  private GetProductsByCategoryUsecase getGetProductsByCategoryUsecase() {
    return GetProductsByCategoryUsecase_Factory.newGetProductsByCategoryUsecase(
        Preconditions.checkNotNull(
            appComponent.ordersRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * One-argument factory: the categories screen needs only the categories use case.
   */
  private OrderCategoriesPresenter getOrderCategoriesPresenter() {
    return OrderCategoriesPresenter_Factory.newOrderCategoriesPresenter(getGetProductCategoriesUsecase());
  }

  /**
   * Same single input as the products list presenter, but a separate use case instance.
   */
  private OrderCategoryDetailsPresenter getOrderCategoryDetailsPresenter() {
    return OrderCategoryDetailsPresenter_Factory.newOrderCategoryDetailsPresenter(getGetProductsByCategoryUsecase());
  }

  /**
   * Built per inject like every other presenter; nothing ties it to the category details presenter
   * even though both read the same repository.
   */
  private ProductsByCategoryListPresenter getProductsByCategoryListPresenter() {
    return ProductsByCategoryListPresenter_Factory.newProductsByCategoryListPresenter(getGetProductsByCategoryUsecase());
  }

  /**
   * Only the scanner presenter creates transactions; its input is the same points repository
   * provision used for balances and favorites.
   */
  private CreateTransactionUseCase getCreateTransactionUseCase() {
    return new CreateTransactionUseCase(
        Preconditions.checkNotNull(
            appComponent.pointsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reused by the scanner, promotion details and reward details presenters, with a new instance
   * each time.
   */
  private RedeemPromotionUsecase getRedeemPromotionUsecase() {
    return new RedeemPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Single-promotion lookup, taken only by the scanner presenter.
   */
  private GetPromotionUsecase getGetPromotionUsecase() {
    return new GetPromotionUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Order promotions are requested only by the scanner presenter, alongside the plain promotions
   * list use case.
   */
  private GetOrderPromotionsUsecase getGetOrderPromotionsUsecase() {
    return new GetOrderPromotionsUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Seven use cases in the factory's parameter order. The QR check use case is built inline from
   * the QR codes repository and no other presenter receives one; the order-config and promotions
   * use cases come from the same getters the commerce details presenter uses, yet are new objects
   * here.
   */
  private GenericScannerPresenter getGenericScannerPresenter() {
    return GenericScannerPresenter_Factory.newGenericScannerPresenter(
        getCreateTransactionUseCase(),
        CheckQrUsecase_Factory.newCheckQrUsecase(
            Preconditions.checkNotNull(
                appComponent.qrCodesRepository(), "Cannot return null from a non-@Nullable component method")),
        getRedeemPromotionUsecase(),
        getGetPromotionUsecase(),
        getGetOrderConfigUsecase(),
        getGetOrderPromotionsUsecase(),
        getGetPromotionsUsecase());
  }

  /**
   * QR code lookup shares the promotions repository with the redeem, promotion, order promotions
   * and promotions list use cases.
   */
  private GetQrCodeUsecase getGetQrCodeUsecase() {
    return new GetQrCodeUsecase(
        Preconditions.checkNotNull(
            appComponent.promotionsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Promotion details and reward details presenters take identical arguments, redeem first and QR
   * code second, each built afresh.
   */
  private PromotionDetailsPresenter getPromotionDetailsPresenter() {
    return PromotionDetailsPresenter_Factory.newPromotionDetailsPresenter(
        getRedeemPromotionUsecase(), getGetQrCodeUsecase());
  }

  /**
   * Same construction as the promotion details presenter; the two screens never share use cases.
   */
  private RewardDetailsPresenter getRewardDetailsPresenter() {
    return RewardDetailsPresenter_Factory.newRewardDetailsPresenter(
        getRedeemPromotionUsecase(), getGetQrCodeUsecase());
  }

  /**
   * Listing and cancelling bookings are separate use cases over one repository provision.
   */
  private GetBookingsUsecase getGetBookingsUsecase() {
    return new GetBookingsUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Used only by the bookings list presenter.
   */
  private CancelBookingUsecase getCancelBookingUsecase() {
    return new CancelBookingUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Argument order is get first, cancel second, matching the factory call; both are new per
   * inject.
   */
  private MyBookingsListPresenter getMyBookingsListPresenter() {
    return MyBookingsListPresenter_Factory.newMyBookingsListPresenter(
        getGetBookingsUsecase(), getCancelBookingUsecase());
  }

  /**
   * Only the external booking presenter creates bookings through this use case; the plain
   * new-booking presenter gets just a Context.
   */
  private CreateBookingUsecase getCreateBookingUsecase() {
    return new CreateBookingUsecase(
        Preconditions.checkNotNull(
            appComponent.bookingsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs a use case from the AppComponent with the Context from the ActivityModule; the Context
   * is not null-checked, so whatever provideContext() returns reaches the presenter as-is.
   */
  private NewExternalBookingPresenter getNewExternalBookingPresenter() {
    return NewExternalBookingPresenter_Factory.newNewExternalBookingPresenter(
        getCreateBookingUsecase(), activityModule.provideContext());
  }

  /**
   * Mixes three use cases with the credentials preference passed through directly. The two
   * email-preference use cases each make their own notificationsRepository() call and null check,
   * and account removal goes through its committed factory while the email use cases use `new`.
   */
  private MyAccountPresenter getMyAccountPresenter() {
    return MyAccountPresenter_Factory.newMyAccountPresenter(
        RemoveAccountUsecase_Factory.newRemoveAccountUsecase(
            Preconditions.checkNotNull(
                appComponent.securityRepository(), "Cannot return null from a non-@Nullable component method")),
        new GetEmailPreferencesUsecase(
            Preconditions.checkNotNull(
                appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method")),
        new SetEmailPreferencesUsecase(
            Preconditions.checkNotNull(
                appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method")),
        Preconditions.checkNotNull(
            appComponent.credentialsPreference(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Copies both references from the builder; afterwards the component keeps no link to the
   * builder, so reusing or discarding the builder does not affect it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be set before any getter runs, since every use case getter dereferences appComponent.
    this.appComponent = builder.appComponent;
    this.activityModule = builder.activityModule;
  }

  /**
   * Public inject methods only delegate; the private injectX returns the instance in Dagger's
   * shape, but the return value is ignored.
   */
  @Override
  public void inject(FavoriteCommercesListFragment favoriteCommercesListFragment) {
    injectFavoriteCommercesListFragment(favoriteCommercesListFragment);
  }

  private FavoriteCommercesListFragment injectFavoriteCommercesListFragment(
      FavoriteCommercesListFragment instance) {
    // Java evaluates the presenter argument before the setter runs, so if any provision returns
    // null the NullPointerException fires and the fragment's field is left untouched.
    FavoriteCommercesListFragment_MembersInjector.injectMPresenter(
        instance, getFavoriteCommercesListPresenter());
    return instance;
  }

  @Override
  public void inject(MapFragment mapFragment) {
    injectMapFragment(mapFragment);
  }

  @Override
  public void inject(CommercesListFragment commercesListFragment) {
    injectCommercesListFragment(commercesListFragment);
  }

  /**
   * A new presenter per call; no state from an earlier map injection is carried over.
   */
  private MapFragment injectMapFragment(MapFragment instance) {
    MapFragment_MembersInjector.injectMPresenter(instance, getMapPresenter());
    return instance;
  }

  /**
   * Same pattern as the map fragment: build the presenter, then set it through the
   * MembersInjector.
   */
  private CommercesListFragment injectCommercesListFragment(CommercesListFragment instance) {
    CommercesListFragment_MembersInjector.injectMPresenter(instance, getCommercesListPresenter());
    return instance;
  }

  @Override
  public void inject(CommerceDetailsFragment commerceDetailsFragment) {
    injectCommerceDetailsFragment(commerceDetailsFragment);
  }

  @Override
  public void inject(SimpleCommerceDetailsFragment simpleCommerceDetailsFragment) {
    injectSimpleCommerceDetailsFragment(simpleCommerceDetailsFragment);
  }

  @Override
  public void inject(CommerceMoreInfoFragment commerceMoreInfoFragment) {
    injectCommerceMoreInfoFragment(commerceMoreInfoFragment);
  }

  /**
   * Each call builds all ten commerce details use cases again.
   */
  private CommerceDetailsFragment injectCommerceDetailsFragment(CommerceDetailsFragment instance) {
    CommerceDetailsFragment_MembersInjector.injectMPresenter(instance, getCommerceDetailsPresenter());
    return instance;
  }

  private SimpleCommerceDetailsFragment injectSimpleCommerceDetailsFragment(
      SimpleCommerceDetailsFragment instance) {
    // SimpleCommerceDetailsFragment receives the same presenter type as CommerceDetailsFragment,
    // built by the same getter; the two fragments never share one instance.
    SimpleCommerceDetailsFragment_MembersInjector.injectMPresenter(instance, getCommerceDetailsPresenter());
    return instance;
  }

  private CommerceMoreInfoFragment injectCommerceMoreInfoFragment(CommerceMoreInfoFragment instance) {
    // No-argument factory: this presenter needs no use case, so injecting this screen makes no
    // AppComponent or ActivityModule calls.
    CommerceMoreInfoFragment_MembersInjector.injectMPresenter(
        instance, CommerceMoreInfoPresenter_Factory.newCommerceMoreInfoPresenter());
    return instance;
  }

  @Override
  public void inject(OrderCategoriesFragment orderCategoriesFragment) {
    injectOrderCategoriesFragment(orderCategoriesFragment);
  }

  @Override
  public void inject(OrderCategoryDetailsFragment orderCategoryDetailsFragment) {
    injectOrderCategoryDetailsFragment(orderCategoryDetailsFragment);
  }

  @Override
  public void inject(ProductsByCategoryListFragment productsByCategoryListFragment) {
    injectProductsByCategoryListFragment(productsByCategoryListFragment);
  }

  /**
   * The three order screens each get a presenter with a single use case; none of them touches
   * activityModule.
   */
  private OrderCategoriesFragment injectOrderCategoriesFragment(OrderCategoriesFragment instance) {
    OrderCategoriesFragment_MembersInjector.injectMPresenter(instance, getOrderCategoriesPresenter());
    return instance;
  }

  /**
   * Shares a getter with the products-by-category list, but each injection still builds its own
   * use case.
   */
  private OrderCategoryDetailsFragment injectOrderCategoryDetailsFragment(OrderCategoryDetailsFragment instance) {
    OrderCategoryDetailsFragment_MembersInjector.injectMPresenter(instance, getOrderCategoryDetailsPresenter());
    return instance;
  }

  /**
   * Fresh presenter per inject, over its own products-by-category use case.
   */
  private ProductsByCategoryListFragment injectProductsByCategoryListFragment(ProductsByCategoryListFragment instance) {
    ProductsByCategoryListFragment_MembersInjector.injectMPresenter(instance, getProductsByCategoryListPresenter());
    return instance;
  }

  @Override
  public void inject(GenericScannerFragment genericScannerFragment) {
    injectGenericScannerFragment(genericScannerFragment);
  }

  /**
   * The heaviest injection after commerce details: seven use cases plus the inline QR check.
   */
  private GenericScannerFragment injectGenericScannerFragment(GenericScannerFragment instance) {
    GenericScannerFragment_MembersInjector.injectMPresenter(instance, getGenericScannerPresenter());
    return instance;
  }

  @Override
  public void inject(PromotionsListFragment promotionsListFragment) {
    injectPromotionsListFragment(promotionsListFragment);
  }

  @Override
  public void inject(PromotionDetailsFragment promotionDetailsFragment) {
    injectPromotionDetailsFragment(promotionDetailsFragment);
  }

  private PromotionsListFragment injectPromotionsListFragment(PromotionsListFragment instance) {
    // Like the more-info and tutorial screens, the promotions list presenter is built with no
    // arguments, so this injection reads neither dependency.
    PromotionsListFragment_MembersInjector.injectMPresenter(
        instance, PromotionsListPresenter_Factory.newPromotionsListPresenter());
    return instance;
  }

  /**
   * Redeem and QR code use cases are built fresh for this presenter.
   */
  private PromotionDetailsFragment injectPromotionDetailsFragment(PromotionDetailsFragment instance) {
    PromotionDetailsFragment_MembersInjector.injectMPresenter(instance, getPromotionDetailsPresenter());
    return instance;
  }

  @Override
  public void inject(RewardDetailsFragment rewardDetailsFragment) {
    injectRewardDetailsFragment(rewardDetailsFragment);
  }

  /**
   * Built exactly like promotion details, from separate redeem and QR code instances.
   */
  private RewardDetailsFragment injectRewardDetailsFragment(RewardDetailsFragment instance) {
    RewardDetailsFragment_MembersInjector.injectMPresenter(instance, getRewardDetailsPresenter());
    return instance;
  }

  @Override
  public void inject(MyBookingsListFragment myBookingsListFragment) {
    injectMyBookingsListFragment(myBookingsListFragment);
  }

  /**
   * Builds the get and cancel booking use cases for this fragment only.
   */
  private MyBookingsListFragment injectMyBookingsListFragment(MyBookingsListFragment instance) {
    MyBookingsListFragment_MembersInjector.injectMPresenter(instance, getMyBookingsListPresenter());
    return instance;
  }

  @Override
  public void inject(NewBookingFragment newBookingFragment) {
    injectNewBookingFragment(newBookingFragment);
  }

  @Override
  public void inject(NewExternalBookingFragment newExternalBookingFragment) {
    injectNewExternalBookingFragment(newExternalBookingFragment);
  }

  private NewBookingFragment injectNewBookingFragment(NewBookingFragment instance) {
    // The only dependency is the Context from activityModule; no AppComponent provision is
    // involved, so a null Context is not caught here.
    NewBookingFragment_MembersInjector.injectMPresenter(
        instance, NewBookingPresenter_Factory.newNewBookingPresenter(activityModule.provideContext()));
    return instance;
  }

  private NewExternalBookingFragment injectNewExternalBookingFragment(NewExternalBookingFragment instance) {
    // Unlike the plain booking screen, this one also needs a create-booking use case from the
    // AppComponent.
    NewExternalBookingFragment_MembersInjector.injectMPresenter(instance, getNewExternalBookingPresenter());
    return instance;
  }

  @Override
  public void inject(MyAccountFragment myAccountFragment) {
    injectMyAccountFragment(myAccountFragment);
  }

  @Override
  public void inject(TutorialFragment tutorialFragment) {
    injectTutorialFragment(tutorialFragment);
  }

  private MyAccountFragment injectMyAccountFragment(MyAccountFragment instance) {
    // Four AppComponent provision calls happen here: security, notifications twice, and
    // credentials.
    MyAccountFragment_MembersInjector.injectMPresenter(instance, getMyAccountPresenter());
    return instance;
  }

  private TutorialFragment injectTutorialFragment(TutorialFragment instance) {
    // No-argument factory, so injecting the tutorial reads neither stored dependency.
    TutorialFragment_MembersInjector.injectMPresenter(instance, TutorialPresenter_Factory.newTutorialPresenter());
    return instance;
  }

  @Override
  public void inject(MessagesFragment messagesFragment) {
    injectMessagesFragment(messagesFragment);
  }

  private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
    // GetMessagesUsecase is built inline over the same notifications provision the account
    // screen's email use cases use, and is checked for null the same way.
    MessagesFragment_MembersInjector.injectMPresenter(
        instance,
        MessagesPresenter_Factory.newMessagesPresenter(
            new GetMessagesUsecase(
                Preconditions.checkNotNull(
                    appComponent.notificationsRepository(), "Cannot return null from a non-@Nullable component method"))));
    return instance;
  }

  /**
   * Collects the two dependencies; the setters can be called in any order and more than once, the
   * last value winning.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks activityModule first, so when both are unset the IllegalStateException names
     * ActivityModule's canonical class name; only after both checks pass is the component
     * constructed.
     */
    public FragmentsComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentsComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected at once by checkNotNull with a NullPointerException, so build() can see
      // null here only when this setter was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as activityModule; the value is stored, not validated
      // further, until build() copies it into the component.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
