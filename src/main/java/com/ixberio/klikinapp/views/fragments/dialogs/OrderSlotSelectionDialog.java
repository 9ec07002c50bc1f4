/*
 * Lists order time slots and returns the chosen slot, with its moment as a Date in a given time
 * zone, to the parent on continue. The slots arrive as Gson JSON of OrderSlotsDTO and are
 * flattened by SlotTimeValueDTO.getFromOrderSlots. The adapter reports taps through
 * onValueSelected, which records mSelectedValue. sendResult falls back to the first slot and turns
 * the slot's time string into calendar fields. It reads those wall-clock fields in mTimeZone and
 * sends slot and Date to the activity or the target fragment, by parent type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.views.adapters.SlotTimeValueAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.LocalDateTime;

public class OrderSlotSelectionDialog extends DialogFragment
        implements SlotTimeValueAdapter.SlotValueSelectedListener {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    //region attribute keys
    private static final String ARG_TYPE = "type";
    private static final String ARG_TIMEZONE = "timezone";
    private static final String EXTRA_SLOTS = "extra.slots";
    private static final String EXTRA_TITLE = "extra.title";
    //endregion

    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;

    private int mType;
    /**
     * This is null until a row is tapped; the last tap wins.
     */
    private SlotTimeValueDTO mSelectedValue;
    private List<SlotTimeValueDTO> mValidSlots;
    private SlotTimeValueAdapter mAdapter;
    private TimeZone mTimeZone;

    public static OrderSlotSelectionDialog newInstance(
            int parentType, int title, OrderSlotsDTO slots, String timeZoneId) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(ARG_TIMEZONE, timeZoneId);
        args.putString(EXTRA_SLOTS, new Gson().toJson(slots));
        // title is a string resource id, resolved with getString when the dialog is built.
        args.putInt(EXTRA_TITLE, title);

        OrderSlotSelectionDialog fragment = new OrderSlotSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mType = getArguments().getInt(ARG_TYPE);
        // TimeZone.getTimeZone returns GMT for an id it does not recognise, so an unknown id
        // silently yields GMT times.
        mTimeZone = TimeZone.getTimeZone(getArguments().getString(ARG_TIMEZONE));

        OrderSlotsDTO slots = new Gson().fromJson(getArguments().getString(EXTRA_SLOTS), OrderSlotsDTO.class);
        mValidSlots = SlotTimeValueDTO.getFromOrderSlots(slots);

        View dialogView = createView();

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(getArguments().getInt(EXTRA_TITLE)))
                .setView(dialogView)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null).create();
    }

    private View createView() {

        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_generic_list, null);
        ButterKnife.bind(this, layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SlotTimeValueAdapter(getContext(), mValidSlots, true);
        mRecyclerView.setAdapter(mAdapter);
        // The dialog registers itself so that each tap in the list updates mSelectedValue.
        mAdapter.setSlotValueSelectedListener(this);

        return layout;
    }

    private void sendResult() {

        // With no slots and no pick, mSelectedValue stays null and nothing is sent.
        if (mValidSlots.size() > 0 &&  mSelectedValue == null) {
            // Default to the first slot when none was picked
            mSelectedValue = mValidSlots.get(0);
        }
        if (mSelectedValue == null) {
            return;
        }

        // This starts from the current moment in the device's default zone, so a plain-time slot
        // takes today's device date.
        Calendar calendar = Calendar.getInstance();
        // A string containing "T" is taken as a full date-time and parsed by DateUtils. The
        // calendar then holds that parsed instant.
        if (mSelectedValue.getTime().contains("T")) {
            DateUtils dateUtils = new DateUtils(getContext());
            Date date = dateUtils.timeSlotToDate(mSelectedValue.getTime());
            calendar.setTime(date);
        } else {
            // Plain "HH:mm" time, applied to the current day
            int hour = Integer.parseInt(mSelectedValue.getTime().split(":")[0]);
            // For example, "09:30" splits into hour 9 and minute 30, with seconds and milliseconds
            // zeroed.
            int minute = Integer.parseInt(mSelectedValue.getTime().split(":")[1]);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        // LocalDateTime keeps only the calendar's wall-clock fields and drops the device zone.
        // toDate then reads them as mTimeZone time. So 09:30 on the device becomes 09:30 in
        // mTimeZone, which is a different instant whenever the two zones differ.
        LocalDateTime localDateTime = LocalDateTime.fromCalendarFields(calendar);
        Date date = localDateTime.toDate(mTimeZone);

        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SlotSelectionListener) getActivity()).onSlotSelected(mSelectedValue, date);
        } else {
            ((SlotSelectionListener) getTargetFragment()).onSlotSelected(mSelectedValue, date);
        }
    }

    @Override
    public void onValueSelected(SlotTimeValueDTO value) {
        mSelectedValue = value;
    }

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO value, Date date);
    }
}
