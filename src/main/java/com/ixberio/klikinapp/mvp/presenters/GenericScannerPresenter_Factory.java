/*
 * Dagger factory that builds GenericScannerPresenter instances from seven use-case providers. get
 * delegates to provideInstance, which asks each provider for one instance and passes them to the
 * constructor in its declared parameter order. create wraps a set of providers in a new factory,
 * and newGenericScannerPresenter builds a presenter from ready-made instances without going
 * through providers.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.orders.GetOrderConfigUsecase;
import com.ixberio.klikinapp.domain.points.CreateTransactionUseCase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionUsecase;
import com.ixberio.klikinapp.domain.promotions.GetPromotionsUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.domain.qrcodes.CheckQrUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields are set once in the constructor and read on every get call.
 */
public final class GenericScannerPresenter_Factory implements Factory<GenericScannerPresenter> {
  /**
   * Each provider is asked for its use case once for every presenter built, so the instance a
   * presenter receives depends on that provider's own scoping.
   */
  private final Provider<CreateTransactionUseCase> createTransactionUseCaseProvider;

  private final Provider<CheckQrUsecase> checkQrUsecaseProvider;

  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetPromotionUsecase> getPromotionUsecaseProvider;

  private final Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider;

  private final Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider;

  private final Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider;

  public GenericScannerPresenter_Factory(
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    this.createTransactionUseCaseProvider = createTransactionUseCaseProvider;
    this.checkQrUsecaseProvider = checkQrUsecaseProvider;
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    this.getPromotionUsecaseProvider = getPromotionUsecaseProvider;
    this.getOrderConfigUsecaseProvider = getOrderConfigUsecaseProvider;
    this.getOrderPromotionsUsecaseProvider = getOrderPromotionsUsecaseProvider;
    this.getPromotionsUsecaseProvider = getPromotionsUsecaseProvider;
  }

  /**
   * Returns a new presenter on each call, because provideInstance always constructs one and this
   * factory caches nothing.
   */
  @Override
  public GenericScannerPresenter get() {
    return provideInstance(
        createTransactionUseCaseProvider,
        checkQrUsecaseProvider,
        redeemPromotionUsecaseProvider,
        getPromotionUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }

  /**
   * Provider arguments are resolved in constructor parameter order. Every parameter has a
   * different type, so a swapped argument fails to compile rather than wiring the wrong use case.
   */
  public static GenericScannerPresenter provideInstance(
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    return new GenericScannerPresenter(
        createTransactionUseCaseProvider.get(),
        checkQrUsecaseProvider.get(),
        redeemPromotionUsecaseProvider.get(),
        getPromotionUsecaseProvider.get(),
        getOrderConfigUsecaseProvider.get(),
        getOrderPromotionsUsecaseProvider.get(),
        getPromotionsUsecaseProvider.get());
  }

  /**
   * Only stores the providers. No use case is requested until get is called.
   */
  public static GenericScannerPresenter_Factory create(
      Provider<CreateTransactionUseCase> createTransactionUseCaseProvider,
      Provider<CheckQrUsecase> checkQrUsecaseProvider,
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetPromotionUsecase> getPromotionUsecaseProvider,
      Provider<GetOrderConfigUsecase> getOrderConfigUsecaseProvider,
      Provider<GetOrderPromotionsUsecase> getOrderPromotionsUsecaseProvider,
      Provider<GetPromotionsUsecase> getPromotionsUsecaseProvider) {
    return new GenericScannerPresenter_Factory(
        createTransactionUseCaseProvider,
        checkQrUsecaseProvider,
        redeemPromotionUsecaseProvider,
        getPromotionUsecaseProvider,
        getOrderConfigUsecaseProvider,
        getOrderPromotionsUsecaseProvider,
        getPromotionsUsecaseProvider);
  }

  /**
   * Passes the given instances straight to the constructor in its declared order, skipping
   * providers entirely.
   */
  public static GenericScannerPresenter newGenericScannerPresenter(
      CreateTransactionUseCase createTransactionUseCase,
      CheckQrUsecase checkQrUsecase,
      RedeemPromotionUsecase redeemPromotionUsecase,
      GetPromotionUsecase getPromotionUsecase,
      GetOrderConfigUsecase getOrderConfigUsecase,
      GetOrderPromotionsUsecase getOrderPromotionsUsecase,
      GetPromotionsUsecase getPromotionsUsecase) {
    return new GenericScannerPresenter(
        createTransactionUseCase,
        checkQrUsecase,
        redeemPromotionUsecase,
        getPromotionUsecase,
        getOrderConfigUsecase,
        getOrderPromotionsUsecase,
        getPromotionsUsecase);
  }
}
