/*
 * Shows the result of redeeming a coupon in one of two forms. When a code is given, it shows that
 * code as a QR image. Otherwise it shows the coupon's code and promotion title, a ten-minute
 * countdown and either a spinning merchant logo or a progress view. newIntent sends the coupon as
 * JSON together with the code and logo strings. initUi inflates the layout, binds the views and
 * calls showCoupon, which reads the extras back and picks the form. Back is ignored, so the close
 * button, which returns RESULT_OK, is the only way out.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.views.custom.ProgressView;
import com.squareup.picasso.Picasso;

public class CouponConfirmationActivity extends BaseActivity {

    private static final String COUPON_EXTRA = "extra.promotion";
    private static final String CODE_EXTRA = "extra.code";
    private static final String LOGO_EXTRA = "extra.logo";

    @BindView(R.id.title)
    TextView mTitleTextView;
    @BindView(R.id.message)
    TextView mMessageTextView;
    @BindView(R.id.promo_name)
    TextView mNameTextView;
    @BindView(R.id.promo_id)
    TextView mPromoIdTextView;
    @BindView(R.id.image_logo)
    ImageView mImageLogo;
    @BindView(R.id.logo)
    ProgressView mProgressView;
    @BindView(R.id.qr)
    ImageView mQrImageView;
    @BindView(R.id.no_qr_layout)
    View mNoQrLayout;
    @BindView(R.id.qr_text)
    TextView mQrText;
    @BindView(R.id.timer_text_view)
    TextView mTimerTextView;

    private CouponDTO mCoupon;
    private String mCode;
    private String mLogo;
    // The countdown and the logo's endless rotation, cancelled in onDestroy so neither outlives
    // the screen.
    private CountDownTimer mCountDownTimer;
    private AnimatorSet mRotateSet;



    /**
     * The coupon travels as a JSON string, so CouponDTO must survive a Gson round trip. Both
     * display forms read the promotion title from it, so a coupon with its promotion is needed.
     */
    public static Intent newIntent(Context context, CouponDTO coupon, String code, String logo) {
        Intent intent = new Intent(context, CouponConfirmationActivity.class);
        intent.putExtra(COUPON_EXTRA, new Gson().toJson(coupon));
        intent.putExtra(CODE_EXTRA, code);
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    @Override
    void initInjector() {
        // Do nothing
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_success);
        // Binding must follow setContentView, and showCoupon then writes into the bound views, so
        // these three steps only work in this order.
        ButterKnife.bind(this);

        showCoupon();
    }

    @Override
    void initPresenter() {
        // Do nothing
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    private void showCoupon() {
        mCoupon = new Gson().fromJson(getIntent().getStringExtra(COUPON_EXTRA), CouponDTO.class);
        mCode = getIntent().getStringExtra(CODE_EXTRA);
        mLogo = getIntent().getStringExtra(LOGO_EXTRA);

        // An empty string counts as no code. For example, "ABC123" leads to the QR form, while ""
        // or null leads to the countdown form.
        if (mCode != null && !mCode.equals("")) {
            setCodeUI();
        } else {
            setNonCodeUI();
        }
    }

    private void setNonCodeUI() {

        mNoQrLayout.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.promotion_show_screen);
        mPromoIdTextView.setText(mCoupon.getCode());
        mNameTextView.setText(mCoupon.getPromotion().getTitle());
        startTimer();
        mQrText.setVisibility(View.GONE);

        // While the view is pressed it is scaled to 1.5x, and on release it goes back to 1.0x.
        // Returning true consumes the whole gesture.
        mProgressView.setOnTouchListener((v, event) -> {
            switch ( event.getAction() )
            {
                case MotionEvent.ACTION_DOWN:
                    mProgressView.setScaleX(1.5f);
                    mProgressView.setScaleY(1.5f);
                    break;
                case MotionEvent.ACTION_UP:
                    mProgressView.setScaleX(1.0f);
                    mProgressView.setScaleY(1.0f);
                    break;
            }
            return true;
        });

        // The same empty-string rule applies to the logo. With a URL, the logo image replaces the
        // progress view. Without one, only the progress view shows.
        if (mLogo != null && !mLogo.equals("")) {

            mImageLogo.setVisibility(View.VISIBLE);
            // The animation targets the ImageView itself, so it can start before Picasso has
            // finished loading the picture into it.
            animateProgress();
            mProgressView.setVisibility(View.GONE);
            Picasso.with(this).load(mLogo).into(mImageLogo);
            mImageLogo.setOnTouchListener((v, event) -> {
                switch ( event.getAction() )
                {
                    case MotionEvent.ACTION_DOWN:
                        mImageLogo.setScaleX(1.5f);
                        mImageLogo.setScaleY(1.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mImageLogo.setScaleX(1.0f);
                        mImageLogo.setScaleY(1.0f);
                        break;
                }
                return true;
            });

        } else {
            mImageLogo.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
        }
    }

    private void startTimer() {

            // Counts down 600000 ms (ten minutes), ticking every 1000 ms. onFinish is empty, so
            // the text stays at the last tick.
            mCountDownTimer = new CountDownTimer(600000, 1000) {

                public void onTick(long millisUntilFinished) {

                    // Integer division already truncates, so Math.round changes nothing. For
                    // example, 125000 ms gives 2 minutes and 5000 ms left over, which becomes 5
                    // seconds.
                    int minutes = Math.round(millisUntilFinished / 60000);
                    int seconds = Math.round(millisUntilFinished % 60000 / 1000);

                    // Seconds 0 to 9 get a leading zero and minutes are never padded. For example,
                    // 125000 ms shows "2:05" and 59000 ms shows "0:59".
                    if (seconds > 9) {
                        mTimerTextView.setText("" + minutes + ":" + seconds);
                    } else {
                        mTimerTextView.setText("" + minutes + ":0" + seconds);
                    }
                }

                public void onFinish() {

                }
            }.start();

    }

    private void animateProgress() {

        PropertyValuesHolder rotateRightHolder = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 360);
        PropertyValuesHolder rotateLeftHolder = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -60);

        // Rotates the logo about its vertical axis to 360 degrees and back every 1500 ms,
        // repeating without end.
        ObjectAnimator animatorRight = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, rotateRightHolder);
        animatorRight.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorRight.setRepeatMode(ObjectAnimator.REVERSE);
        animatorRight.setRepeatCount(ObjectAnimator.INFINITE);
        animatorRight.setDuration(1500);

        ObjectAnimator animatorLeft = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, rotateLeftHolder);
        animatorLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorLeft.setRepeatMode(ObjectAnimator.REVERSE);
        animatorLeft.setRepeatCount(ObjectAnimator.INFINITE);
        animatorLeft.setDuration(500);

        mRotateSet = new AnimatorSet();
        mRotateSet.playTogether(animatorRight);
        mRotateSet.start();
    }

    /**
     * In the QR form, QrUtils.encodeText turns the code into a bitmap, and the raw code is also
     * printed below it. No timer or logo animation starts in this form.
     */
    private void setCodeUI() {

        mNoQrLayout.setVisibility(View.GONE);

        mNameTextView.setText(mCoupon.getPromotion().getTitle());

        mMessageTextView.setText(R.string.promotion_show_qr);
        mQrImageView.setVisibility(View.VISIBLE);
        mQrImageView.setImageBitmap(QrUtils.encodeText(mCode));

        mQrText.setVisibility(View.VISIBLE);
        mQrText.setText(mCode);
    }

    @Override
    public void onBackPressed() {
        // Do nothing
    }

    /**
     * Hands RESULT_OK back to the caller before closing, since this is the only exit while Back is
     * ignored.
     */
    @OnClick(R.id.close_button)
    void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (mRotateSet != null) mRotateSet.cancel();
    }

}
