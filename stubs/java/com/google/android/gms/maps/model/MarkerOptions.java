// Stands in for Google Maps' MarkerOptions (the stand-in map draws neither snippet nor icon).
package com.google.android.gms.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
