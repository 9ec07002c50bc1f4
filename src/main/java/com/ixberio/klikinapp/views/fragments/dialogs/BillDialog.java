/*
 * Asks for a bill's price and an optional reference in an alert dialog and hands them to a
 * listener. The listener is either the hosting activity or the target fragment, depending on the
 * type passed to newInstance. The continue button is rewired after the dialog is shown, so invalid
 * input keeps the dialog open with an error instead of closing it. The price is passed on
 * multiplied by one hundred.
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
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;

public class BillDialog extends DialogFragment {
  public static final int PARENT_TYPE_ACTIVITY = 0;
  public static final int PARENT_TYPE_FRAGMENT = 1;
  /**
   * Bundle key for which parent receives the result; it is read back in onCreateDialog, so a
   * recreated dialog keeps it.
   */
  private static final String ARG_TYPE = "type";

  @BindView(R.id.dialog_price_layout) TextInputLayout mPriceLayout;
  @BindView(R.id.dialog_price_edit_text) EditText mPriceEditText;
  @BindView(R.id.dialog_reference_edit_text) EditText mReferenceEditText;

  private int mType;

  public static BillDialog newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt(ARG_TYPE, type);

    BillDialog fragment = new BillDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Any value other than PARENT_TYPE_ACTIVITY sends the result to the target fragment.
    mType = getArguments().getInt(ARG_TYPE);
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View inputView = inflater.inflate(R.layout.dialog_bill_input, null);
    // Binds against the inflated view rather than a fragment root, because the dialog's content
    // comes from setView.
    ButterKnife.bind(this, inputView);

    // The positive button gets a null handler here; its default click, which would dismiss the
    // dialog, is replaced once the dialog is shown.
    AlertDialog dialog = new AlertDialog.Builder(getActivity()).setPositiveButton(
        R.string.delivery_continue, null)
        .setNegativeButton(R.string.delivery_cancel, null)
        .setView(inputView)
        .create();

    dialog.setOnShowListener(di -> {
      // getButton returns the button only after the dialog is shown, which is why this runs in the
      // show listener.
      Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
      button.setOnClickListener(view -> {
        // Blank, non-positive input or text that is not a number, such as a lone decimal
        // separator, shows an error instead.
        if (mPriceEditText.getText().toString().trim().equals("")
            || parsePrice(mPriceEditText.getText().toString()) <= 0) {
          mPriceLayout.setError(getActivity()
              .getString(R.string.error_empty_field));
        } else {
          float price =
              Float.parseFloat(mPriceEditText.getText().toString());
          // Clears any error left over from an earlier invalid attempt.
          mPriceLayout.setErrorEnabled(false);
          // The replaced click does not close the dialog, so it is dismissed here.
          dialog.dismiss();
          sendResult(price, mReferenceEditText.getText().toString());
        }
      });
    });

    return dialog;
  }

  /**
   * The typed price, or 0 for text that is not a number.
   */
  private static float parsePrice(String text) {
    try {
      return Float.parseFloat(text);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /**
   * Dividing by 0.01 turns the price into hundredths, so 12.5 becomes about 1250. The parent must
   * implement BillInputListener or the cast fails.
   */
  private void sendResult(float price, String reference) {
    if (mType == PARENT_TYPE_ACTIVITY) {
      ((BillInputListener) getActivity()).onBillInput(price / 0.01f, reference);
    } else {
      ((BillInputListener) getTargetFragment()).onBillInput(price / 0.01f, reference);
    }
  }

  /**
   * Implemented by whichever parent receives the result; the price arrives in hundredths.
   */
  public interface BillInputListener {
    void onBillInput(float price, String reference);
  }
}
