/*
 * Looks up a promotion row's CardView, three TextViews and RadioButton in the row view and stores
 * them in the ViewHolder's fields; unbind sets them back to null. Each lookup fails with an
 * IllegalStateException naming the field when the id is absent or its view has another type, so
 * the row layout must hold all five ids with matching views.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds a promotion row's card, texts and radio button; the holder sets its own click listeners.
 */
public class OrderPromotionsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderPromotionsListAdapter.ViewHolder target;

  @UiThread
  public OrderPromotionsListAdapter$ViewHolder_ViewBinding(OrderPromotionsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.titleText, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    target.minAmountText = Utils.findRequiredViewAsType(source, R.id.minAmountText, "field 'minAmountText'", TextView.class);
    // The view under this id must be a RadioButton; any other compound button fails the type check
    // and stops the holder from being bound.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPromotionsListAdapter.ViewHolder target = this.target;
    // Once unbound, this binding can't be reused: target is null, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.titleText = null;
    target.descriptionText = null;
    target.minAmountText = null;
    target.radioButton = null;
  }
}
