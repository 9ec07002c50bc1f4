package com.ixberio.klikinapp.views.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field to what a phone number holds: digits, spaces and a leading "+".
 */
public class PhoneTextWatcher implements TextWatcher {

    public void attachEditText(EditText editText) {
        editText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Deleting calls this again, and that second pass finds nothing left to delete.
        for (int i = s.length() - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (!Character.isDigit(c) && c != ' ' && !(c == '+' && i == 0)) {
                s.delete(i, i + 1);
            }
        }
    }
}
