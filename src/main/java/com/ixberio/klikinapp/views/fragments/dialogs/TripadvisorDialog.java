/*
 * Thanks the user after a survey. It shows the points earned when there are any, and it offers a
 * Tripadvisor review when a URL was given and the score is 100, the value SurveyDialog sets for
 * its high score. Arguments are read in onCreateDialog and decide which texts and buttons appear.
 * Only the Tripadvisor button reports back, passing the URL to the activity or the target
 * fragment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class TripadvisorDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_POINTS = "points";
    private static final String ARG_URL = "tripadvisorUrl";
    private static final String ARG_SCORE = "score";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private int mType;
    private int mPoints;
    private String mUrl;
    private int mScore;

    @BindView(R.id.points_text_view) TextView mPointsTextView;
    @BindView(R.id.tripadvisor_text_view) TextView mTripadvisorTextView;

    public interface TripAdvisorDialogListener {
        void onGoToTripAdvisor(String url);
    }

    public TripadvisorDialog() {
        // Required public empty constructor
    }

    public static TripadvisorDialog newInstance(int parentType, String tripadvisorUrl, int points, int score) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putInt(ARG_POINTS, points);
        args.putString(ARG_URL, tripadvisorUrl);
        args.putInt(ARG_SCORE, score);
        TripadvisorDialog fragment = new TripadvisorDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mPoints = getArguments().getInt(ARG_POINTS, 0);
        // A missing URL becomes "", so mUrl is never null in the equals check below.
        mUrl = getArguments().getString(ARG_URL, "");
        mScore = getArguments().getInt(ARG_SCORE);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_tripadvisor, null);
        ButterKnife.bind(this, dialogView);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.survey_thanks)
                .setCancelable(true)
                .setView(dialogView);
        
        if (mPoints > 0) {
            mPointsTextView.setVisibility(View.VISIBLE);
            mPointsTextView.setText(Html.fromHtml(
                    String.format(getString(R.string.survey_points), mPoints)));
            // A plain OK that only closes the dialog; the Tripadvisor block below may replace it.
            builder.setPositiveButton(android.R.string.ok, null);
        }

        if (!mUrl.equals("") && mScore == 100) {
            mTripadvisorTextView.setVisibility(View.VISIBLE);
            mTripadvisorTextView.setText(Html.fromHtml(getString(R.string.survey_tripadvisor)));
            // Setting the positive button again replaces the OK. For example, 20 points with score
            // 100 and a URL shows both texts, with Go and Not now as the only buttons.
            builder.setPositiveButton(R.string.survey_go_tripadvisor,
                    (dialog, which) -> goToTripadvisor());
            builder.setNegativeButton(R.string.survey_not_now, null);
        }

        // With no points and no Tripadvisor offer there are no buttons, and the dialog is closed
        // by cancelling, which setCancelable(true) allows.
        return builder.create();
    }

    private void goToTripadvisor() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TripAdvisorDialogListener) getActivity()).onGoToTripAdvisor(mUrl);
        } else {
            ((TripAdvisorDialogListener) getTargetFragment()).onGoToTripAdvisor(mUrl);
        }

        dismiss();
    }
}
