/*
 * Shows one promotion's details and redeems it. setPromotion fills the view and decides whether
 * the redeem button shows by comparing the promotion's klik price with the balance held from
 * setBalance, so setBalance must come first for the button to reflect the points. redeem then
 * takes one of two paths: promotions with a QR code fetch that code, others send a redemption
 * request, and both end by hiding progress and showing a confirmation or an error dialog. The
 * QR-code subscription is kept apart from the inherited one and is dropped in onPause.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetQrCodeUsecase;
import com.ixberio.klikinapp.domain.promotions.RedeemPromotionUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.PromotionRequestDTO;
import com.ixberio.klikinapp.model.error.ErrorResponseDTO;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.Date;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RewardDetailsPresenter extends BasePresenter {
    private final RedeemPromotionUsecase mRedeemPromotionUsecase;
    private final GetQrCodeUsecase mGetQrCodeUsecase;
    /**
     * Set by setPromotion and read by redeem and the network callbacks, so setPromotion must run
     * before redeem.
     */
    private PromotionDTO mPromotion;
    /**
     * Null until setBalance stores a value; setPromotion then treats the user as having no points.
     */
    private BalanceDTO mBalance;
    private RewardDetailsView mView;
    /**
     * Kept apart from the inherited mSubscription; onPause here unsubscribes only this one, while
     * the redemption request lives in mSubscription.
     */
    private Subscription mCodeSubscription;

    @Inject
    public RewardDetailsPresenter(final RedeemPromotionUsecase redeemPromotionUsecase, final GetQrCodeUsecase getQrCodeUsecase) {
        mRedeemPromotionUsecase = redeemPromotionUsecase;
        mGetQrCodeUsecase = getQrCodeUsecase;
    }

    @Override
    public void attachView(final View view) {
        mView = (RewardDetailsView) view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until getQR has run at least once.
        if (mCodeSubscription != null) {
            mCodeSubscription.unsubscribe();
        }
    }

    public void setPromotion(final PromotionDTO promotion) {
        mPromotion = promotion;
        // The image URL passed is null when the promotion has no first photo.
        mView.setImage(mPromotion.getFirstPhoto() != null ? mPromotion.getFirstPhoto().getUrl() : null);
        mView.setDescription(mPromotion.getDescription());
        mView.setName(mPromotion.getTitle());
        mView.setPrice(mPromotion.getKliks());
        // Redeem is offered when there is no balance and the promotion is free, or when the
        // balance covers the price. Example: price 50 with 40 points hides the button and with 50
        // points shows it; price 0 with no balance shows it, while price 10 with no balance hides
        // it.
        if ((mBalance == null && mPromotion.getKliks() == 0) || (mBalance != null && mPromotion.getKliks() <= mBalance.getPoints())) {
            mView.showRedeemButton();
        } else {
            mView.hideRedeemButton();
        }
        // Conditions are shown only when non-null and non-empty; otherwise showConditions is not
        // called at all.
        if (mPromotion.getConditions() != null && !mPromotion.getConditions().equals("")) {
            mView.showConditions(mPromotion.getConditions());
        }
    }

    public void setBalance(final BalanceDTO balance) {
        mBalance = balance;
        // A null balance is shown as 0 kliks.
        mView.setCurrentKliks(mBalance != null ? mBalance.getPoints() : 0);
    }

    public void redeem() {
        // Progress is shown once here; the callbacks of either branch hide it on both success and
        // failure.
        mView.showProgress();
        if (mPromotion.hasQrCode()) {
            getQR();
        } else {
            redeemPromo();
        }
    }

    private void redeemPromo() {
        // The request takes the promotion and commerce ids, the id of the customer in the current
        // session and the current time as the use time, so the session must hold a customer when
        // redeem runs.
        final PromotionRequestDTO promotionRequest = new PromotionRequestDTO();
        promotionRequest.setPromotionId(mPromotion.getId());
        promotionRequest.setCommerceId(mPromotion.getCommerceId());
        promotionRequest.setCustomerId(IxberioSession.getInstance().getCustomer().getId());
        promotionRequest.setUsed(new Date());
        mSubscription = mRedeemPromotionUsecase.execute(promotionRequest)
                                               .subscribe(promotionRequestDTO -> {
                                                              mView.hideProgress();
                                                              // The promotion's id is replaced by the id in the
                                                              // redemption response before the confirmation screen
                                                              // gets it, so mPromotion carries that id from here
                                                              // on.
                                                              mPromotion.setId(promotionRequestDTO.getId());
                                                              mView.showConfirmationScreen(mPromotion, "");
                                                          },
                                                          throwable -> {
                                                              mView.hideProgress();
                                                              // HTTP errors have their body parsed with Gson into
                                                              // ErrorResponseDTO, and the nested code picks a
                                                              // specific message; unknown codes, non-HTTP errors
                                                              // and any failure while reading or parsing,
                                                              // including a null at any level, all end in the
                                                              // generic error dialog.
                                                              if (throwable instanceof HttpException) {
                                                                  try {
                                                                      final HttpException e = (HttpException) throwable;
                                                                      final ErrorResponseDTO error = new Gson().fromJson(e.response()
                                                                                                                           .errorBody()
                                                                                                                           .string(),
                                                                                                                         ErrorResponseDTO.class);
                                                                      final String errorCode = error.getError().getIxberio().getCode();
                                                                      switch (errorCode) {
                                                                          case "MAX_TOTAL_LIMIT":
                                                                              mView.showErrorDialog(R.string.error_promotions_max_total_limit);
                                                                              break;
                                                                          case "MAX_USER_LIMIT":
                                                                              mView.showErrorDialog(R.string.error_promotions_max_user_limit);
                                                                              break;
                                                                          case "BEFORE_START":
                                                                              mView.showErrorDialog(R.string.error_promotions_before_start);
                                                                              break;
                                                                          case "AFTER_END":
                                                                              mView.showErrorDialog(R.string.error_promotions_after_limit);
                                                                              break;
                                                                          default:
                                                                              mView.showErrorDialog("");
                                                                              break;
                                                                      }
                                                                  } catch (final Exception e) {
                                                                      mView.showErrorDialog("");
                                                                  }
                                                              } else {
                                                                  mView.showErrorDialog("");
                                                              }
                                                          });
    }

    private void getQR() {
        // Fetches the QR code by promotion id; no redemption request is sent on this path, and on
        // success the code string goes to the confirmation screen with the promotion.
        mCodeSubscription = mGetQrCodeUsecase.execute(mPromotion.getId())
                                             .subscribe(qrCodeDTO -> {
                                                            mView.hideProgress();
                                                            mView.showConfirmationScreen(mPromotion, qrCodeDTO.getQrCode());
                                                        },
                                                        throwable -> {
                                                            mView.hideProgress();
                                                            mView.showErrorDialog("");
                                                        });
    }
}
