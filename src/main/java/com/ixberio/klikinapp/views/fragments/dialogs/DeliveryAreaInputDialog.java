/*
 * Lets the user pick one delivery area from a spinner and passes it to the hosting activity or the
 * target fragment, as chosen by the type given to newInstance. The continue button's handler is
 * set after the dialog is shown. That handler dismisses the dialog itself before reporting the
 * selection.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.views.adapters.DeliveryAreasListAdapter;

import java.util.List;

public class DeliveryAreaInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;
    private static final String ARG_TYPE = "type";
    private static final String ARG_AREAS = "areas";

    private int mType;
    /**
     * Rebuilt from the JSON argument on each onCreateDialog call; the spinner adapter shows this
     * list.
     */
    private List<DeliveryAreaDTO> mDeliveryAreas;

    /**
     * The area list travels as JSON in the arguments, so a fragment recreated by the system reads
     * it back; the adapter takes the current activity.
     */
    public static DeliveryAreaInputDialog newInstance(int type, List<DeliveryAreaDTO> deliveryAreas) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_AREAS, new Gson().toJson(deliveryAreas));

        DeliveryAreaInputDialog fragment = new DeliveryAreaInputDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        // The TypeToken keeps the element type, so Gson builds DeliveryAreaDTO items rather than
        // generic maps.
        mDeliveryAreas = new Gson().fromJson(getArguments().getString(ARG_AREAS),
                new TypeToken<List<DeliveryAreaDTO>>(){}.getType());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // With a null root and false, the view is only inflated; the dialog attaches it through
        // setView.
        View inputView = inflater.inflate(R.layout.dialog_delivery_area_input, null, false);


        Spinner spinner = inputView.findViewById(R.id.dialog_spinner);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setView(inputView)
                .setPositiveButton(R.string.delivery_continue, null)
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();

        DeliveryAreasListAdapter adapter = new DeliveryAreasListAdapter(getActivity(), android.R.layout.simple_spinner_item, mDeliveryAreas);
        spinner.setAdapter(adapter);

        dialog.setOnShowListener(di -> {
            // The positive button exists only once the dialog is shown, hence this listener.
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            button.setOnClickListener(view -> {
                // With an empty area list nothing is selected, so getSelectedItem returns null,
                // which is passed on as is.
                DeliveryAreaDTO deliveryArea = (DeliveryAreaDTO) spinner.getSelectedItem();
                // The replacing click does not close the dialog by default, so it is dismissed
                // here.
                dialog.dismiss();
                sendResult(deliveryArea);
            });
        });

        return dialog;
    }

    private void sendResult(DeliveryAreaDTO deliveryAreaDTO) {
        // Any type other than PARENT_TYPE_ACTIVITY goes to the target fragment; the chosen parent
        // must implement InputValueListener or the cast fails.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((InputValueListener) getActivity()).onInputValue(deliveryAreaDTO);
        } else {
            ((InputValueListener) getTargetFragment()).onInputValue(deliveryAreaDTO);
        }
    }

    public interface InputValueListener {
        void onInputValue(DeliveryAreaDTO deliveryArea);
    }
}
