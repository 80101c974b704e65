// Stand-in for the Google Maps SDK's projection (the maps renderer can't be had here): a flat, linear map of
// screen pixels to coordinates around the camera target, which sits at the centre of the map's view. One pixel
// spans 360 / (256 * 2^zoom) degrees of latitude and of longitude (the whole world is 256 px wide at zoom 0);
// x grows eastwards, y southwards. Latitude stops at +-85.0511 and longitude wraps at +-180.
package com.google.android.gms.maps;

import android.graphics.Point;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private static double degreesPerPixel(float zoom) {
        return 360.0 / (256.0 * Math.pow(2, zoom));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = degreesPerPixel(camera.zoom);
        double lat = camera.target.getLatitude() - (point.y - height / 2.0) * scale;
        double lng = camera.target.getLongitude() + (point.x - width / 2.0) * scale;
        lat = Math.max(-85.0511, Math.min(85.0511, lat));
        if (lng < -180 || lng >= 180) lng = ((lng + 180) % 360 + 360) % 360 - 180;
        return new LatLng(lat, lng);
    }
}
