package com.cyvano.db.sqlite;

import android.database.Cursor;

import com.cyvano.log.TimberBreeze;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * This iterates through the elements located in the cursor. Each subclasses
 * handles instantiation of an object type.
 */
public abstract class CursorDelegate<T> {

    /**
     * Shared by every read; this class never moves the cursor past the first row.
     */
    private final Cursor cursor;

    /**
     * Moves to the first row up front so getObject can read at once. On an empty cursor
     * moveToFirst returns false and nothing checks it.
     */
    public CursorDelegate(Cursor cursor) {
        if (cursor == null) {
            throw new NullPointerException("Cursor cannot be null.");
        }

        this.cursor = cursor;
        this.cursor.moveToFirst();
    }

    protected Cursor getCursor() {
        return cursor;
    }

    public abstract T getObject();

    /**
     * The subscriber is handed to IterateCursorAction on the io scheduler, so rows are read off
     * the subscribing thread. Items are buffered when the subscriber requests fewer than are
     * produced.
     */
    public Observable<T> getObjectList() {
        return Observable
                .create(subscriber ->
                        Observable
                                .just(subscriber)
                                .onBackpressureBuffer()
                                .subscribeOn(Schedulers.io())
                                .subscribe(new IterateCursorAction(this)));
    }

    /**
     * Retrieves the first value found in the cursor. The cursor
     * is left open. If you wish to see all cursor results,
     * then you should return a list.
     * @return first value in the cursor
     */
    public T getSingle() {
        // Stays null when the cursor has no rows.
        T result = null;
        // Get single doesn't iterate over the result set. It just grabs the first
        // result in the set and creates a new object from it.
        if (cursor.moveToFirst()) {
            result = getObject();
        }

        return result;
    }

    public void close() {
        cursor.close();
    }

    public int getCount() {
        return cursor.getCount();
    }

    /**
     * getColumnIndex returns -1 for an unknown column. The boxed result is never null, so the
     * typed getters below treat -1 as missing.
     */
    protected Integer getIndex(String columnName) {
        return cursor.getColumnIndex(columnName);
    }

    /**
     * Each typed getter logs a warning and returns null for an unknown column instead of throwing.
     */
    protected String getString(String columnName) {
        String result = null;

        Integer index = getIndex(columnName);
        if (index != null && index != -1) {
            result = cursor.getString(index);
        } else {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent String column: %s", columnName);
        }

        return result;
    }

    protected Integer getInteger(String columnName) {
        Integer result = null;
        Integer index = getIndex(columnName);

        if (index != null && index != -1) {
            result = cursor.getInt(index);
        } else {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent Integer column: %s", columnName);
        }

        return result;
    }

    protected Long getLong(String columnName) {
        Long result = null;

        Integer index = getIndex(columnName);
        if (index != null && index != -1) {
            result = cursor.getLong(index);
        } else {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent Long column: %s", columnName);
        }

        return result;
    }

    protected Float getFloat(String columnName) {
        Float result = null;
        Integer index = getIndex(columnName);

        if (index != null && index != -1) {
            result = cursor.getFloat(index);
        } else {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent Float column: %s", columnName);
        }

        return result;
    }

    protected Double getDouble(String columnName) {
        Double result = null;
        Integer index = getIndex(columnName);

        if (index != null && index != -1) {
            result = cursor.getDouble(index);
        } else {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent Double column: %s", columnName);
        }

        return result;
    }

    /**
     * SQL NULL or a missing column yields defaultValue. Only a stored 1 maps to true, so 0 or 2
     * both give false.
     */
    protected Boolean getBoolean(String columnName, Boolean defaultValue) {
        Integer columnIndex = getIndex(columnName);

        if (columnIndex == null || columnIndex == -1) {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent Boolean column: %s", columnName);
            return defaultValue;
        }

        if (cursor.isNull(columnIndex)) {
            return defaultValue;
        }

        return cursor.getInt(columnIndex) == 1;
    }

    /**
     * With a null default, a NULL column comes back as null rather than false.
     */
    protected Boolean getBoolean(String columnName) {
        return getBoolean(columnName, null);
    }

    protected byte[] getBlob(String columnName) {
        byte[] result = null;
        Integer index = getIndex(columnName);

        if (index != null && index != -1) {
            result = cursor.getBlob(index);
        } else {
            TimberBreeze.INSTANCE.w("Attempted to retrieve non-existent Blob column: %s", columnName);
        }

        return result;
    }

    /**
     * @return an array of column names.
     * @see Cursor#getColumnNames()
     */
    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    /**
     * Utility method to convert {@link Integer} to
     * a {@link Long}, since sqlite can return integers, we need to
     * easily be able to convert the value returned from our
     * query to a long.
     *
     * @param value to convert to a long. Can be null
     * @return a {@link Long} or null if value is null
     */
    protected Long asLong(Integer value) {
        // Null in gives null out, so a missing column read through getInteger stays null as a
        // Long.
        if (value == null) {
            return null;
        }

        return value.longValue();
    }
}
