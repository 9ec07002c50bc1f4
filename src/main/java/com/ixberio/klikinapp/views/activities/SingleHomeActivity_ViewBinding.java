/*
 * Binds SingleHomeActivity's layout views to its fields and routes their clicks to its methods,
 * then releases all of it in unbind. The constructor looks up each id under a root view, which by
 * default is the window's decor view. It stores each view on the target and attaches a debounced
 * click listener that calls one target method. Each clickable view is also kept in a private
 * field, so unbind can detach its listener after the target's fields have been nulled. The
 * target's bound fields are valid only between construction and unbind, and unbind may run only
 * once.
 */
package com.ixberio.klikinapp.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SingleHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared, and unbind checks
   * it on entry.
   */
  private SingleHomeActivity target;

  /**
   * Each of these holds a view with a click listener so that unbind can remove that listener
   * without going through the target's fields, which are nulled first.
   */
  private View infoButtonView;
  private View bookButtonView;
  private View orderButtonView;
  private View payButtonView;
  private View promotionsButtonView;
  private View rewardsButtonView;
  private View notNowButtonView;
  private View getCheckinPromotionButtonView;

  @UiThread
  public SingleHomeActivity_ViewBinding(SingleHomeActivity target) {
    // Searching from the decor view covers every id in the window, so the activity's content view
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleHomeActivity_ViewBinding(final SingleHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout; the description string names the
    // field and method in the resulting error message.
    view = Utils.findRequiredView(source, R.id.info_button, "field 'mInfoButton' and method 'showCommerceInfo'");
    target.mInfoButton = view;
    infoButtonView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap calls showCommerceInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCommerceInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bookings_button, "field 'mBookButton' and method 'showBookings'");
    target.mBookButton = view;
    bookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBookings();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrdering'");
    target.mOrderButton = view;
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrdering();
      }
    });
    view = Utils.findRequiredView(source, R.id.payments_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = view;
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'viewPromotions'");
    target.mPromotionsButton = view;
    promotionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPromotions();
      }
    });
    view = Utils.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'viewRewards'");
    target.mRewardsButton = view;
    rewardsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRewards();
      }
    });
    target.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridLayout'", GridLayout.class);
    target.mTextViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'", TextView.class);
    target.mContentCheckinPromotion = Utils.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    target.mImageViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_not_now, "field 'mNotNowButton' and method 'closeCheckin'");
    // Unlike the other buttons, this one is cast and checked as a Button, because the target
    // declares mNotNowButton with that type.
    target.mNotNowButton = Utils.castView(view, R.id.button_not_now, "field 'mNotNowButton'", Button.class);
    notNowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeCheckin();
      }
    });
    target.mBookTextView = Utils.findRequiredViewAsType(source, R.id.book_text, "field 'mBookTextView'", TextView.class);
    target.mOrderTextView = Utils.findRequiredViewAsType(source, R.id.order_text, "field 'mOrderTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'mInfoTextView'", TextView.class);
    // This view binds only a click handler; the target has no field for it, so only
    // getCheckinPromotionButtonView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.buttonGetCheckinPromotion, "method 'onCheckinClicked'");
    getCheckinPromotionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });

    // The drawable is resolved from the root view's context when binding happens; it is not
    // attached to any view and unbind leaves it in place.
    target.mHandDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_touch_app_white_48dp);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleHomeActivity target = this.target;
    // A second call to unbind throws rather than doing the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so an exception partway through still leaves the binding
    // marked as unbound.
    this.target = null;

    target.mInfoButton = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mKliksTextView = null;
    target.mPromotionsButton = null;
    target.mRewardsButton = null;
    target.mGridLayout = null;
    target.mTextViewCheckinPromotion = null;
    target.mContentCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mNotNowButton = null;
    target.mBookTextView = null;
    target.mOrderTextView = null;
    target.mInfoTextView = null;

    // Removing each listener drops the anonymous class that refers to target, so the views no
    // longer reach the activity.
    infoButtonView.setOnClickListener(null);
    infoButtonView = null;
    bookButtonView.setOnClickListener(null);
    bookButtonView = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    promotionsButtonView.setOnClickListener(null);
    promotionsButtonView = null;
    rewardsButtonView.setOnClickListener(null);
    rewardsButtonView = null;
    notNowButtonView.setOnClickListener(null);
    notNowButtonView = null;
    getCheckinPromotionButtonView.setOnClickListener(null);
    getCheckinPromotionButtonView = null;
  }
}
