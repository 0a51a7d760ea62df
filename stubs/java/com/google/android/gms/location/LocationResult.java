// Stands in for Play services' LocationResult.
package com.google.android.gms.location;

import android.location.Location;

public class LocationResult {
    /**
     * Keeps a single location, unlike Play services' LocationResult, which holds a list of
     * locations and returns the last one.
     */
    private final Location mLastLocation;

    public LocationResult(Location lastLocation) {
        mLastLocation = lastLocation;
    }

    public Location getLastLocation() {
        return mLastLocation;
    }
}
