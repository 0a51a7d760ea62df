// Stands in for Google Maps' UiSettings (the stand-in map has no buttons).
package com.google.android.gms.maps;

public class UiSettings {
    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
