/*
 * Finds the order details screen's 26 views under a root view and assigns them to the activity's
 * fields. It also attaches a debounced click on the repeat button that calls repeatOrder, and
 * resolves the two status colours from the root view's context. unbind nulls every view field and
 * detaches that listener, and throws on a second call; the colour ints stay as they were.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the order details card, the repeat button's click and the status colours.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind has run.
   */
  private OrderDetailsActivity target;

  /**
   * The repeat button, kept so unbind can remove its listener.
   */
  private View view7f0700df;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing from the layout or the view is not of the given
    // type; the quoted text names the field in the error.
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.order_details_card_view, "field 'mCardView'", CardView.class);
    target.mCommerceNameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_name_text_view, "field 'mCommerceNameTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_text_view, "field 'mReferenceTextView'", TextView.class);
    target.mTypeTextView = Utils.findRequiredViewAsType(source, R.id.order_type_text_view, "field 'mTypeTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'mStatusTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mOriginTextView = Utils.findRequiredViewAsType(source, R.id.order_origin_text_view, "field 'mOriginTextView'", TextView.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'", TextView.class);
    target.mDeliveryTimeLabel = Utils.findRequiredViewAsType(source, R.id.delivery_time_label, "field 'mDeliveryTimeLabel'", TextView.class);
    target.mDeliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'mDeliveryTimeTextView'", TextView.class);
    target.mPickupTimeLabel = Utils.findRequiredViewAsType(source, R.id.pickup_time_label, "field 'mPickupTimeLabel'", TextView.class);
    target.mPickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_text_view, "field 'mPickupTimeTextView'", TextView.class);
    target.mDeliveryPriceLabel = Utils.findRequiredViewAsType(source, R.id.delivery_price_label, "field 'mDeliveryPriceLabel'", TextView.class);
    target.mDeliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'mDeliveryPriceTextView'", TextView.class);
    target.mKliksLabel = Utils.findRequiredViewAsType(source, R.id.kliks_label, "field 'mKliksLabel'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mKliksEarnedLabel = Utils.findRequiredViewAsType(source, R.id.kliks_earned_label, "field 'mKliksEarnedLabel'", TextView.class);
    target.mKliksEarnedTextView = Utils.findRequiredViewAsType(source, R.id.kliks_earned_text_view, "field 'mKliksEarnedTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.order_price_text_view, "field 'mPriceTextView'", TextView.class);
    target.mBagPriceLabel = Utils.findRequiredViewAsType(source, R.id.bag_price_label, "field 'mBagPriceLabel'", TextView.class);
    target.mBagPriceTextView = Utils.findRequiredViewAsType(source, R.id.bag_price_text_view, "field 'mBagPriceTextView'", TextView.class);
    // The two separators are plain Views, so they are looked up without a type check.
    target.mObservationsSeparator = Utils.findRequiredView(source, R.id.observations_top_separator, "field 'mObservationsSeparator'");
    target.mObservationsLabel = Utils.findRequiredViewAsType(source, R.id.observations_label, "field 'mObservationsLabel'", TextView.class);
    target.mObservationsTextView = Utils.findRequiredViewAsType(source, R.id.observations_text_view, "field 'mObservationsTextView'", TextView.class);
    target.mProductsSeparator = Utils.findRequiredView(source, R.id.products_top_separator, "field 'mProductsSeparator'");
    target.mProductsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'mProductsRecyclerView'", RecyclerView.class);
    // The click lookup is required too; its message names the method it is bound to.
    view = Utils.findRequiredView(source, R.id.order_repeat_button, "method 'repeatOrder'");
    view7f0700df = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished
    // posting, so a double tap calls repeatOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls straight into the activity's package-private handler; the captured target stays
        // reachable as long as the listener is set.
        target.repeatOrder();
      }
    });

    // Colours resolve against the root view's context and its theme; ContextCompat picks the right
    // getColor call for the running API level.
    Context context = source.getContext();
    // Resolved once per bind; a configuration change after binding does not update these ints.
    target.mColorConfirmed = ContextCompat.getColor(context, R.color.orderConfirmed);
    target.mColorCancelled = ContextCompat.getColor(context, R.color.orderCancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields can still be cleared after the member is nulled.
    OrderDetailsActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views; only the view fields are cleared, not
    // the colours.
    target.mCardView = null;
    target.mCommerceNameTextView = null;
    target.mReferenceTextView = null;
    target.mTypeTextView = null;
    target.mStatusTextView = null;
    target.mDateTextView = null;
    target.mOriginTextView = null;
    target.mPaymentMethodTextView = null;
    target.mDeliveryTimeLabel = null;
    target.mDeliveryTimeTextView = null;
    target.mPickupTimeLabel = null;
    target.mPickupTimeTextView = null;
    target.mDeliveryPriceLabel = null;
    target.mDeliveryPriceTextView = null;
    target.mKliksLabel = null;
    target.mKliksTextView = null;
    target.mKliksEarnedLabel = null;
    target.mKliksEarnedTextView = null;
    target.mPriceTextView = null;
    target.mBagPriceLabel = null;
    target.mBagPriceTextView = null;
    target.mObservationsSeparator = null;
    target.mObservationsLabel = null;
    target.mObservationsTextView = null;
    target.mProductsSeparator = null;
    target.mProductsRecyclerView = null;

    // Removing the listener frees its captured reference to the activity.
    view7f0700df.setOnClickListener(null);
    view7f0700df = null;
  }
}
