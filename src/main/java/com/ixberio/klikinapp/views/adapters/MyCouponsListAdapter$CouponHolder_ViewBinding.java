/*
 * Fills CouponHolder's two TextViews from its row when ButterKnife.bind runs, and clears them
 * again in unbind. Each lookup throws, naming the field, when the id is missing from the row or
 * the view there is not a TextView.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds CouponHolder's title and commerce; the row's click is set by the holder itself.
 */
public class MyCouponsListAdapter$CouponHolder_ViewBinding implements Unbinder {
  private MyCouponsListAdapter.CouponHolder target;

  @UiThread
  public MyCouponsListAdapter$CouponHolder_ViewBinding(MyCouponsListAdapter.CouponHolder target,
      View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.adapter_coupon_title, "field 'mTitleTextView'", TextView.class);
    target.mCommerceTextView = Utils.findRequiredViewAsType(source, R.id.adapter_coupon_commerce, "field 'mCommerceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponsListAdapter.CouponHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mCommerceTextView = null;
  }
}
