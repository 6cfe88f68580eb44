package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.db.sqlite.BaseDao;
import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.CapacityCursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;

import javax.inject.Inject;

import rx.Observable;

/**
 * Reads and writes server_protocol_table, which holds one capacity value per server and protocol
 * pair.
 */
public class CapacityDao extends BaseDao<Capacity>{

    @Inject
    public CapacityDao() {
        super();
    }

    @Override
    protected Observable<Capacity> buildResult(Cursor cursor) {
        return new CapacityCursorDelegate(cursor).getObjectList();
    }

    /**
     * The protocol id is bound as its decimal text, so 3 becomes "3", because query arguments are
     * passed as strings.
     */
    public Observable<Capacity> getCapacityByProtocolAndServer(ISQLiteDatabase sqLiteDatabase, int protocolId, String serverName) {
        return performQuery(
                sqLiteDatabase,
                "SELECT * FROM server_protocol_table WHERE server_protocol_table_protocol_id = ? AND server_protocol_table_server_name = ?",
                Integer.toString(protocolId),
                serverName
        );
    }

    /**
     * Replaces the whole table. The delete and the inserts share one transaction, so if an insert
     * throws, endTransaction rolls back and the old rows stay. An empty items array leaves the
     * table empty. postStore runs before the commit.
     */
    @Override
    public void storeItems(ISQLiteDatabase sqLiteDatabase, Capacity... items) {
        // Store all the stuff inside a transaction
        long start = System.currentTimeMillis();

        sqLiteDatabase.beginTransaction();

        try {

            // Remove any data that is already there
            deleteAllCapacityTableRows(sqLiteDatabase);

            // Bulk Insert the values
            bulkInsert(sqLiteDatabase, items);

            // Mark the transaction as successful
            sqLiteDatabase.setTransactionSuccessful();

            // Run the post-store hook
            postStore(sqLiteDatabase, items);

        } finally {
            // End it!
            sqLiteDatabase.endTransaction();
        }

        // The timing includes the commit done in endTransaction.
        long end = System.currentTimeMillis();
        long timeDiff = end - start;

        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", timeDiff);
    }

    @Override
    protected void bulkInsert(ISQLiteDatabase sqLiteDatabase, Capacity[] items) {
        // Build Insert Statement
        SQLiteStatement insertStatement = sqLiteDatabase.compileStatement("REPLACE INTO server_protocol_table" + // Table Name
                "(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES " + // Column Names
                "(?, ?, ?);"); // Column Place holders

        // Ok, now iterate over all the items and insert!
        try {
            for (Capacity toInsert : items) {
                // One compiled statement is reused for every item. All three slots are rebound each
                // time, so no value carries over from the previous item.
                insertStatement.bindString(1, toInsert.getServer());
                insertStatement.bindLong(2, toInsert.getProtocol());
                insertStatement.bindLong(3, toInsert.getCapacity());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }
    }

    @Override
    protected long updateItem(ISQLiteDatabase sqLiteDatabase, Capacity item) {
        ContentValues capacityValues = new ContentValues();
        capacityValues.put("server_protocol_table_server_name", item.getServer());
        capacityValues.put("server_protocol_table_protocol_id", item.getProtocol());
        capacityValues.put("server_protocol_table_capacity", item.getCapacity());

        // Now update their row
        return sqLiteDatabase.insertWithOnConflict("server_protocol_table", null, capacityValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(ISQLiteDatabase iSqLiteDatabase, Capacity[] items) {
        TimberBreeze.INSTANCE.d("Stored Capacity for %d servers", items.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase iSqLiteDatabase, Capacity item) {
        TimberBreeze.INSTANCE.d("Updated Capacity of Server %s and Protocol Id %d", item.getServer(), item.getProtocol());
    }

    /**
     * The null where clause matches every row. This is reached only from storeItems, inside its
     * transaction.
     */
    private void deleteAllCapacityTableRows(ISQLiteDatabase sqLiteDatabase) {
        // First lets delete all the data from the table
        sqLiteDatabase.delete("server_protocol_table", null, null);
    }
}
