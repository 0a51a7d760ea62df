// Stands in for Play services' LocationServices.
package com.google.android.gms.location;

import android.app.Activity;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient();
    }
}
