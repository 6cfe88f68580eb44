package com.calnelin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import com.calnelin.utils.constants.AppConstants

/**
 * Tells whether location is on; when it is off it opens the location settings, whose result
 * comes back as request 1011.
 */
class GpsUtils(private val activity: Activity) {

    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    fun turnGPSOn(listener: onGpsListener) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        ) {
            listener.gpsStatus(true)
        } else {
            activity.startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), AppConstants.GPS_REQUEST)
            listener.gpsStatus(false)
        }
    }
}
