/*
 * Connects the views of a CartPromotionsActivity to its fields, and its pay button to
 * onPayButtonClicked, then undoes that connection. The constructor looks up each view by id under
 * a source view, checks its class and writes it into the matching activity field. unbind sets
 * those fields to null and removes the click listener. The two must run in that order, and unbind
 * only once: a second call finds target already null and throws IllegalStateException.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartPromotionsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is also what marks
   * the bindings as cleared.
   */
  private CartPromotionsActivity target;

  /**
   * Held here so unbind can still reach the button and remove its listener after it has nulled the
   * activity's payButton field.
   */
  private View payButtonView;

  @UiThread
  public CartPromotionsActivity_ViewBinding(CartPromotionsActivity target) {
    // Searches the window's whole decor view, so the activity must already have set its content
    // view, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartPromotionsActivity_ViewBinding(final CartPromotionsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.mCartPromotionsKliksLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_kliks_label_text_view, "field 'mCartPromotionsKliksLabelTextView'", TextView.class);
    target.mCartPromotionsTotalKliksTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_total_kliks_text_view, "field 'mCartPromotionsTotalKliksTextView'", TextView.class);
    target.mCartPromotionsSeekBar = Utils.findRequiredViewAsType(source, R.id.cart_promotions_seekbar, "field 'mCartPromotionsSeekBar'", SeekBar.class);
    target.mCartPromotionsKliksValueTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_kliks_value_text_view, "field 'mCartPromotionsKliksValueTextView'", TextView.class);
    target.mCartPromotionsKliksTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_kliks_text_view, "field 'mCartPromotionsKliksTextView'", TextView.class);
    target.mCartPromotionsRewardsLinearLayout = Utils.findRequiredViewAsType(source, R.id.cart_promotions_rewards_linear_layout, "field 'mCartPromotionsRewardsLinearLayout'", LinearLayout.class);
    target.mCartPromotionsLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_label_text_view, "field 'mCartPromotionsLabelTextView'", TextView.class);
    target.mCartRegularPromotionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_regular_promotions_radio_group, "field 'mCartRegularPromotionsRadioGroup'", RadioGroup.class);
    // These two are bound as plain View, with no class check, so any widget type is accepted for
    // them.
    target.mCartPromotionsSeparatorView = Utils.findRequiredView(source, R.id.cart_promotions_separator_view, "field 'mCartPromotionsSeparatorView'");
    target.mCartPromotionsGiftsLabelTextView = Utils.findRequiredView(source, R.id.cart_promotions_gifts_label_text_view, "field 'mCartPromotionsGiftsLabelTextView'");
    target.mCartGiftPromotionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_gift_promotions_radio_group, "field 'mCartGiftPromotionsRadioGroup'", RadioGroup.class);
    target.mIndividualPaymentMethodLabelTextView = Utils.findRequiredViewAsType(source, R.id.individual_payment_method_label_text_view, "field 'mIndividualPaymentMethodLabelTextView'", TextView.class);
    target.mMasterpassImageView = Utils.findRequiredViewAsType(source, R.id.masterpass_image_view, "field 'mMasterpassImageView'", ImageView.class);
    target.mPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'", ViewGroup.class);
    target.mIndividualPaymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.individual_payment_method_image_view, "field 'mIndividualPaymentMethodImageView'", ImageView.class);
    target.mIndividualPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.individual_payment_method_text_view, "field 'mIndividualPaymentMethodTextView'", TextView.class);
    target.mCartPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'", TextView.class);
    // One lookup serves both the payButton field and the click handler, so the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.check_promotions_and_pay_button, "field 'payButton' and method 'onPayButtonClicked'");
    target.payButton = Utils.castView(view, R.id.check_promotions_and_pay_button, "field 'payButton'", Button.class);
    payButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onPayButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartPromotionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCartPromotionsKliksLabelTextView = null;
    target.mCartPromotionsTotalKliksTextView = null;
    target.mCartPromotionsSeekBar = null;
    target.mCartPromotionsKliksValueTextView = null;
    target.mCartPromotionsKliksTextView = null;
    target.mCartPromotionsRewardsLinearLayout = null;
    target.mCartPromotionsLabelTextView = null;
    target.mCartRegularPromotionsRadioGroup = null;
    target.mCartPromotionsSeparatorView = null;
    target.mCartPromotionsGiftsLabelTextView = null;
    target.mCartGiftPromotionsRadioGroup = null;
    target.mIndividualPaymentMethodLabelTextView = null;
    target.mMasterpassImageView = null;
    target.mPaymentMethodLayout = null;
    target.mIndividualPaymentMethodImageView = null;
    target.mIndividualPaymentMethodTextView = null;
    target.mCartPriceTextView = null;
    target.payButton = null;

    // Clearing the listener drops its reference to the activity, so the button no longer holds the
    // finished activity.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
