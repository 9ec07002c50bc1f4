/*
 * Looks up the views of a commerce-details layout, stores them in the fields of
 * SimpleCommerceDetailsFragment, and routes clicks on seven buttons to the fragment's action
 * methods. The constructor does all the binding at once against a root view and must run on the UI
 * thread. unbind reverses it by clearing every fragment field and detaching each click listener.
 * The button views are kept in this object's own fields so that unbind can still reach them after
 * the fragment's references are nulled. The binding can be used once only: after unbind, target is
 * null and a second unbind throws.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SimpleCommerceDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private SimpleCommerceDetailsFragment target;

  /**
   * Kept apart from the fragment's button fields so unbind can remove listeners from the exact
   * views it attached them to.
   */
  private View mMailButtonView;
  private View mWebButtonView;
  private View mFacebookButtonView;
  private View mTwitterButtonView;
  private View mTripadvisorButtonView;
  private View mInstagramButtonView;
  private View mCatalogueButtonView;

  @UiThread
  public SimpleCommerceDetailsFragment_ViewBinding(final SimpleCommerceDetailsFragment target,
      View source) {
    this.target = target;

    // Reused for each button: it is found once as a plain View, cast for the fragment field, then
    // given its click listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout missing any of these ids cannot be bound.
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.header_image_view, "field 'mHeaderImageView'", ImageView.class);
    target.mSliderLayout = Utils.findRequiredViewAsType(source, R.id.header_slider_layout, "field 'mSliderLayout'", SliderLayout.class);
    target.mCommerceDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.details_description, "field 'mCommerceDescriptionTextView'", TextView.class);
    target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.details_phone, "field 'mPhoneTextView'", TextView.class);
    target.mTimeTableTextView = Utils.findRequiredViewAsType(source, R.id.details_time_table, "field 'mTimeTableTextView'", TextView.class);
    // Bound as a plain View, so any widget type with this id is accepted.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    view = Utils.findRequiredView(source, R.id.mail_button, "field 'mMailButton' and method 'sendEmail'");
    target.mMailButton = Utils.castView(view, R.id.mail_button, "field 'mMailButton'", ImageButton.class);
    mMailButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap calls
    // sendEmail once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", ImageButton.class);
    mWebButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", ImageButton.class);
    mFacebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", ImageButton.class);
    mTwitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tripadvisor_button, "field 'mTripadvisorButton' and method 'showTripadvisorPage'");
    target.mTripadvisorButton = Utils.castView(view, R.id.tripadvisor_button, "field 'mTripadvisorButton'", ImageButton.class);
    mTripadvisorButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTripadvisorPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.instagram_button, "field 'mInstagramButton' and method 'showInstagramPage'");
    target.mInstagramButton = Utils.castView(view, R.id.instagram_button, "field 'mInstagramButton'", ImageButton.class);
    mInstagramButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstagramPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.catalogue_button, "field 'mCatalogueButton' and method 'showCatalogue'");
    // Unlike the other buttons this one is a Button rather than an ImageButton; the layout must
    // match or the cast fails.
    target.mCatalogueButton = Utils.castView(view, R.id.catalogue_button, "field 'mCatalogueButton'", Button.class);
    mCatalogueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCatalogue();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    SimpleCommerceDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderImageView = null;
    target.mSliderLayout = null;
    target.mCommerceDescriptionTextView = null;
    target.mPhoneTextView = null;
    target.mTimeTableTextView = null;
    target.mProgressView = null;
    target.mMailButton = null;
    target.mWebButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mTripadvisorButton = null;
    target.mInstagramButton = null;
    target.mCatalogueButton = null;

    // Removing the listeners drops the anonymous classes' captured references to the fragment, so
    // the views no longer hold it.
    mMailButtonView.setOnClickListener(null);
    mMailButtonView = null;
    mWebButtonView.setOnClickListener(null);
    mWebButtonView = null;
    mFacebookButtonView.setOnClickListener(null);
    mFacebookButtonView = null;
    mTwitterButtonView.setOnClickListener(null);
    mTwitterButtonView = null;
    mTripadvisorButtonView.setOnClickListener(null);
    mTripadvisorButtonView = null;
    mInstagramButtonView.setOnClickListener(null);
    mInstagramButtonView = null;
    mCatalogueButtonView.setOnClickListener(null);
    mCatalogueButtonView = null;
  }
}
