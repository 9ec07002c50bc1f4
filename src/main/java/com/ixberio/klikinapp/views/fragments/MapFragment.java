/*
 * Shows commerces as markers on a Google map hosted by MapContainerActivity, whose search bar
 * height and progress methods it uses. onCreate binds the floating button's click through
 * ButterKnife and injects the presenter. onViewCreated requests the map. onMapReady stores it,
 * checks location permissions, configures the map UI, attaches the presenter, starts a search for
 * all commerces and centers the camera. The presenter pushes results through clearMap and
 * updateCommerces, which rebuild a marker-to-commerce table. Info-window clicks, the info-window
 * adapter and the camera fit all read that table. Every showErrorDialog overload is empty, so
 * presenter errors show nothing on this screen.
 */
package com.ixberio.klikinapp.views.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Category;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.MapPresenter;
import com.ixberio.klikinapp.mvp.views.MapView;
import com.ixberio.klikinapp.views.activities.MapContainerActivity;
import com.ixberio.klikinapp.views.activities.SingleHomeActivity;
import com.ixberio.klikinapp.views.adapters.MapInfoWindowAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class MapFragment extends SupportMapFragment implements OnMapReadyCallback,
        GoogleMap.OnInfoWindowClickListener, MapView {

    /**
     * Injected in onCreate. It is attached to this view only once the map is ready, and onDestroy
     * forwards to it.
     */
    @Inject
    MapPresenter mPresenter;
    /**
     * Null until onMapReady. enablePadding and clearMap check for that, but updateCommerces and
     * showResultCommerces use it directly.
     */
    private GoogleMap mMap;
    /**
     * Only created in clearMap, so clearMap has to run before updateCommerces adds markers or
     * showResultCommerces reads the table.
     */
    private Map<Marker, CommerceDTO> mMarkerCommerceDTOMap;
    /**
     * Created on the first updateAdapter call and then updated in place rather than replaced.
     */
    private MapInfoWindowAdapter mAdapter;

    public static MapFragment createInstance() {
        return new MapFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds against the activity's views, where the floating button with id fab is found. A
        // failure is printed and ignored, leaving the button without a click handler.
        try {
            ButterKnife.bind(this, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initInjector();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    private void initInjector() {
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    private void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map arrives later in onMapReady, so nothing here may touch mMap.
        getMapAsync(this);
        // Apply the padding once the layout is done
        view.getViewTreeObserver().addOnGlobalLayoutListener(this::enablePadding);
    }

    @Override
    public void enablePadding() {
        if (mMap != null) {
            mMap.setPadding(0, ((MapContainerActivity) getActivity()).getSearchBarHeight(), 0, 0);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Either asks for both location permissions, with the answer arriving in
        // onRequestPermissionsResult, or, if both are already granted, centers the map straight
        // away.
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, 0);
        mMap.setOnInfoWindowClickListener(this);
        setMapUi();
        // The presenter is attached only now, so it cannot call back into the view before a map
        // exists.
        initPresenter();
        mPresenter.searchAllCommerces();
        centerMap();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Looks up the commerce behind the clicked marker. A marker not added by updateCommerces
        // yields null.
        showCommerceDetailsScreen(mMarkerCommerceDTOMap.get(marker));
    }

    private void setMapUi() {
        UiSettings mapSettings = mMap.getUiSettings();
        mapSettings.setAllGesturesEnabled(true);
        mapSettings.setMyLocationButtonEnabled(true);
        mapSettings.setMapToolbarEnabled(false);
    }

    /**
     * Takes the last known location from the best enabled provider and turns on the my-location
     * layer. It zooms to 15 on that location, or to the fixed fallback at zoom 5 when there is
     * none. Every exception, including a SecurityException without permission or a failure when no
     * provider is enabled, is caught and printed, so the camera stays where it was.
     */
    private void centerMap() throws SecurityException {
        try {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            String provider = locationManager.getBestProvider(new Criteria(), true);
            Location location = locationManager.getLastKnownLocation(provider);
            if (mMap != null) {
                mMap.setMyLocationEnabled(true);
                if (location != null) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), 15.0F));
                } else {
                    // Default position when no location is known
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(40.4381311, -3.8196193), 5.0F));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both permissions are requested together when either is missing. Only when both are granted
     * does it center the map.
     */
    private void requestPermission(String fine, String coarse, int code) {
        int fineResult = ContextCompat.checkSelfPermission(getActivity(), fine);
        int coarseResult = ContextCompat.checkSelfPermission(getActivity(), coarse);

        if (fineResult != PackageManager.PERMISSION_GRANTED || coarseResult != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] {fine, coarse}, code);
        } else {
            centerMap();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both flags start false, so an empty answer, such as a dismissed request, counts as
        // denied. For example, fine denied and coarse granted gives fineCheck false, which shows
        // the explanation dialog instead of centering.
        boolean fineCheck = false;
        boolean coarseCheck = false;
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            // Location permission
            if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                fineCheck = (result == PackageManager.PERMISSION_GRANTED);
            } else if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                coarseCheck = (result == PackageManager.PERMISSION_GRANTED);
            }
        }

        if(fineCheck && coarseCheck) {
            centerMap();
        } else {
            new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.home_map_dialog_permissions_description))
                    .setPositiveButton(R.string.home_map_dialog_permissions_accept, (dialog, which) -> {
                        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION, 0);
                        dialog.dismiss();
                    })
                    .setNegativeButton(R.string.home_map_dialog_permissions_decline, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void showErrorDialog(int msgRes) {}

    @Override
    public void showErrorDialog(int msgRes, DialogInterface.OnClickListener onPositive,
                                DialogInterface.OnDismissListener onDismiss, DialogInterface.OnCancelListener onCancel) {}

    @Override
    public void showErrorDialog(String message,
                                DialogInterface.OnClickListener onPositive,
                                DialogInterface.OnDismissListener onDismiss,
                                DialogInterface.OnCancelListener onCancel) {}

    @Override
    public void showErrorDialog(int msgRes, Object... fmtArgs) {}

    @Override
    public void showErrorDialog(String message) {}

    @Override
    public void showErrorDialog(int msgRes, DialogInterface.OnClickListener onPositive, DialogInterface.OnDismissListener onDismiss,
                                DialogInterface.OnCancelListener onCancel, Object... fmtArgs) {}

    @Override
    public void clearMap() {
        // Replaces the table with a new one rather than emptying it, so the adapter keeps the old
        // instance until updateAdapter hands over the new one. The table is reset even when the
        // map does not exist yet.
        mMarkerCommerceDTOMap = new HashMap<>();
        if (mMap != null) {
            mMap.clear();
        }
    }

    @Override
    public void updateCommerces(List<CommerceDTO> commerces) {
        // The list must be non-null and the map ready, since markers are added without a null
        // check.
        for (CommerceDTO commerce: commerces) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(commerce.getLatitude(), commerce.getLongitude()))
                    .title(commerce.getName())
                    .snippet(commerce.getShortDescription());

            // Looks the drawable up by name at run time, with 0 meaning it is not packaged. When
            // it exists it overrides the category icons for every commerce.
            int iconId = getActivity().getResources().getIdentifier("ic_map_wl", "drawable",
                    getActivity().getPackageName());
            if (iconId != 0) {
                // White-label marker icon when available
                markerOptions.icon(BitmapDescriptorFactory.fromResource(iconId));
            } else if (commerce.getCategory() != null) {
                // For example, a SHOPPING commerce without the named drawable gets the shopping
                // icon. An unknown category, or a null one below, gets the leisure icon.
                switch (commerce.getCategory()) {
                    case Category.FOOD:
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_food));
                        break;
                    case Category.SHOPPING:
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_shopping));
                        break;
                    case Category.LEISURE:
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
                        break;
                    case Category.BEAUTY:
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_beauty));
                        break;
                    default:
                        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
                        break;
                }
            } else {
                // Leisure as fallback
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_leisure));
            }

            // add marker
            Marker marker = mMap.addMarker(markerOptions);
            // Keyed by the Marker returned from addMarker, which is the object later passed to
            // onInfoWindowClick.
            mMarkerCommerceDTOMap.put(marker, commerce);
        }
        // Runs once after all markers are added, so the camera fits the whole batch.
        updateAdapter();
    }

    private void updateAdapter() {
        // The first call creates the adapter with the current table and installs it on the map.
        // Later calls pass the new table from clearMap, along with an empty map as the second
        // argument.
        if (mAdapter == null) {
            mAdapter = new MapInfoWindowAdapter(getActivity(), mMarkerCommerceDTOMap);
            mMap.setInfoWindowAdapter(mAdapter);
        } else {
            //noinspection unchecked
            mAdapter.setMap(mMarkerCommerceDTOMap, new HashMap());
        }
        showResultCommerces();
    }

    @Override
    public void showCommerceDetailsScreen(CommerceDTO commerce) {
        // Needs a non-null commerce; the id alone is passed to the next screen.
        Intent intent = SingleHomeActivity.createIntent(getActivity(), commerce.getId());
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    public void onFabClick() {
        // The floating button's click, wired by the binding class, is forwarded to the presenter.
        mPresenter.showListResults();
    }

    @Override
    public void showCommercesListScreen() {
        Intent intent = MapContainerActivity.createIntent(getActivity());
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // The cast and call are wrapped, so under a host other than MapContainerActivity progress
        // is silently not shown.
        try {
            ((MapContainerActivity)getActivity()).showProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        try {
            ((MapContainerActivity)getActivity()).hideProgress();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResultCommerces() {
        // No markers, no bounds to move to
        if (mMarkerCommerceDTOMap.isEmpty()) {
            // Building bounds from zero points throws IllegalStateException, so this early return
            // is required.
            return;
        }

        // Move Map to the bounds with all the commerces
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for(Marker marker : mMarkerCommerceDTOMap.keySet()) {
            boundsBuilder.include(marker.getPosition());
        }

        // Padding in pixels between the outermost markers and the map edge. This form of
        // newLatLngBounds needs the map view to have been laid out already.
        int margin = 200; // Offset from marker edges
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), margin));
    }
}
