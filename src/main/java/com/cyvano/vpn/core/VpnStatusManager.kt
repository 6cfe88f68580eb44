package com.cyvano.vpn.core

import com.cyvano.vpn.core.configuration.VpnMaintenanceStatus
import com.cyvano.vpn.core.connection.VpnMaintenance
import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.http.interactor.update.UpdateServers
import com.cyvano.vpn.models.Server

import javax.inject.Inject

import rx.Observable

class VpnStatusManager @Inject constructor(private val getServers: GetServers, private val updateServers: UpdateServers) {
    /**
     * This method will take a [Server] and update its stored maintenance state.
     * The server is flagged as in maintenance when its scheduled maintenance is set and within six hours.
     *
     *
     * Emits IN_MAINTENANCE if the server is in maintenance and the scheduled time is sooner than two hours,
     * UPCOMING_MAINTENANCE if the server is in maintenance with a later scheduled time,
     * ACTIVE otherwise.
     * @return The current state of the server
     */
    fun getServerMaintenanceStatus(server: Server): Observable<VpnMaintenance> {
        // Both bounds are absolute epoch seconds: now plus 21600 s (6 h) and now plus 7200 s (2
        // h). At now = 1000 they are 22600 and 8200.
        val sixHoursInSeconds = System.currentTimeMillis() / 1000 + 21600
        val twoHoursInSeconds = System.currentTimeMillis() / 1000 + 7200

        return Observable.just(server)
                .flatMap {
                    // Zero means no maintenance is scheduled. A time already in the past is still
                    // below the six-hour bound, so it counts as maintenance.
                    val isMaintenance = it.scheduledMaintenance != 0L && it.scheduledMaintenance < sixHoursInSeconds
                    updateServers.updateStoreServer(getServerWithMaintenanceState(it, isMaintenance))
                        .map {
                            // The status comes from the server returned by the update, but the
                            // original [server] argument is what gets emitted.
                            return@map if(it.isMaintenance) {
                                if(it.scheduledMaintenance < twoHoursInSeconds) VpnMaintenance(VpnMaintenanceStatus.IN_MAINTENANCE, server) else VpnMaintenance(VpnMaintenanceStatus.UPCOMING_MAINTENANCE, server)
                            } else VpnMaintenance(VpnMaintenanceStatus.ACTIVE, server)
                        }
                }
    }

    /**
     * Emits true when no stored server with this name has isExists set. This includes the case
     * where no server matches the name at all.
     */
    fun isServerRemoved(server: Server): Observable<Boolean> {
        return getServers.getServersWithName(server.name)
            .filter { serverJoin: ServerJoin -> serverJoin.server.isExists }
            .isEmpty()
    }

    /**
     * Rebuilds the server from these fields only, so that its maintenance flag can be replaced.
     */
    private fun getServerWithMaintenanceState(server: Server, isMaintenance: Boolean): Server {
        return Server.builder()
                .exists(server.isExists)
                .ipAddress(server.ipAddress)
                .name(server.name)
                .pop(server.pop)
                .scheduledMaintenance(server.scheduledMaintenance)
                .maintenance(isMaintenance)
                .build()
    }
}
