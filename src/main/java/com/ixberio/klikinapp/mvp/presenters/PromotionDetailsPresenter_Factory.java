/*
 * Dagger factory that builds PromotionDetailsPresenter from a RedeemPromotionUsecase and a
 * GetQrCodeUsecase. get delegates to provideInstance, which asks both providers again on every
 * call, so each call yields a new presenter. create wraps the two providers, and
 * newPromotionDetailsPresenter builds a presenter from instances already in hand.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionDetailsPresenter_Factory implements Factory<PromotionDetailsPresenter> {
  private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

  private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

  public PromotionDetailsPresenter_Factory(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
    this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
  }

  @Override
  public PromotionDetailsPresenter get() {
    // Each call goes back to the providers, so how often use cases are shared depends on their
    // bindings, not on this factory.
    return provideInstance(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }

  public static PromotionDetailsPresenter provideInstance(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    // Argument order must match the presenter constructor: redeem use case first, QR-code use case
    // second.
    return new PromotionDetailsPresenter(
        redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
  }

  public static PromotionDetailsPresenter_Factory create(
      Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
      Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
    return new PromotionDetailsPresenter_Factory(
        redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
  }

  public static PromotionDetailsPresenter newPromotionDetailsPresenter(
      RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
    return new PromotionDetailsPresenter(redeemPromotionUsecase, getQrCodeUsecase);
  }
}
