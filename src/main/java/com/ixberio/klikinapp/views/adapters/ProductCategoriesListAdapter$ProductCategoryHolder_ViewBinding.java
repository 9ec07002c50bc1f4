/*
 * Stores a category row's container, Button and background ImageView into ProductCategoryHolder's
 * fields, and nulls them on unbind. A missing id makes its lookup throw an IllegalStateException
 * that names the field.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds a category row's layout, button and background image.
 */
public class ProductCategoriesListAdapter$ProductCategoryHolder_ViewBinding implements Unbinder {
  private ProductCategoriesListAdapter.ProductCategoryHolder target;

  @UiThread
  public ProductCategoriesListAdapter$ProductCategoryHolder_ViewBinding(
      ProductCategoriesListAdapter.ProductCategoryHolder target, View source) {
    this.target = target;

    // The container is found as a plain View, so a view of any type with this id is accepted; the
    // other two lookups also check the type.
    target.mLayout = Utils.findRequiredView(source, R.id.order_category_layout, "field 'mLayout'");
    target.mButton = Utils.findRequiredViewAsType(source, R.id.order_category_button, "field 'mButton'", Button.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.order_category_background, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCategoriesListAdapter.ProductCategoryHolder target = this.target;
    // Only the first unbind succeeds; each later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mButton = null;
    target.mImage = null;
  }
}
