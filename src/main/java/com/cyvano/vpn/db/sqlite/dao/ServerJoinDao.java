/*
 * Queries servers joined with their pop, ping, protocol and status rows, and emits each server as
 * a ServerJoin built by ServerJoinCursorDelegate. Every lookup runs one grouped SELECT through
 * getServers and the inherited performQuery, with a sort clause from sortQuery appended and
 * positional arguments bound in order. Writes are split between two tables: this class writes
 * server_status_table itself, while server_table rows go through the held ServerDao. ServerDao
 * also creates instances of this class to reuse bulkInsertServerStatus.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.ServerJoinCursorDelegate;
import com.cyvano.vpn.db.sqlite.filter.Filter;
import com.cyvano.vpn.db.sqlite.filter.FilterPair;
import com.cyvano.vpn.db.sqlite.models.ServerJoin;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import rx.Observable;

public class ServerJoinDao extends FilterableBaseDao<ServerJoin> {
    /**
     * storeItems and updateItem hand server_table writes to this dao.
     */
    private ServerDao serverDao;

    @Inject
    public ServerJoinDao(ServerDao serverDao) {
        this.serverDao = serverDao;
    }

    @Override
    protected Observable<ServerJoin> buildResult(Cursor cursor) {
        // Each cursor gets a new delegate, which converts the joined rows into ServerJoin objects.
        return new ServerJoinCursorDelegate(cursor).getObjectList();
    }

    public Observable<ServerJoin> getAll(ISQLiteDatabase database) {
        // By default results are sorted ascending by server name, using the pair from
        // Filter.getAscOrderPair.
        return getAll(database, Filter.getAscOrderPair("server_table_name"));
    }

    public Observable<ServerJoin> getAll(ISQLiteDatabase database, FilterPair... filters) {
        // The LEFT JOINs keep servers that have no pop, ping, protocol or status rows. GROUP BY
        // server_table_name folds a server's several protocol rows into one row, and
        // serverCapacity is their average capacity: capacities 40 and 60 give 50, and a server
        // with no protocol rows gets NULL.
        return getServers(database,
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name GROUP BY server_table_name"
                        + sortQuery(filters));
    }

    public Observable<ServerJoin> getPopServers(ISQLiteDatabase database, String popName) {
        // The default order is by pop name.
        return getPopServers(database, popName, Filter.getAscOrderPair("pop_table_name"));
    }

    public Observable<ServerJoin> getPopServers(ISQLiteDatabase database, String popName, FilterPair... filters) {
        // Runs the same joined query, restricted to one pop by its name.
        return getServers(database,
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_name = ? GROUP BY server_table_name"
                        + sortQuery(filters),
                popName);
    }

    public Observable<ServerJoin> getServersWithCountryCode(ISQLiteDatabase database, String countryCode) {
        // The default order is ascending by country.
        return getServersWithCountryCode(database, countryCode, Filter.getAscOrderPair("pop_table_country"));
    }

    public Observable<ServerJoin> getServersWithCountryCode(ISQLiteDatabase database, String countryCode, FilterPair... filters) {
        // Filters on pop_table_country_code, and the sort text is appended after GROUP BY.
        return getServers(database,
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_country_code = ? GROUP BY server_table_name"
                        + sortQuery(filters),
                countryCode);
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(ISQLiteDatabase database,
                                                                   String countryCode,
                                                                   String cityName) {
        return getServersWithCountryCodeAndCity(database, countryCode, cityName, Filter.getAscOrderPair("pop_table_name"));
    }

    public Observable<ServerJoin> getServersWithCountryCodeAndCity(ISQLiteDatabase database,
                                                                   String countryCode,
                                                                   String cityName, FilterPair... filters) {
        // Both country code and city must match, and the arguments follow the order of the two ?
        // marks.
        return getServers(database,
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_country_code = ? AND pop_table_city = ? GROUP BY server_table_name"
                        + sortQuery(filters),
                countryCode, cityName);
    }

    public Observable<ServerJoin> getServersWithName(ISQLiteDatabase database,
                                                     String serverName) {
        // No sort clause is appended. Because rows are grouped by name, a match yields one
        // ServerJoin and no match yields none.
        return getServers(database,
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE server_table_name = ? GROUP BY server_table_name",
                serverName);
    }

    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(ISQLiteDatabase database,
                                                                      String countryCode,
                                                                      String cityName,
                                                                      String searchText) {
        // The default order is ascending by country.
        return searchServersWithCountryCodeAndCity(database, countryCode, cityName, searchText, Filter.getAscOrderPair("pop_table_country"));
    }

    public Observable<ServerJoin> searchServersWithCountryCodeAndCity(ISQLiteDatabase database,
                                                                      String countryCode,
                                                                      String cityName,
                                                                      String searchText,
                                                                      FilterPair... filters) {
        // No city, just return all those that Contain in country code
        if (TextUtils.isEmpty(cityName)) {
            // TextUtils.isEmpty is true for both null and "", so either one drops the city
            // condition. The search text is wrapped in % wildcards, so "ams" becomes "%ams%" and
            // matches any server name that contains it; SQLite LIKE ignores case for ASCII letters
            // by default.
            return getServers(database,
                    "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_country_code = ? AND server_table_name LIKE ? GROUP BY server_table_name"
                            + sortQuery(filters),
                    countryCode, "%" + searchText + "%");
        }

        // When a city is given, all three conditions apply, bound in the order country code, city,
        // pattern.
        return getServers(database,
                "SELECT AVG(server_protocol_table_capacity) as serverCapacity, server_table.*, pop_table.*, server_status_table.*,ping_table.* FROM server_table LEFT JOIN pop_table ON server_table_pop = pop_table_name LEFT JOIN ping_table ON ping_table_ping_name = server_table_name LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name LEFT JOIN server_status_table ON server_status_table_server_name = server_table_name WHERE pop_table_country_code = ? AND pop_table_city = ? AND server_table_name LIKE ? GROUP BY server_table_name"
                        + sortQuery(filters),
                countryCode, cityName, "%" + searchText + "%");
    }

    private Observable<ServerJoin> getServers(
            final ISQLiteDatabase database,
            String query, String... selectionArgs) {
        // Each varargs element binds to the next ? in the query, in order.
        return performQuery(database, query, selectionArgs);
    }

    @Override
    public void storeItems(ISQLiteDatabase database, ServerJoin... items) {
        final long startTime = System.currentTimeMillis();
        // Everything below runs in one transaction, so status rows and server rows commit or roll
        // back together. Unlike ServerDao.storeItems, nothing is deleted first, so servers missing
        // from items keep their rows.
        database.beginTransaction();

        try {
            // Writes status rows only; the server rows are written next through serverDao.
            bulkInsert(database, items);

            // Pulls the Server out of each join, so the array has the same length and order as
            // items.
            Server servers[] = new Server[items.length];
            for (int i = 0; i < items.length; i++) {
                servers[i] = items[i].getServer();
            }

            // ServerDao.bulkInsert is protected, and it is reachable here because both classes are
            // in the same package.
            serverDao.bulkInsert(database, servers);

            // Transaction: Successful!
            database.setTransactionSuccessful();
            // Logs inside the transaction, after it has been marked successful.
            postStore(database, items);
        } finally {
            // Rolls back if setTransactionSuccessful was never reached.
            database.endTransaction();
        }

        final long timeElapsed = System.currentTimeMillis() - startTime;
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", timeElapsed);
    }

    @Override
    protected void bulkInsert(ISQLiteDatabase database, ServerJoin[] items) {

        // Status rows depend only on each item's Server, so the joins are unwrapped first.
        Server servers[] = new Server[items.length];
        for (int i = 0; i < items.length; i++) {
            servers[i] = items[i].getServer();
        }

        // Server Status
        bulkInsertServerStatus(database, servers);
    }

    @Override
    protected long updateItem(ISQLiteDatabase database, ServerJoin item) {
        // Only the server row is written on this path; the status row is not touched.
        return serverDao.updateItem(database, item.getServer());
    }

    @Override
    protected void postStore(ISQLiteDatabase database, ServerJoin[] items) {
        TimberBreeze.INSTANCE.d("Stored Server: %s", items.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase database, ServerJoin item) {
        final Server server = item.getServer();
        // Only logs; the status row stays as it was.
        TimberBreeze.INSTANCE.d("Updated Server: %s", server.getName());
    }

    void bulkInsertServerStatus(ISQLiteDatabase database, Server[] servers) {
        // Package-private so that ServerDao can write status rows. One compiled REPLACE statement
        // is rebound for each server, with both booleans stored as 1 or 0 and the
        // scheduled-maintenance value bound as a long.
        SQLiteStatement statementStatus = database.compileStatement("REPLACE INTO server_status_table(server_status_table_server_name, server_status_table_maintenance, server_status_table_scheduled, server_status_table_exists, server_status_table_ip) VALUES (?, ?, ?, ?, ?);");

        try {
            for (Server server : servers) {
                statementStatus.bindString(1, server.getName());
                statementStatus.bindLong(2, server.isMaintenance() ? 1 : 0);
                statementStatus.bindLong(3, server.getScheduledMaintenance());
                statementStatus.bindLong(4, server.isExists() ? 1 : 0);
                statementStatus.bindString(5, server.getIpAddress());

                statementStatus.execute();
            }
        } finally {
            // Closing in finally releases the statement even if an execute throws. Whether earlier
            // rows persist then depends on the caller's transaction, if there is one.
            statementStatus.close();
        }
    }
}
