/*
 * Downloads every protocol and every server from the API, collects each stream into one list, and
 * hands both lists to UpdateAllFunction, which writes them to the database. The emitted Boolean is
 * whatever that function returns, and a failed fetch or write ends the stream with an error
 * instead.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * This function is responsible for fetching all protocols and servers and zipping them together before updating all.
 */
class ApiUpdateFunction @Inject constructor(private val fetchProtocols: FetchProtocols,
                                            private val fetchServers: FetchServers,
                                            private val updateAllFunction: UpdateAllFunction) : Func1<Any, Observable<Boolean>> {

    override fun call(o: Any): Observable<Boolean> {
        // zip waits for one list from each side, and because toList emits only once, the database
        // update runs once per subscription.
        return Observable.zip(fetchJsonProtocols(),
                fetchJsonServers(), updateAllFunction)
                .doOnCompleted({ })
                .doOnError({ })
    }

    private fun fetchJsonProtocols(): Observable<List<JsonProtocol>> {
        return fetchProtocols
                .getProtocols()
                .cast(JsonProtocol::class.java)
                .toList()
    }

    private fun fetchJsonServers(): Observable<List<JsonServer>> {
        return fetchServers
                .getServers()
                .cast(JsonServer::class.java)
                .toList()
    }
}
