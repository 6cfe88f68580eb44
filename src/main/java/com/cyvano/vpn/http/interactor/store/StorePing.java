/*
 * Stores a single Ping and re-emits it. store obtains a database from GetDatabase and flat-maps
 * into the private execute, which wraps the ping in a one-element array for PingDao.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

public class StorePing {

    private final PingDao pingDao;
    private final GetDatabase getDatabase;

    @Inject
    public StorePing(GetDatabase getDatabase, PingDao pingDao) {
        this.pingDao = pingDao;
        this.getDatabase = getDatabase;
    }

    public Observable<Ping> store(Ping ping) {
        return getDatabase.execute()
                .flatMap(iSqLiteDatabase -> execute(iSqLiteDatabase, ping));
    }

    private Observable<Ping> execute(final ISQLiteDatabase iSqLiteDatabase, final Ping ping) {
        // doOnNext runs the write as a side effect, so the emitted value is the same Ping that was
        // passed in.
        return Observable
                .just(ping)
                .doOnNext(data -> pingDao.storeItems(iSqLiteDatabase, new Ping[]{data}));
    }
}
