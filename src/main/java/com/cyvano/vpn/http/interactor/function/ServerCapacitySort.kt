package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.db.sqlite.models.ServerJoin

import rx.functions.Func2

/**
 * This function orders the servers by their capacity average, lowest first
 */
class ServerCapacitySort : Func2<ServerJoin, ServerJoin, Int> {

    /**
     * The averages are compared rather than subtracted. Equal averages give 0, which puts servers
     * in ascending order.
     */
    override fun call(one: ServerJoin, two: ServerJoin): Int {
        val oneCapacity = one.getCapacityAverage()
        val twoCapacity = two.getCapacityAverage()
        return if (oneCapacity < twoCapacity) -1 else if (oneCapacity == twoCapacity) 0 else 1
    }
}
