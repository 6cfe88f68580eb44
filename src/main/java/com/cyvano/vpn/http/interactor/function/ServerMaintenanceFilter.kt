package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.db.sqlite.models.ServerJoin

import rx.functions.Func1

/**
 * [Func1] is responsible for comparing all of the scheduled maintenance and removing
 * servers that are within the window. The window is by default 6 hours right now
 */
class ServerMaintenanceFilter : Func1<ServerJoin, Boolean> {

    override fun call(serverJoin: ServerJoin): Boolean {
        val server = serverJoin.getServer()

        // Time is taken in seconds, so scheduledTime is compared as epoch seconds.
        val currentTime = System.currentTimeMillis() / 1000
        val hoursDiff = 6
        val maintenanceWindow = hoursDiff * 60 * 60
        val scheduledTime = server.getScheduledMaintenance()

        // With a 21600-second window, a server scheduled at 100000 is hidden once now passes
        // 78400. A past scheduled time also counts as inside the window.
        val isSchedulingWithinWindow = currentTime > scheduledTime - maintenanceWindow

        // A scheduledTime of 0 means nothing is scheduled, so the window check is skipped.
        return !server.isMaintenance() && server.isExists() && ((scheduledTime == 0L) || !isSchedulingWithinWindow)
    }
}
