/*
 * Shows selectable time slots as rows with a radio button, a time, an optional name and an
 * optional discount, and keeps one selected row in mSelectedPosition. That field starts at 0, so
 * the first row is checked at first. Tapping a row or checking its button stores the position,
 * rebinds every row through notifyDataSetChanged so that only that row stays checked, and then
 * reports the slot to the SlotValueSelectedListener. With full dates enabled, each slot's time
 * string is parsed and reformatted through DateUtils before it is displayed.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.DateUtils;

import java.util.List;

public class SlotTimeValueAdapter extends RecyclerView.Adapter<SlotTimeValueAdapter.SlotTimeValueHolder>
{
    private List<SlotTimeValueDTO> mSlotValues;
    private Context mContext;
    private SlotValueSelectedListener mListener;
    /**
     * Both onBindViewHolder and bindSlotValue overwrite this field, so it holds the row bound
     * last, not the selected one.
     */
    private SlotTimeValueDTO mSlotTimeValue;
    private int mSelectedPosition;
    private boolean mAreFullDates;
    private DateUtils mDateUtils;

    public SlotTimeValueAdapter(Context context, List<SlotTimeValueDTO> slotValues)
    {
        mSlotValues = slotValues;
        mContext = context;
        // The two-argument constructor shows the raw time strings, and the three-argument one lets
        // the caller choose full-date formatting.
        mAreFullDates = false;
        mDateUtils = new DateUtils(mContext);
    }

    public SlotTimeValueAdapter(Context context, List<SlotTimeValueDTO> slotValues, boolean areFullDates)
    {
        mSlotValues = slotValues;
        mContext = context;
        mAreFullDates = areFullDates;
        mDateUtils = new DateUtils(mContext);
    }

    public SlotValueSelectedListener getSlotValueSelectedListener() {
        return mListener;
    }

    public void setSlotValueSelectedListener(SlotValueSelectedListener slotValueSelectedListener) {
        this.mListener = slotValueSelectedListener;
    }


    @Override
    public SlotTimeValueHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
       View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_slot_time_value, parent, false);
       return new SlotTimeValueHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SlotTimeValueHolder holder, int position)
    {
        mSlotTimeValue = mSlotValues.get(position);
        holder.bindSlotValue(mSlotTimeValue, position);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the slot list must never be null.
        return mSlotValues.size();
    }

    public void setSlotValues(List<SlotTimeValueDTO> slotValues)
    {
        // mSelectedPosition is not reset, so the same index stays selected in the new list, and a
        // notify call is needed for the rows to update.
        this.mSlotValues = slotValues;
    }

    protected class SlotTimeValueHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_text_view) TextView mTimeTextView;
        @BindView(R.id.discount_text_view) TextView mDiscountTextView;
        @BindView(R.id.name_text_view) TextView mNameTextView;
        @BindView(R.id.radio_btn) RadioButton mRadioButton;
        private View mItemView;

        public SlotTimeValueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mItemView = itemView;
        }

        public void bindSlotValue(SlotTimeValueDTO slotTimeValue, int position)
        {
            mSlotTimeValue = slotTimeValue;

            String timeText = mSlotTimeValue.getTime();
            if (mAreFullDates)
            {
                // timeSlotToDate parses the slot's time and dateSlotToTimeString formats the
                // parsed date back into text for display.
                timeText = mDateUtils.dateSlotToTimeString(mDateUtils.timeSlotToDate(mSlotTimeValue.getTime()));
            }
            mTimeTextView.setText(timeText);

            // The listener is dropped while the button is set, so binding the selected row (or
            // reusing a row bound elsewhere) calls no updatePosition during layout; every row is
            // rebound on selection, so exactly one button, the one at mSelectedPosition, ends
            // checked.
            mRadioButton.setOnCheckedChangeListener(null);
            mRadioButton.setChecked(position == mSelectedPosition);
            mRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    updatePosition(position);
                }
            });

            // A null or empty name hides the label with GONE so it takes no space, and the text is
            // set only when the label is shown.
            boolean hasName = mSlotTimeValue.getSlotName() != null && !mSlotTimeValue.getSlotName().isEmpty();
            if(hasName){
                mNameTextView.setText(mSlotTimeValue.getSlotName());
                mNameTextView.setVisibility(View.VISIBLE);
            } else {
                mNameTextView.setVisibility(View.GONE);
            }

            // Example: a discount of 15 shows "(-15%)", while a discount of zero or below hides
            // the label.
            if(mSlotTimeValue.getDiscount() > 0){
                mDiscountTextView.setText("(-" + mSlotTimeValue.getDiscount() + "%)");
                mDiscountTextView.setVisibility(View.VISIBLE);
            } else {
                mDiscountTextView.setVisibility(View.GONE);
            }

            // The click uses the position captured at bind time. Each selection rebinds all rows,
            // so the captured positions are renewed before the next tap.
            mItemView.setOnClickListener(v -> {
                updatePosition(position);
            });
        }

        private void updatePosition(int position)
        {
            // Any exception, such as one from a null listener or from a position no longer in the
            // list, is caught and ignored. The position is stored first, so the selection still
            // shows even when no listener is told.
            try{
                mSelectedPosition = position;
                // Rebinding all rows unchecks the button that was selected before, and the
                // listener is told only after this rebind.
                notifyDataSetChanged();
                mListener.onValueSelected(mSlotValues.get(position));
            } catch (Exception ex){}
        }
    }

    public interface SlotValueSelectedListener {
        void onValueSelected(SlotTimeValueDTO slotValue);
    }
}
