package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.http.interactor.get.GetServers
import com.cyvano.vpn.models.Server
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1

/**
 * Looks up the stored server, with its capacity and ping, by the server's name.
 */
class ServerToServerJoinFunction @Inject constructor(private val getServers: GetServers) : Func1<Server, Observable<ServerJoin>> {

    override fun call(server: Server): Observable<ServerJoin> = getServers.getServersWithName(server.name)
}
