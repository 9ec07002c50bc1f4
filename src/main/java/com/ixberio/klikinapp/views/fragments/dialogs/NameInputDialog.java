/*
 * Asks for a name and a phone, prefilled from the session's customer, and returns them to the
 * parent only once both pass validation. The positive button is created without a listener and
 * gets its own click handler in the show listener, so a failed check leaves the dialog open.
 * Cancel and dismiss listeners set from outside run after the framework's own handling. The result
 * goes to the host activity or the target fragment, by the stored parent type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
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
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.ValidationUtils;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;

public class NameInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String ARG_TYPE = "type";

    /**
     * These views are injected by ButterKnife.bind in onCreateDialog and are null before that
     * call.
     */
    @BindView(R.id.name_layout) TextInputLayout mNameInputLayout;
    @BindView(R.id.name_edit_text) EditText mNameEditText;
    @BindView(R.id.phone_layout) TextInputLayout mPhoneInputLayout;
    @BindView(R.id.phone_edit_text) EditText mPhoneEditText;

    private int mType;
    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public static NameInputDialog newInstance(int parentType) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);

        NameInputDialog fragment = new NameInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mType = getArguments().getInt(ARG_TYPE);

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_name_input, null);
        // Must run before the prefill below, which writes into the bound EditText fields.
        ButterKnife.bind(this, layout);

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(layout)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // trim removes the joining space when the last name is empty, e.g. "X" + " " + "" becomes
        // "X".
        String name = customer.getName() + " " + customer.getLastName();
        mNameEditText.setText(name.trim());
        mPhoneEditText.setText(customer.getPhone());
        PhoneTextWatcher phoneWatcher = new PhoneTextWatcher();
        phoneWatcher.attachEditText(mPhoneEditText);

        dialog.setOnShowListener(dialogInterface -> {
            // AlertDialog creates its buttons only when shown, so getButton is called here rather
            // than right after create().
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(v -> {

                String enteredName = mNameEditText.getText().toString();
                String phone = mPhoneEditText.getText().toString();

                // Only the first failing field gets an error; the phone is checked only once the
                // name is valid. Errors of an earlier tap are cleared first.
                mNameInputLayout.setError(null);
                mPhoneInputLayout.setError(null);
                if (!ValidationUtils.isValidName(enteredName)) {
                    mNameInputLayout.setError(getString(R.string.error_empty_field));
                } else if (!ValidationUtils.isValidPhone(phone)) {
                    mPhoneInputLayout.setError(getString(R.string.error_empty_field));
                } else {
                    // Only reached when both fields are valid.
                    dialog.dismiss();
                    sendResult(enteredName, phone);
                }
            });
        });

        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener is optional; when none was set, only the framework's handling runs.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }

    /**
     * The listener is kept only in a field, not in the arguments, so a fragment recreated by the
     * system starts without it.
     */
    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        mOnCancelListener = onCancelListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    private void sendResult(String name, String phone) {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((NameValueListener) getActivity()).onInputName(name, phone);
        } else {
            ((NameValueListener) getTargetFragment()).onInputName(name, phone);
        }
    }

    public interface NameValueListener {
        void onInputName(String name, String phone);
    }
}
