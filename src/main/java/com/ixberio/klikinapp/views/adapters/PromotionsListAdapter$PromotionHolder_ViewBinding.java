/*
 * Wires PromotionHolder to its row: an ImageView and two TextViews come from lookups that throw,
 * naming the field, when an id is missing or has the wrong type. Three colour ints are then
 * resolved from the resources of the row's context. unbind nulls the three views but leaves the
 * colour values, which are plain ints.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PromotionsListAdapter$PromotionHolder_ViewBinding implements Unbinder {
  private PromotionsListAdapter.PromotionHolder target;

  @UiThread
  public PromotionsListAdapter$PromotionHolder_ViewBinding(PromotionsListAdapter.PromotionHolder target,
      View source) {
    this.target = target;

    target.mImageImageView = Utils.findRequiredViewAsType(source, R.id.adapter_promotion_image, "field 'mImageImageView'", ImageView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.adapter_promotion_title, "field 'mTitleTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.adapter_promotion_description, "field 'mDescriptionTextView'", TextView.class);

    // The colours are resolved once per holder, here at bind time, from the row view's own
    // context.
    Context context = source.getContext();
    target.colorTitleActive = ContextCompat.getColor(context, R.color.colorAccent);
    target.inactive = ContextCompat.getColor(context, R.color.colorSemiTransparentDark);
    target.textActive = ContextCompat.getColor(context, R.color.colorPrimaryDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsListAdapter.PromotionHolder target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageImageView = null;
    target.mTitleTextView = null;
    target.mDescriptionTextView = null;
  }
}
