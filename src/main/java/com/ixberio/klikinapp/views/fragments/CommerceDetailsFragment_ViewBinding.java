/*
 * Looks up every view the commerce details fragment needs in an inflated layout and stores each
 * one into a field of the fragment. It wires thirteen buttons so that a click calls a matching
 * handler method on the fragment, and it loads two drawables from the layout's context. The
 * constructor does all the binding at once on the UI thread, and unbind reverses it: it clears the
 * fragment's view fields, detaches each click listener and drops its own references. The binding
 * holds the fragment in target between the two calls, and unbind may run only once for each
 * binding.
 */
package com.ixberio.klikinapp.views.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;
import com.ixberio.klikinapp.R;

public class CommerceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind sets it back to null, which
   * unbind then uses as its already-unbound marker.
   */
  private CommerceDetailsFragment target;

  /**
   * One reference per clickable view, kept apart from the fragment's fields. Unbind nulls those
   * fields first but still needs these views afterwards to remove their listeners.
   */
  private View rewardsButtonView;
  private View promotionsButtonView;
  private View catalogueButtonView;
  private View bookButtonView;
  private View orderButtonView;
  private View payButtonView;
  private View checkinPromotionButtonView;
  private View mailButtonView;
  private View webButtonView;
  private View facebookButtonView;
  private View twitterButtonView;
  private View tripadvisorButtonView;
  private View instagramButtonView;

  /**
   * source is the root of the inflated fragment layout. Every lookup below is required, so a
   * missing id throws an IllegalStateException naming the field, and a view of the wrong class
   * fails in castView with a message that also names the field.
   */
  @UiThread
  public CommerceDetailsFragment_ViewBinding(final CommerceDetailsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, cast into the
    // fragment field, remembered in a binding field and given a listener.
    View view;
    // Views without a click handler are found and cast in a single call with
    // findRequiredViewAsType.
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.header_slider_layout, "field 'mSliderLayout'", SliderLayout.class);
    target.mKliksTextView = Utils.findRequiredViewAsType(source, R.id.kliks_text_view, "field 'mKliksTextView'", TextView.class);
    // Clickable views are first found untyped so that the same View can be cast into the typed
    // field and also kept in rewardsButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.rewards_button, "field 'mRewardsButton' and method 'onRewardsClick'");
    target.mRewardsButton = Utils.castView(view, R.id.rewards_button, "field 'mRewardsButton'", Button.class);
    rewardsButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive before the main thread
    // re-enables it after a click, so a rapid double tap does not run onRewardsClick twice. The
    // anonymous class captures the final target parameter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.promotions_button, "field 'mPromotionsButton' and method 'onPromotionsClick'");
    target.mPromotionsButton = Utils.castView(view, R.id.promotions_button, "field 'mPromotionsButton'", Button.class);
    promotionsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPromotionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    target.mCatalogueButton = Utils.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'", Button.class);
    catalogueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatalogue();
      }
    });
    target.mCommerceDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.details_description, "field 'mCommerceDescriptionTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.details_phone, "field 'mPhoneTextView'", TextView.class);
    target.mTimeTableTextView = Utils.findRequiredViewAsType(source, R.id.details_time_table, "field 'mTimeTableTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.book_button, "field 'mBookButton' and method 'onBookingClicked'");
    target.mBookButton = Utils.castView(view, R.id.book_button, "field 'mBookButton'", Button.class);
    bookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_button, "field 'mOrderButton' and method 'startOrderFlow'");
    target.mOrderButton = Utils.castView(view, R.id.order_button, "field 'mOrderButton'", Button.class);
    orderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startOrderFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_button, "field 'mPayButton' and method 'startPaymentFlow'");
    target.mPayButton = Utils.castView(view, R.id.pay_button, "field 'mPayButton'", Button.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPaymentFlow();
      }
    });
    // mProgressView and mContentCheckinPromotion are bound as plain View, so no cast is made and
    // any view class is accepted for these ids.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mContentCheckinPromotion = Utils.findRequiredView(source, R.id.contentCheckinPromotion, "field 'mContentCheckinPromotion'");
    view = Utils.findRequiredView(source, R.id.buttonGetCheckinPromotion, "field 'mButtonGetCheckinPromotion' and method 'onCheckinClicked'");
    target.mButtonGetCheckinPromotion = Utils.castView(view, R.id.buttonGetCheckinPromotion, "field 'mButtonGetCheckinPromotion'", Button.class);
    checkinPromotionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckinClicked();
      }
    });
    target.mImageViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.imageViewCheckinPromotion, "field 'mImageViewCheckinPromotion'", ImageView.class);
    target.mTextViewCheckinPromotion = Utils.findRequiredViewAsType(source, R.id.textViewCheckinPromotion, "field 'mTextViewCheckinPromotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    // From the mail button onward the buttons are cast to ImageButton rather than Button, so the
    // layout must use that class for these ids.
    target.mMailButton = Utils.castView(view, R.id.mail_button, "field 'mMailButton'", ImageButton.class);
    mailButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", ImageButton.class);
    webButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", ImageButton.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", ImageButton.class);
    twitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = Utils.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'", ImageButton.class);
    tripadvisorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTripadvisorPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = Utils.castView(view, R.id.instagram_button, "field 'mInstagramButton'", ImageButton.class);
    instagramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstagramPage();
      }
    });
    // This is the last view lookup; only resource loading follows.
    target.mFeaturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'", RecyclerView.class);

    // The drawables are resolved through the inflated layout's context, so they use that context's
    // resources and theme.
    Context context = source.getContext();
    // Unbind does not reset these two drawables, so they stay on the fragment after its view
    // fields are cleared.
    target.mCalendarDrawable = ContextCompat.getDrawable(context, R.drawable.ic_booking_calendar);
    target.mHandDrawable = ContextCompat.getDrawable(context, R.drawable.ic_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceDetailsFragment target = this.target;
    // The field is read into a local and nulled before any other work, so a second call fails fast
    // with IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields releases the view hierarchy while the fragment object
    // itself may live on.
    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mKliksTextView = null;
    target.mRewardsButton = null;
    target.mPromotionsButton = null;
    target.mCatalogueButton = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mBookButton = null;
    target.mOrderButton = null;
    target.mPayButton = null;
    target.mProgressView = null;
    target.mContentCheckinPromotion = null;
    target.mButtonGetCheckinPromotion = null;
    target.mImageViewCheckinPromotion = null;
    target.mTextViewCheckinPromotion = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mFeaturesRecyclerView = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // hold the fragment; a view that outlived the binding would otherwise still call into it. None
    // of these fields is null here, since the constructor either set all of them or threw.
    rewardsButtonView.setOnClickListener(null);
    rewardsButtonView = null;
    promotionsButtonView.setOnClickListener(null);
    promotionsButtonView = null;
    catalogueButtonView.setOnClickListener(null);
    catalogueButtonView = null;
    bookButtonView.setOnClickListener(null);
    bookButtonView = null;
    orderButtonView.setOnClickListener(null);
    orderButtonView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    checkinPromotionButtonView.setOnClickListener(null);
    checkinPromotionButtonView = null;
    mailButtonView.setOnClickListener(null);
    mailButtonView = null;
    webButtonView.setOnClickListener(null);
    webButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
    tripadvisorButtonView.setOnClickListener(null);
    tripadvisorButtonView = null;
    instagramButtonView.setOnClickListener(null);
    instagramButtonView = null;
  }
}
