/*
 * Shows a survey for a named commerce that cannot be cancelled, with three score buttons and a
 * comments box, and reports the outcome through SubmitSurveyListener to the activity or the target
 * fragment. Each score button sets mScore and dims the other two buttons. Submit sends the score
 * and comments; Skip, or Submit with no score chosen, calls onSkip. The layout is bound with
 * ButterKnife before the title is filled.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

public class SurveyDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_NAME = "commerce.name";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    @BindView(R.id.survey_title_text_view) TextView mTitleTextView;
    @BindView(R.id.high_button) ImageButton mHighButton;
    @BindView(R.id.medium_button) ImageButton mMediumButton;
    @BindView(R.id.low_button) ImageButton mLowButton;
    @BindView(R.id.survey_comments_edit_text) EditText mCommentsEditText;
    @BindView(R.id.score_text_view) TextView mScoreTextView;

    private int mType;
    /**
     * 0 means no score button was pressed yet; the buttons set 100, 50 or 10.
     */
    private int mScore;

    public interface SubmitSurveyListener {
        void onSubmit(int score, String comments);
        void onSkip();
    }

    public SurveyDialog() {
        // Required public empty constructor
    }

    public static SurveyDialog newInstance(int parentType, String commerceName) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(ARG_NAME, commerceName);
        SurveyDialog fragment = new SurveyDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        String commerceName = getArguments().getString(ARG_NAME);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_survey, null);
        // Must come before the title is set below, since mTitleTextView is null until bound.
        ButterKnife.bind(this, dialogView);
        // Not cancelable, so leaving always goes through submit or skip and the listener always
        // hears one of them. DialogFragment applies its own flag over the builder's, so it is set
        // on the fragment too.
        setCancelable(false);
        AlertDialog dialog =  new AlertDialog.Builder(getActivity())
                .setCancelable(false)
                .setPositiveButton(R.string.survey_submit, (dialogInterface, which) -> submit())
                .setNegativeButton(R.string.survey_skip, (dialogInterface, which) -> skip())
                .setView(dialogView)
                .create();

        // Set dialog content with dynamic content
        mTitleTextView.setText(
                Html.fromHtml(String.format(getString(R.string.survey_title), commerceName)));

        return dialog;
    }

    @OnClick(R.id.high_button)
    void setHighScore() {
        mScore = 100;
        // Alpha 1 marks the chosen button and 0.4 dims the others; each score method sets all
        // three, so only one button is ever highlighted.
        mHighButton.setAlpha(1f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(0.4f);
        mScoreTextView.setText(R.string.survey_score_high);
    }

    @OnClick(R.id.medium_button)
    void setMediumScore() {
        mScore = 50;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(1f);
        mLowButton.setAlpha(0.4f);
        mScoreTextView.setText(R.string.survey_score_medium);
    }

    @OnClick(R.id.low_button)
    void setLowScore() {
        mScore = 10;
        mHighButton.setAlpha(0.4f);
        mMediumButton.setAlpha(0.4f);
        mLowButton.setAlpha(1f);
        mScoreTextView.setText(R.string.survey_score_low);
    }

    private void submit() {
        // With no score chosen, Submit behaves like Skip, so onSubmit never receives 0.
        if (mScore == 0) {
            skip();
        } else {
            String comments = mCommentsEditText.getText().toString();

            if (mType == PARENT_TYPE_ACTIVITY) {
                ((SubmitSurveyListener) getActivity()).onSubmit(mScore, comments);
            } else {
                ((SubmitSurveyListener) getTargetFragment()).onSubmit(mScore, comments);
            }

            // Each path calls exactly one listener method before dismissing.
            dismiss();
        }
    }

    private void skip() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SubmitSurveyListener) getActivity()).onSkip();
        } else {
            ((SubmitSurveyListener) getTargetFragment()).onSkip();
        }

        dismiss();
    }
}
