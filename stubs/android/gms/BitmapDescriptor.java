// Stand-in for the Google Maps SDK's marker image (the maps renderer can't be had here): nothing is drawn, so
// it keeps nothing.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {}
}
