package com.cyvano.vpn.http.interactor.store;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.models.Server;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Interactor to store servers in the user's sqlite database.
 */
public class StoreServers {

    private final ServerDao serverDao;
    private final GetDatabase getDatabase;

    @Inject
    public StoreServers(final ServerDao serverDao, final GetDatabase getDatabase) {
        this.serverDao = serverDao;
        this.getDatabase = getDatabase;
    }

    /**
     * Saves the given list of servers to the local database.
     *
     * @param serverList list of servers to facilitate saving
     * @return Observable with the list of servers given
     */
    public Observable<List<Server>> store(final List<Server> serverList) {
        return getDatabase.execute()
                .flatMap(iSqLiteDatabase -> execute(iSqLiteDatabase, serverList));
    }

    /**
     * The list is written with the given handle in one DAO call. The array is built from
     * serverList, the same object just emitted, so both names refer to one list. Nothing runs
     * until subscribed, and each subscription writes again.
     */
    public Observable<List<Server>> execute(final ISQLiteDatabase iSqLiteDatabase, final List<Server> serverList) {
        return Observable.just(serverList)
                .doOnNext(servers -> serverDao.storeItems(iSqLiteDatabase,
                        serverList.toArray(new Server[serverList.size()])));
    }
}
