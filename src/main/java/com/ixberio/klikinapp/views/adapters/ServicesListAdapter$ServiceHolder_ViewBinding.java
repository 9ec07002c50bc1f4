/*
 * Finds the name, price, description, number and see-photo TextViews in the row, assigns them to
 * ServiceHolder, and sets all five back to null on unbind. Each lookup throws an
 * IllegalStateException naming the field when an id is missing or its view is not a TextView.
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
 * Binds a service row's texts in the shared product row; the holder sets the row's click itself.
 */
public class ServicesListAdapter$ServiceHolder_ViewBinding implements Unbinder {
  private ServicesListAdapter.ServiceHolder target;

  @UiThread
  public ServicesListAdapter$ServiceHolder_ViewBinding(ServicesListAdapter.ServiceHolder target,
      View source) {
    this.target = target;

    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.product_item_name, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_item_price, "field 'mPriceTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_item_description, "field 'mDescriptionTextView'", TextView.class);
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.product_item_number, "field 'mNumberTextView'", TextView.class);
    target.mSeePhotoTextView = Utils.findRequiredViewAsType(source, R.id.product_see_photo_text, "field 'mSeePhotoTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesListAdapter.ServiceHolder target = this.target;
    // Clearing target first means a repeated unbind fails at once rather than running a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mNumberTextView = null;
    target.mSeePhotoTextView = null;
  }
}
