/*
 * Both public builders start from baseBuilder, which sets the channel, icon, title and a content
 * intent that opens DashboardActivity. The connection builder adds ongoing status and an optional
 * Disconnect action; the revoked one can be dismissed.
 */
package com.calnelin.utils

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.calnelin.R
import com.calnelin.receiver.VpnConnectionReceiver
import com.calnelin.ui.activity.DashboardActivity

/**
 * The VPN notifications (channel "VpnNotificationChannel"): the connection state, with a
 * Disconnect action, and the one shown when the VPN permission was revoked. A tap opens the
 * dashboard.
 */
object VPNNotificationBuild {

    fun getBaseConnectionNotification(context: Context, withDisconnect: Boolean, status: String): NotificationCompat.Builder {
        // Ongoing, so the user cannot swipe it away while it is shown.
        val builder = baseBuilder(context, status).setOngoing(true)
        if (withDisconnect) {
            val disconnect = Intent(context, VpnConnectionReceiver::class.java).setAction(VpnConnectionReceiver.ACTION_DISCONNECT)
            // Icon 0 gives a text-only action; the broadcast goes to VpnConnectionReceiver with
            // ACTION_DISCONNECT.
            builder.addAction(0, context.getString(R.string.btn_disconnect),
                PendingIntent.getBroadcast(context, 0, disconnect, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        return builder
    }

    fun getVpnRevokedNotification(context: Context): NotificationCompat.Builder =
        baseBuilder(context, context.getString(R.string.lbl_disconnected)).setAutoCancel(true)

    private fun baseBuilder(context: Context, text: String): NotificationCompat.Builder {
        // SINGLE_TOP reuses a dashboard already on top instead of stacking another one.
        val open = Intent(context, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated builds share and update one
        // PendingIntent.
        return NotificationCompat.Builder(context, "VpnNotificationChannel")
            .setSmallIcon(R.drawable.icon_splash)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
    }
}
