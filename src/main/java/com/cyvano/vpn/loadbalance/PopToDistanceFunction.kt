/*
 * Maps each PopJoin to a PopJoinDistance as an Rx Func1, using the great-distance helper in
 * kilometers between the user's GeoInfo coordinates and the pop's own coordinates.
 */
package com.cyvano.vpn.loadbalance

import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.http.api.GeoInfo

import javax.inject.Inject

import rx.functions.Func1

class PopToDistanceFunction @Inject constructor(private val geoSettings: GeoInfo) :
    Func1<PopJoin, PopJoinDistance> {

    override fun call(popJoin: PopJoin): PopJoinDistance {
        // Coordinates are read from GeoInfo on every call, not cached, so later mappings use its
        // current values.
        val userLat = geoSettings.geoLatitude
        val userLng = geoSettings.geoLongitude

        return PopJoinDistance(
            popJoin,
            geoDistanceInKilometers(
                userLat,
                userLng,
                popJoin.pop.latitude,
                popJoin.pop.longitude
            )
        )
    }
}
