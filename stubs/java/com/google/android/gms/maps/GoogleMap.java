// Stands in for Google Maps' GoogleMap: a plain map that draws nothing (no markers, info windows
// or location are shown).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    private final UiSettings mUiSettings = new UiSettings();

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }
}
