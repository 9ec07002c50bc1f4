package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.HashMap;
import java.util.Map;

/**
 * Info window of a commerce's marker: the map's default frame around the commerce's name and short
 * description. Each marker's contents are built once and kept in the views map.
 */
public class MapInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    private Context mContext;
    private Map<Marker, CommerceDTO> mCommerces;
    private Map<Marker, View> mViews;

    public MapInfoWindowAdapter(Context context, Map<Marker, CommerceDTO> commerces) {
        mContext = context;
        mCommerces = commerces;
        mViews = new HashMap<>();
    }

    /**
     * New markers: the views built for the previous ones are dropped with them.
     */
    public void setMap(Map<Marker, CommerceDTO> commerces, Map<Marker, View> views) {
        mCommerces = commerces;
        mViews = views;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = mViews.get(marker);
        if (view == null) {
            CommerceDTO commerce = mCommerces.get(marker);
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_map_info_window, null);
            ((TextView) view.findViewById(R.id.info_window_name)).setText(commerce.getName());
            ((TextView) view.findViewById(R.id.info_window_description)).setText(commerce.getShortDescription());
            mViews.put(marker, view);
        }
        return view;
    }
}
