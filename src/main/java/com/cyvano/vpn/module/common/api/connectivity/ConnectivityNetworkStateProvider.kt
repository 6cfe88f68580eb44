/*
 * Reports the active network's state from ConnectivityManager in a simplified two-valued form for
 * INetworkStateProvider.
 */
package com.cyvano.vpn.module.common.api.connectivity

import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectivityNetworkStateProvider(private val connectivityManager: ConnectivityManager) :
    INetworkStateProvider {

    // 1 = connected, 2 = not connected
    override fun getSimplifiedNetworkState(): Int = connectivityManager.activeNetworkInfo?.let { networkInfo ->
            when (networkInfo.state) {
                // Only CONNECTED counts; every other state, and having no active network at all,
                // yields 2.
                NetworkInfo.State.CONNECTED -> 1

                else -> 2
            }
        } ?: 2
}
