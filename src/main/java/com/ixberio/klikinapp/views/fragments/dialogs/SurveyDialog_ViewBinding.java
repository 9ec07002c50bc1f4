/*
 * Connects SurveyDialog's annotated fields to views in a given layout and sends clicks on the
 * three score buttons to setHighScore, setMediumScore and setLowScore. The constructor looks up
 * each view by ID and fails when one is missing or has the wrong type. unbind undoes this: it
 * clears the dialog's fields and removes the button listeners. The button views are also kept
 * here, so unbind can still reach them after the dialog's fields are nulled.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class SurveyDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SurveyDialog target;

  private View highButtonView;
  private View mediumButtonView;
  private View lowButtonView;

  @UiThread
  public SurveyDialog_ViewBinding(SurveyDialog target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.survey_title_text_view, "field 'mTitleTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.score_text_view, "field 'mScoreTextView'", TextView.class);
    target.mCommentsEditText = Utils.findRequiredViewAsType(source, R.id.survey_comments_edit_text, "field 'mCommentsEditText'", EditText.class);
    // The description names both the field and the click method, so a failed lookup reports what
    // the view was needed for.
    view = Utils.findRequiredView(source, R.id.high_button, "field 'mHighButton' and method 'setHighScore'");
    target.mHighButton = Utils.castView(view, R.id.high_button, "field 'mHighButton'", ImageButton.class);
    highButtonView = view;
    // DebouncingOnClickListener passes clicks on to doClick while filtering repeated rapid clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setHighScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.medium_button, "field 'mMediumButton' and method 'setMediumScore'");
    target.mMediumButton = Utils.castView(view, R.id.medium_button, "field 'mMediumButton'", ImageButton.class);
    mediumButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setMediumScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.low_button, "field 'mLowButton' and method 'setLowScore'");
    target.mLowButton = Utils.castView(view, R.id.low_button, "field 'mLowButton'", ImageButton.class);
    lowButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setLowScore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mScoreTextView = null;
    target.mCommentsEditText = null;
    target.mHighButton = null;
    target.mMediumButton = null;
    target.mLowButton = null;

    // Listeners are removed through the stored views, since the dialog's button fields were
    // already cleared above.
    highButtonView.setOnClickListener(null);
    highButtonView = null;
    mediumButtonView.setOnClickListener(null);
    mediumButtonView = null;
    lowButtonView.setOnClickListener(null);
    lowButtonView = null;
  }
}
