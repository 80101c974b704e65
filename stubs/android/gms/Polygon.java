// Stand-in for the Google Maps SDK's polygon (the maps renderer can't be had here): an outline the map keeps;
// nothing draws it.
package com.google.android.gms.maps.model;

public class Polygon {
    public Polygon() {}
}
