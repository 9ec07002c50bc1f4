/*
 * Shows a coupon's details and redeems it. setCoupon stores the coupon and fills the view. redeem
 * then fetches a QR code when the coupon's promotion has one, or otherwise sends a plain
 * redemption. Both paths end in the confirmation screen or an error dialog. The QR request is held
 * in its own mCodeSubscription, which onPause cancels, while the plain redemption uses the shared
 * mSubscription. attachView and setCoupon must both run before redeem.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import rx.Subscription;

public class CouponDetailsPresenter extends BasePresenter {
    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;
    private CouponDetailsView mView;
    private CouponDTO mCoupon;
    /**
     * Kept apart from mSubscription so that onPause can cancel a pending QR request. Once it is
     * cancelled, its callbacks never reach the view.
     */
    private Subscription mCodeSubscription;

    @Inject
    public CouponDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase,
                                  GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mCodeSubscription != null) {
            mCodeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        mView = (CouponDetailsView) view;
    }

    public void setCoupon(CouponDTO coupon) {
        mCoupon = coupon;
        // The commerce name is optional and is shown only when both the commerce and its name are
        // present. The promotion, by contrast, is read without any null check.
        if (coupon.getCommerce() != null && coupon.getCommerce().getName() != null) {
            mView.setCommerce(coupon.getCommerce().getName());
        }
        mView.setTitle(coupon.getPromotion().getTitle());
        mView.setDescription(coupon.getPromotion().getDescription());
        // A promotion with no first photo still calls setImage, with null instead of a URL.
        mView.setImage(coupon.getPromotion().getFirstPhoto() != null ?
                 coupon.getPromotion().getFirstPhoto().getUrl() : null);
    }

    public void redeem() {
        mView.showProgress();

        // Progress is shown before the branch, and each path hides it again in both its success
        // callback and its error callback.
        if (mCoupon.getPromotion().hasQrCode()) {
            getQR();
        } else {
            redeemCoupon();
        }
    }

    /**
     * An empty code is passed on success. Failure hides progress and shows the error.
     */
    private void redeemCoupon() {
        mSubscription = mRedeemPromotionUsecase
                .execute(mCoupon)
                .subscribe(aVoid -> {
                    mView.hideProgress();
                    mView.showConfirmationScreen(mCoupon, "");
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }

    private void getQR() {
        mCodeSubscription = mGetQrCodeUsecase
                .execute(mCoupon.getPromotionId())
                .subscribe(qrCodeDTO -> {
                    mView.hideProgress();
                    // The confirmation screen gets the fetched code here, whereas the plain
                    // redemption passes an empty one.
                    mView.showConfirmationScreen(mCoupon, qrCodeDTO.getQrCode());
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
