/*
 * Exposes four update steps (servers, pops, protocols and capacities), each delegating to its own
 * interactor. Dagger's Lazy builds that interactor on the first get() and reuses it afterwards.
 * Callers choose which steps run and in what order, since none of these methods calls another.
 */
package com.cyvano.vpn.http.interactor.update

import com.cyvano.vpn.db.sqlite.models.Capacity
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.models.Pop
import com.cyvano.vpn.models.Protocol
import com.cyvano.vpn.models.Server
import dagger.Lazy
import javax.inject.Inject
import rx.Observable

/**
 * This is used so that a composite is not used.
 * Rather, the interactors themselves are lazily injected, then called when needed
 */
class UpdateDatabase @Inject constructor(
        private val updateServersLazy: Lazy<UpdateServers>,
        private val updatePopsLazy: Lazy<UpdatePops>,
        private val updateProtocolsLazy: Lazy<UpdateProtocols>,
        private val updateCapacityLazy: Lazy<UpdateCapacity>
) {
    fun updateServers(serverList: List<JsonServer>): Observable<MutableList<Server>> {
        return updateServersLazy.get().execute(serverList)
    }

    fun updatePops(serverList: List<JsonServer>): Observable<MutableList<Pop>> {
        return updatePopsLazy.get().execute(serverList)
    }

    fun updateProtocols(jsonProtocols: List<JsonProtocol>): Observable<MutableList<Protocol>> {
        return updateProtocolsLazy.get().execute(jsonProtocols)
    }

    /**
     * Capacities are read from each server's own protocol list, so this step takes the same server
     * list as updateServers and updatePops.
     */
    fun updateCapacities(jsonServers: List<JsonServer>): Observable<MutableList<Capacity>> {
        return updateCapacityLazy.get().execute(jsonServers)
    }
}
