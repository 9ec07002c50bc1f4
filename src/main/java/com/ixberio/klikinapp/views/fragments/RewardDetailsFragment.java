/*
 * Shows one reward priced in kliks against the user's balance and lets the user redeem it.
 * newInstance stores the promotion and the balance as JSON strings, plus a logo. initPresenter
 * decodes both with Gson and gives the balance to the presenter before the promotion. The
 * presenter fills the views through the setters, showConditions and the redeem-button toggles.
 * Tapping redeem shows the reward's klik cost in a dialog whose positive button calls the
 * presenter's redeem. showConfirmationScreen opens PromotionConfirmationActivity with the logo,
 * and a RESULT_OK from it finishes the host with RESULT_OK.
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
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.RewardDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.RewardDetailsView;
import com.ixberio.klikinapp.views.activities.PromotionConfirmationActivity;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class RewardDetailsFragment extends BaseFragment implements RewardDetailsView {

    @Inject
    RewardDetailsPresenter mPresenter;

    @BindView(R.id.promotions_kliks_counter)
    TextView mKliksTextView;
    @BindView(R.id.promotion_name)
    TextView mNameTextView;
    @BindView(R.id.promotion_description)
    TextView mDetailsTextView;
    @BindView(R.id.promotion_kliks_text_view)
    TextView mPriceTextView;
    @BindView(R.id.promotion_image)
    ImageView mPromotionImageView;
    @BindView(R.id.redeem_button)
    Button mRedeemButton;
    @BindView(R.id.promotion_conditions)
    TextView mConditionsTextView;

    /**
     * Kept after initPresenter so the confirmation dialog can read the reward's klik cost.
     */
    private PromotionDTO mPromotion;
    private String mLogo;

    private static final String PROMOTION_ARG = "arg.list";
    private static final String POINTS_ARG = "arg.points";
    private static final String LOGO_ARG = "arg.logo";

    public static RewardDetailsFragment newInstance(String promotionJson, String pointsJson, String logo) {
        Bundle args = new Bundle();
        args.putString(PROMOTION_ARG, promotionJson);
        args.putString(POINTS_ARG, pointsJson);
        args.putString(LOGO_ARG, logo);
        final RewardDetailsFragment fragment = new RewardDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_reward_details;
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
        // A null points string makes Gson return null, which is handed to the presenter unchanged;
        // the same holds for the promotion below.
        BalanceDTO balance = new Gson().fromJson(getArguments().getString(POINTS_ARG), BalanceDTO.class);
        mPresenter.setBalance(balance);
        mPromotion = new Gson().fromJson(getArguments().getString(PROMOTION_ARG), PromotionDTO.class);
        mPresenter.setPromotion(mPromotion);
    }

    @Override
    RewardDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setCurrentKliks(int kliks) {
        // details_have_kliks is a format pattern, so a balance of 120 is inserted as that number
        // where the pattern's placeholder sits.
        mKliksTextView.setText(String.format(getString(R.string.details_have_kliks), kliks));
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
    public void setPrice(int price) {
        // Same formatting as the balance, using details_kliks for the reward's own price.
        mPriceTextView.setText(String.format(getString(R.string.details_kliks), price));
    }

    @Override
    public void showRedeemButton() {
        mRedeemButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRedeemButton() {
        mRedeemButton.setVisibility(View.GONE);
    }

    @OnClick(R.id.redeem_button)
    @Override
    public void showConfirmationDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rewards_redeem_ask)
                .setMessage(String.format(getString(R.string.rewards_redeem_kliks), mPromotion.getKliks()))
                .setNegativeButton(R.string.booking_cancel_cancel, null)
                .setPositiveButton(R.string.promotions_redeem, (dialog, which) -> mPresenter.redeem())
                .create().show();
    }

    @Override
    public void showConfirmationScreen(PromotionDTO promotionDTO, String code) {
        // The logo read from the arguments goes to the confirmation screen, and request code 3
        // matches the check in onActivityResult.
        startActivityForResult(PromotionConfirmationActivity.newIntent(getActivity(), promotionDTO, code, mLogo), 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful confirmation closes this screen; on any other result it stays open.
        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public void setImage(String url) {
        // A null or empty url leaves the layout's image; Picasso loads it asynchronously.
        if (url != null && !url.isEmpty()) {
            Picasso.with(getActivity()).load(url).into(mPromotionImageView);
        }
    }

    @Override
    public void showConditions(String conditions) {
        mConditionsTextView.setVisibility(View.VISIBLE);
        // The conditions resource is a format pattern, and the text is substituted into it.
        mConditionsTextView.setText(String.format(getString(R.string.conditions), conditions));
    }
}
