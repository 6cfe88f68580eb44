/*
 * Downloads all protocols, gathers them into one list and writes that list to the database, then
 * emits true. A failure in either the fetch or the write reaches the subscriber as an error.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.interactor.update.UpdateDatabase

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * This function is responsible for fetching all of the protocols and updating the protocol model in the database with
 * their values
 */
class ApiUpdateProtocolsFunction @Inject constructor(private val fetchProtocols: FetchProtocols, private val updateDatabase: UpdateDatabase) :
                                                                                Func1<Any,Observable<Boolean>> {

    override fun call(any: Any): Observable<Boolean> {
        return fetchJsonProtocols()
                .flatMap { updateDatabase(it) }
                .doOnCompleted({ })
                .doOnError { }
    }

    private fun fetchJsonProtocols(): Observable<List<JsonProtocol>> {
        return fetchProtocols
                .getProtocols()
                .cast(JsonProtocol::class.java)
                .toList()
    }

    private fun updateDatabase(list: List<JsonProtocol>): Observable<Boolean> {
        // Blocks the current thread until the protocol write finishes. last() rethrows a write
        // error, and flatMap turns it into an error on the returned stream.
        updateDatabase.updateProtocols(list).toBlocking().last()
        return Observable.just(true)
    }
}
