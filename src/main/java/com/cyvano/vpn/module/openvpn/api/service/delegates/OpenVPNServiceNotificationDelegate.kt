package com.cyvano.vpn.module.openvpn.api.service.delegates

import android.app.Notification
import android.app.Service

/**
 * Shows the notification as the service's foreground notification.
 */
class OpenVPNServiceNotificationDelegate : NotificationDelegate {
    override fun showNotification(id: Int, notification: Notification, service: Service) {
        service.startForeground(id, notification)
    }
}
