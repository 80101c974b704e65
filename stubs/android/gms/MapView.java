// Stand-in for the Google Maps SDK's map view (the maps renderer can't be had here): an empty FrameLayout, as
// the signup location layout inflates it; nothing asks it for a map.
package com.google.android.gms.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
