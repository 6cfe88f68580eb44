/*
 * Checks whether the server table is empty, using the value emitted by a database source. Only in
 * that case it fetches protocols and servers from the API, collects each stream into one list and
 * passes both lists to the injected update function. Any other input, or a table that already has
 * servers, yields a single false and makes no API call.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.db.sqlite.SqlDatabaseImpl
import com.cyvano.vpn.db.sqlite.dao.ServerDao
import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1

/**
 * Updates the entire database from the API if it's currently empty.
 */
class UpdateAllIfEmptyFunction @Inject constructor(
        private val fetchProtocols: FetchProtocols,
        private val fetchServers: FetchServers,
        private val updateAllFunction: UpdateAllFunction) : Func1<Any, Observable<Boolean>> {

    override fun call(sqlDatabaseImpl: Any): Observable<Boolean> {
        // The input is typed Any to fit Func1, so anything that is not a SqlDatabaseImpl gives
        // false instead of failing.
        if (sqlDatabaseImpl !is SqlDatabaseImpl) {
            return Observable.just(false)
        }

        val serverDao = ServerDao()

        // Check if there are servers
        val count = serverDao.countServers(sqlDatabaseImpl)
        // Only a count of exactly zero starts the fetch; a count of 3, for example, returns false.
        return if (count == 0) {
            // zip waits for each fetch to emit its single list, then calls updateAllFunction with
            // the pair; an error from either fetch ends the result with that error.
            Observable.zip(fetchJsonProtocols(),
                    fetchJsonServers(),
                    updateAllFunction)
                    .doOnCompleted {
                    }
                    .doOnError {
                    }
        } else {
            Observable.just(false)
        }
    }

    /**
     * cast emits an error if any item is not a JsonProtocol, and toList emits one list only after
     * the source completes.
     */
    private fun fetchJsonProtocols(): Observable<MutableList<JsonProtocol>> {
        return fetchProtocols.getProtocols()
                .cast(JsonProtocol::class.java)
                .toList()
    }

    private fun fetchJsonServers(): Observable<MutableList<JsonServer>> {
        return fetchServers.getServers()
                .cast(JsonServer::class.java)
                .toList()
    }


}
