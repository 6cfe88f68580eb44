/*
 * Rewrites every pop's country name for the injected locale. It emits true when the argument is an
 * SqlDatabaseImpl and emits false, with no update, for anything else.
 */
package com.cyvano.vpn.http.interactor.function

import com.cyvano.db.sqlite.SqlDatabaseImpl
import com.cyvano.vpn.db.sqlite.dao.PopDao

import java.util.Locale

import javax.inject.Inject

import rx.Observable
import rx.functions.Func1

/**
 * Updates all pop countries by the locale
 */
class PopCountryNameUpdateFunction @Inject constructor(private val locale: Locale) : Func1<Any, Observable<Boolean>> {

    override fun call(sqlDatabase: Any): Observable<Boolean> {

        if (sqlDatabase is SqlDatabaseImpl) {
            // Runs when call is invoked, before the returned Observable is subscribed.
            PopDao().updateAllCountryNames(sqlDatabase, locale)

            return Observable.just(true)
        }

        return Observable.just(false)
    }
}
