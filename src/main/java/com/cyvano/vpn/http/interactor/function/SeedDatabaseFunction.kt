/*
 * Fills an empty database from server and protocol data read from local resources, so there is
 * data before any download. When the argument is an SqlDatabaseImpl holding zero servers, both
 * disk lists are zipped into UpdateAllFunction. In every other case it emits false and leaves the
 * database alone.
 */
package com.cyvano.vpn.http.interactor.function

import android.content.Context

import com.cyvano.db.sqlite.SqlDatabaseImpl
import com.cyvano.vpn.db.sqlite.dao.ServerDao
import com.cyvano.vpn.http.api.interactors.FetchDiskResources
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * This function will seed the database with the locally stored server and protocol data when it holds no servers yet.
 */
class SeedDatabaseFunction @Inject constructor(private val context: Context,
                                               private val updateAllFunc: UpdateAllFunction,
                                               private val fetchDisk: FetchDiskResources) : Func1<Any, Observable<Boolean>> {
    override fun call(sqlDatabaseImpl: Any): Observable<Boolean> {
        if (sqlDatabaseImpl is SqlDatabaseImpl) {

            // The server count is read when call runs, not on subscription. So if servers are
            // added before the stream is subscribed, seeding still goes ahead.
            if (ServerDao().countServers(sqlDatabaseImpl) == 0) {
                return Observable.zip(
                        fetchJsonProtocols(),
                        fetchJsonServers(),
                        updateAllFunc
                ).doOnCompleted({
                }).doOnError({
                })
            }
        }

        return Observable.just(false)
    }

    private fun fetchJsonProtocols(): Observable<List<JsonProtocol>> =
            fetchDisk.fetchDiskProtocols(context)
                    .cast(JsonProtocol::class.java)
                    .toList()

    private fun fetchJsonServers(): Observable<List<JsonServer>> =
            fetchDisk.fetchDiskServers(context)
                    .cast(JsonServer::class.java)
                    .toList()

}
