/*
 * Spinner adapter over delivery areas. ArrayAdapter inflates and recycles the rows of both the
 * closed spinner and its drop-down list. showCode then overwrites the text ArrayAdapter put there
 * with the area's code.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;

import java.util.List;

/**
 * The delivery areas of a spinner, each shown by its code.
 */
public class DeliveryAreasListAdapter extends ArrayAdapter<DeliveryAreaDTO> {

    public DeliveryAreasListAdapter(Context context, int itemLayout, List<DeliveryAreaDTO> deliveryAreas) {
        super(context, itemLayout, deliveryAreas);
        // Drop-down rows use the platform layout, while the closed spinner uses the caller's
        // itemLayout.
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return showCode(position, super.getView(position, convertView, parent));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showCode(position, super.getDropDownView(position, convertView, parent));
    }

    private View showCode(int position, View view) {
        ((TextView) view).setText(getItem(position).getCode());
        // The cast needs each row's root view to be a TextView, which ArrayAdapter already
        // requires when given no field id.
        return view;
    }
}
