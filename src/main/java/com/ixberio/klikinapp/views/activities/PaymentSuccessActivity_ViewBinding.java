/*
 * Binds PaymentSuccessActivity's layout: the constructor finds the scroll view, the title, message
 * and kliks texts, the order details card with a label and a value text for each order field, the
 * separators and the products list, stores them on the activity, and hooks the home button to
 * close. It also resolves two colours and two drawables from the view's context into the activity.
 * unbind clears the view fields and the listener, leaves the colours and drawables set, and
 * refuses a second call.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

/**
 * Binds the confirmation's texts, the order details card and its rows, the status colours and
 * icons, and routes the home button's clicks to close.
 */
public class PaymentSuccessActivity_ViewBinding implements Unbinder {
  private PaymentSuccessActivity target;

  /**
   * The home button has no field on the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View view7f0a0061;

  @UiThread
  public PaymentSuccessActivity_ViewBinding(PaymentSuccessActivity target) {
    // Uses the decor view as the root, so it works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSuccessActivity_ViewBinding(final PaymentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, quoting the field name, when the view is
    // missing or has another type, so the layout must contain all these ids.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // Separators are stored as plain Views, so they are found without a type check.
    target.mSeparator = Utils.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.success_booking_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    // The field is typed as CardView, so the order details container in the layout must be one, or
    // the cast check throws.
    target.mOrderDetailsContent = Utils.findRequiredViewAsType(source, R.id.order_details_card_view, "field 'mOrderDetailsContent'", CardView.class);
    // From here on, order fields come in label and value pairs, each found by its own id so that
    // every label and value can be handled on its own.
    target.commerceNameTextView = Utils.findRequiredViewAsType(source, R.id.commerce_name_text_view, "field 'commerceNameTextView'", TextView.class);
    target.orderReferenceLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_label, "field 'orderReferenceLabelTextView'", TextView.class);
    target.orderReferenceTextView = Utils.findRequiredViewAsType(source, R.id.order_reference_text_view, "field 'orderReferenceTextView'", TextView.class);
    target.orderTypeLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_type_label, "field 'orderTypeLabelTextView'", TextView.class);
    target.orderTypeTextView = Utils.findRequiredViewAsType(source, R.id.order_type_text_view, "field 'orderTypeTextView'", TextView.class);
    target.orderStatusLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_status_label, "field 'orderStatusLabelTextView'", TextView.class);
    target.orderStatusTextView = Utils.findRequiredViewAsType(source, R.id.order_status_text_view, "field 'orderStatusTextView'", TextView.class);
    target.orderDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_date_label, "field 'orderDateLabelTextView'", TextView.class);
    target.orderDateTextView = Utils.findRequiredViewAsType(source, R.id.order_date_text_view, "field 'orderDateTextView'", TextView.class);
    target.orderOriginLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_origin_label, "field 'orderOriginLabelTextView'", TextView.class);
    target.orderOriginTextView = Utils.findRequiredViewAsType(source, R.id.order_origin_text_view, "field 'orderOriginTextView'", TextView.class);
    target.paymentMethodLabelTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_label, "field 'paymentMethodLabelTextView'", TextView.class);
    target.paymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'paymentMethodTextView'", TextView.class);
    target.deliveryTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_label, "field 'deliveryTimeLabelTextView'", TextView.class);
    target.deliveryTimeTextView = Utils.findRequiredViewAsType(source, R.id.delivery_time_text_view, "field 'deliveryTimeTextView'", TextView.class);
    target.pickupTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_label, "field 'pickupTimeLabelTextView'", TextView.class);
    target.pickupTimeTextView = Utils.findRequiredViewAsType(source, R.id.pickup_time_text_view, "field 'pickupTimeTextView'", TextView.class);
    target.deliveryPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_label, "field 'deliveryPriceLabelTextView'", TextView.class);
    target.deliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price_text_view, "field 'deliveryPriceTextView'", TextView.class);
    target.kliksLabelTextView = Utils.findRequiredViewAsType(source, R.id.kliks_label, "field 'kliksLabelTextView'", TextView.class);
    // kliksTextView and mKliksTextView above are two distinct fields bound to different ids; a
    // change must keep them apart.
    target.kliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'kliksTextView'", TextView.class);
    target.kliksEarnedLabelTextView = Utils.findRequiredViewAsType(source, R.id.kliks_earned_label, "field 'kliksEarnedLabelTextView'", TextView.class);
    target.kliksEarnedTextView = Utils.findRequiredViewAsType(source, R.id.kliks_earned_text_view, "field 'kliksEarnedTextView'", TextView.class);
    target.orderPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.order_price_label, "field 'orderPriceLabelTextView'", TextView.class);
    target.orderPriceTextView = Utils.findRequiredViewAsType(source, R.id.order_price_text_view, "field 'orderPriceTextView'", TextView.class);
    target.bagPriceLabelTextView = Utils.findRequiredViewAsType(source, R.id.bag_price_label, "field 'bagPriceLabelTextView'", TextView.class);
    target.bagPriceTextView = Utils.findRequiredViewAsType(source, R.id.bag_price_text_view, "field 'bagPriceTextView'", TextView.class);
    // The top separators for observations and products are separate views from the sections they
    // sit above.
    target.observationsTopSeparatorView = Utils.findRequiredView(source, R.id.observations_top_separator, "field 'observationsTopSeparatorView'");
    target.observationsLabelTextView = Utils.findRequiredViewAsType(source, R.id.observations_label, "field 'observationsLabelTextView'", TextView.class);
    target.observationsTextView = Utils.findRequiredViewAsType(source, R.id.observations_text_view, "field 'observationsTextView'", TextView.class);
    target.productsTopSeparatorView = Utils.findRequiredView(source, R.id.products_top_separator, "field 'productsTopSeparatorView'");
    // The products list is only found here; this binding sets no adapter or layout manager on it.
    target.productsRecyclerView = Utils.findRequiredViewAsType(source, R.id.products_recycler_view, "field 'productsRecyclerView'", RecyclerView.class);
    // Bound only as a click target; the description names the method alone, as no field receives
    // this button.
    view = Utils.findRequiredView(source, R.id.button_home, "method 'close'");
    view7f0a0061 = view;
    // Debouncing drops a tap arriving right after another has been handled, so a quick double tap
    // runs close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });

    // Resources are resolved once, at bind time, from the source view's context.
    Context context = source.getContext();
    // Colours are stored as resolved colour ints, not resource ids, so the activity can apply them
    // directly.
    target.colorConfirmed = ContextCompat.getColor(context, R.color.orderConfirmed);
    target.colorCancelled = ContextCompat.getColor(context, R.color.orderCancelled);
    target.icConfirmed = ContextCompat.getDrawable(context, R.drawable.ic_booking_confirmed);
    target.icCancelled = ContextCompat.getDrawable(context, R.drawable.ic_booking_cancelled);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above rather than run again.
    this.target = null;

    // Only the view fields are nulled; the colours and drawables set in the constructor stay on
    // the activity.
    target.mNestedScrollView = null;
    target.mTitle = null;
    target.mSeparator = null;
    target.mKliksTextView = null;
    target.mMessage = null;
    target.mOrderDetailsContent = null;
    target.commerceNameTextView = null;
    target.orderReferenceLabelTextView = null;
    target.orderReferenceTextView = null;
    target.orderTypeLabelTextView = null;
    target.orderTypeTextView = null;
    target.orderStatusLabelTextView = null;
    target.orderStatusTextView = null;
    target.orderDateLabelTextView = null;
    target.orderDateTextView = null;
    target.orderOriginLabelTextView = null;
    target.orderOriginTextView = null;
    target.paymentMethodLabelTextView = null;
    target.paymentMethodTextView = null;
    target.deliveryTimeLabelTextView = null;
    target.deliveryTimeTextView = null;
    target.pickupTimeLabelTextView = null;
    target.pickupTimeTextView = null;
    target.deliveryPriceLabelTextView = null;
    target.deliveryPriceTextView = null;
    target.kliksLabelTextView = null;
    target.kliksTextView = null;
    target.kliksEarnedLabelTextView = null;
    target.kliksEarnedTextView = null;
    target.orderPriceLabelTextView = null;
    target.orderPriceTextView = null;
    target.bagPriceLabelTextView = null;
    target.bagPriceTextView = null;
    target.observationsTopSeparatorView = null;
    target.observationsLabelTextView = null;
    target.observationsTextView = null;
    target.productsTopSeparatorView = null;
    target.productsRecyclerView = null;

    // Dropping the listener releases the anonymous class, which refers to the activity.
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
  }
}
