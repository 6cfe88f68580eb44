/*
 * Turns a PopJoin result list into an observable of single rows; an empty list completes without
 * items.
 */
package com.cyvano.vpn.sdk

import com.cyvano.vpn.db.sqlite.models.PopJoin

import rx.Observable
import rx.functions.Func1

object PopsByCountryCodeFilterByCityQueryMapper : Func1<List<PopJoin>, Observable<PopJoin>> {
    override fun call(query: List<PopJoin>) = Observable.from(query)
}
