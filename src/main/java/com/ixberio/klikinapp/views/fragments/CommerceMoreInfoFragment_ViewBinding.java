/*
 * Binds the more-info fragment's views from its inflated layout and clears them again. The
 * constructor finds six required views, stores each into the fragment, and gives the web, Facebook
 * and Twitter buttons debouncing listeners that call showWebSite, showFacebookSite and
 * showTwitterSite. Unbind nulls those fields, detaches the three listeners and may run only once.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommerceMoreInfoFragment_ViewBinding implements Unbinder {
  private CommerceMoreInfoFragment target;

  /**
   * These are kept so unbind can still detach the listeners after the fragment's own button fields
   * have been cleared.
   */
  private View webButtonView;
  private View facebookButtonView;
  private View twitterButtonView;

  /**
   * Every lookup is required: a missing id, or a view that is not the expected class, throws with
   * the field's name in the message.
   */
  @UiThread
  public CommerceMoreInfoFragment_ViewBinding(final CommerceMoreInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.more_info_description_text_view, "field 'mDescriptionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.web_button, "field 'mWebButton' and method 'showWebSite'");
    target.mWebButton = Utils.castView(view, R.id.web_button, "field 'mWebButton'", Button.class);
    webButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWebSite();
      }
    });
    // The phone button is bound but gets no listener; its taps come from the links that showPhone
    // adds.
    target.mPhoneButton = Utils.findRequiredViewAsType(source, R.id.phone_button, "field 'mPhoneButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.facebook_button, "field 'mFacebookButton' and method 'showFacebookSite'");
    target.mFacebookButton = Utils.castView(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showFacebookSite();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_button, "field 'mTwitterButton' and method 'showTwitterSite'");
    target.mTwitterButton = Utils.castView(view, R.id.twitter_button, "field 'mTwitterButton'", Button.class);
    twitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTwitterSite();
      }
    });
    target.mFeaturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.features_recycler_view, "field 'mFeaturesRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommerceMoreInfoFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionTextView = null;
    target.mWebButton = null;
    target.mPhoneButton = null;
    target.mFacebookButton = null;
    target.mTwitterButton = null;
    target.mFeaturesRecyclerView = null;

    // The listeners are removed because each anonymous listener holds the fragment. The three
    // fields are not null here, since the constructor either sets them or throws.
    webButtonView.setOnClickListener(null);
    webButtonView = null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    twitterButtonView.setOnClickListener(null);
    twitterButtonView = null;
  }
}
