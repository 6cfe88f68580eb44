/*
 * Turns NetworkUnavailableException and UnknownHostException into NetworkNotAvailableFailure.
 * Every other throwable goes to the generic mapping, which passes existing failures through and
 * wraps the rest.
 */
package com.cyvano.vpn.sdk.tier.data.failure.map

import com.cyvano.http.api.NetworkUnavailableException
import com.cyvano.vpn.sdk.tier.data.failure.NetworkNotAvailableFailure

import java.net.UnknownHostException

open class NetworkThrowableMapper : DataThrowableMapper() {

    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            is NetworkUnavailableException -> NetworkNotAvailableFailure()
            is UnknownHostException -> NetworkNotAvailableFailure()
            else -> super.mapThrowable(throwable)
        }
    }
}
