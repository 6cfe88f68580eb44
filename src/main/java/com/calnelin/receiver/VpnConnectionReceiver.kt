package com.calnelin.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.cyvano.vpn.sdk.IVpnSdk

import javax.inject.Inject

/**
 * Broadcast receiver listening for intents to disconnect from VPN.
 */
class VpnConnectionReceiver : BroadcastReceiver() {

    /**
     * Must be set by the caller before onReceive runs; no injection happens inside this receiver.
     */
    @Inject
    protected lateinit var iVpnSdk: IVpnSdk

    /**
     * Handles only ACTION_DISCONNECT; a null intent or action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            if (intent.action != null) {
                if (intent.action == ACTION_DISCONNECT) {
                    disconnect(context)
                }
            }
        }
    }

    private fun disconnect(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes notification "VpnNotifications"/1 straight away, without waiting for the
        // disconnect to finish.
        notificationManager.cancel("VpnNotifications", 1)

        iVpnSdk.disconnect().subscribe(
            {
            }
        ) { throwable ->
        }
    }

    companion object {
        val ACTION_DISCONNECT = "com.calnelin.action.DISCONNECT"
    }
}
