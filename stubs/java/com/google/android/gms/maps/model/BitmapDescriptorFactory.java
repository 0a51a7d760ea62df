// Stands in for Google Maps' BitmapDescriptorFactory (the stand-in map draws no icons).
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {
    public static final float HUE_RED = 0f;

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
