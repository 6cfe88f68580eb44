package com.cyvano.vpn.sdk.model

import android.app.Notification
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration

/**
 * A notification the VPN service shows while it runs (or when the VPN is revoked), and the id it is
 * shown under.
 */
data class VpnNotification(
        val notification: Notification,
        val notificationId: Int
) {

    internal fun toNotificationConfiguration(): NotificationConfiguration = NotificationConfiguration.builder()
            .notificationId(notificationId)
            .notification(notification)
            .build()
}
