/*
 * Connects a product row holder to the views in its inflated row layout, and later detaches them.
 * The constructor looks up seven views by id in the row and stores each one in the matching holder
 * field. unbind releases the holder and sets the same fields back to null. The holder constructor
 * must run this binding before any bind call touches those fields, and unbind may run only once.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.AllergenListView;

public class ProductsByCategoryListAdapter$ProductHolder_ViewBinding implements Unbinder {
  private ProductsByCategoryListAdapter.ProductHolder target;

  @UiThread
  public ProductsByCategoryListAdapter$ProductHolder_ViewBinding(
      ProductsByCategoryListAdapter.ProductHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or its view has another type.
    // The quoted field name goes into the failure message.
    target.mNumberTextView = Utils.findRequiredViewAsType(source, R.id.product_item_number, "field 'mNumberTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.product_item_name, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.product_item_price, "field 'mPriceTextView'", TextView.class);
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.product_item_description, "field 'mDescriptionTextView'", TextView.class);
    target.mAllergenListView = Utils.findRequiredViewAsType(source, R.id.allergen_lists_view, "field 'mAllergenListView'", AllergenListView.class);
    target.mProductSeePhotoTextView = Utils.findRequiredViewAsType(source, R.id.product_see_photo_text, "field 'mProductSeePhotoTextView'", TextView.class);
    target.mProductItemAddButton = Utils.findRequiredViewAsType(source, R.id.product_item_add_button, "field 'mProductItemAddButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsByCategoryListAdapter.ProductHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberTextView = null;
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mDescriptionTextView = null;
    target.mAllergenListView = null;
    target.mProductSeePhotoTextView = null;
    target.mProductItemAddButton = null;
  }
}
