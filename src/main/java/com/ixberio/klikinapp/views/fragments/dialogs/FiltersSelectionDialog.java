/*
 * Lets the user tick any of four fixed categories, with those passed in pre-checked, and reports
 * the ticked category constants to the parent on apply. onCreateDialog builds localized labels and
 * mList in the same order, so a row index names its constant. getChecked produces the initial
 * checkbox states and also seeds mSelected with the pre-checked categories, so mSelected must
 * exist before it runs. sendResult passes mSelected to the activity or the target fragment, by the
 * stored parent type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Category;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FiltersSelectionDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String ARG_TYPE = "arg.type";
    private static final String ARG_ALREADY_SELECTED = "arg.selected";

    private int mType;
    /**
     * mAlreadySelected is null when null was given to newInstance, because Gson writes null as
     * "null" and reads it back as null.
     */
    private List<String> mList, mSelected, mAlreadySelected;

    public static FiltersSelectionDialog newInstance(int parentType, List<String> alreadySelected) {

        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(ARG_ALREADY_SELECTED, new Gson().toJson(alreadySelected));

        FiltersSelectionDialog fragment = new FiltersSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        mType = getArguments().getInt(ARG_TYPE);
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();
        mAlreadySelected = new Gson().fromJson(getArguments().getString(ARG_ALREADY_SELECTED), listType);

        // These labels must stay in the same order as the mList entries below, since the click
        // listener maps a row index into mList.
        String[] names = new String[] {
                new Category(Category.BEAUTY).getLocaleValue(getContext()),
                new Category(Category.SHOPPING).getLocaleValue(getContext()),
                new Category(Category.LEISURE).getLocaleValue(getContext()),
                new Category(Category.FOOD).getLocaleValue(getContext()),
        };

        mList = new ArrayList<>();
        mList.add(Category.BEAUTY);
        mList.add(Category.SHOPPING);
        mList.add(Category.LEISURE);
        mList.add(Category.FOOD);
        // Created before the builder line calls getChecked, which adds the pre-checked categories
        // into this list.
        mSelected = new ArrayList<>();

        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.filter_categories))
                .setPositiveButton(R.string.apply, (dialog, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .setMultiChoiceItems(names, getChecked(), (dialog, which, isChecked) -> {
                    if (isChecked) {
                        addCategory(mList.get(which));
                    } else {
                        removeCategory(mList.get(which));
                    }
                }).create();
    }

    private boolean[] getChecked() {

        boolean[] result = new boolean[6];

        // With no earlier selection, the method returns null, so every row starts unchecked and
        // mSelected stays empty.
        if (mAlreadySelected != null) {
            for (int i = 0; i < mList.size(); i++) {
                // For example, alreadySelected = [FOOD] leaves only result[3] true and makes
                // mSelected [FOOD]. That matches the row that shows as checked.
                result[i] = mAlreadySelected.contains(mList.get(i));
                if (result[i]) addCategory(mList.get(i));
            }
        } else {
            result = null;
        }

        return result;
    }

    private void addCategory(String category) {
        mSelected.add(category);
    }

    private void removeCategory(String category) {
        mSelected.remove(category);
    }

    private void sendResult() {
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((FiltersSelectionListener) getActivity()).onCategoriesSelected(mSelected);
        } else {
            ((FiltersSelectionListener) getTargetFragment()).onCategoriesSelected(mSelected);
        }
    }

    public interface FiltersSelectionListener {
        void onCategoriesSelected(List<String> selected);
    }
}
