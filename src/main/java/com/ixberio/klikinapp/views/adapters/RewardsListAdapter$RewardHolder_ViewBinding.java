/*
 * Assigns RewardHolder's kliks and description TextViews, each lookup throwing with the field's
 * name when the id is missing or its view is not a TextView. Three colour ints are then resolved
 * from the row's context.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds RewardHolder's price and title views and its three colours; the row's click is set by the
 * holder itself.
 */
public class RewardsListAdapter$RewardHolder_ViewBinding implements Unbinder {
  private RewardsListAdapter.RewardHolder target;

  @UiThread
  public RewardsListAdapter$RewardHolder_ViewBinding(RewardsListAdapter.RewardHolder target,
      View source) {
    this.target = target;

    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.adapter_reward_kliks_number_text_view, "field 'mKliksTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.adapter_reward_description, "field 'mDescriptionTextView'", TextView.class);
    // The colours are read once per holder, from the context of the row view.
    Context context = source.getContext();
    target.textActive = ContextCompat.getColor(context, R.color.colorPrimaryDark);
    target.colorTitleActive = ContextCompat.getColor(context, R.color.colorAccent);
    target.inactive = ContextCompat.getColor(context, R.color.colorSemiTransparentDark);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsListAdapter.RewardHolder target = this.target;
    // Only the view fields are cleared below; the colour ints keep their values, and a second
    // unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKliksTextView = null;
    target.mDescriptionTextView = null;
  }
}
