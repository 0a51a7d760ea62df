// Stands in for the Places SDK's PlacesClient (the app makes no requests through it).
package com.google.android.libraries.places.api.net;

public class PlacesClient {
}
