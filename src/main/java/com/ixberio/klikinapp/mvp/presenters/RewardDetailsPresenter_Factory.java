/*
 * Supplies RewardDetailsPresenter to Dagger from two providers, one for the redeem use case and
 * one for the QR-code use case. Each get resolves both providers and constructs a new presenter.
 * create wraps the providers in a factory, while newRewardDetailsPresenter builds directly from
 * ready use cases.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardDetailsPresenter_Factory implements Factory<RewardDetailsPresenter> {
  /**
   * Held for the factory's lifetime and asked anew on each get, so the provider's scoping decides
   * whether presenters share one use case.
   */
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public RewardDetailsPresenter_Factory(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public RewardDetailsPresenter get() {
    return provideInstance(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }

  public static RewardDetailsPresenter provideInstance(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    // Providers are resolved in constructor parameter order, the redeem use case first and then
    // the QR-code use case.
    return new RewardDetailsPresenter(redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
  }

  public static RewardDetailsPresenter_Factory create(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new RewardDetailsPresenter_Factory(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }

  public static RewardDetailsPresenter newRewardDetailsPresenter(
      RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
    return new RewardDetailsPresenter(redeemPromotionUsecase, getQrCodeUsecase);
  }
}
