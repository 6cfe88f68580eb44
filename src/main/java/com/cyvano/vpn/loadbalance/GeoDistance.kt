/*
 * Distance helper for points on a sphere of radius 6371 km; it keeps no state.
 */
package com.cyvano.vpn.loadbalance

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

private const val EARTH_RADIUS_KM = 6371.0

/**
 * Great-circle (haversine) distance in kilometers between two points given in degrees.
 */
fun geoDistanceInKilometers(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = sin(dLat / 2) * sin(dLat / 2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
    // Example, from (0, 0) to (0, 1): dLat is 0 and dLng is about 0.017453 rad, so a is about
    // 7.615e-5 and asin(sqrt(a)) is about 0.0087266, giving about 111.19 km.
    return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
}
