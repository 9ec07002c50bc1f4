/*
 * Presents the allowed payment methods as cards with radio buttons, shows only those listed in the
 * arguments, and returns one method string to the parent on continue. Each method's card and radio
 * button both call setChecked. That call records mSelected and checks only the matching radio, so
 * the separate views act as one single-choice group. The dialog cannot be cancelled by back or an
 * outside touch. sendResult falls back to the first available method and notifies the activity or
 * the target fragment, by parent type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.PaymentMethod;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String ARG_TYPE = "type";
    private static final String ARG_AVAILABLE_METHODS = "methods";
    /**
     * The preselected method may be null, in which case no radio starts checked.
     */
    private static final String ARG_SELECTED = "selected";

    @BindView(R.id.masterpassCardView) CardView masterpassCardView;
    @BindView(R.id.masterpassRadioButton) RadioButton masterpassRadioButton;
    @BindView(R.id.cashCardView) CardView cashCardView;
    @BindView(R.id.cashRadioButton) RadioButton cashRadioButton;
    @BindView(R.id.ticketRestaurantCardView) CardView ticketRestaurantCardView;
    @BindView(R.id.ticketRestaurantRadioButton) RadioButton ticketRestaurantRadioButton;
    @BindView(R.id.creditCardCardView) CardView creditCardCardView;
    @BindView(R.id.creditCardRadioButton) RadioButton creditCardRadioButton;
    @BindView(R.id.dataphoneCardView) CardView dataphoneCardView;
    @BindView(R.id.dataphoneRadioButton) RadioButton dataphoneRadioButton;

    private int mType;
    /**
     * Method strings supplied by the caller, in order; the first one is the fallback in
     * sendResult.
     */
    private String[] mAvailableMethods;
    /**
     * The current choice, set from the arguments and then on every tap; it can be null when
     * nothing was preselected.
     */
    private String mSelected;

    public static PaymentMethodDialog newInstance(int parentType, String[] paymentMethods, String selected) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putStringArray(ARG_AVAILABLE_METHODS, paymentMethods);
        args.putString(ARG_SELECTED, selected);

        PaymentMethodDialog fragment = new PaymentMethodDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mType = getArguments().getInt(ARG_TYPE);
        mAvailableMethods = getArguments().getStringArray(ARG_AVAILABLE_METHODS);
        mSelected = getArguments().getString(ARG_SELECTED);

        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_payment_method, null,  false);
        // Must run before the click listeners and visibility calls below, which use the injected
        // views.
        ButterKnife.bind(this, content);

        Dialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.choose_payment_method)
                .customView(content, true)
                .positiveText(R.string.delivery_continue)
                .onPositive((materialDialog, which) -> sendResult())
                .keyListener((materialDialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                .build();

        // Together these two calls stop both outside touches and the back key from dismissing the
        // dialog without a choice.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // A card and its radio button share one action, so tapping either selects the method. The
        // credit card views map to PaymentMethod.APP.
        cashRadioButton.setOnClickListener(view -> setChecked(PaymentMethod.CASH));
        cashCardView.setOnClickListener(view -> setChecked(PaymentMethod.CASH));
        masterpassRadioButton.setOnClickListener(view -> setChecked(PaymentMethod.MASTERPASS));
        masterpassCardView.setOnClickListener(view -> setChecked(PaymentMethod.MASTERPASS));
        ticketRestaurantRadioButton.setOnClickListener(view -> setChecked(PaymentMethod.TICKET_RESTAURANT));
        ticketRestaurantCardView.setOnClickListener(view -> setChecked(PaymentMethod.TICKET_RESTAURANT));
        creditCardRadioButton.setOnClickListener(view -> setChecked(PaymentMethod.APP));
        creditCardCardView.setOnClickListener(view -> setChecked(PaymentMethod.APP));
        dataphoneRadioButton.setOnClickListener(view -> setChecked(PaymentMethod.DATAPHONE));
        dataphoneCardView.setOnClickListener(view -> setChecked(PaymentMethod.DATAPHONE));

        List<String> available = Arrays.asList(mAvailableMethods);
        // Only cards whose method appears in the available array are shown; the rest are GONE and
        // take no space.
        masterpassCardView.setVisibility(available.contains(PaymentMethod.MASTERPASS) ? View.VISIBLE : View.GONE);
        creditCardCardView.setVisibility(available.contains(PaymentMethod.APP)? View.VISIBLE : View.GONE);
        ticketRestaurantCardView.setVisibility(available.contains(PaymentMethod.TICKET_RESTAURANT) ? View.VISIBLE : View.GONE);
        cashCardView.setVisibility(available.contains(PaymentMethod.CASH) ? View.VISIBLE : View.GONE);
        dataphoneCardView.setVisibility(available.contains(PaymentMethod.DATAPHONE) ? View.VISIBLE : View.GONE);

        // Applies the preselection from the arguments. A null leaves every radio unchecked and
        // mSelected null.
        setChecked(mSelected);

        return dialog;
    }

    private void setChecked(String method) {

        mSelected = method;
        // A null stores null in mSelected and leaves the radios as they were.
        if (method == null) {
            return;
        }
        // Each case sets all five radios, so exactly one ends up checked. A string that matches no
        // case still updates mSelected but changes no radio.
        switch (method) {
            case PaymentMethod.CASH:
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(true);
                dataphoneRadioButton.setChecked(false);
                break;
            case PaymentMethod.MASTERPASS:
                masterpassRadioButton.setChecked(true);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(false);
                break;
            case PaymentMethod.TICKET_RESTAURANT:
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(true);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(false);
                break;
            case PaymentMethod.APP:
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(true);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(false);
                break;
            case PaymentMethod.DATAPHONE:
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(true);
                break;
        }
    }

    private void sendResult() {

        if (mSelected == null) {
            // This is just a backup if the user doesn't tap and just hits the positive button
            mSelected = mAvailableMethods[0];
        }

        // The chosen method string goes to the activity or the target fragment, and that receiver
        // must implement MethodSelectionListener or the cast throws.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((MethodSelectionListener) getActivity()).onMethodSelected(mSelected);
        } else {
            ((MethodSelectionListener) getTargetFragment()).onMethodSelected(mSelected);
        }
    }

    public interface MethodSelectionListener {
        void onMethodSelected(String method);
    }
}
