/*
 * Shows an AlertDialog with one zip field and, on the continue button, trims the text and checks
 * it with ValidationUtils.isEmpty. A value that passes goes to the hosting activity through
 * ZipValueListener. The view is inflated and bound before the dialog is built, and the continue
 * handler is installed only once the dialog is shown.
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
import com.ixberio.klikinapp.utils.ValidationUtils;

/**
 * Asks for the delivery zip and reports it to the activity, which checks it against the commerce's
 * delivery zips.
 */
public class ZipInputDialog extends DialogFragment {

    @BindView(R.id.dialog_input_layout) TextInputLayout mInputLayout;
    @BindView(R.id.dialog_edit_text) EditText mEditText;

    public static ZipInputDialog newInstance() {
        return new ZipInputDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent because AlertDialog supplies the container through setView.
        View inputView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_zip_input, null);
        ButterKnife.bind(this, inputView);
        // The positive button gets a null listener here and its real handler is set in the show
        // listener. A builder listener would close the dialog after every press, and getButton
        // only returns the button once the dialog is shown.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(inputView)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
        // The dialog stays open while the field is empty.
        dialog.setOnShowListener(di -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            String zip = mEditText.getText().toString().trim();
            if (ValidationUtils.isEmpty(zip)) {
                mInputLayout.setError(getString(R.string.error_empty_field));
            } else {
                // Dismissed before the callback, so the activity gets the trimmed zip after the
                // dialog is already closing. A host that does not implement ZipValueListener fails
                // with ClassCastException at the cast.
                dialog.dismiss();
                ((ZipValueListener) getActivity()).onInputZip(zip);
            }
        }));
        return dialog;
    }

    public interface ZipValueListener {
        void onInputZip(String zip);
    }
}
