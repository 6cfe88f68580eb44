/*
 * Keeps pop_table, which holds each pop's name, city, country name, country code and coordinates.
 * storeItems swaps out the whole table in one transaction by deleting every row and then bulk
 * inserting. countPops reads the row count, and updateAllCountryNames rewrites the stored country
 * names in the language of a given locale. Reads come back as Pop objects through
 * PopCursorDelegate.
 */
package com.cyvano.vpn.db.sqlite.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cyvano.db.sqlite.ISQLiteDatabase;
import com.cyvano.log.TimberBreeze;
import com.cyvano.vpn.db.sqlite.delegates.PopCursorDelegate;
import com.cyvano.vpn.models.Pop;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;

public class PopDao extends FilterableBaseDao<Pop> {

    @Inject
    public PopDao() {
        super();
    }

    @Override
    protected Observable<Pop> buildResult(Cursor cursor) {
        return new PopCursorDelegate(cursor).getObjectList();
    }

    /**
     * Binds six values per pop into one reused statement, with the coordinates as doubles. It
     * opens no transaction itself; storeItems wraps it in one.
     */
    @Override
    protected void bulkInsert(ISQLiteDatabase sqLiteDatabase, Pop[] items) {
        // Build Insert Statement
        SQLiteStatement insertStatement = sqLiteDatabase.compileStatement("REPLACE INTO pop_table" + // Table Name
                "(pop_table_name, pop_table_city, pop_table_country, pop_table_country_code, pop_table_lat, pop_table_lng) VALUES " + // Column Names
                "(?, ?, ?, ?, ?, ?);"); // Column Place holders

        // Ok, now iterate over all the items and insert!
        try {
            for (Pop toInsert : items) {
                // bindString throws on null, so every pop needs a name, city, country and country
                // code.
                insertStatement.bindString(1, toInsert.getName());
                insertStatement.bindString(2, toInsert.getCity());
                insertStatement.bindString(3, toInsert.getCountry());
                insertStatement.bindString(4, toInsert.getCountryCode());
                insertStatement.bindDouble(5, toInsert.getLatitude());
                insertStatement.bindDouble(6, toInsert.getLongitude());
                insertStatement.execute();
            }
        } finally {
            insertStatement.close();
        }
    }

    /**
     * An empty array still empties the table, leaving zero pops. Success is marked only after both
     * the delete and the inserts, so if either throws, endTransaction runs in finally with the
     * transaction unmarked.
     */
    @Override
    public void storeItems(ISQLiteDatabase sqLiteDatabase, Pop... items) {
        // Store all the stuff inside a transaction
        long start = System.currentTimeMillis();

        sqLiteDatabase.beginTransaction();

        try {

            // Remove any data that is already there
            deleteAllPopTableRows(sqLiteDatabase);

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

        // The measured time spans the delete, the inserts and endTransaction.
        long end = System.currentTimeMillis();
        long timeDiff = end - start;

        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", timeDiff);
    }

    /**
     * Upsert with CONFLICT_REPLACE. Unlike storeItems, it touches only this one pop and leaves the
     * other rows in place.
     */
    @Override
    protected long updateItem(ISQLiteDatabase sqLiteDatabase, Pop item) {
        ContentValues popValues = new ContentValues();
        popValues.put("pop_table_name", item.getName());
        popValues.put("pop_table_city", item.getCity());
        popValues.put("pop_table_country", item.getCountry());
        popValues.put("pop_table_country_code", item.getCountryCode());
        popValues.put("pop_table_lat", item.getLatitude());
        popValues.put("pop_table_lng", item.getLongitude());

        // Now update their row
        return sqLiteDatabase.insertWithOnConflict("pop_table", null, popValues, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    protected void postStore(ISQLiteDatabase iSqLiteDatabase, Pop[] items) {
        TimberBreeze.INSTANCE.d("Stored Pops: %s", items.length);
    }

    @Override
    protected void postUpdate(ISQLiteDatabase iSqLiteDatabase, Pop item) {
        TimberBreeze.INSTANCE.d("Updated Pop: %s", item.getCity());
    }

    public int countPops(ISQLiteDatabase sqLiteDatabase) {
        String countQuery = "SELECT  COUNT(*)  FROM pop_table";
        // COUNT(*) always yields exactly one row, so moveToFirst needs no check, and an empty
        // table gives 0.
        Cursor cursor = sqLiteDatabase.rawQuery(countQuery, new String[] { });
        cursor.moveToFirst();
        int count= cursor.getInt(0);
        cursor.close();

        return count;
    }

    /**
     * Reads each distinct country code first, then runs one update per code that rewrites every
     * pop carrying it. For example, 40 pops across 12 countries take 12 updates, not 40.
     */
    public void updateAllCountryNames(ISQLiteDatabase sqLiteDatabase, Locale locale) {
        // Update all the country names inside a transaction
        long start = System.currentTimeMillis();

        sqLiteDatabase.beginTransaction();
        try {
            // Let's load up every country code
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT DISTINCT(pop_table_country_code) FROM pop_table", new String[] { });

            List<String> countryCodes = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                countryCodes.add(cursor.getString(0));
            }

            // Closed before any update runs, once every code has been copied into the list.
            cursor.close();

            // Build Update Statement
            SQLiteStatement updateStatement = sqLiteDatabase.compileStatement("UPDATE pop_table SET pop_table_country = ? WHERE pop_table_country_code = ? ;");

            // The transaction, begun before the read, covers every update. Either every country
            // name changes or none does.

            // Next up, we must set all the country names
            try {
                for (String countryCode : countryCodes) {
                    // Pairs the requested language with the stored code and asks that locale for
                    // its own country name. For example, language "de" with code "FR" gives
                    // "Frankreich".
                    Locale otherLocale = new Locale(locale.getLanguage(), countryCode);
                    String countryName = otherLocale.getDisplayCountry(otherLocale);

                    // Update our statement
                    updateStatement.bindString(1, countryName);
                    updateStatement.bindString(2, countryCode);

                    // The affected-row count is not used. Both placeholders are rebound on each
                    // pass, so every update runs with the current code's values.
                    updateStatement.executeUpdateDelete();
                }
            } finally {
                updateStatement.close();
            }

            // Reached only after every update has run, so an exception in the read or the loop
            // leaves the transaction unmarked when endTransaction runs.
            sqLiteDatabase.setTransactionSuccessful();

        } finally {
            // Close
            sqLiteDatabase.endTransaction();
        }

        long end = System.currentTimeMillis();
        long timeDiff = end - start;

        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", timeDiff);
    }

    /**
     * A null where clause with null arguments deletes every row in the table.
     */
    private void deleteAllPopTableRows(ISQLiteDatabase sqLiteDatabase) {
        // First lets delete all the data from the table
        String popTableName = "pop_table";

        sqLiteDatabase.delete(popTableName, null, null);
    }
}
