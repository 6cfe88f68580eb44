package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.update.UpdateDatabase

import javax.inject.Inject

import rx.Observable
import rx.functions.Func2

/**
 * Updates the protocols, servers, pops and capacities with their corresponding elements
 */
class UpdateAllFunction @Inject constructor(private val updateDatabase: UpdateDatabase) :
        Func2<List<JsonProtocol>, List<JsonServer>, Boolean> {


    /**
     * Protocols come from jsonProtocols, while servers, pops and capacities all come from jsonServers. Blocking
     * on the merged updates makes this return only after all four finish. last() rethrows any
     * error, and throws if nothing is emitted.
     */
    override fun call(jsonProtocols: List<JsonProtocol>, jsonServers: List<JsonServer>): Boolean? {

        val protocols = updateDatabase.updateProtocols(jsonProtocols)
        val servers = updateDatabase.updateServers(jsonServers)
        val pops = updateDatabase.updatePops(jsonServers)
        val capacity = updateDatabase.updateCapacities(jsonServers)

        Observable.merge(protocols, servers, pops, capacity).toBlocking().last()

        return true
    }
}
