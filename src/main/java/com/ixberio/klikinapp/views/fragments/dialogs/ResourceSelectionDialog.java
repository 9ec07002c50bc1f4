/*
 * Lets the user pick one ResourceDTO from a single-choice list and hands it to the parent.
 * newInstance stores the list as JSON in the fragment arguments, and onCreateDialog turns it back
 * into mResources and builds the names shown. Taps are recorded in mSelectedResource. Continue
 * calls sendResult, which falls back to the first item and delivers the resource to the activity
 * or the target fragment, depending on the parent type; Cancel delivers nothing.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.ResourceDTO;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ResourceSelectionDialog extends DialogFragment {

    private static final String ARG_TYPE = "type";
    private static final String EXTRA_RESOURCES = "extra.resources";
    private static final String EXTRA_TITLE = "extra.title";

    /**
     * Parent type decides who gets the result in sendResult: the host activity, which must
     * implement ResourceSelectionListener, or for any other value the target fragment, which must
     * be set with setTargetFragment and implement the same interface.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private int mType;
    private ResourceDTO mSelectedResource;
    private List<ResourceDTO> mResources;

    public interface ResourceSelectionListener {
        void onResourceSelected(ResourceDTO resource);
    }

    public ResourceSelectionDialog() {
        // Required public empty constructor
    }

    public static ResourceSelectionDialog newInstance(int parentType,
                                                      @StringRes int titleResource, @NonNull List<ResourceDTO> resources) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, parentType);
        args.putString(EXTRA_RESOURCES, new Gson().toJson(resources));
        args.putInt(EXTRA_TITLE, titleResource);
        ResourceSelectionDialog fragment = new ResourceSelectionDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        // The TypeToken carries the generic element type, so Gson builds ResourceDTO objects for
        // the list.
        Type resourceListType = new TypeToken<ArrayList<ResourceDTO>>(){}.getType();
        mResources = new Gson().fromJson(
                getArguments().getString(EXTRA_RESOURCES), resourceListType);

        // Index 0 starts checked, but the tap listener only runs on a tap, so mSelectedResource
        // stays null until the user taps; sendResult handles that case.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(getArguments().getInt(EXTRA_TITLE)))
                .setPositiveButton(R.string.delivery_continue, (dialog, which) -> sendResult())
                .setNegativeButton(R.string.delivery_cancel, null)
                .setSingleChoiceItems(getNames(), 0, (dialog, which) ->
                        mSelectedResource = mResources.get(which))
                .create();
    }

    @NonNull
    private String[] getNames() {
        // Names keep mResources order, so the index passed to the tap listener maps straight back
        // to the same ResourceDTO.
        List<String> names = new ArrayList<>();
        for (ResourceDTO resource : mResources) {
            names.add(resource.getName());
        }

        return names.toArray(new String[0]);
    }

    private void sendResult() {
        // mResources.get(0) requires at least one resource in the list.
        if (mSelectedResource == null) {
            // Set the first resource as the selected one
            mSelectedResource = mResources.get(0);
        }

        if (mType == PARENT_TYPE_ACTIVITY) {
            ((ResourceSelectionListener) getActivity()).onResourceSelected(mSelectedResource);
        } else {
            ((ResourceSelectionListener) getTargetFragment()).onResourceSelected(mSelectedResource);
        }
    }
}
