/*
 * Writes a list of Protocol items through ProtocolDao and emits that list. store fetches a
 * database from GetDatabase and flat-maps into execute, which can also be called directly with a
 * database already in hand.
 */
package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ProtocolDao;
import com.cyvano.vpn.models.Protocol;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class StoreProtocols {

    private final GetDatabase getDatabase;
    private final ProtocolDao protocolDao;

    @Inject
    public StoreProtocols(ProtocolDao protocolDao, GetDatabase getDatabase) {
        this.getDatabase = getDatabase;
        this.protocolDao = protocolDao;
    }

    public Observable<List<Protocol>> store(final List<Protocol> protocolList) {
        return getDatabase.execute()
                .flatMap(sqLiteDatabase -> execute(sqLiteDatabase, protocolList));
    }

    public Observable<List<Protocol>> execute(final ISQLiteDatabase sqLiteDatabase, final List<Protocol> protocolList) {
        // doOnNext performs the write as a side effect before the unchanged list is emitted. An
        // exception from storeItems reaches subscribers as onError.
        return Observable.just(protocolList)
                .doOnNext(protocols -> protocolDao.storeItems(sqLiteDatabase, protocols.toArray(new Protocol[protocols.size()])));
    }

}
