// Stand-in for Google Play services location's LocationCallback (play-services-location):
// receives the positions FusedLocationProviderClient reports.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult locationResult) {
    }
}
