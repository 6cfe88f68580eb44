package com.cyvano.db.sqlite;

import android.database.Cursor;

import com.cyvano.log.TimberBreeze;

import rx.Observable;

public abstract class BaseDao<T> implements IBaseDao<T> {

    /**
     * Builds a clause with a leading space so it can be appended straight after a WHERE or FROM
     * part, e.g. groupBy("a", "b") gives " GROUP BY a, b". Names go in unquoted, and with no
     * columns the result is just " GROUP BY ".
     */
    public static String groupBy(String... cols) {
        StringBuilder sb = new StringBuilder();
        sb.append(" GROUP BY ");

        for (int iCol = 0; iCol < cols.length; iCol++) {
            sb.append(cols[iCol]);
            if (iCol < cols.length - 1) {
                sb.append(", ");
            }
        }

        return sb.toString();
    }

    /**
     * Default constructor.
     */
    public BaseDao() {
        // Default cstr
    }

    // ----------------------------------
    // Methods for emitting items
    // ----------------------------------

    /**
     * Runs the given statement with its arguments once subscribed and
     * emits the items built from the resulting cursor.
     *
     * @return observable emitting the items read from the db
     */
    @Override
    public Observable<T> performQuery(final ISQLiteDatabase db, final String statement, final String... args) {
        // Deferred, so the query runs only on subscription and runs again for each new subscriber.
        return Observable.defer(new PerformQuery<>(this, db, statement, args));
    }

    // ----------------------------------
    // Methods for storing items
    // ----------------------------------

    @Override
    public void storeItems(ISQLiteDatabase db, T... items) {
        long startTime = System.currentTimeMillis();

        db.beginTransaction();
        try {
            bulkInsert(db, items);
            // The transaction is marked successful before postStore runs. postStore still runs
            // before endTransaction, and endTransaction runs in finally even if postStore throws.
            db.setTransactionSuccessful();

            // Reaching this line requires bulkInsert to have returned without throwing.
            postStore(db, items);
        } finally {
            db.endTransaction();
        }

        long endTime = System.currentTimeMillis();
        long timeElapsed = endTime - startTime;

        TimberBreeze.INSTANCE.d("Timing: Store Item took %s ms", timeElapsed);
    }

    /**
     * Specifies the operations that occur when the db has
     * successfully completed inserting objects into the database.
     * Examples include joining records between tables.
     * @param items information from request that was used to create
     *              relationship
     */
    protected abstract void postStore(ISQLiteDatabase db, T[] items);

    protected abstract void bulkInsert(ISQLiteDatabase db, T[] items);

    // ------------------------------------
    // Methods for updating items
    // ------------------------------------

    @Override
    public T update(ISQLiteDatabase db, T item) {
        db.beginTransaction();
        try {
            // Both updateItem and postUpdate run before the success mark, so an exception in
            // either rolls both back.
            updateItem(db, item);
            postUpdate(db, item);

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Returns the same instance that was passed in. The ID from updateItem is not used.
        return item;
    }

    /**
     * Update column values referenced in this object.
     * @param db database
     * @param item to persist
     * @return ID of item updated.
     */
    protected abstract long updateItem(ISQLiteDatabase db, T item);

    /**
     * This will assist in creating the relationship between
     * properties and tables in the database.
     * @param item to help link up db properties
     */
    protected abstract void postUpdate(ISQLiteDatabase db, T item);

    protected abstract Observable<T> buildResult(final Cursor cursor);
}
