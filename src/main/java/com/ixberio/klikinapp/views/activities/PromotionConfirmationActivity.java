/*
 * Shows a promotion or reward the user has just redeemed, to be presented at a counter. The
 * promotion arrives as Gson JSON with an optional code and logo URL. A non-empty code produces a
 * QR image plus the code text. With no code, the screen shows the promotion id and name, a running
 * ten-minute countdown, and either the animated logo or the fallback progress view. No presenter
 * or injection is used; close_button finishes with RESULT_OK.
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
import com.ixberio.klikinapp.model.constants.PromotionType;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.IxberioBackground;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.views.custom.ProgressView;
import com.squareup.picasso.Picasso;

public class PromotionConfirmationActivity extends BaseActivity {

    private static final String PROMOTION_EXTRA = "extra.promotion";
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
    @BindView(R.id.timer_text_view) TextView mTimerTextView;

    /**
     * Filled once in showPromotion from the intent extras and not changed afterwards.
     */
    private PromotionDTO mPromotion;
    private String mCode;
    private String mLogo;
    // The countdown and the logo's endless rotation, cancelled in onDestroy so neither outlives
    // the screen.
    private CountDownTimer mCountDownTimer;
    private AnimatorSet mAnimatorSet;

    public static Intent newIntent(Context context,
                                   PromotionDTO promotion,
                                   String code,
                                   String logo) {
        Intent intent = new Intent(context, PromotionConfirmationActivity.class);
        intent.putExtra(PROMOTION_EXTRA, new Gson().toJson(promotion));
        intent.putExtra(CODE_EXTRA, code);
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_success);
        getWindow().setBackgroundDrawable(IxberioBackground.getInstance().getMainBackground(this));
        ButterKnife.bind(this);
        showPromotion();
    }

    private void showPromotion() {
        mPromotion = new Gson().fromJson(getIntent().getStringExtra(PROMOTION_EXTRA), PromotionDTO.class);

        // A promotion whose type is exactly "REWARD" changes the action bar title; any other type
        // keeps the default title.
        if (mPromotion.getType().equals(PromotionType.REWARD)) {
            getSupportActionBar().setTitle(R.string.rewards_title);
        }

        mCode = getIntent().getStringExtra(CODE_EXTRA);
        mLogo = getIntent().getStringExtra(LOGO_EXTRA);
        // A null or empty code both take the no-code path, so "" behaves the same as a missing
        // extra.
        if (mCode == null || mCode.equals("")) {
            setNonCodeUI();
        } else {
            setCodeUI();
        }
    }

    /**
     * The no-code screen proves the redemption visually: promotion id, name and a live timer
     * instead of a scannable code.
     */
    private void setNonCodeUI() {
        mNoQrLayout.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.promotion_show_screen);
        mPromoIdTextView.setText(mPromotion.getId());
        mNameTextView.setText(mPromotion.getTitle());
        startTimer();
        mQrText.setVisibility(View.GONE);

        // While pressed the view is shown at 1.5 times its size and returns to 1 on release.
        // Returning true keeps the gesture's events coming to this view so ACTION_UP is received.
        mProgressView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mProgressView.setScaleX(1.5f);
                    mProgressView.setScaleY(1.5f);
                    break;
                case MotionEvent.ACTION_UP:
                    mProgressView.setScaleX(1);
                    mProgressView.setScaleY(1);
                    break;
            }
            return true;
        });
        // A non-empty logo URL swaps the progress view for the image, which starts spinning before
        // Picasso has loaded the bitmap.
        if (mLogo != null && !mLogo.equals("")) {
            mImageLogo.setVisibility(View.VISIBLE);
            animateProgress();
            mProgressView.setVisibility(View.GONE);
            Picasso.with(this).load(mLogo).into(mImageLogo);

            mImageLogo.setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mImageLogo.setScaleX(1.5f);
                        mImageLogo.setScaleY(1.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mImageLogo.setScaleX(1);
                        mImageLogo.setScaleY(1);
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
        // ten-minute countdown, ticking every second
        mCountDownTimer = new CountDownTimer(600000L, 1000L) {
            @Override
            public void onTick(long ms) {
                // Integer division already truncates. For ms = 65000, minutes = 65000 / 60000 = 1
                // and seconds = 5000 / 1000 = 5, which shows "1:05".
                long minutes = Math.round(ms / (1000 * 60));
                long seconds = Math.round((ms % (1000 * 60)) / 1000);

                // Seconds from 0 to 9 get a leading zero so the label keeps two digits after the
                // colon; for ms = 599000 it shows "9:59".
                if (seconds > 9) {
                    mTimerTextView.setText(minutes + ":" + seconds);
                } else {
                    mTimerTextView.setText(minutes + ":0" + seconds);
                }
            }

            @Override
            public void onFinish() { }
        }.start();
    }

    private void animateProgress() {
        // Rotates the logo about its Y axis up to 360 degrees.
        PropertyValuesHolder rotateRightHolder = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 360);
        PropertyValuesHolder rotateLeftHolder = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -60);

        ObjectAnimator animatorRight = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, rotateRightHolder);
        animatorRight.setInterpolator(new AccelerateDecelerateInterpolator());
        // With REVERSE, INFINITE and 1500 ms, the logo turns one full way and then back, with no
        // end.
        animatorRight.setRepeatMode(ObjectAnimator.REVERSE);
        animatorRight.setRepeatCount(ObjectAnimator.INFINITE);
        animatorRight.setDuration(1500);

        ObjectAnimator animatorLeft = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, rotateLeftHolder);
        animatorLeft.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorLeft.setRepeatMode(ObjectAnimator.REVERSE);
        animatorLeft.setRepeatCount(ObjectAnimator.INFINITE);
        animatorLeft.setDuration(500);

        // The set holds only animatorRight, so only that rotation runs.
        mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorRight);
        mAnimatorSet.start();
    }

    /**
     * Used whenever a code exists: hides the no-QR layout and shows the code both as a QR bitmap
     * and as text.
     */
    private void setCodeUI() {
        mNoQrLayout.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.promotion_show_qr);
        mQrImageView.setVisibility(View.VISIBLE);
        mQrImageView.setImageBitmap(QrUtils.encodeText(mCode));
        mQrText.setVisibility(View.VISIBLE);
        mQrText.setText(mCode);
    }

    @OnClick(R.id.close_button)
    void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (mAnimatorSet != null) mAnimatorSet.cancel();
    }

    /**
     * Back presses are ignored, because this override does not call super.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Returns no presenter, and the two init hooks below do nothing, because the screen runs
     * purely on its intent extras.
     */
    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    void initPresenter() {

    }

    @Override
    void initInjector() {

    }
}
