/*
 * Looks up servers by pop, country, city or name, and counts them, by waiting for the database
 * from GetDatabase and handing it to ServerJoinDao or, for the count, ServerDao. Most lookups come
 * as a pair with and without FilterPair varargs and pass their arguments through unchanged. Only
 * the name lookup trims its output, and only the count wraps a plain value. Each database emitted
 * by execute() runs its own query once a subscriber arrives.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.ServerDao;
import com.cyvano.vpn.db.sqlite.dao.ServerJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;

import javax.inject.Inject;

import rx.Observable;

public class GetServers {
    private final GetDatabase getDatabase;
    private final ServerJoinDao serverJoinDao;
    /**
     * ServerDao is used only by countServers; every other method goes through serverJoinDao.
     */
    private final ServerDao serverDao;

    @Inject
    public GetServers(GetDatabase getDatabase,
                      ServerJoinDao serverJoinDao,
                      ServerDao serverDao) {
        this.getDatabase = getDatabase;
        this.serverJoinDao = serverJoinDao;
        this.serverDao = serverDao;
    }

    public Observable<ServerJoin> getAll() {
        return getDatabase.execute().flatMap(serverJoinDao::getAll);
    }

    public Observable<ServerJoin> getAll(FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getAll(iSQLiteDatabase, filters));
    }

    public Observable<ServerJoin> getPopServers(String pop) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getPopServers(iSQLiteDatabase, pop));
    }

    public Observable<ServerJoin> getPopServers(String pop, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getPopServers(iSQLiteDatabase, pop, filters));
    }

    public Observable<ServerJoin> getServersWithCountryCode(String countryCode) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getServersWithCountryCode(iSQLiteDatabase, countryCode));
    }

    public Observable<ServerJoin> getServersWithCountryCode(String countryCode, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getServersWithCountryCode(iSQLiteDatabase, countryCode, filters));
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(String countryCode, String city) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getServersWithCountryCodeAndCity(iSQLiteDatabase, countryCode, city));
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(String countryCode, String city, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.getServersWithCountryCodeAndCity(iSQLiteDatabase, countryCode, city, filters));
    }

    /**
     * limit(1) emits at most the first matching server and then unsubscribes from the DAO stream,
     * so further rows are ignored. If there is no match, the stream completes empty.
     */
    public Observable<ServerJoin> getServersWithName(String serverName) {
        return getDatabase.execute()
                .flatMap(iSQLiteDatabase -> serverJoinDao.getServersWithName(iSQLiteDatabase, serverName))
                .limit(1);
    }

    /**
     * query is forwarded as given, with no lowercasing, unlike the sorted pop searches in GetPops.
     */
    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(String countryCode, String city, String query) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.searchServersWithCountryCodeAndCity(iSQLiteDatabase, countryCode, city, query));
    }

    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(String countryCode, String city, String query, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> serverJoinDao.searchServersWithCountryCodeAndCity(iSQLiteDatabase, countryCode, city, query, filters));
    }

    /**
     * countServers returns its value directly, so it runs synchronously when the database arrives,
     * and Observable.just wraps the result as a single emission.
     */
    public Observable<Integer> countServers() {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> Observable.just(serverDao.countServers(iSQLiteDatabase)));
    }
}
