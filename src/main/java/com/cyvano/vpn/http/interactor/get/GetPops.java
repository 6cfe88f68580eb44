/*
 * Answers every pop lookup and search by waiting for the database from GetDatabase and delegating
 * to PopJoinDao, with the arguments passed through. The plain methods return the DAO stream as is.
 * The query methods gather all matches into one list sorted with PopQuerySort, and a few methods
 * post-process with distinct or count. Most lookups come in pairs, one with FilterPair varargs and
 * one without. Nothing runs until a subscriber subscribes, and each database emitted by execute()
 * runs its own DAO query.
 */
package com.cyvano.vpn.http.interactor.get;

import com.cyvano.db.sqlite.GetDatabase;
import com.cyvano.vpn.db.sqlite.dao.PopJoinDao;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.http.interactor.function.PopQuerySort;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetPops {
    private final GetDatabase getDatabase;
    private final PopJoinDao popJoinDao;

    @Inject
    public GetPops(GetDatabase getDatabase, PopJoinDao popJoinDao) {
        this.getDatabase = getDatabase;
        this.popJoinDao = popJoinDao;
    }

    public Observable<PopJoin> getAllPops() {
        return getDatabase.execute().flatMap(popJoinDao::getAllPops);
    }

    public Observable<PopJoin> getAllPops(FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getAllPops(iSQLiteDatabase, filters));
    }

    /**
     * Sorts by the lowercased city compared against the lowercased query, and only breaks ties
     * with the country compared against the same query. toSortedList waits for the DAO stream to
     * complete and emits one list, which is empty when nothing matched. query must be non-null,
     * since it is lowercased at call time, and every pop needs a non-null city and country.
     */
    public Observable<List<PopJoin>> getPopsFirstByCityQuery(String query, FilterPair ... filters) {
        final String cityQuery = query.toLowerCase();

        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByQuery(iSQLiteDatabase, cityQuery, filters))
                .toSortedList((p1, p2) -> {
                    int queryComparison = PopQuerySort.compare(p1.getPop().getCity().toLowerCase(), p2.getPop().getCity().toLowerCase(), cityQuery);

                    if (queryComparison != 0) {
                        return queryComparison;
                    }

                    return PopQuerySort.compare(p1.getPop().getCountry().toLowerCase(), p2.getPop().getCountry().toLowerCase(), cityQuery);

                });
    }

    /**
     * Works like getPopsFirstByCityQuery with the keys swapped: country decides the order and city
     * only breaks ties, both compared against the one lowercased query.
     */
    public Observable<List<PopJoin>> getPopsFirstByCountryQuery(String query, FilterPair ... filters) {
        final String countryQuery = query.toLowerCase();

        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByQuery(iSQLiteDatabase, countryQuery, filters))
                .toSortedList((p1, p2) -> {
                    int queryComparison = PopQuerySort.compare(p1.getPop().getCountry().toLowerCase(), p2.getPop().getCountry().toLowerCase(), countryQuery);

                    if (queryComparison != 0) {
                        return queryComparison;
                    }

                    return PopQuerySort.compare(p1.getPop().getCity().toLowerCase(), p2.getPop().getCity().toLowerCase(), countryQuery);

                });
    }

    /**
     * countryCode goes to the DAO unchanged while the query is lowercased, and results are ordered
     * by city alone.
     */
    public Observable<List<PopJoin>> getPopsByCountryCodeFilterByCityQuery(String countryCode, String query, FilterPair ... filters) {
        final String cityQuery = query.toLowerCase();

        return getDatabase.execute()
                .flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCountryCodeFilterByCityQuery(iSQLiteDatabase, countryCode, cityQuery, filters))
                .toSortedList((p1, p2) -> PopQuerySort.compare(p1.getPop().getCity().toLowerCase(), p2.getPop().getCity().toLowerCase(), cityQuery));
    }


    /**
     * Takes no filters; matches are ordered by country alone against the lowercased query.
     */
    public Observable<List<PopJoin>> getPopsByCountryQuery(String query) {
        final String countryQuery = query.toLowerCase();

        return getDatabase.execute()
                .flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCountryContains(iSQLiteDatabase, countryQuery))
                .toSortedList((p1, p2) -> PopQuerySort.compare(p1.getPop().getCountry().toLowerCase(), p2.getPop().getCountry().toLowerCase(), countryQuery));
    }

    /**
     * Lowercases the query before the DAO sees it, unlike searchPopsByCity, which passes city as
     * given and returns an unsorted stream.
     */
    public Observable<List<PopJoin>> getPopsByCityQuery(String countryCode, String query) {
        final String cityQuery = query.toLowerCase();

        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCity(iSQLiteDatabase, countryCode, cityQuery))
                .toSortedList((p1, p2) -> PopQuerySort.compare(p1.getPop().getCity().toLowerCase(), p2.getPop().getCity().toLowerCase(), cityQuery));
    }

    /**
     * pop is passed unchanged and no default is supplied, so the result is whatever
     * PopJoinDao.getPopByName emits.
     */
    public Observable<PopJoin> getPopByServerPop(String pop) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getPopByName(iSQLiteDatabase, pop));
    }


    /**
     * Counts inside flatMap, so one Integer is emitted per database, and it is 0 when nothing
     * matches. The country code test ignores case: rows coded "US", "DE" and "FR" with countryCode
     * "us" give 1.
     */
    public Observable<Integer> countPopsForCountry(String countryCode) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getDistinctCountries(iSQLiteDatabase)
                .filter(popJoin -> popJoin.getPop().getCountryCode().equalsIgnoreCase(countryCode))
                .count());
    }

    public Observable<PopJoin> getDistinctCountries() {
        return getDatabase.execute().flatMap(popJoinDao::getDistinctCountries);
    }

    public Observable<PopJoin> getDistinctCountries(FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getDistinctCountries(iSQLiteDatabase, filters));
    }

    public Observable<PopJoin> getDistinctCities(String countryCode) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getDistinctCities(iSQLiteDatabase, countryCode));
    }

    public Observable<PopJoin> getDistinctCities(String countryCode, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getDistinctCities(iSQLiteDatabase, countryCode, filters));
    }

    public Observable<PopJoin> getPopsByCountry(String countryCode) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getPopsByCountry(iSQLiteDatabase, countryCode));
    }

    public Observable<PopJoin> getPopsByCountry(String countryCode, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getPopsByCountry(iSQLiteDatabase, countryCode, filters));
    }

    public Observable<PopJoin> getPopsByCountryAndCity(String countryCode, String city) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getPopsByCountryAndCity(iSQLiteDatabase, countryCode, city));
    }

    public Observable<PopJoin> getPopsByCountryAndCity(String countryCode, String city, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.getPopsByCountryAndCity(iSQLiteDatabase, countryCode, city, filters));
    }


    /**
     * distinct keeps the first PopJoin for each country code in DAO order and drops the rest. The
     * key is compared with String.equals, so "US" and "us" count as different codes.
     */
    public Observable<PopJoin> searchPopsByCountry(String country) {
        return getDatabase.execute()
                .flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCountry(iSQLiteDatabase, country))
                .distinct(popJoin -> popJoin.getPop().getCountryCode());
    }

    /**
     * Applies the same de-duplication by country code as the unfiltered overload, after the
     * filtered DAO query.
     */
    public Observable<PopJoin> searchPopsByCountry(String country, FilterPair ... filters) {
        return getDatabase.execute()
                .flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCountry(iSQLiteDatabase, country, filters))
                .distinct(popJoin -> popJoin.getPop().getCountryCode());
    }

    public Observable<PopJoin> searchPopsByCity(String countryCode, String city) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCity(iSQLiteDatabase, countryCode, city));
    }

    public Observable<PopJoin> searchPopsByCity(String countryCode, String city, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.searchPopsByCity(iSQLiteDatabase, countryCode, city, filters));
    }

    /**
     * protocol and filters go to the DAO untouched, and this method adds no ordering or
     * de-duplication.
     */
    public Observable<PopJoin> performFilteredPopQuery(String protocol, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.performFilteredPopQuery(iSQLiteDatabase, protocol, filters));
    }

    public Observable<PopJoin> searchFilteredPopQuery(String query, String protocol, FilterPair ... filters) {
        return getDatabase.execute().flatMap(iSQLiteDatabase -> popJoinDao.searchFilteredPopQuery(iSQLiteDatabase, query, protocol, filters));
    }
}
