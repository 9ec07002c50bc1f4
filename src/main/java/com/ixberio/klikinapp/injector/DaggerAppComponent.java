// Hand-written in the shape Dagger 2.16 generates: annotation processing is off, because the
// processor would recreate the committed *_Factory files. Keep it in step with AppComponent and
// the modules. ApiClient, SharedPreferences and the repository factories have no committed
// _Factory, so their providers are built here directly.
package com.ixberio.klikinapp.injector;

import android.content.SharedPreferences;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.injector.modules.PrefsModule;
import com.ixberio.klikinapp.injector.modules.PrefsModule_ProvideCredentialsFactory;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule;
import com.ixberio.klikinapp.injector.modules.WhiteLabelModule_ProvideWhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.factories.ApiClient;
import com.ixberio.klikinapp.model.factories.BookingsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CommercesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.CustomersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.NotificationsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.OrdersRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PaymentsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PointsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.PromotionsRepositoryFactory;
import com.ixberio.klikinapp.model.factories.QrCodesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.SecurityRepositoryFactory;
import com.ixberio.klikinapp.model.factories.ThirdPartiesRepositoryFactory;
import com.ixberio.klikinapp.model.factories.WhiteLabelRepositoryFactory;
import com.ixberio.klikinapp.model.repository.BookingsRepository;
import com.ixberio.klikinapp.model.repository.CommercesRepository;
import com.ixberio.klikinapp.model.repository.CustomersRepository;
import com.ixberio.klikinapp.model.repository.NotificationsRepository;
import com.ixberio.klikinapp.model.repository.OrdersRepository;
import com.ixberio.klikinapp.model.repository.PaymentsRepository;
import com.ixberio.klikinapp.model.repository.PointsRepository;
import com.ixberio.klikinapp.model.repository.PromotionsRepository;
import com.ixberio.klikinapp.model.repository.QrCodesRepository;
import com.ixberio.klikinapp.model.repository.SecurityRepository;
import com.ixberio.klikinapp.model.repository.ThirdPartiesRepository;
import com.ixberio.klikinapp.model.repository.WhiteLabelRepository;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider per binding, all created in initialize and each
 * wrapped in DoubleCheck. No repository, ApiClient or preferences object is made until its first
 * get(), and each is then reused for the life of this component. For example, the first call to
 * pointsRepository() builds the application object, then the ApiClient, then a
 * PointsRepositoryFactory and the repository; a second call returns the cached repository straight
 * away.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the application from AppModule; it is read only inside the ApiClient lambda, so its
   * value is fetched on first use, not in initialize.
   */
  private Provider<IxberioApplication> provideIxberioApplicationContextProvider;

  /**
   * One shared ApiClient: every repository factory lambda reads this field when it runs, so all of
   * them receive the same cached instance.
   */
  private Provider<ApiClient> apiClientProvider;

  private Provider<SecurityRepository> provideSecurityRepositoryProvider;

  private Provider<CustomersRepository> provideCustomersRepositoryProvider;

  private Provider<CommercesRepository> provideCommercesRepositoryProvider;

  private Provider<PaymentsRepository> providePaymentsRepositoryProvider;

  private Provider<OrdersRepository> provideOrdersRepositoryProvider;

  private Provider<BookingsRepository> provideBookingsRepositoryProvider;

  private Provider<PromotionsRepository> providePromotionsRepositoryProvider;

  private Provider<PointsRepository> providePointsRepositoryProvider;

  private Provider<NotificationsRepository> provideNotificationsRepositoryProvider;

  private Provider<QrCodesRepository> provideQrCodesRepositoryProvider;

  private Provider<ThirdPartiesRepository> provideThirdPartiesRepositoryProvider;

  private Provider<WhiteLabelRepository> provideWhiteLabelRepositoryProvider;

  /**
   * Assigned before provideCredentialsProvider, which receives this field's current value rather
   * than reading it later.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<CredentialsPreference> provideCredentialsProvider;

  /**
   * Private, so the only way in is Builder.build, which checks and fills in the modules first.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field; nothing here calls get(), so no binding is created yet.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider wraps the module's factory so the application object is looked up once
    // and then cached.
    this.provideIxberioApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideIxberioApplicationContextFactory.create(builder.appModule));
    // The lambda reads provideIxberioApplicationContextProvider when called, not when defined, so
    // the assignment order of these two fields does not matter for it.
    this.apiClientProvider =
        DoubleCheck.provider(() -> new ApiClient(provideIxberioApplicationContextProvider.get()));
    // The inner lambda makes a new SecurityRepositoryFactory each time it runs, but the outer
    // DoubleCheck keeps the first repository and never asks the module again after a successful
    // get().
    this.provideSecurityRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideSecurityRepositoryFactory.create(
                builder.appModule, () -> new SecurityRepositoryFactory(apiClientProvider.get())));
    this.provideCustomersRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCustomersRepositoryFactory.create(
                builder.appModule, () -> new CustomersRepositoryFactory(apiClientProvider.get())));
    this.provideCommercesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideCommercesRepositoryFactory.create(
                builder.appModule, () -> new CommercesRepositoryFactory(apiClientProvider.get())));
    this.providePaymentsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePaymentsRepositoryFactory.create(
                builder.appModule, () -> new PaymentsRepositoryFactory(apiClientProvider.get())));
    this.provideOrdersRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideOrdersRepositoryFactory.create(
                builder.appModule, () -> new OrdersRepositoryFactory(apiClientProvider.get())));
    this.provideBookingsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideBookingsRepositoryFactory.create(
                builder.appModule, () -> new BookingsRepositoryFactory(apiClientProvider.get())));
    this.providePromotionsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePromotionsRepositoryFactory.create(
                builder.appModule, () -> new PromotionsRepositoryFactory(apiClientProvider.get())));
    this.providePointsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvidePointsRepositoryFactory.create(
                builder.appModule, () -> new PointsRepositoryFactory(apiClientProvider.get())));
    // Same pattern as the security repository: a per-call factory lambda over the shared
    // ApiClient, cached by the outer DoubleCheck.
    this.provideNotificationsRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideNotificationsRepositoryFactory.create(
                builder.appModule,
                () -> new NotificationsRepositoryFactory(apiClientProvider.get())));
    this.provideQrCodesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideQrCodesRepositoryFactory.create(
                builder.appModule, () -> new QrCodesRepositoryFactory(apiClientProvider.get())));
    this.provideThirdPartiesRepositoryProvider =
        DoubleCheck.provider(
            AppModule_ProvideThirdPartiesRepositoryFactory.create(
                builder.appModule,
                () -> new ThirdPartiesRepositoryFactory(apiClientProvider.get())));
    // Unlike the other repositories, this one goes through the builder's WhiteLabelModule, so a
    // custom WhiteLabelModule changes only this binding.
    this.provideWhiteLabelRepositoryProvider =
        DoubleCheck.provider(
            WhiteLabelModule_ProvideWhiteLabelRepositoryFactory.create(
                builder.whiteLabelModule,
                () -> new WhiteLabelRepositoryFactory(apiClientProvider.get())));
    // AppModule.provideSharedPreferences is called inline; a null result makes checkNotNull throw
    // NullPointerException with that message, and DoubleCheck caches a non-null one. The lambda
    // reads builder.appModule at its first call rather than during initialize.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            () ->
                Preconditions.checkNotNull(
                    builder.appModule.provideSharedPreferences(),
                    "Cannot return null from a non-@Nullable @Provides method"));
    // Must come after the SharedPreferences assignment: the provider field is passed by value
    // here, so swapping the two statements would hand the factory null.
    this.provideCredentialsProvider =
        DoubleCheck.provider(
            PrefsModule_ProvideCredentialsFactory.create(
                builder.prefsModule, provideSharedPreferencesProvider));
  }

  /**
   * Each override just calls get() on its cached provider; the first call may briefly block other
   * threads while DoubleCheck builds the instance, and later calls return it directly.
   */
  @Override
  public SecurityRepository securityRepository() {
    return provideSecurityRepositoryProvider.get();
  }

  @Override
  public CustomersRepository customersRepository() {
    return provideCustomersRepositoryProvider.get();
  }

  @Override
  public CommercesRepository commercesRepository() {
    return provideCommercesRepositoryProvider.get();
  }

  @Override
  public PaymentsRepository paymentsRepository() {
    return providePaymentsRepositoryProvider.get();
  }

  @Override
  public OrdersRepository ordersRepository() {
    return provideOrdersRepositoryProvider.get();
  }

  @Override
  public BookingsRepository bookingsRepository() {
    return provideBookingsRepositoryProvider.get();
  }

  @Override
  public PromotionsRepository promotionsRepository() {
    return providePromotionsRepositoryProvider.get();
  }

  @Override
  public PointsRepository pointsRepository() {
    return providePointsRepositoryProvider.get();
  }

  @Override
  public NotificationsRepository notificationsRepository() {
    return provideNotificationsRepositoryProvider.get();
  }

  @Override
  public QrCodesRepository qrCodesRepository() {
    return provideQrCodesRepositoryProvider.get();
  }

  @Override
  public ThirdPartiesRepository thirdPartiesRepository() {
    return provideThirdPartiesRepositoryProvider.get();
  }

  @Override
  public WhiteLabelRepository whiteLabelRepository() {
    return provideWhiteLabelRepositoryProvider.get();
  }

  /**
   * Returns the CredentialsPreference built from the cached SharedPreferences, so the preferences
   * are created first if needed.
   */
  @Override
  public CredentialsPreference credentialsPreference() {
    return provideCredentialsProvider.get();
  }

  /**
   * Collects the modules before construction; only AppModule has to be supplied.
   */
  public static final class Builder {
    /**
     * Required: build throws if it was never set.
     */
    private AppModule appModule;

    private PrefsModule prefsModule;

    private WhiteLabelModule whiteLabelModule;

    private Builder() {}

    /**
     * Checks AppModule, then fills PrefsModule and WhiteLabelModule with default no-argument
     * instances when unset, and passes this builder to the component. For example,
     * builder().appModule(m).build() uses m plus new PrefsModule() and new WhiteLabelModule(),
     * while builder().build() throws IllegalStateException naming AppModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (whiteLabelModule == null) {
        this.whiteLabelModule = new WhiteLabelModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null with a NullPointerException here, so build's null check only
     * catches a module that was never set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional; overrides the default PrefsModule that build would create.
     */
    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    /**
     * Optional; replaces the default WhiteLabelModule, which affects only the white label
     * repository binding.
     */
    public Builder whiteLabelModule(WhiteLabelModule whiteLabelModule) {
      this.whiteLabelModule = Preconditions.checkNotNull(whiteLabelModule);
      return this;
    }
  }
}
