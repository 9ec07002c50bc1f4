/*
 * Binds a PaymentsListAdapter.PaymentHolder's seven text views by id, failing with the quoted
 * field name when the layout lacks one. It also resolves the white and gray colours from the row's
 * context. No click listeners are set, so unbind only has to null the view fields; a second call
 * to it throws.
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

public class PaymentsListAdapter$PaymentHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null here means the bindings were already cleared.
   */
  private PaymentsListAdapter.PaymentHolder target;

  @UiThread
  public PaymentsListAdapter$PaymentHolder_ViewBinding(PaymentsListAdapter.PaymentHolder target,
      View source) {
    this.target = target;

    target.mHeaderTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_header_text_view, "field 'mHeaderTextView'", TextView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_date_text_view, "field 'mDateTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_price_text_view, "field 'mPriceTextView'", TextView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_kliks_text_view, "field 'mKliksTextView'", TextView.class);
    target.mUsedKliksTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_used_kliks_text_view, "field 'mUsedKliksTextView'", TextView.class);
    target.mReferenceTextView = Utils.findRequiredViewAsType(source, R.id.adapter_payments_reference_text_view, "field 'mReferenceTextView'", TextView.class);
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    // The gray field is filled from the colorPrimaryLight resource.
    target.gray = ContextCompat.getColor(context, R.color.colorPrimaryLight);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsListAdapter.PaymentHolder target = this.target;
    // unbind may run only once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views are nulled; the two colour ints are plain values and stay as they are.
    target.mHeaderTextView = null;
    target.mDateTextView = null;
    target.mPriceTextView = null;
    target.mTipTextView = null;
    target.mKliksTextView = null;
    target.mUsedKliksTextView = null;
    target.mReferenceTextView = null;
  }
}
