/*
 * Restarts the VPN when the device moves to a different network. It does this as an extension of
 * DeviceStateReceiver. Each network change runs the restart check before the inherited handling.
 * That way the new network is compared with lastConnectedNetwork as the superclass held it before
 * this event. Restarts go through delegateManagement.
 */
package com.cyvano.vpn.module.openvpn.api.service.delegates

import android.content.Context
import android.net.NetworkInfo

import de.blinkt.openvpn.core.DeviceStateReceiver
import de.blinkt.openvpn.core.OpenVPNManagement

import timber.log.Timber

/**
 * Modified this delegate version of DeviceStateReceiver that overrides network state change and restart vpn on change
 */
class MtuOverrideDeviceStateReceiver(
        val management: OpenVPNManagement,
        private val delegateManagement: DelegateOpenVPNManagement,
        var shouldOverrideMobileMtu: Boolean
) : DeviceStateReceiver(management) {

    // Variable to track and prevent restart on first instance
    private var isFirstInstance = true

    override fun networkStateChange(context: Context) {
        restartVpnOnDifferentNetwork(context)
        super.networkStateChange(context)
    }

    fun getCurrentNetworkType(context: Context): Int {
        // With no active network there is no type: -1, ConnectivityManager's TYPE_NONE.
        return getCurrentNetworkInfo(context)?.type ?: -1
    }

    private fun restartVpnOnDifferentNetwork(context: Context) {
        val currentNetworkInfo = getCurrentNetworkInfo(context)

        currentNetworkInfo?.let {
            if (currentNetworkInfo.state == NetworkInfo.State.CONNECTED) {
                // A network counts as the same only when both its type and its extraInfo match.
                // With no previous network, it never counts as the same.
                val sameNetwork = if (lastConnectedNetwork != null && currentNetworkInfo != null) {
                    lastConnectedNetwork!!.type == currentNetworkInfo.type && DeviceStateReceiver.equalsObj(lastConnectedNetwork!!.extraInfo, currentNetworkInfo.extraInfo)
                } else {
                    false
                }
                val isPendingDisconnect = networkState == DeviceStateReceiver.connectState.PENDINGDISCONNECT

                if (!isPendingDisconnect && !sameNetwork) {
                    // The first CONNECTED event only clears isFirstInstance and never restarts.
                    // For example, with the flag set, Wi-Fi connecting and then mobile data
                    // connecting gives different types, so the second event restarts.
                    if (shouldOverrideMobileMtu && !isFirstInstance) {
                        Timber.i("Different type of network, restarting")
                        delegateManagement.restartVpn()
                    }
                }

                isFirstInstance = false
            }
        }
    }
}
