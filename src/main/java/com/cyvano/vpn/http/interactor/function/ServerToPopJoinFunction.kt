package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.http.interactor.get.GetPops
import com.cyvano.vpn.models.Server
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1

/**
 * Looks up the listed pop that the server belongs to.
 */
class ServerToPopJoinFunction @Inject constructor(private val getPops: GetPops) : Func1<Server, Observable<PopJoin>> {

    override fun call(server: Server): Observable<PopJoin> = getPops.getPopByServerPop(server.pop)
}
