/*
 * Wires a RewardDetailsFragment to its layout. The constructor fills seven text, image and button
 * fields from source and attaches a click listener to the redeem button, keeping that button in
 * view7f0a0123. unbind then nulls the fragment's fields and detaches the listener, and it may run
 * only once.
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

/**
 * Binds the fragment's views by id and links the redeem button click to showConfirmationDialog.
 */
public class RewardDetailsFragment_ViewBinding implements Unbinder {
  private RewardDetailsFragment target;

  /**
   * Held only so unbind can remove the click listener; it is the same view as the fragment's
   * mRedeemButton.
   */
  private View view7f0a0123;

  @UiThread
  public RewardDetailsFragment_ViewBinding(final RewardDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.promotions_kliks_counter, "field 'mKliksTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promotion_name, "field 'mNameTextView'", TextView.class);
    target.mDetailsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_description, "field 'mDetailsTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.promotion_kliks_text_view, "field 'mPriceTextView'", TextView.class);
    target.mPromotionImageView = Utils.findRequiredViewAsType(source, R.id.promotion_image, "field 'mPromotionImageView'", ImageView.class);
    // The lookup is untyped here because one view serves both the field and the click method, and
    // both names appear in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.redeem_button, "field 'mRedeemButton' and method 'showConfirmationDialog'");
    // castView then checks that the found view is a Button, and throws with the field name if it
    // is not.
    target.mRedeemButton = Utils.castView(view, R.id.redeem_button, "field 'mRedeemButton'", Button.class);
    view7f0a0123 = view;
    // The debouncing listener drops further clicks until a reset it posts to the main thread has
    // run, so a fast double tap does not call showConfirmationDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the button keeps the fragment reachable until unbind
        // detaches the listener.
        target.showConfirmationDialog();
      }
    });
    target.mConditionsTextView = Utils.findRequiredViewAsType(source, R.id.promotion_conditions, "field 'mConditionsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;
    target.mNameTextView = null;
    target.mDetailsTextView = null;
    target.mPriceTextView = null;
    target.mPromotionImageView = null;
    target.mRedeemButton = null;
    target.mConditionsTextView = null;

    // Must come before the field is nulled, or this call would throw a NullPointerException.
    // Detaching releases the listener's hold on the fragment.
    view7f0a0123.setOnClickListener(null);
    view7f0a0123 = null;
  }
}
