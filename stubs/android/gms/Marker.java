// Stand-in for Google Play services' map marker (the maps renderer can't be had here): a marker the
// app places, moves and turns; nothing draws it. remove() takes it off the map that holds it.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> holder;
    private LatLng position;
    private float rotation;
    private BitmapDescriptor icon;
    private String title;
    private boolean visible = true;
    private Object tag;

    public Marker(MarkerOptions options, List<Marker> holder) {
        this.holder = holder;
        this.position = options.position;
        this.rotation = options.rotation;
        this.icon = options.icon;
        this.title = options.title;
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

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        holder.remove(this);
    }
}
