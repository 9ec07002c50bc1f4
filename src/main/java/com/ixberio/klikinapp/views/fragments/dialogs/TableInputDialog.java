/*
 * Asks for a customer name and, when enabled, a table number, and passes both to the activity or
 * the target fragment through TableValueListener. The name field is prefilled from the current
 * IxberioSession customer. Once the dialog is shown, the positive button gets its own click
 * handler, which checks the fields and only then dismisses and reports. Cancel reports nothing.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.ValidationUtils;

public class TableInputDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_SHOW_TABLE = "show_table";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private int mType;
    private boolean mShowTableNumber;

    @BindView(R.id.dialog_input_layout) TextInputLayout mInputLayout;
    @BindView(R.id.dialog_edit_text) EditText mEditText;
    @BindView(R.id.name_layout) TextInputLayout mNameInputLayout;
    @BindView(R.id.name_edit_text) EditText mNameEditText;

    public interface TableValueListener {
        void onInputTable(String name, String tableNumber);
    }

    public TableInputDialog() {
        // Required public empty constructor
    }

    public static TableInputDialog newInstance(int parentType, boolean showTableNumber) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putBoolean(ARG_SHOW_TABLE, showTableNumber);
        TableInputDialog fragment = new TableInputDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        mShowTableNumber = getArguments().getBoolean(ARG_SHOW_TABLE);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_table_input, null);

        // Only the edit text is hidden, and this happens before binding; binding still finds it by
        // ID, and mShowTableNumber also skips its check below.
        if(!mShowTableNumber) {
            dialogView.findViewById(R.id.dialog_edit_text).setVisibility(View.GONE);
        }

        ButterKnife.bind(this, dialogView);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
        // trim drops the joining space when a part is empty, so a first name "Ana" with an empty
        // last name gives "Ana".
        mNameEditText.setText((IxberioSession.getInstance().getCustomer().getName()+ " " +
                IxberioSession.getInstance().getCustomer().getLastName()).trim());
        // Validate input before closing, so the dialog stays open on errors
        dialog.setOnShowListener(dialogInterface -> {
            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(view -> {
                String table = mEditText.getText().toString();
                String name = mNameEditText.getText().toString();

                // Only one error is set per tap, checked in order: the table first, only when it
                // is shown, then the name. With the table hidden, table is whatever text the
                // hidden field holds.
                if(ValidationUtils.isEmpty(table) && mShowTableNumber) {
                  mInputLayout.setError(getString(R.string.error_empty_field));
                } else if(ValidationUtils.isEmpty(name)) {
                  mNameInputLayout.setError(getString(R.string.error_empty_field));
                } else {
                  // The dialog is dismissed first and the result sent afterwards.
                  dialog.dismiss();
                  sendResult(name, table);
                }
            });
        });

        return dialog;
    }

    private void sendResult(String name, String table) {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((TableValueListener) getActivity()).onInputTable(name, table);
        } else {
            ((TableValueListener) getTargetFragment()).onInputTable(name, table);
        }
    }
}
