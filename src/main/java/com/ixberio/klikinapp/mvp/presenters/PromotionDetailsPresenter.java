/*
 * Drives the promotion detail screen. setPromotion fills the view from a PromotionDTO and keeps it
 * for later calls. requestCoupon asks the redeem use case for a coupon for the session customer.
 * redeem then either fetches a QR code or redeems that coupon, depending on the promotion.
 * attachView and setPromotion must run before the other methods, since each dereferences mView and
 * mPromotion. Results come back through RxJava subscriptions: the QR-code one is kept in
 * mCodeSubscription, and the others go into the inherited mSubscription.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.CouponRequestDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class PromotionDetailsPresenter extends BasePresenter {

    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;
    private PromotionDetailsView mView;
    private PromotionDTO mPromotion;
    /**
     * Kept apart from mSubscription so onPause can cancel a pending QR-code lookup; it stays null
     * until getQR runs.
     */
    private Subscription mCodeSubscription;

    @Inject
    public PromotionDetailsPresenter(RedeemPromotionUsecase redeemPromotionUsecase, GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before any redeem of a QR promotion has started.
        if (mCodeSubscription != null) {
            mCodeSubscription.unsubscribe();
        }
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view does not implement PromotionDetailsView.
        mView = (PromotionDetailsView) view;
    }

    public void setPromotion(PromotionDTO promotion) {
        mPromotion = promotion;
        // A promotion without a first photo passes null to setImage rather than skipping the call.
        mView.setImage(mPromotion.getFirstPhoto() != null ? mPromotion.getFirstPhoto().getUrl() : null);
        mView.setDescription(mPromotion.getDescription());
        mView.setName(mPromotion.getTitle());
        mView.showRedeemButton();

        // Conditions are shown only when non-null and non-empty; otherwise showConditions is not
        // called at all.
        if (mPromotion.getConditions() != null && !mPromotion.getConditions().equals("")) {
            mView.showConditions(mPromotion.getConditions());
        }
    }

    /**
     * Builds the coupon request from the session's customer, so a customer must already be in
     * IxberioSession.
     */
    public void requestCoupon() {
        CouponRequestDTO couponRequest = new CouponRequestDTO();
        couponRequest.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        couponRequest.setPromotionId(mPromotion.getId());
        // Uses the CouponRequestDTO overload of execute; on success the returned coupon is offered
        // in the use-now dialog.
        mSubscription = mRedeemPromotionUsecase.execute(couponRequest).subscribe(coupon -> {
            mView.hideProgress();
            mView.showUseNowDialog(coupon);
        }, e -> {
            // Only HTTP 409 gets the already-redeemed message; a 500, or a non-HTTP error such as
            // a timeout, falls to the generic dialog.
            if (e instanceof HttpException && ((HttpException)e).code() == 409) {
                mView.showErrorDialog(R.string.promotions_already_redeemed);
            } else {
                mView.showErrorDialog("");
            }
        });
    }

    /**
     * Progress is shown here once, and both branches hide it in their success and error callbacks.
     */
    public void redeem(CouponDTO coupon) {
        mView.showProgress();

        // QR promotions confirm with the fetched code string, while others redeem the coupon and
        // confirm with an empty code.
        if (mPromotion.hasQrCode()) {
            getQR(coupon);
        } else {
            redeemCoupon(coupon);
        }
    }

    public void storeCoupon() {
        mView.showStoredCouponDialog();
    }

    private void redeemCoupon(CouponDTO coupon) {
        // Uses the CouponDTO overload of execute; the emitted value is ignored and only completion
        // matters.
        mSubscription = mRedeemPromotionUsecase.execute(coupon).subscribe(aVoid -> {
            mView.hideProgress();
            mView.showConfirmationScreen(coupon, "");
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }

    private void getQR(CouponDTO coupon) {
        // The code is looked up by the coupon's promotion id, and its QR string is handed to the
        // confirmation screen together with the coupon.
        mCodeSubscription = mGetQrCodeUsecase.execute(coupon.getPromotionId()).subscribe(code -> {
            mView.hideProgress();
            mView.showConfirmationScreen(coupon, code.getQrCode());
        }, e -> {
            mView.hideProgress();
            mView.showErrorDialog("");
        });
    }
}
