/*
 * Reads the stored ping for a server name through PingDao, and falls back to a zero ping when the
 * query yields nothing.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PingDao;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

public class GetPings {
    private final GetDatabase getDatabase;
    private final PingDao pingDao;

    @Inject
    public GetPings(GetDatabase getDatabase, PingDao pingDao) {
        this.getDatabase = getDatabase;
        this.pingDao = pingDao;
    }

    public Observable<Ping> getPingByName(String name) {
        // defaultIfEmpty only fires when the stream completes with no item, and errors still pass
        // through. For example, no row for "x" gives one Ping with name "x" and ping 0.
        return getDatabase.execute()
                .flatMap(iSQLiteDatabase -> pingDao.getPingByName(iSQLiteDatabase, name))
                .defaultIfEmpty(Ping.builder()
                        .name(name)
                        .ping(0)
                        .build());
    }
}
