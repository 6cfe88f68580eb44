/*
 * Declares one callback for showing a notification on behalf of a given service.
 */
package com.cyvano.vpn.module.openvpn.api.service.delegates

import android.app.Notification
import android.app.Service

/**
 * Interface to interact with showNotification
 */
interface NotificationDelegate {

    fun showNotification(id: Int, notification: Notification, service: Service)
}
