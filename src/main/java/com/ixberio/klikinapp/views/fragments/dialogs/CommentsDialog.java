/*
 * Collects a free-text comment in an alert dialog. When continue is pressed, it passes the text to
 * the hosting activity or the target fragment, chosen by the type given to newInstance. Cancel
 * closes the dialog without calling the listener.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class CommentsDialog extends DialogFragment {
  public static final int PARENT_TYPE_ACTIVITY = 0;
  public static final int PARENT_TYPE_FRAGMENT = 1;
  /**
   * Bundle key for the parent type, kept in the arguments so it survives recreation of the
   * fragment.
   */
  private static final String ARG_TYPE = "type";
  @BindView(R.id.dialog_input_layout) TextInputLayout mInputLayout;
  @BindView(R.id.dialog_edit_text) EditText mEditText;

  private int mType;

  public static CommentsDialog newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);

    CommentsDialog fragment = new CommentsDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    mType = getArguments().getInt(ARG_TYPE);
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View inputView = inflater.inflate(R.layout.dialog_comments_input, null);
    ButterKnife.bind(this, inputView);

    // Continue keeps its default handler, so it closes the dialog and accepts any text, including
    // an empty string.
    return new AlertDialog.Builder(getActivity()).setPositiveButton(R.string.delivery_continue,
        (di, which) -> sendResult(mEditText.getText().toString()))
        .setNegativeButton(R.string.delivery_cancel, null)
        .setView(inputView)
        .create();
  }

  /**
   * The parent must implement the listener or the cast fails.
   */
  private void sendResult(String comment) {
    // Any type other than PARENT_TYPE_ACTIVITY is treated as the fragment case.
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((InputCommentListener) getActivity()).onInputComment(comment);
    } else {
      ((InputCommentListener) getTargetFragment()).onInputComment(comment);
    }
  }

  public interface InputCommentListener {
    void onInputComment(String comment);
  }
}
