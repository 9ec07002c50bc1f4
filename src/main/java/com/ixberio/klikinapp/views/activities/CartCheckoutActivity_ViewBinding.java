/*
 * Connects the checkout activity's fields and button handlers to the views of its already inflated
 * layout. The constructor looks up each required view by id, stores it in the matching field of
 * the activity, and attaches debounced click listeners to three buttons that call back into the
 * activity. The three clickable views are also kept here so that unbind can detach their
 * listeners. Binding must happen after the activity's content view is set, and unbind may run only
 * once for each binding.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartCheckoutActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CartCheckoutActivity target;

  /**
   * The verify-discount-code button, kept only so unbind can remove its click listener.
   */
  private View view2131362634;

  /**
   * The check-promotions-and-pay button, kept so unbind can remove its click listener.
   */
  private View view2131362006;

  /**
   * The change-payment-method button, kept so unbind can remove its click listener.
   */
  private View view2131362003;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or every required lookup fails.
   */
  @UiThread
  public CartCheckoutActivity_ViewBinding(CartCheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartCheckoutActivity_ViewBinding(final CartCheckoutActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error, so layout changes show up at bind time.
    target.mPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'", ViewGroup.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'", TextView.class);
    target.mCartDetailsSubtotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_label_text_view, "field 'mCartDetailsSubtotalLabelTextView'", TextView.class);
    target.mCartDetailsSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_text_view, "field 'mCartDetailsSubtotalTextView'", TextView.class);
    target.mCartDetailsDeliveryLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_delivery_label_text_view, "field 'mCartDetailsDeliveryLabelTextView'", TextView.class);
    target.mCartDetailsDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_delivery_text_view, "field 'mCartDetailsDeliveryTextView'", TextView.class);
    target.mCartDetailsFreeDeliveryMessageTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_free_delivery_message_text_view, "field 'mCartDetailsFreeDeliveryMessageTextView'", TextView.class);
    target.mTipLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_label_text_view, "field 'mTipLabelTextView'", TextView.class);
    target.mTipEditText = Utils.findRequiredViewAsType(source, R.id.tip_edit_text, "field 'mTipEditText'", EditText.class);
    target.mTipCurrencyLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_currency_label_text_view, "field 'mTipCurrencyLabelTextView'", TextView.class);
    target.mCartDiscountLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_discount_label_text_view, "field 'mCartDiscountLabelTextView'", TextView.class);
    target.mCartDiscountDisclaimerLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_discounts_disclaimer_label_text_view, "field 'mCartDiscountDisclaimerLabelTextView'", TextView.class);
    target.mCartDiscountsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_discounts_radio_group, "field 'mCartDiscountsRadioGroup'", RadioGroup.class);
    target.mCartPromotionalCodeLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_label_text_view, "field 'mCartPromotionalCodeLabelTextView'", TextView.class);
    target.mCartPromotionalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_text_input_layout, "field 'mCartPromotionalCodeTextInputLayout'", TextInputLayout.class);
    target.mCartPromotionalCodeEditText = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_edit_text, "field 'mCartPromotionalCodeEditText'", EditText.class);
    // This button is needed both as a field and as a click target, so it is looked up once as a
    // plain View, then cast for the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton' and method 'onVerifyDiscountCodeButtonClicked'");
    target.mVerifyDiscountCodeButton = Utils.castView(view, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton'", Button.class);
    view2131362634 = view;
    // The debouncing listener ignores taps that follow too quickly after a handled one, so a fast
    // double tap cannot start discount verification twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyDiscountCodeButtonClicked();
      }
    });
    target.mVerifyDiscountProgressBar = Utils.findRequiredViewAsType(source, R.id.verify_discount_progress_bar, "field 'mVerifyDiscountProgressBar'", ProgressBar.class);
    target.orderCommentsEditText = Utils.findRequiredViewAsType(source, R.id.order_comments_edit_text, "field 'orderCommentsEditText'", EditText.class);
    target.mCartPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'", TextView.class);
    target.mShoppingBagsCountTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_shopping_bags_count_label_text_view, "field 'mShoppingBagsCountTextView'", TextView.class);
    target.mShoppingBagsAmountTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_shopping_bags_amount_text_view, "field 'mShoppingBagsAmountTextView'", TextView.class);
    // This button is bound only for its click handler and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.change_payment_method_button, "method 'changePaymentMethod'");
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePaymentMethod();
      }
    });
    // Starts the payment flow, and debouncing keeps a double tap from submitting twice.
    view = Utils.findRequiredView(source, R.id.check_promotions_and_pay_button, "method 'onCheckPromotionsAndPayButtonClicked'");
    view2131362006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPromotionsAndPayButtonClicked();
      }
    });
  }

  /**
   * Reverses the binding so neither the activity nor the anonymous listeners, which capture the
   * activity, keep the views alive.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartCheckoutActivity target = this.target;
    // Calling unbind a second time fails here instead of dereferencing nulls further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentMethodLayout = null;
    target.mPaymentMethodTextView = null;
    target.mCartDetailsSubtotalLabelTextView = null;
    target.mCartDetailsSubtotalTextView = null;
    target.mCartDetailsDeliveryLabelTextView = null;
    target.mCartDetailsDeliveryTextView = null;
    target.mCartDetailsFreeDeliveryMessageTextView = null;
    target.mTipLabelTextView = null;
    target.mTipEditText = null;
    target.mTipCurrencyLabelTextView = null;
    target.mCartDiscountLabelTextView = null;
    target.mCartDiscountDisclaimerLabelTextView = null;
    target.mCartDiscountsRadioGroup = null;
    target.mCartPromotionalCodeLabelTextView = null;
    target.mCartPromotionalCodeTextInputLayout = null;
    target.mCartPromotionalCodeEditText = null;
    target.mVerifyDiscountCodeButton = null;
    target.mVerifyDiscountProgressBar = null;
    target.orderCommentsEditText = null;
    target.mCartPriceTextView = null;
    target.mShoppingBagsCountTextView = null;
    target.mShoppingBagsAmountTextView = null;

    // The listeners hold a reference to the activity, so they are removed from the views before
    // those references are dropped.
    view2131362634.setOnClickListener(null);
    view2131362634 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
    view2131362006.setOnClickListener(null);
    view2131362006 = null;
  }
}
