/*
 * Bundles the VPN configuration, login credentials and two notification settings, one general and
 * one for a revoked VPN, in a data class with value equality and copy.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.cyvano.vpn.module.common.api.configuration.notification.NotificationConfiguration

data class ConnectionConfiguration(val vpnConfiguration: VpnConfiguration,
                                   val notificationConfiguration: NotificationConfiguration,
                                   val loginCredentials: LoginCredentials,
                                   val vpnRevokedNotification: NotificationConfiguration)
