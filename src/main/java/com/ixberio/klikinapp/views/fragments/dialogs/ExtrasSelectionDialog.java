/*
 * Shows a multi-choice list of extras and reports the ticked ones to its parent when the continue
 * button is pressed. newInstance stores the extras in the arguments as Gson JSON. onCreateDialog
 * rebuilds the list and builds row labels from each extra's name in the same order. The check
 * listener then keeps mSelected in step with the boxes by row position. sendResult hands mSelected
 * to the host activity or the target fragment, chosen by the stored parent type, and that receiver
 * must implement ExtrasSelectionListener.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ExtraDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ExtrasSelectionDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String EXTRA_EXTRAS = "extra.extras";
    private static final String ARG_TYPE = "type";

    private int mType;
    /**
     * mList keeps the extras in row order, so a row index maps straight to its extra. mSelected
     * starts empty on every dialog creation because no row is pre-checked.
     */
    private List<ExtraDTO> mList, mSelected;

    public static ExtrasSelectionDialog newInstance(int parentType, List<ExtraDTO> extras) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        String jsonExtras = new Gson().toJson(extras);
        args.putString(EXTRA_EXTRAS, jsonExtras);

        ExtrasSelectionDialog fragment = new ExtrasSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Type listType = new TypeToken<ArrayList<ExtraDTO>>() {}.getType();
        // The TypeToken keeps the element type through erasure, so Gson yields ExtraDTO objects
        // rather than generic maps.
        mList = new Gson().fromJson(getArguments().getString(EXTRA_EXTRAS), listType);
        mType = getArguments().getInt(ARG_TYPE);
        mSelected = new ArrayList<>();

        String[] names = getAvailableExtras();

        return new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .setMultiChoiceItems(names, null, (dialog, which, isChecked) -> {
                    if (isChecked) {
                        // which is a row index, and it matches the mList position because the
                        // labels were built from mList in order.
                        addExtra(mList.get(which));
                    } else {
                        removeExtra(mList.get(which));
                    }
                }).create();
    }

    private String[] getAvailableExtras() {

        List<String> namesList = new ArrayList<>();
        for (ExtraDTO extra : mList) {
            namesList.add(extra.getName());
        }

        return namesList.toArray(new String[0]);
    }

    private void addExtra(ExtraDTO extra) {
        mSelected.add(extra);
    }

    private void removeExtra(ExtraDTO extra) {
        mSelected.remove(extra);
    }

    private void sendResult() {
        // Any value other than PARENT_TYPE_ACTIVITY goes to the target fragment. The cast throws
        // ClassCastException if the chosen receiver does not implement the listener.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((ExtrasSelectionListener) getActivity()).onExtrasSelected(mSelected);
        } else {
            ((ExtrasSelectionListener) getTargetFragment()).onExtrasSelected(mSelected);
        }
    }

    public interface ExtrasSelectionListener {
        void onExtrasSelected(List<ExtraDTO> selected);
    }
}
