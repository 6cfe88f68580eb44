/*
 * Keeps ping_table rows that map a name to a ping value, and reads them back by name as Ping
 * objects that PingCursorDelegate builds from the cursor performQuery obtains. Writes either push
 * a whole array through one compiled REPLACE statement or insert a single row with the replace
 * conflict rule.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PingCursorDelegate;
import com.cyvano.vpn.models.Ping;

import javax.inject.Inject;

import rx.Observable;

public class PingDao extends BaseDao<Ping> {

    @Inject
    public PingDao() {
        super();
    }

    @Override
    protected Observable<Ping> buildResult(Cursor cursor) {
        return new PingCursorDelegate(cursor).getObjectList();
    }

    /**
     * The name is a bound argument, not text spliced into the SQL, so it is compared exactly and
     * quotes in it need no escaping.
     */
    public Observable<Ping> getPingByName(ISQLiteDatabase sqLiteDatabase, String name) {
        return performQuery(
                sqLiteDatabase,
                "SELECT * FROM ping_table WHERE ping_table_ping_name = ?",
                name
        );
    }

    @Override
    protected void bulkInsert(ISQLiteDatabase sqLiteDatabase, Ping[] items) {
        // Build Insert Statement
        SQLiteStatement insertStatement = sqLiteDatabase.compileStatement("REPLACE INTO ping_table" + // Table Name
                "(ping_table_ping_name, ping_table_ping) VALUES " + // Column Names
                "(?, ?);"); // Column Place holders


        // Ok, now iterate over all the items and insert!
        try {
            // The statement is rebound for each ping before execute, and both columns are bound
            // every time, so nothing is left over from the previous row.
            for (Ping toInsert : items) {
                insertStatement.bindString(1, toInsert.getName());
                insertStatement.bindLong(2, toInsert.getPing());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }
    }

    /**
     * Acts as an upsert. With CONFLICT_REPLACE a row for a new name is inserted, and a row it
     * collides with is replaced, so callers need not check first whether a ping is stored.
     */
    @Override
    protected long updateItem(ISQLiteDatabase sqLiteDatabase, Ping item) {
        ContentValues pingValues = new ContentValues();
        pingValues.put("ping_table_ping_name", item.getName());
        pingValues.put("ping_table_ping", item.getPing());

        // Now update their row
        return sqLiteDatabase.insertWithOnConflict("ping_table", null, pingValues, SQLiteDatabase.CONFLICT_REPLACE);
    }


    @Override
    protected void postStore(ISQLiteDatabase iSqLiteDatabase, Ping[] items) {
        TimberBreeze.INSTANCE.d("Stored Pings %s", items.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase iSqLiteDatabase, Ping item) {
        TimberBreeze.INSTANCE.d("Updated Ping %s with a ping of %d", item.getName(), item.getPing());
    }
}
