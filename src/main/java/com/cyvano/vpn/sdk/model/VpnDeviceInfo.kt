package com.cyvano.vpn.sdk.model

/**
 * The id this install sends with its logins.
 */
data class VpnDeviceInfo(
        val deviceId: String?
)
