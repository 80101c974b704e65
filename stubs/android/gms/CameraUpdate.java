// Stand-in for the Google Maps SDK's camera update (the maps renderer can't be had here): a new target, with
// a zoom or with bounds to fit; GoogleMap applies it at once.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /**
     * Bounds centre the camera and take the highest zoom (at most 21) at which they fit in the view less the
     * padding on each side (see Projection for the scale); a view not laid out yet keeps the zoom.
     */
    CameraPosition applyTo(CameraPosition camera, int width, int height) {
        if (bounds == null) return new CameraPosition(target, zoom != null ? zoom : camera.zoom);
        float newZoom = camera.zoom;
        int w = width - 2 * padding, h = height - 2 * padding;
        if (w > 0 && h > 0) {
            double latSpan = bounds.northeast.getLatitude() - bounds.southwest.getLatitude();
            double lngSpan = bounds.northeast.getLongitude() - bounds.southwest.getLongitude();
            double fit = Math.min(h * Projection.degreesPerPixel(0) / latSpan, w * Projection.degreesPerPixel(0) / lngSpan);
            newZoom = (float) Math.max(0, Math.min(21, Math.log(fit) / Math.log(2)));
        }
        return new CameraPosition(bounds.getCenter(), newZoom);
    }
}
