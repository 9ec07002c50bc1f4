/*
 * Lets the user pick a time slot from a RecyclerView list and turns it into a Date for today at
 * that time in a given time zone. newInstance packs the parent type, the time zone ID and the
 * slots (as JSON) into the arguments, and onCreateDialog restores them. createView then wires a
 * SlotTimeValueAdapter, whose taps arrive in onValueSelected. Continue runs sendResult, which
 * takes the tapped or first slot, builds the Date and passes both to the activity or the target
 * fragment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.views.adapters.SlotTimeValueAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SlotSelectionDialog extends DialogFragment implements SlotTimeValueAdapter.SlotValueSelectedListener {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TIMEZONE = "timezone";
    private static final String EXTRA_SLOTS = "extra.slots";
    private static final String EXTRA_TITLE = "extra.title";

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private int mType;
    private TimeZone mTimeZone;
    /**
     * The same list instance is given to the adapter, so a slot the adapter reports is one of
     * these entries.
     */
    private List<SlotTimeValueDTO> mValidSlots;
    private SlotTimeValueDTO mSelectedValue;
    private SlotTimeValueAdapter mAdapter;

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO slot, Date date);
    }

    public SlotSelectionDialog() {
        // Required public empty constructor
    }

    /**
     * Filled by ButterKnife.bind in createView and null before it.
     */
    @BindView(R.id.generic_recycler_view) RecyclerView mRecyclerView;

    public static SlotSelectionDialog newInstance(int parentType, @StringRes int titleResource,
                                                  @NonNull List<SlotTimeValueDTO> validSlots, String timezone) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(ARG_TIMEZONE, timezone);
        args.putString(EXTRA_SLOTS, new Gson().toJson(validSlots));
        args.putInt(EXTRA_TITLE, titleResource);
        SlotSelectionDialog fragment = new SlotSelectionDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an unknown ID
        // silently shifts the result.
        mTimeZone = TimeZone.getTimeZone(getArguments().getString(ARG_TIMEZONE));
        Type slotListType = new TypeToken<ArrayList<SlotTimeValueDTO>>(){}.getType();
        mValidSlots = new Gson().fromJson(getArguments().getString(EXTRA_SLOTS), slotListType);
        // Must run after mValidSlots is restored, because createView passes the list to the
        // adapter.
        View dialogView = createView();

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(getArguments().getInt(EXTRA_TITLE)))
                .setView(dialogView)
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    private View createView() {
        // Inflated with no parent, because setView on the AlertDialog attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_generic_list, null);
        ButterKnife.bind(this, view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SlotTimeValueAdapter(getContext(), mValidSlots);
        mRecyclerView.setAdapter(mAdapter);
        // Registering this fragment routes each tap to onValueSelected.
        mAdapter.setSlotValueSelectedListener(this);

        return view;
    }

    private void sendResult() {
        // Without a tap the first slot is sent; with an empty list mSelectedValue stays null and
        // nothing is sent.
        if (mValidSlots.size() > 0 && mSelectedValue == null) {
            // Set the first slot as the selected one
            mSelectedValue = mValidSlots.get(0);
        }
        if (mSelectedValue == null) {
            return;
        }

        // Time is read as "HH:mm": "13:45" gives hour 13 and minute 45, and anything after a
        // second colon is ignored.
        int hour = Integer.parseInt(mSelectedValue.getTime().split(":")[0]);
        int minute = Integer.parseInt(mSelectedValue.getTime().split(":")[1]);
        Calendar cal = Calendar.getInstance();
        // The zone is set before the fields, so today's date and the hour and minute count in the
        // slot's zone. For example, 13:45 with a Madrid zone yields the instant of 13:45 Madrid
        // time.
        cal.setTimeZone(mTimeZone);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds puts the Date exactly on the minute.
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SlotSelectionListener) getActivity()).onSlotSelected(mSelectedValue, cal.getTime());
        } else {
            ((SlotSelectionListener) getTargetFragment()).onSlotSelected(mSelectedValue, cal.getTime());
        }
    }

    @Override
    public void onValueSelected(SlotTimeValueDTO value) {
        // Each tap overwrites the previous one, so the last tap is what sendResult sends.
        mSelectedValue = value;
    }
}
