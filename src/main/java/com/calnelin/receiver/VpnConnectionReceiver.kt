package com.calnelin.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.calnelin.base.BaseApplication
import com.calnelin.utils.constants.AppConstants
import com.cyvano.vpn.sdk.IVpnSdk

import javax.inject.Inject

/**
 * Broadcast receiver listening for intents to disconnect from VPN.
 */
class VpnConnectionReceiver : BroadcastReceiver() {

    /**
     * The app's SDK, given to the receiver when a broadcast arrives.
     */
    @Inject
    protected lateinit var iVpnSdk: IVpnSdk

    /**
     * Handles only ACTION_DISCONNECT; a null intent or action is ignored.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        VpnConnectionReceiver_MembersInjector.injectIVpnSdk(this, BaseApplication.getVpnSdk())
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
        // Removes the status notification (id 1, posted without a tag) straight away, without
        // waiting for the disconnect to finish.
        notificationManager.cancel(AppConstants.NOTIFICATION_ID_VPN_STATUS)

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
