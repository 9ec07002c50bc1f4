/*
 * Finds the coupon screen's three text views and its image view under a root view and stores them
 * in the activity. It also makes the redeem button call redeem through a debouncing listener.
 * unbind nulls the fields, detaches that listener and clears the target, and it may run only once.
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

/**
 * Binds the coupon's texts and image, and links the redeem button to redeem.
 */
public class CouponDetailsActivity_ViewBinding implements Unbinder {
  private CouponDetailsActivity target;

  /**
   * Held so unbind can detach the redeem listener.
   */
  private View view7f0a0123;

  @UiThread
  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    // The decor view holds the content set in initUi, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDetailsActivity_ViewBinding(final CouponDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.coupon_commerce, "field 'mCommerceTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.coupon_title, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.coupon_description, "field 'mDescriptionTextView'", TextView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.coupon_image, "field 'mImageView'", ImageView.class);
    // findRequiredView throws an error naming redeem if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.redeem_button, "method 'redeem'");
    view7f0a0123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redeem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommerceTextView = null;
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
    target.mImageView = null;

    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
  }
}
