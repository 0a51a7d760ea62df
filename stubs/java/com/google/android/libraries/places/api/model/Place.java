// Stands in for the Places SDK's Place.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    /**
     * Only eight fields here; the SDK's Field enum has more.
     */
    public enum Field {ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS, OPENING_HOURS, PHONE_NUMBER, WEBSITE_URI}

    public abstract LatLng getLatLng();

    public abstract String getName();

    public abstract String getAddress();
}
