package com.cyvano.vpn.http.interactor.function

import com.cyvano.vpn.db.sqlite.models.PopJoin
import com.cyvano.vpn.db.sqlite.models.ServerJoin
import com.cyvano.vpn.http.interactor.get.GetPops
import javax.inject.Inject
import rx.Observable
import rx.functions.Func1

/**
 * Looks up the listed pop that the joined server belongs to.
 */
class ServerJoinToPopJoinFunction @Inject constructor(private val getPops: GetPops) : Func1<ServerJoin, Observable<PopJoin>> {

    override fun call(serverJoin: ServerJoin): Observable<PopJoin> = getPops.getPopByServerPop(serverJoin.server.pop)
}
