// Stand-in for the Google Maps SDK's map UI settings (the maps renderer can't be had here): nothing is drawn or
// touched, so no setting is kept.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {}

    public void setRotateGesturesEnabled(boolean enabled) {}
}
