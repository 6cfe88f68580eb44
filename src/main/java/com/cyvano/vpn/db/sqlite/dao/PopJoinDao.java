/*
 * Reads points of presence joined with their servers, server status, ping data and server
 * protocols, and turns each result row into a PopJoin through PopJoinCursorDelegate. The read
 * methods share one SQL core that counts the distinct usable servers per group as serverCount,
 * keeping only servers that exist, are not in maintenance and whose average protocol capacity is
 * below 100. The methods differ only in their extra WHERE conditions, GROUP BY columns and bound
 * arguments. Most of them wrap their work in Observable.defer, so the statement is built and run
 * only on subscription, and most route through getPops, which logs the statement before calling
 * performQuery. Storing and updating unwrap each PopJoin to its Pop and hand it to the injected
 * PopDao.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.database.Cursor;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PopJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.models.Pop;

import javax.inject.Inject;

import rx.Observable;

public class PopJoinDao extends FilterableBaseDao<PopJoin> {

    /**
     * Every store and update is handed to this DAO, because a PopJoin is only a read view over
     * several tables.
     */
    private PopDao popDao;

    @Inject
    public PopJoinDao(PopDao popDao) {
        this.popDao = popDao;
    }

    /**
     * The delegate is created inside defer, so the cursor is read only when the returned
     * Observable is subscribed.
     */
    @Override
    protected Observable<PopJoin> buildResult(final Cursor cursor) {
        return Observable.defer(() -> {
            return new PopJoinCursorDelegate(cursor).getObjectList();
        });
    }

    /**
     * The default filter pairs are Filter.getAscOrderPair on pop_table_country and then on
     * pop_table_city, passed in that order to sortQuery.
     */
    public Observable<PopJoin> getAllPops(ISQLiteDatabase database) {
        return getAllPops(database, Filter.getAscOrderPair("pop_table_country"),
                Filter.getAscOrderPair("pop_table_city"));
    }

    public Observable<PopJoin> getAllPops(ISQLiteDatabase database, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            // Because server_protocol_table is joined, each server appears once per protocol row,
            // so DISTINCT keeps serverCount honest: a pop with 2 servers of 3 protocols each
            // yields 6 joined rows but serverCount 2. The correlated AVG runs over all protocols
            // of a server, so capacities 80 and 130 average 105 and drop that server, while 60 and
            // 90 average 75 and keep it. Pops with no matching server get NULL status columns,
            // fail the WHERE, and do not appear at all. The result has one row per pop_table_name.
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND " +
                    "server_status_table_maintenance = 0 GROUP BY pop_table_name" +
                    sortQuery(filterPairs);

            // No arguments are bound here, so the statement must contain no placeholder apart from
            // whatever sortQuery appends.
            return getPops(database, sqlStatement);
        });
    }

    /**
     * This method builds its statement eagerly rather than inside defer, but getPops still defers
     * the query until subscription. No sortQuery suffix is appended.
     */
    public Observable<PopJoin> getPopByName(ISQLiteDatabase database, final String popName) {
        String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                "server_protocol_table_server_name = server_table_name)<" +
                " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                "pop_table_name = ? GROUP BY pop_table_city,pop_table_country_code";

        // The single placeholder is pop_table_name = ?, so grouping by city and country code
        // yields at most one row per city and country code among the rows with that name.
        return getPops(database, sqlStatement, popName);
    }

    /**
     * The default orders by pop_table_country through Filter.getAscOrderPair.
     */
    public Observable<PopJoin> getDistinctCountries(ISQLiteDatabase database) {
        return getDistinctCountries(database, Filter.getAscOrderPair("pop_table_country"));
    }

    public Observable<PopJoin> getDistinctCountries(ISQLiteDatabase database, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            // Grouping by pop_table_country_code gives one row per country, so serverCount is the
            // number of usable servers across every pop of that country. The pop_table and
            // ping_table columns of that row come from a single row of the group, as SQLite picks
            // it for bare columns in an aggregate.
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop =" +
                    " pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0" +
                    " GROUP BY pop_table_country_code" +
                    sortQuery(filterPairs);

            return getPops(database, sqlStatement);
        });

    }

    /**
     * The default filter pair is Filter.getAscOrderPair on pop_table_city.
     */
    public Observable<PopJoin> getDistinctCities(ISQLiteDatabase database, String countryCode) {
        return getDistinctCities(database, countryCode, Filter.getAscOrderPair("pop_table_city"));
    }

    /**
     * The country code is matched exactly against pop_table_country_code.
     */
    public Observable<PopJoin> getDistinctCities(ISQLiteDatabase database, String countryCode, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            // Grouping by pop_table_city collapses all pops of one city in the chosen country into
            // one row whose serverCount sums their distinct usable servers.
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop =" +
                    " pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0" +
                    " AND pop_table_country_code = ? GROUP BY pop_table_city" +
                    sortQuery(filterPairs);

            // The country code fills the only placeholder, pop_table_country_code = ?.
            return getPops(database, sqlStatement, countryCode);
        });
    }

    /**
     * The default sorts by pop_table_country even though every row shares one country code.
     */
    public Observable<PopJoin> getPopsByCountry(ISQLiteDatabase database, String countryCode) {
        return getPopsByCountry(database, countryCode, Filter.getAscOrderPair("pop_table_country"));
    }

    public Observable<PopJoin> getPopsByCountry(ISQLiteDatabase database, final String countryCode, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                    "pop_table_country_code = ? GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            // Rows are grouped by city and country code, so two pops in the same city of this
            // country merge into one row.
            return getPops(database, sqlStatement, countryCode);
        });
    }

    /**
     * The default filter pair is Filter.getAscOrderPair on pop_table_city.
     */
    public Observable<PopJoin> getPopsByCountryAndCity(ISQLiteDatabase database, final String countryCode, final String city) {
        return getPopsByCountryAndCity(database, countryCode, city, Filter.getAscOrderPair("pop_table_city"));
    }

    public Observable<PopJoin> getPopsByCountryAndCity(ISQLiteDatabase database, final String countryCode, final String city, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                    "pop_table_country_code = ? AND pop_table_city = ? GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            // Arguments bind in placeholder order: the country code first, then the city, both
            // matched exactly.
            return getPops(database, sqlStatement, countryCode, city);
        });
    }

    /**
     * The default filter pair is Filter.getAscOrderPair on pop_table_country.
     */
    public Observable<PopJoin> searchPopsByCountry(ISQLiteDatabase database, String country) {
        return searchPopsByCountry(database, country, Filter.getAscOrderPair("pop_table_country"));
    }

    public Observable<PopJoin> searchPopsByCountry(ISQLiteDatabase database, final String country, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            final String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND" +
                    " pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            TimberBreeze.INSTANCE.d(sqlStatement);
            // Appending % makes this a prefix match on the country name: "Ger" becomes "Ger%".
            // SQLite LIKE ignores ASCII case, and any % or _ in the input also acts as a wildcard.
            return getPops(database, sqlStatement, country + "%");
        });
    }

    /**
     * This method takes no filter pairs, and its statement carries no sortQuery suffix.
     */
    public Observable<PopJoin> searchPopsByCountryContains(ISQLiteDatabase database, String country) {
        return Observable.defer(() -> {
            final String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                    "pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code";

            TimberBreeze.INSTANCE.d("SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                    "pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code");
            // Wrapping in % on both sides turns the search into a substring match, so "land"
            // matches any country containing it. A null country becomes the literal pattern
            // "%null%" through Java string concatenation.
            return getPops(database, sqlStatement, "%" + country + "%");
        });
    }

    /**
     * The default filter pair is Filter.getAscOrderPair on pop_table_city.
     */
    public Observable<PopJoin> searchPopsByCity(ISQLiteDatabase database, final String countryCode, final String city) {
        return searchPopsByCity(database, countryCode, city, Filter.getAscOrderPair("pop_table_city"));
    }

    public Observable<PopJoin> searchPopsByCity(ISQLiteDatabase database, final String countryCode, final String city, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                    "pop_table_country_code = ? AND pop_table_city LIKE ? GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            TimberBreeze.INSTANCE.d(sqlStatement);
            // The country code must match exactly, while the city only has to contain the given
            // text.
            return getPops(database, sqlStatement, countryCode, "%" + city + "%");
        });
    }

    /**
     * The statement is sent straight to performQuery, without passing through getPops, so no debug
     * log line is written.
     */
    public Observable<PopJoin> searchPopsByQuery(ISQLiteDatabase database, String query, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND server_status_table_maintenance = 0 AND " +
                    "(pop_table_city LIKE ? OR pop_table_country LIKE ?) " +
                    "GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            // The same pattern is bound twice, once for the city and once for the country, so a
            // row matches when either contains the query.
            return performQuery(database, sqlStatement, "%" + query + "%", "%" + query + "%");
        });
    }

    public Observable<PopJoin> searchPopsByCountryCodeFilterByCityQuery(ISQLiteDatabase database, final String countryCode, String query, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND " +
                    "server_status_table_maintenance = 0 AND pop_table_country_code = ? AND " +
                    "pop_table_city LIKE ? GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            // Arguments bind in order: the exact country code first, then the city substring
            // pattern.
            return getPops(database, sqlStatement, countryCode, "%" + query + "%");
        });
    }


    /**
     * This method also joins protocol_table by server_protocol_table_protocol_id and keeps only
     * rows whose protocol_table_name equals the given protocol.
     */
    public Observable<PopJoin> performFilteredPopQuery(final ISQLiteDatabase database, final String protocol, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            // The protocol filter applies to the joined rows before grouping, so serverCount
            // counts only the servers offering that protocol: 3 servers in a city, 2 of which
            // offer it, give 2. The capacity AVG is still taken over all protocols of each server,
            // because the subquery reads server_protocol_table independently.
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON " +
                    "protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND " +
                    "server_status_table_maintenance = 0 AND protocol_table_name = ? " +
                    "GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);

            // The protocol name is the only bound argument, and it fills protocol_table_name = ?.
            return performQuery(database, sqlStatement, protocol);
        });
    }

    /**
     * This query combines the protocol restriction of performFilteredPopQuery with the
     * city-or-country substring search.
     */
    public Observable<PopJoin> searchFilteredPopQuery(final ISQLiteDatabase database, final String query, String protocol, FilterPair... filterPairs) {
        return Observable.defer(() -> {
            String sqlStatement = "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*," +
                    "ping_table.* FROM pop_table LEFT JOIN server_table ON server_table_pop = " +
                    "pop_table_name LEFT JOIN server_status_table ON server_table_name = " +
                    "server_status_table_server_name LEFT JOIN ping_table ON pop_table_name = " +
                    "ping_table_ping_name LEFT JOIN server_protocol_table ON " +
                    "server_protocol_table_server_name = server_table_name LEFT JOIN protocol_table ON " +
                    "protocol_table_id = server_protocol_table_protocol_id WHERE (SELECT AVG(" +
                    "server_protocol_table_capacity) FROM server_protocol_table WHERE " +
                    "server_protocol_table_server_name = server_table_name)<" +
                    " 100 AND server_status_table_exists = 1 AND " +
                    "server_status_table_maintenance = 0 AND protocol_table_name = ? AND " +
                    "(pop_table_city LIKE ? OR pop_table_country LIKE ?) " +
                    "GROUP BY pop_table_city,pop_table_country_code" +
                    sortQuery(filterPairs);
            // The order must follow the placeholders: the protocol first, then the same substring
            // pattern for the city and for the country.
            return performQuery(database, sqlStatement, protocol, "%" + query + "%", "%" + query + "%");
        });
    }

    /**
     * This helper logs the SQL at debug level, then runs it with the arguments bound in the order
     * given, and does both only on subscription.
     */
    private Observable<PopJoin> getPops(ISQLiteDatabase database, final String sqlStatement, String... args) {
        return Observable.defer(() -> {
            TimberBreeze.INSTANCE.d(sqlStatement);
            return performQuery(database, sqlStatement, args);
        });
    }

    /**
     * Any call to this method throws IllegalStateException.
     */
    @Override
    protected void bulkInsert(ISQLiteDatabase database, PopJoin[] models) {
        throw new IllegalStateException("Unsupported operation.");
    }

    /**
     * Each PopJoin is reduced to its Pop, so only pop_table data is passed on, and serverCount or
     * ping fields are not written. An empty input gives an empty array, and a null element fails
     * at getPop.
     */
    @Override
    public void storeItems(ISQLiteDatabase database, PopJoin... models) {
        Pop[] pops = new Pop[models.length];
        for (int i = 0; i < models.length; i++) {
            pops[i] = models[i].getPop();
        }
        popDao.storeItems(database, pops);
    }

    /**
     * The returned value is whatever PopDao.updateItem returns for the wrapped Pop.
     */
    @Override
    protected long updateItem(ISQLiteDatabase database, PopJoin model) {
        return popDao.updateItem(database, model.getPop());
    }

    /**
     * This hook only logs how many joins were passed in.
     */
    @Override
    protected void postStore(ISQLiteDatabase database, PopJoin[] models) {
        TimberBreeze.INSTANCE.d("Stored Pop Joins: %s", models.length);
    }

    /**
     * This hook logs the city of the updated join's Pop, so a null Pop fails here.
     */
    @Override
    protected void postUpdate(ISQLiteDatabase database, PopJoin model) {
        Pop pop = model.getPop();
        TimberBreeze.INSTANCE.d("Updated Pop: %s", pop.getCity());
    }

}
