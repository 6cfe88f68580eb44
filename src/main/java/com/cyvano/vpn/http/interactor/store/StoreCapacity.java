/*
 * Persists a list of Capacity rows through CapacityDao and passes the same list downstream. store
 * obtains a database from GetDatabase and flat-maps into execute, so the write happens only when
 * the returned Observable is subscribed. execute is public, so a caller that already holds a
 * database can call it directly.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StoreCapacity {

    private final GetDatabase getDatabase;
    private final CapacityDao capacityDao;

    @Inject
    public StoreCapacity(GetDatabase getDatabase, CapacityDao capacityDao) {
        this.getDatabase = getDatabase;
        this.capacityDao = capacityDao;
    }

    public Observable<List<Capacity>> store(final List<Capacity> capacityList) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> execute(sqLiteDatabase, capacityList));
    }

    public Observable<List<Capacity>> execute(final ISQLiteDatabase iSqLiteDatabase, final List<Capacity> capacityList) {
        return Observable.just(capacityList)
                .map(list -> {
                    // The list is copied into a presized array for storeItems, and an empty list
                    // produces a zero-length array.
                    capacityDao.storeItems(iSqLiteDatabase, list.toArray(new Capacity[list.size()]));
                    return list;
                });
    }

}
