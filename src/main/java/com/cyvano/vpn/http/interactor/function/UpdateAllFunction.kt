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
     * Protocols come from list1, while servers, pops and capacities all come from list2. Blocking
     * on the merged updates makes this return only after all four finish. last() rethrows any
     * error, and throws if nothing is emitted.
     */
    override fun call(list1: List<JsonProtocol>, list2: List<JsonServer>): Boolean? {

        val protocols = updateDatabase.updateProtocols(list1)
        val servers = updateDatabase.updateServers(list2)
        val pops = updateDatabase.updatePops(list2)
        val capacity = updateDatabase.updateCapacities(list2)

        val merged = Observable.merge(protocols, servers, pops, capacity)
        val toBlocking = merged.toBlocking()
        val updateServers = toBlocking.last()

        return true
    }
}
