/*
 * Shows one promotion and lets the user turn it into a coupon. newInstance stores the promotion as
 * a JSON string together with a logo. initPresenter decodes the promotion with Gson and hands it
 * to the injected presenter, which fills the views through the setters, showConditions and the
 * redeem-button toggles. Tapping redeem opens a dialog whose positive button asks the presenter
 * for a coupon. The presenter then drives the later steps through showUseNowDialog,
 * showConfirmationScreen and showStoredCouponDialog. On a successful confirmation, on closing, or
 * on opening the wallet, the host activity finishes with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.PromotionDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.PromotionDetailsView;
import com.ixberio.klikinapp.views.activities.CouponConfirmationActivity;
import com.ixberio.klikinapp.views.activities.MyCouponsActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PromotionDetailsFragment extends BaseFragment implements PromotionDetailsView {

    @Inject
    PromotionDetailsPresenter mPresenter;

    @BindView(R.id.promotion_name)
    TextView mNameTextView;
    @BindView(R.id.promotion_description)
    TextView mDetailsTextView;
    @BindView(R.id.promotion_image)
    ImageView mPromotionImage;
    @BindView(R.id.redeem_button)
    Button mRedeemButton;
    @BindView(R.id.promotion_conditions)
    TextView mPromotionConditions;

    private PromotionDTO mPromotion;
    private String mLogo;

    /**
     * The key text matches keys used in the other fragments, but each fragment has its own Bundle,
     * so the values never mix.
     */
    private static final String PROMOTION_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String LOGO_ARG = "arg.logo";

    public static PromotionDetailsFragment newInstance(String promotionJson, String logo) {
        Bundle args = new Bundle();
        args.putString(PROMOTION_ARG, promotionJson);
        args.putString(LOGO_ARG, logo);
        final PromotionDetailsFragment fragment = new PromotionDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_promotion_details;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mLogo = getArguments().getString(LOGO_ARG);
        // Gson maps the JSON onto PromotionDTO; a null argument string yields a null promotion,
        // which is passed on unchanged.
        mPromotion = new Gson().fromJson(getArguments().getString(PROMOTION_ARG), PromotionDTO.class);
        mPresenter.setPromotion(mPromotion);
    }

    @Override
    PromotionDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setName(String name) {
        mNameTextView.setText(name);
    }

    @Override
    public void setDescription(String description) {
        mDetailsTextView.setText(description);
    }

    @Override
    public void setImage(String url) {
        // A null or empty url leaves whatever image the layout already shows; Picasso loads the
        // image asynchronously into the view.
        if (url != null && !url.isEmpty()) {
            Picasso.with(getActivity()).load(url).into(mPromotionImage);
        }
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        mRedeemButton.setVisibility(View.GONE);
    }

    /**
     * The same method serves both as the button's click handler, wired through the binding class,
     * and as a view method the presenter may call.
     */
    @OnClick(R.id.redeem_button)
    @Override
    public void showConfirmationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.promotions_redeem_ask)
                .setMessage(getString(R.string.promotions_redeem_description))
                .setNegativeButton(R.string.promotions_cancel, null)
                .setPositiveButton(R.string.promotions_redeem, (dialog, which) -> mPresenter.requestCoupon())
                .create().show();
    }

    @Override
    public void showUseNowDialog(CouponDTO coupon) {
        // The coupon is captured by the redeem lambda; store calls storeCoupon without it.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.promotions_redeem_ask)
                .setMessage(getString(R.string.promotions_use_now))
                .setPositiveButton(R.string.promotions_redeem, (dialog, which) -> mPresenter.redeem(coupon))
                .setNeutralButton(R.string.promotions_store_coupon, (dialog, which) -> mPresenter.storeCoupon())
                .create().show();
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String code) {
        // Request code 3 is the value onActivityResult below checks for.
        startActivityForResult(CouponConfirmationActivity.newIntent(getActivity(), coupon, code, ""), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result or request code leaves the details screen open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void showStoredCouponDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.promotions_stored_coupon))
                .setNegativeButton(R.string.promotions_close, (dialog, which) -> finish())
                .setPositiveButton(R.string.promotions_go_my_wallet, (dialog, which) -> {
                    // openMyWallet already finishes the activity through finish(), which sets
                    // RESULT_OK first; the second finish() changes nothing.
                    openMyWallet();
                    finish();
                })
                .create().show();
    }

    @Override
    public void finish() {
        // The result is set before finishing, so an activity that started this one for a result
        // receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void openMyWallet() {
        // The wallet screen is launched while the host is still alive, then the host finishes
        // behind it.
        startActivity(MyCouponsActivity.newIntent(getActivity()));
        finish();
    }

    @Override
    public void showConditions(String conditions) {
        mPromotionConditions.setVisibility(View.VISIBLE);
        // The conditions resource is a format pattern, and the conditions text is substituted into
        // it.
        mPromotionConditions.setText(String.format(getString(R.string.conditions), conditions));
    }
}
