/*
 * Fills the @BindView fields of CouponConfirmationActivity from a view tree and routes taps on the
 * close button to close(). unbind reverses both. ButterKnife.bind in initUi runs this after
 * setContentView, so every id must exist in that layout or the required lookup throws. A second
 * unbind throws IllegalStateException.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.ProgressView;

public class CouponConfirmationActivity_ViewBinding implements Unbinder {
  private CouponConfirmationActivity target;

  /**
   * The close button has no field in the activity. It is kept here only so unbind can remove its
   * listener.
   */
  private View closeButtonView;

  @UiThread
  public CouponConfirmationActivity_ViewBinding(CouponConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponConfirmationActivity_ViewBinding(final CouponConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promo_name, "field 'mNameTextView'", TextView.class);
    target.mPromoIdTextView = Utils.findRequiredViewAsType(source, R.id.promo_id, "field 'mPromoIdTextView'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    // The view with id logo fills mProgressView and must be a ProgressView, or the class check
    // throws.
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mProgressView'", ProgressView.class);
    target.mQrImageView = Utils.findRequiredViewAsType(source, R.id.qr, "field 'mQrImageView'", ImageView.class);
    // Taken as a plain View with no class check, since the activity only changes its visibility.
    target.mNoQrLayout = Utils.findRequiredView(source, R.id.no_qr_layout, "field 'mNoQrLayout'");
    target.mQrText = Utils.findRequiredViewAsType(source, R.id.qr_text, "field 'mQrText'", TextView.class);
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.timer_text_view, "field 'mTimerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    closeButtonView = view;
    // Debounced, so a fast double tap calls close once and setResult and finish do not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponConfirmationActivity target = this.target;
    // The null check makes repeated unbind calls fail loudly instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;
    target.mNameTextView = null;
    target.mPromoIdTextView = null;
    target.mImageLogo = null;
    target.mProgressView = null;
    target.mQrImageView = null;
    target.mNoQrLayout = null;
    target.mQrText = null;
    target.mTimerTextView = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
