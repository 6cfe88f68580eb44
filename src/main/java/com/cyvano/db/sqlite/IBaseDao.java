/*
 * Contract for querying, bulk storing and updating items of one type.
 */
package com.cyvano.db.sqlite;

import rx.Observable;

public interface IBaseDao<T> {

    Observable<T> performQuery(ISQLiteDatabase db, String query, String... params);

    void storeItems(ISQLiteDatabase db, T... items);

    T update(ISQLiteDatabase db, T item);
}
