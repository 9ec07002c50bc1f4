/*
 * Connects MyAccountFragment's view fields and handlers to views in its inflated layout, in
 * ButterKnife's binding style. The constructor looks each view up by id, stores it in the
 * fragment's fields, and attaches listeners that call back into the fragment. unbind undoes both
 * steps. The views that carry listeners are also kept here, because unbind must still reach them
 * after the fragment's own fields are nulled.
 */
package com.ixberio.klikinapp.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyAccountFragment_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private MyAccountFragment target;
    private View allRadioView;
    private View transactionsRadioView;
    private View noneRadioView;
    private View completeButtonView;
    private View removeButtonView;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw when an id is missing or has the
     * wrong type, and the quoted description names the field or method in that error. A layout
     * lacking any of these ids therefore fails here at bind time rather than later in use.
     */
    @UiThread
    public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
        this.target = target;

        target.mNameLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_name_label_text_view, "field 'mNameLabelTextView'", TextView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.account_name_text_view, "field 'mNameTextView'", TextView.class);
        target.mEmailLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_email_label_text_view, "field 'mEmailLabelTextView'", TextView.class);
        target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.account_email_text_view, "field 'mEmailTextView'", TextView.class);
        target.mPhoneLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_phone_label_text_view, "field 'mPhoneLabelTextView'", TextView.class);
        target.mPhoneTextView = Utils.findRequiredViewAsType(source, R.id.account_phone_text_view, "field 'mPhoneTextView'", TextView.class);
        target.mBirthDateLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_birthdate_label_text_view, "field 'mBirthDateLabelTextView'", TextView.class);
        target.mBirthDateTextView = Utils.findRequiredViewAsType(source, R.id.account_birthdate_text_view, "field 'mBirthDateTextView'", TextView.class);
        target.mGenderLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_gender_label_text_view, "field 'mGenderLabelTextView'", TextView.class);
        target.mGenderTextView = Utils.findRequiredViewAsType(source, R.id.account_gender_text_view, "field 'mGenderTextView'", TextView.class);
        target.mNoDataTextView = Utils.findRequiredViewAsType(source, R.id.account_no_data_header, "field 'mNoDataTextView'", TextView.class);
        target.mNoDataMessageTextView = Utils.findRequiredViewAsType(source, R.id.account_no_data_message, "field 'mNoDataMessageTextView'", TextView.class);
        target.mCompleteProfileTextView = Utils.findRequiredViewAsType(source, R.id.account_complete_profile, "field 'mCompleteProfileTextView'", TextView.class);
        target.mHelpUsTextView = Utils.findRequiredViewAsType(source, R.id.account_help_us, "field 'mHelpUsTextView'", TextView.class);
        // Each radio button is looked up once as a plain View, so the same reference serves as the
        // typed field, the listener host and the handle kept for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.radio_all, "field 'mAllRadio' and method 'onCheckedChanged'");
        target.mAllRadio = Utils.castView(view, R.id.radio_all, "field 'mAllRadio'", RadioButton.class);
        allRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_transactions, "field 'mTransactionsRadio' and method 'onCheckedChanged'");
        target.mTransactionsRadio = Utils.castView(view, R.id.radio_transactions, "field 'mTransactionsRadio'", RadioButton.class);
        transactionsRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.radio_none, "field 'mNoneRadio' and method 'onCheckedChanged'");
        target.mNoneRadio = Utils.castView(view, R.id.radio_none, "field 'mNoneRadio'", RadioButton.class);
        noneRadioView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                target.onCheckedChanged(button, checked);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_account_button, "method 'onCompleteClicked'");
        completeButtonView = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a fast
        // double tap calls onCompleteClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCompleteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.remove_account_button, "method 'onRemoveClicked'");
        removeButtonView = view;
        // The remove button uses the same debounce, so a double tap does not stack two
        // confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onRemoveClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAccountFragment target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from keeping the old view hierarchy
        // reachable after that hierarchy is gone.
        target.mNameLabelTextView = null;
        target.mNameTextView = null;
        target.mEmailLabelTextView = null;
        target.mEmailTextView = null;
        target.mPhoneLabelTextView = null;
        target.mPhoneTextView = null;
        target.mBirthDateLabelTextView = null;
        target.mBirthDateTextView = null;
        target.mGenderLabelTextView = null;
        target.mGenderTextView = null;
        target.mNoDataTextView = null;
        target.mNoDataMessageTextView = null;
        target.mCompleteProfileTextView = null;
        target.mHelpUsTextView = null;
        target.mAllRadio = null;
        target.mTransactionsRadio = null;
        target.mNoneRadio = null;

        ((CompoundButton) allRadioView).setOnCheckedChangeListener(null);
        allRadioView = null;
        ((CompoundButton) transactionsRadioView).setOnCheckedChangeListener(null);
        transactionsRadioView = null;
        ((CompoundButton) noneRadioView).setOnCheckedChangeListener(null);
        noneRadioView = null;
        completeButtonView.setOnClickListener(null);
        completeButtonView = null;
        removeButtonView.setOnClickListener(null);
        removeButtonView = null;
    }
}
