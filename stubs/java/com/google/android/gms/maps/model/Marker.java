// Stands in for Google Maps' Marker: a marker on the stand-in map, which draws nothing.
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng mPosition;
    private final String mTitle;

    public Marker(MarkerOptions options) {
        mPosition = options.position;
        mTitle = options.title;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    /** The stand-in map shows no info windows. */
    public void showInfoWindow() {
    }
}
