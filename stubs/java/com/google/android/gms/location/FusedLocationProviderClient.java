// Stand-in for Google Play services location's FusedLocationProviderClient
// (play-services-location): answers from the platform LocationManager, first with its last known
// position, then with each update of the enabled providers.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Play services client, requests run on every enabled platform provider and use only
 * the interval and the smallest displacement. Priority, fastest interval and max wait time are
 * ignored, and the newest last known fix is posted once as the first result.
 */
public class FusedLocationProviderClient {

    private final LocationManager locationManager;

    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        if (callback == null) {
            return;
        }
        Looper target = looper != null ? looper : Looper.getMainLooper();
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (listeners.get(callback) == this) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        listeners.put(callback, listener);
        Location last = null;
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, request.getInterval(),
                    request.getSmallestDisplacement(), listener, target);
            Location known = locationManager.getLastKnownLocation(provider);
            if (known != null && (last == null || known.getTime() > last.getTime())) {
                last = known;
            }
        }
        if (last != null) {
            Location first = last;
            new Handler(target).post(() -> listener.onLocationChanged(first));
        }
    }

    public void removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
