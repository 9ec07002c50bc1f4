/*
 * Connects PromotionConfirmationActivity's annotated view fields and close handler to the layout
 * and clears them on unbind. The constructor assigns all ten fields from the source view, then
 * stores the close button so its listener can be removed later. unbind nulls every field and works
 * only once.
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

public class PromotionConfirmationActivity_ViewBinding implements Unbinder {
  private PromotionConfirmationActivity target;

  /**
   * The close button, stored only so unbind can remove its click listener.
   */
  private View view2131362014;

  @UiThread
  public PromotionConfirmationActivity_ViewBinding(PromotionConfirmationActivity target) {
    // Uses the window's decor view as the search root, so it requires the content view to be set
    // already, as initUi does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionConfirmationActivity_ViewBinding(final PromotionConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view is not of the
    // stated type.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promo_name, "field 'mNameTextView'", TextView.class);
    target.mPromoIdTextView = Utils.findRequiredViewAsType(source, R.id.promo_id, "field 'mPromoIdTextView'", TextView.class);
    target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mProgressView'", ProgressView.class);
    target.mQrImageView = Utils.findRequiredViewAsType(source, R.id.qr, "field 'mQrImageView'", ImageView.class);
    // This field is a plain View, so the lookup checks only that the view exists, not its type.
    target.mNoQrLayout = Utils.findRequiredView(source, R.id.no_qr_layout, "field 'mNoQrLayout'");
    target.mQrText = Utils.findRequiredViewAsType(source, R.id.qr_text, "field 'mQrText'", TextView.class);
    target.mTimerTextView = Utils.findRequiredViewAsType(source, R.id.timer_text_view, "field 'mTimerTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
    view2131362014 = view;
    // Debounced so that repeated quick taps on close call close() only once.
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
    PromotionConfirmationActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even if this binding object stays
    // alive.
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

    // Removes the anonymous listener, which holds the target activity.
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
  }
}
