package com.ixberio.klikinapp.views.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixberio.klikinapp.R;

/**
 * A whole number between a minimum and a maximum, changed with its minus and plus buttons or, out
 * of buttons-only mode, typed. The listener hears each change with the new and the old value;
 * setCurrentValue is silent.
 */
public class NumberPicker extends LinearLayout {

    private final EditText mValueEditText;

    private int mMinValue = 0;
    private int mMaxValue = Integer.MAX_VALUE;
    private int mCurrentValue = 0;
    private OnValueChangedListener mListener;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_number_picker, this);
        mValueEditText = findViewById(R.id.number_picker_value);
        findViewById(R.id.number_picker_minus).setOnClickListener(v -> changeValue(mCurrentValue - 1));
        findViewById(R.id.number_picker_plus).setOnClickListener(v -> changeValue(mCurrentValue + 1));
        mValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    changeValue(Integer.parseInt(s.toString()));
                } catch (NumberFormatException e) {
                    // An empty field keeps the last value.
                }
            }
        });
        setOnlyButtonsMode(true);
        showValue();
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
        if (mCurrentValue < minValue) {
            changeValue(minValue);
        }
    }

    /**
     * A current value above the new maximum comes down to it, and the listener hears it.
     */
    public void setMaxValue(int maxValue) {
        mMaxValue = maxValue;
        if (mCurrentValue > maxValue) {
            changeValue(maxValue);
        }
    }

    public void setCurrentValue(int value) {
        mCurrentValue = value;
        showValue();
    }

    /**
     * In buttons-only mode the value can't be typed.
     */
    public void setOnlyButtonsMode(boolean onlyButtons) {
        mValueEditText.setFocusable(!onlyButtons);
        mValueEditText.setFocusableInTouchMode(!onlyButtons);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        mListener = listener;
    }

    private void changeValue(int value) {
        if (value == mCurrentValue || value < mMinValue || value > mMaxValue) {
            return;
        }
        int oldValue = mCurrentValue;
        mCurrentValue = value;
        showValue();
        if (mListener != null) {
            mListener.onValueChanged(value, oldValue);
        }
    }

    private void showValue() {
        String value = String.valueOf(mCurrentValue);
        if (!value.equals(mValueEditText.getText().toString())) {
            mValueEditText.setText(value);
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(int newValue, int oldValue);
    }
}
