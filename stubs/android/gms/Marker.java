// Stand-in for Google Play services' map marker (the maps renderer can't be had here): a marker the
// app places, moves, shows and hides; nothing draws it. remove() takes it off the map that holds it.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> holder;
    private LatLng position;
    private final String title;
    private boolean visible = true;

    public Marker(MarkerOptions options, List<Marker> holder) {
        this.holder = holder;
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /** Nothing is drawn, so the rotation isn't kept. */
    public void setRotation(float rotation) {}

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void remove() {
        holder.remove(this);
    }
}
