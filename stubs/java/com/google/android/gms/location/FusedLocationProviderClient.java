// Stands in for Play services' FusedLocationProviderClient: there is no location here, so no
// update is ever delivered.
package com.google.android.gms.location;

import android.os.Looper;

public class FusedLocationProviderClient {
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    }

    public void removeLocationUpdates(LocationCallback callback) {
    }
}
