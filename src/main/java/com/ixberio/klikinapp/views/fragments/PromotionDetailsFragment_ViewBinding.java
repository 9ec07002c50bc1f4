/*
 * Binds PromotionDetailsFragment's views from an inflated layout and wires the redeem button's
 * click to showConfirmationDialog; unbind reverses all of it. Each required lookup throws if the
 * id is missing or the view has the wrong type, and names the field in the message. The debouncing
 * listener drops a click that arrives right after another, so a quick double tap opens one dialog.
 * unbind works once, because a second call finds target cleared and throws.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PromotionDetailsFragment_ViewBinding implements Unbinder {
  private PromotionDetailsFragment target;

  private View redeemButtonView;

  @UiThread
  public PromotionDetailsFragment_ViewBinding(final PromotionDetailsFragment target,
      View source) {
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mNameTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_description, "field 'mDetailsTextView'", TextView.class);
    target.mPromotionImage = Utils.findRequiredViewAsType(source, R.id.promotion_image, "field 'mPromotionImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'showConfirmationDialog'");
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    // The button is kept apart from the target's fields so unbind can still remove its listener
    // after those fields are nulled.
    redeemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showConfirmationDialog();
      }
    });
    target.mPromotionConditions = Utils.findRequiredViewAsType(source, R.id.promotion_conditions, "field 'mPromotionConditions'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail.
    this.target = null;

    target.mNameTextView = null;
    target.mDetailsTextView = null;
    target.mPromotionImage = null;
    target.mRedeemButton = null;
    target.mPromotionConditions = null;

    // Removing the listener stops a click on a view that outlives the binding from reaching the
    // fragment.
    redeemButtonView.setOnClickListener(null);
    redeemButtonView = null;
  }
}
