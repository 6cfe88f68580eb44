/*
 * Reads and writes favorite_table rows, each pairing a favorite name with an item name and a
 * protocol id. Queries go through performQuery from the base DAO, and buildResult turns the cursor
 * into Favorite objects through FavoriteCursorDelegate. Writes use one compiled statement for a
 * whole array, a single-row insert with REPLACE conflict handling, or a delete keyed on item name
 * and protocol.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.FavoriteCursorDelegate;
import com.cyvano.vpn.models.Favorite;

import javax.inject.Inject;

import rx.Observable;

public class FavoriteDao extends FilterableBaseDao<Favorite> {

    @Inject
    public FavoriteDao() {
        super();
    }

    /**
     * Returns every favorite with no filter and no ORDER BY, so rows come back in whatever order
     * SQLite yields.
     */
    public Observable<Favorite> getAll(ISQLiteDatabase sqLiteDatabase) {
        return performQuery(
                sqLiteDatabase,
                "SELECT * FROM favorite_table"
        );
    }

    public void deleteFavorite(ISQLiteDatabase sqLiteDatabase, Favorite favorite) {
        // Matches on item name and protocol only. Every row with those two values is removed,
        // whatever its favorite_table_favorite_name. The protocol is passed as text, for example 2
        // becomes "2".
        // Run as a statement, so the count is the number of rows deleted.
        SQLiteStatement statement = sqLiteDatabase.compileStatement(
                "DELETE  FROM favorite_table WHERE favorite_table_item_name = ? AND favorite_table_protocol_id = ?");
        statement.bindAllArgsAsStrings(
                new String[]{
                        favorite.getName(),
                        String.valueOf(favorite.getProtocol())
                }
        );

        try {
            // executeUpdateDelete returns the number of rows removed. When no favorite matched it
            // is zero, and that is only logged, not reported to the caller.
            int count = statement.executeUpdateDelete();
            TimberBreeze.INSTANCE.d("%s Favorites Deleted", count);
        } finally {
            // Important to close this statement when it's done
            statement.close();
        }

    }

    @Override
    protected Observable<Favorite> buildResult(Cursor cursor) {
        return new FavoriteCursorDelegate(cursor).getObjectList();
    }

    /**
     * One compiled statement is reused for every item. Each pass rebinds all three placeholders
     * before execute, so no value carries over from the previous favorite. An empty array runs no
     * inserts but still compiles and closes the statement.
     */
    @Override
    protected void bulkInsert(ISQLiteDatabase sqLiteDatabase, Favorite[] items) {
        // Build Insert Statement
        SQLiteStatement insertStatement = sqLiteDatabase.compileStatement("REPLACE INTO favorite_table" + // Table Name
                "(favorite_table_favorite_name, favorite_table_item_name, favorite_table_protocol_id) VALUES " + // Column Names
                "(?, ?, ?);"); // Column Place holders

        // Ok, now iterate over all the items and insert!
        try {
            for (Favorite toInsert : items) {
                // bindString throws IllegalArgumentException on null, so a favorite with a null
                // favorite name or item name stops the loop part way through.
                insertStatement.bindString(1, toInsert.getFavoriteName());
                insertStatement.bindString(2, toInsert.getName());
                insertStatement.bindLong(3, toInsert.getProtocol());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }
    }

    /**
     * Inserts one favorite and lets the REPLACE conflict rule overwrite any row it collides with.
     * It returns whatever insertWithOnConflict returns.
     */
    protected long storeItem(ISQLiteDatabase sqLiteDatabase, Favorite item) {
        ContentValues favoriteValues = new ContentValues();
        favoriteValues.put("favorite_table_favorite_name", item.getFavoriteName());
        favoriteValues.put("favorite_table_item_name", item.getName());
        favoriteValues.put("favorite_table_protocol_id", item.getProtocol());

        return sqLiteDatabase.insertWithOnConflict("favorite_table", null, favoriteValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * This is an insert with REPLACE, the same as storeItem, so a favorite with no existing row is
     * added rather than skipped.
     */
    @Override
    protected long updateItem(ISQLiteDatabase sqLiteDatabase, Favorite item) {
        ContentValues favoriteValues = new ContentValues();
        favoriteValues.put("favorite_table_item_name", item.getName());
        favoriteValues.put("favorite_table_favorite_name", item.getFavoriteName());
        favoriteValues.put("favorite_table_protocol_id", item.getProtocol());

        // Now update their row
        return sqLiteDatabase.insertWithOnConflict("favorite_table", null, favoriteValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(ISQLiteDatabase iSqLiteDatabase, Favorite[] items) {
        // Logs only how many favorites were passed in. For example, an array of 3 logs "Stored
        // Favorites 3".
        TimberBreeze.INSTANCE.d("Stored Favorites %s", items.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase iSqLiteDatabase, Favorite item) {
        TimberBreeze.INSTANCE.d("Updated Favorite: %s", item.getName());
    }
}
