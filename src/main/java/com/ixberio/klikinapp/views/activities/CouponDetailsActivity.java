/*
 * Shows one coupon and redeems it through CouponDetailsPresenter, which fills the screen by
 * calling the CouponDetailsView setters here. The coupon arrives as JSON from newIntent and is
 * parsed in initPresenter, after the view is attached. showConfirmationScreen opens the
 * confirmation screen under REQUEST_CONFIRMATION, and onActivityResult passes its RESULT_OK back
 * up and closes this screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.CouponDetailsPresenter;
import com.ixberio.klikinapp.mvp.views.CouponDetailsView;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

/**
 * One coupon of the wallet; "use it now" redeems it and shows it at the counter, which closes this
 * screen and the wallet.
 */
public class CouponDetailsActivity extends BaseActivity implements CouponDetailsView {

    private static final String COUPON_EXTRA = "coupon.extra";
    /**
     * Request code for the confirmation screen; onActivityResult ignores results under any other
     * code.
     */
    private static final int REQUEST_CONFIRMATION = 3;

    @Inject
    CouponDetailsPresenter mPresenter;

    @BindView(R.id.coupon_commerce) TextView mCommerceTextView;
    @BindView(R.id.coupon_title) TextView mTitleTextView;
    @BindView(R.id.coupon_description) TextView mDescriptionTextView;
    @BindView(R.id.coupon_image) ImageView mImageView;

    public static Intent newIntent(Context context, CouponDTO coupon) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        intent.putExtra(COUPON_EXTRA, new Gson().toJson(coupon));
        return intent;
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_coupon_details);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate has run before the coupon is handed over, so the
        // presenter has a view when it gets the coupon.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setCoupon(new Gson().fromJson(getIntent().getStringExtra(COUPON_EXTRA), CouponDTO.class));
    }

    @Override
    CouponDetailsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the confirmation screen closes this one with RESULT_OK. Backing
        // out of it leaves the coupon on screen.
        if (requestCode == REQUEST_CONFIRMATION && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick(R.id.redeem_button)
    void redeem() {
        mPresenter.redeem();
    }

    @Override
    public void setCommerce(String name) {
        mCommerceTextView.setText(name);
    }

    @Override
    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public void setDescription(String description) {
        mDescriptionTextView.setText(description);
    }

    @Override
    public void setImage(String url) {
        // A null or empty URL skips loading, so the image view keeps what the layout gave it.
        if (url != null && !url.isEmpty()) {
            Picasso.with(this).load(url).into(mImageView);
        }
    }

    @Override
    public void showConfirmationScreen(CouponDTO coupon, String code) {
        // The counter screen spins the commerce's logo when the coupon carries one.
        CommerceDTO commerce = coupon.getCommerce();
        // Without a commerce or a logo, the logo string is empty rather than null.
        String logo = commerce != null && commerce.getLogo() != null ? commerce.getLogo().getUrl() : "";
        // The code comes from the presenter and travels with the coupon; the result returns under
        // REQUEST_CONFIRMATION.
        startActivityForResult(CouponConfirmationActivity.newIntent(this, coupon, code, logo), REQUEST_CONFIRMATION);
    }
}
