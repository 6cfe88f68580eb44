/*
 * Looks up one capacity record for a protocol id and server name by waiting for the database from
 * GetDatabase and handing it, with both arguments unchanged, to CapacityDao.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.CapacityDao;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import rx.Observable;

public class GetCapacity {
    private final CapacityDao capacityDao;
    private final GetDatabase getDatabase;

    @Inject
    public GetCapacity(GetDatabase getDatabase, CapacityDao capacityDao) {
        this.capacityDao = capacityDao;
        this.getDatabase = getDatabase;
    }

    /**
     * Nothing is queried until subscription, and each database emitted by execute() triggers its
     * own DAO lookup.
     */
    public Observable<Capacity> getCapacityByProtocolAndServer(int protocolId, String name) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> capacityDao.getCapacityByProtocolAndServer(iSQLiteDatabase, protocolId, name));
    }
}
