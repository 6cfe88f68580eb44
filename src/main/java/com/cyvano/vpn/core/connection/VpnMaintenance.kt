/*
 * Pairs a maintenance status with the connected server.
 */
package com.cyvano.vpn.core.connection

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus
import com.cyvano.vpn.models.Server

data class VpnMaintenance(val status: VpnMaintenanceStatus, val connectedServer: Server)
