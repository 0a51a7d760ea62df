// Stands in for the Places SDK's Places: initialised with a key; the client finds no places offline.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public class Places {
    private static boolean sInitialized;

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API key must not be empty");
        sInitialized = true;
    }

    public static PlacesClient createClient(Context context) {
        if (!sInitialized) throw new IllegalStateException("Places must be initialized first");
        return new PlacesClient();
    }
}
