// Stand-in for the Google Maps SDK's map-ready callback (the maps renderer can't be had here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
