/*
 * Builds CouponDetailsPresenter instances from providers of its redemption and QR-code use cases.
 * get() delegates to provideInstance(), which calls each provider once per presenter, so every
 * call returns a new presenter, and any sharing of use cases is left to the providers. create()
 * wraps the two providers in a new factory. newCouponDetailsPresenter() takes resolved use cases
 * and calls no provider.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponDetailsPresenter_Factory
        implements Factory<CouponDetailsPresenter> {
    private final Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider;

    private final Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider;

    /**
     * Stores both providers without calling them, so no use case is built until the first get().
     */
    public CouponDetailsPresenter_Factory(
            Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
            Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
        this.redeemPromotionUsecaseProvider = redeemPromotionUsecaseProvider;
        this.getQrCodeUsecaseProvider = getQrCodeUsecaseProvider;
    }

    @Override
    public CouponDetailsPresenter get() {
        return provideInstance(redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    }

    public static CouponDetailsPresenter provideInstance(
            Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
            Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
        // The arguments follow the constructor's order: the redemption use case first, then the
        // QR-code one.
        return new CouponDetailsPresenter(
                redeemPromotionUsecaseProvider.get(), getQrCodeUsecaseProvider.get());
    }

    public static CouponDetailsPresenter_Factory create(
            Provider<RedeemPromotionUsecase> redeemPromotionUsecaseProvider,
            Provider<GetQrCodeUsecase> getQrCodeUsecaseProvider) {
        return new CouponDetailsPresenter_Factory(
                redeemPromotionUsecaseProvider, getQrCodeUsecaseProvider);
    }

    public static CouponDetailsPresenter newCouponDetailsPresenter(
            RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
        return new CouponDetailsPresenter(redeemPromotionUsecase, getQrCodeUsecase);
    }
}
