// Stand-in for the Google Maps SDK's polygon options (the maps renderer can't be had here): nothing is drawn,
// so the outline's points and colours aren't kept.
package com.google.android.gms.maps.model;

public class PolygonOptions {
    public PolygonOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolygonOptions fillColor(int color) {
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        return this;
    }
}
