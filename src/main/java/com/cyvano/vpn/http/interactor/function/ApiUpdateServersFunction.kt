/*
 * Downloads all servers, gathers them into one list, and writes servers, pops and capacities from
 * that same list. It emits true once all three writes have finished, and an error from the fetch
 * or any write ends the stream with an error.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.interactor.update.UpdateDatabase

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * This function is responsible for fetching all of the servers and updating the server model in the database with
 * their values
 */
class ApiUpdateServersFunction @Inject constructor(private val fetchServers: FetchServers, private val updateDatabase: UpdateDatabase) :
Func1<Any, Observable<Boolean>> {



    override fun call(any: Any): Observable<Boolean> {

        return fetchJsonServers()
                .map { updateDatabase(it) }
                .doOnCompleted({ })
                .doOnError({ })
    }

    private fun fetchJsonServers(): Observable<List<JsonServer>> {
        return fetchServers
                .getServers()
                .cast(JsonServer::class.java)
                .toList()
    }

    private fun updateDatabase(list: List<JsonServer>): Boolean {
        val servers = updateDatabase.updateServers(list)
        val pops = updateDatabase.updatePops(list)
        val capacity = updateDatabase.updateCapacities(list)
        // Merging and blocking on the three writes means this returns only after all of them
        // complete, and a failure in any one of them is rethrown here.
        Observable.merge(servers, pops, capacity).toBlocking().last()

        return true
    }
}
