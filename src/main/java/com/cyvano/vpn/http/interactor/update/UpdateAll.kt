package com.cyvano.vpn.http.interactor.update

import com.cyvano.db.sqlite.GetDatabase
import com.cyvano.vpn.http.interactor.function.ApiUpdateFunction
import com.cyvano.vpn.http.interactor.function.ApiUpdateProtocolsFunction
import com.cyvano.vpn.http.interactor.function.ApiUpdateServersFunction
import com.cyvano.vpn.http.interactor.function.PopCountryNameUpdateFunction
import com.cyvano.vpn.http.interactor.function.SeedDatabaseFunction
import com.cyvano.vpn.http.interactor.function.UpdateAllIfEmptyFunction
import javax.inject.Inject
import rx.Observable

/**
 * This is the main use case. It fetches everything from the API, and
 * sets them within the database
 */
class UpdateAll @Inject constructor(
        private val getDatabase: GetDatabase,
        private val apiUpdateFunction: ApiUpdateFunction,
        private val apiUpdateServersFunction: ApiUpdateServersFunction,
        private val apiUpdateProtocolsFunction: ApiUpdateProtocolsFunction,
        private val updateAllIfEmptyFunction: UpdateAllIfEmptyFunction,
        private val seedDatabaseFunction: SeedDatabaseFunction,
        private val popCountryNameUpdateFunction: PopCountryNameUpdateFunction
) {

    /**
     * This updates the API protocols only
     */
    fun updateProtocols(): Observable<Boolean> {
        // Each method opens the database through getDatabase and hands the handle to one function;
        // the Boolean emitted is whatever that function returns.
        return getDatabase.execute().flatMap(apiUpdateProtocolsFunction)
    }

    /**
     * This updates the API servers only
     */
    fun updateServers(): Observable<Boolean> {
        return getDatabase.execute().flatMap(apiUpdateServersFunction)
    }

    /**
     * This fetches, then updates the entire pipeline
     */
    fun updateAll(): Observable<Boolean> {
        // Unlike the two methods above, this refreshes protocols and servers together in one pass.
        return getDatabase.execute().flatMap(apiUpdateFunction)
    }

    /**
     * If there aren't any servers found on the device, it will update everything
     */
    fun updateAllIfEmpty(): Observable<Boolean> {
        // The network is only hit when no servers are stored; otherwise this emits false.
        return getDatabase.execute().flatMap(updateAllIfEmptyFunction)
    }

    /**
     * Seeds the database if it is empty
     */
    fun seedIfEmpty(): Observable<Boolean> {
        // What counts as empty and what gets seeded is decided by seedDatabaseFunction.
        return getDatabase.execute().flatMap(seedDatabaseFunction)
    }

    /**
     * Runs popCountryNameUpdateFunction against the database handle and passes its Boolean result
     * through unchanged.
     */
    fun updateAllCountriesLanguage(): Observable<Boolean> {
        return getDatabase.execute().flatMap(popCountryNameUpdateFunction)

    }

}
