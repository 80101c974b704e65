// Stand-in for Google Play services' map marker (the maps renderer can't be had here): a marker the
// app places, moves and turns; nothing draws it.
package com.google.android.gms.maps.model;

public class Marker {
    private LatLng position;
    private float rotation;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
