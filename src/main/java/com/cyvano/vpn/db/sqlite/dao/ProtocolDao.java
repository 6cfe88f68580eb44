/*
 * Reads and writes VPN protocol rows in an Android SQLite database, and each query emits Protocol
 * objects as an RxJava Observable built by ProtocolCursorDelegate. Lookup methods pass their SQL
 * and ordered positional arguments through getProtocols to the inherited performQuery, which hands
 * the resulting cursor to buildResult. Writes go through bulkInsert, which reuses one compiled
 * REPLACE statement for a whole array, or through updateItem for a single row; postStore and
 * postUpdate only log afterwards. The port queries reduce matching rows to one row per port and
 * emit those ports as a single list.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.ProtocolCursorDelegate;
import com.cyvano.vpn.models.Protocol;
import com.cyvano.vpn.models.Server;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class ProtocolDao extends FilterableBaseDao<Protocol> {

    /**
     * The dao keeps no state, so injection needs nothing beyond this empty constructor.
     */
    @Inject
    public ProtocolDao() {

    }

    @Override
    protected Observable<Protocol> buildResult(Cursor cursor) {
        // Each call wraps the given cursor in a new delegate, which turns the cursor's rows into
        // Protocol objects.
        return new ProtocolCursorDelegate(cursor).getObjectList();
    }

    /**
     * Joins protocols to servers through server_protocol_table and matches on server name and
     * profile name. LIMIT 1 means the Observable emits at most one Protocol, and none when nothing
     * matches.
     */
    public Observable<Protocol> getSpecifiedProtocol(final ISQLiteDatabase database,
             Server server,
             String ovpnProfileName) {
        return getProtocols(database,
                "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_name = ? LIMIT 1",
                server.getName(), ovpnProfileName);
    }

    public Observable<Protocol> getSpecifiedProtocol(final ISQLiteDatabase database,
             Server server,
             boolean scrambleEnabled,
             String protocolName,
             String ovpnProfileName) {
        // Narrows the match by scramble flag and protocol as well. The flag is sent as the text
        // "1" or "0", so true becomes "1". Arguments must stay in the same order as the ? marks in
        // the query.
        return getProtocols(database,
                "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1",
                server.getName(),
                scrambleEnabled ? String.valueOf(1) : String.valueOf(0),
                protocolName, ovpnProfileName);
    }

    public Observable<Protocol> getSpecifiedProtocol(final ISQLiteDatabase database,
             Server server,
             boolean scrambleEnabled,
             int portNumber,
             String protocolName,
             String ovpnProfileName) {
        // Adds a port filter. The int port is converted to text, so port 443 is bound as "443" and
        // compared against protocol_table_port.
        return getProtocols(database,
                "SELECT * FROM protocol_table INNER JOIN server_protocol_table ON server_protocol_table_protocol_id = protocol_table_id INNER JOIN server_table ON server_table_name = server_protocol_table_server_name WHERE server_table_name = ? AND protocol_table_scramble_enabled = ? AND protocol_table_port = ? AND protocol_table_protocol = ? AND protocol_table_name = ? LIMIT 1",
                server.getName(),
                scrambleEnabled ? String.valueOf(1) : String.valueOf(0),
                String.valueOf(portNumber),  protocolName, ovpnProfileName);
    }

    public Observable<List<Integer>> getAvailablePorts(final ISQLiteDatabase database,
                                                       String configName,
                                                       String protocol,
                                                       boolean scramble) {
        // GROUP BY protocol_table_port yields one row per distinct port, so rows on ports 443, 443
        // and 1194 map to a list holding 443 and 1194. When no rows match, the subscriber receives
        // an empty list.
        return getProtocols(database,
                "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? GROUP BY protocol_table_port",
                configName, protocol, scramble ? "1" : "0")
                        .map(Protocol::getPort)
                        .toList()
                        .defaultIfEmpty(new ArrayList<>());
    }

    public Observable<List<Integer>> getAvailablePortsValidCipher(final ISQLiteDatabase database,
                                                                  String configName,
                                                                  String protocol,
                                                                  boolean scramble) {
        // Works like getAvailablePorts but skips rows whose cipher is NULL or an empty string, so
        // only ports that have some cipher value are listed.
        return getProtocols(database,
                "SELECT * FROM protocol_table WHERE protocol_table_name = ? AND protocol_table_protocol = ? AND protocol_table_scramble_enabled = ? AND protocol_table_cipher IS  NOT  NULL  AND protocol_table_cipher !=  ''  GROUP BY protocol_table_port",
                configName, protocol, scramble ? "1" : "0")
                        .map(Protocol::getPort)
                        .toList()
                        .defaultIfEmpty(new ArrayList<>());
    }

    private Observable<Protocol> getProtocols(
            final ISQLiteDatabase database,
            String query, String... selectionArgs) {
        // The varargs pass straight through, and each element binds to the next ? in the query.
        return performQuery(database, query, selectionArgs);
    }

    @Override
    protected void bulkInsert(ISQLiteDatabase database, Protocol[] protocols) {
        // The statement is compiled once and rebound for each protocol, so the SQL is not parsed
        // again for every row. REPLACE removes any existing row that conflicts on a unique
        // constraint before inserting the new one.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO protocol_table(protocol_table_id, protocol_table_name, protocol_table_cipher, protocol_table_port, protocol_table_protocol, protocol_table_scramble_enabled, protocol_table_scramble_word, protocol_table_hostname, protocol_table_remote_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);");

        try {
            for (Protocol protocol : protocols) {
                statement.bindLong(1, protocol.getId());
                statement.bindString(2, protocol.getName());
                statement.bindString(3, protocol.getCipher());
                statement.bindLong(4, protocol.getPort());
                statement.bindString(5, protocol.getProtocol());
                // The scramble flag is stored as the integer 1 or 0, which matches the "1"/"0"
                // text the lookup queries compare against.
                statement.bindLong(6, protocol.isScrambleEnabled() ? 1 : 0);
                statement.bindString(7, protocol.getScrambleWord());
                statement.bindString(8, protocol.getHostname());
                statement.bindString(9, protocol.getRemoteId());

                statement.execute();
            }
        } finally {
            // Closing in finally releases the compiled statement even if an execute fails partway
            // through the array. Rows already executed stay written unless an enclosing
            // transaction rolls back.
            statement.close();
        }
    }

    @Override
    protected long updateItem(ISQLiteDatabase database, Protocol protocol) {
        // Fills the same nine columns as bulkInsert, for a single protocol.
        ContentValues contentValues = new ContentValues();
        contentValues.put("protocol_table_id", protocol.getId());
        contentValues.put("protocol_table_name", protocol.getName());
        contentValues.put("protocol_table_cipher", protocol.getCipher());
        contentValues.put("protocol_table_port", protocol.getPort());
        contentValues.put("protocol_table_protocol", protocol.getProtocol());
        contentValues.put("protocol_table_scramble_enabled", protocol.isScrambleEnabled());
        contentValues.put("protocol_table_scramble_word", protocol.getScrambleWord());
        contentValues.put("protocol_table_hostname", protocol.getHostname());
        contentValues.put("protocol_table_remote_id", protocol.getRemoteId());

        // CONFLICT_REPLACE turns this into an upsert. The return value is the row ID of the
        // inserted row, or -1 if the insert failed.
        return database.insertWithOnConflict("protocol_table", null, contentValues,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(ISQLiteDatabase database, Protocol[] protocols) {
        TimberBreeze.INSTANCE.d("Stored Protocols: %s", protocols.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase database, Protocol protocol) {
        TimberBreeze.INSTANCE.d("Updated Protocol: %s", protocol.getName());
    }

    public int countProtocols(ISQLiteDatabase database) {
        // COUNT(*) always returns exactly one row, so moveToFirst succeeds and an empty table
        // yields 0.
        final String query = "SELECT  COUNT(*)  FROM protocol_table";

        final Cursor cursor = database.rawQuery(query, new String[0]);
        cursor.moveToFirst();

        final int result = cursor.getInt(0);

        cursor.close();

        return result;
    }
}
