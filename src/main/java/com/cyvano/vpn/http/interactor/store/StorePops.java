/*
 * Persists a list of Pop items through PopDao and emits the same list. store first obtains a
 * database from GetDatabase and flat-maps into execute. execute is public, so callers already
 * holding a database can write without fetching another.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopDao;
import com.cyvano.vpn.models.Pop;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StorePops {

    private final GetDatabase getDatabase;
    private final PopDao popDao;

    @Inject
    public StorePops(PopDao popDao, GetDatabase getDatabase) {
        this.getDatabase = getDatabase;
        this.popDao = popDao;
    }

    public Observable<List<Pop>> store(final List<Pop> popList) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> execute(sqLiteDatabase, popList));
    }

    public Observable<List<Pop>> execute(final ISQLiteDatabase sqLiteDatabase, final List<Pop> popList) {
        return Observable.just(popList)
                .map(list -> {
                    popDao.storeItems(sqLiteDatabase, list.toArray(new Pop[list.size()]));
                    return list;
                });
    }

}
