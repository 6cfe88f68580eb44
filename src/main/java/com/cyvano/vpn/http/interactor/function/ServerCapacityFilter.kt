package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.db.sqlite.models.ServerJoin

import rx.functions.Func1

/**
 * Keeps only servers whose capacity average is below the threshold (100 by default)
 */
class ServerCapacityFilter(private val capacityThreshold: Int = 100) : Func1<ServerJoin, Boolean> {

    /**
     * The comparison is strict, so with the default threshold a server averaging exactly 100 is
     * dropped.
     */
    override fun call(serverJoin: ServerJoin): Boolean = serverJoin.getCapacityAverage() < capacityThreshold
}
