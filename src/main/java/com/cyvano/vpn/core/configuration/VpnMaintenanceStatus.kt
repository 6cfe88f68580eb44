package com.cyvano.vpn.core.configuration

/**
 * Maintenance state of the connected server.
 */
enum class VpnMaintenanceStatus {
    IN_MAINTENANCE,
    UPCOMING_MAINTENANCE,
    ACTIVE
}
