// Stand-in for Google Maps (play-services-maps is served only in AndroidX builds, which do not fit
// this support-library app): the map-ready callback.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
