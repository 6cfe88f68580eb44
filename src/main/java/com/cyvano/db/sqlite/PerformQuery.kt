/*
 * Runs a raw SQL query and returns the rows the DAO builds from its cursor as an Observable. The
 * query executes as soon as call() runs, because Observable.just takes an already computed value.
 * When the built stream terminates, the cursor is handed to CloseAction.
 */
package com.cyvano.db.sqlite

import com.cyvano.log.TimberBreeze
import rx.Observable
import rx.functions.Func0

/**
 * Performs a query and returns the result as an Observable<T>
 */
class PerformQuery<T>(private val dao: BaseDao<T>, private val sqLiteDatabase: ISQLiteDatabase, private val query: String, private val args: Array<String>) : Func0<Observable<T>> {

    override fun call(): Observable<T> {

        TimberBreeze.d(query)

        return Observable.just(sqLiteDatabase.rawQuery(query, args))
                                .flatMap {
                                    // doOnTerminate fires on onCompleted or onError, but not when
                                    // a subscriber only unsubscribes.
                                    dao.buildResult(it)
                                            .doOnTerminate(CloseAction(it))
                                }
    }
}
