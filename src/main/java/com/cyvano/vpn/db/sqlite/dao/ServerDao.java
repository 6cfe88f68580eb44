/*
 * Stores and reads server rows, and keeps server_table and the per-server rows of
 * server_status_table in step. storeItems replaces the whole stored server set inside one
 * transaction: it clears both tables, inserts the server rows, then writes status rows through a
 * ServerJoinDao wrapped around this dao. A single update writes the server row in updateItem and
 * its status row in postUpdate.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.ServerCursorDelegate;
import com.cyvano.vpn.models.Server;

import javax.inject.Inject;

import rx.Observable;

public class ServerDao extends FilterableBaseDao<Server> {

    @Inject
    public ServerDao() {

    }

    @Override
    protected Observable<Server> buildResult(Cursor cursor) {
        return new ServerCursorDelegate(cursor).getObjectList();
    }

    @Override
    public void storeItems(ISQLiteDatabase database, Server... servers) {
        final long startTime = System.currentTimeMillis();
        // Use a Transaction to ensure our data is left in the database correctly
        database.beginTransaction();

        // If any step below throws, endTransaction runs without setTransactionSuccessful, so the
        // deletes and inserts roll back together and the old data remains.
        try {
            // 1.) Delete the old data we have in the database
            deleteAllServerTablesRows(database);
            // 2.) Bulk Insert New Information into our database
            bulkInsert(database, servers);
            // store the server with it's status
            new ServerJoinDao(this).bulkInsertServerStatus(database, servers);

            // Transaction: Successful!
            database.setTransactionSuccessful();
            // Runs after the transaction is marked successful but before it ends, and only logs
            // the count.
            postStore(database, servers);
        } finally {
            // Commits when the transaction was marked successful and rolls back otherwise.
            database.endTransaction();
        }

        // The elapsed time covers the whole transaction, including the commit.
        final long timeElapsed = System.currentTimeMillis() - startTime;
        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", timeElapsed);
    }

    /**
     * Inserts or replaces the given servers in the server table.
     */
    @Override
    protected void bulkInsert(ISQLiteDatabase database, Server[] servers) {
        // One compiled statement is rebound for each server. REPLACE overwrites any row that
        // conflicts on a unique constraint.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO server_table(server_table_name, server_table_pop) VALUES (?, ?);");

        try {
            for (Server server : servers) {
                statement.bindString(1, server.getName());
                statement.bindString(2, server.getPop());

                statement.execute();
            }
        } finally {
            statement.close();
        }
    }

    @Override
    protected long updateItem(ISQLiteDatabase database, Server server) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("server_table_name", server.getName());
        contentValues.put("server_table_pop", server.getPop());
        // Upserts the server row only; the status columns are written separately in postUpdate.
        return database.insertWithOnConflict("server_table", null, contentValues,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(ISQLiteDatabase database, Server[] servers) {
        TimberBreeze.INSTANCE.d("Stored Servers: %s", servers.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase database, Server server) {
        // updateItem writes only to server_table, so this writes the server's status row, passed
        // as a one-element array.
        new ServerJoinDao(this).bulkInsertServerStatus(database, new Server[]{server});
        TimberBreeze.INSTANCE.d("Updated Server: %s", server.getName());
    }

    public int countServers(ISQLiteDatabase database) {
        final String query = "SELECT  COUNT(*)  FROM server_table";

        final Cursor cursor = database.rawQuery(query, new String[0]);
        // COUNT(*) returns one row even for an empty table, so the result is 0 in that case.
        cursor.moveToFirst();

        final int result = cursor.getInt(0);

        cursor.close();

        return result;
    }

    private void preDisableAllServers(ISQLiteDatabase database) {
        // Sets the exists flag to 0 on every status row, with 0 bound as the argument.
        database.execSQL("UPDATE server_status_table SET server_status_table_exists = ?", 0);
    }

    private void deleteAllServerTablesRows(ISQLiteDatabase database) {
        // A null where clause deletes every row, so both tables are empty before the new set is
        // inserted.
        database.delete("server_table", null, null);
        database.delete("server_status_table", null, null);
    }
}
