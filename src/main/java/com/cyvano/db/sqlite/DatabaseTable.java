/*
 * Base class for table definitions. Subclasses supply a name and their own create, clear and drop
 * steps, and they build those steps from the static SQL string helpers here. Each helper runs its
 * statement through ISQLiteDatabase and logs what it did.
 */
package com.cyvano.db.sqlite;

import com.cyvano.log.TimberBreeze;

import java.util.Locale;

public abstract class DatabaseTable {

    public abstract String getTableName();

    public abstract void initTable(ISQLiteDatabase database);

    private boolean deleteOnUpdate;

    public boolean shouldDeleteOnUpdate() {
        return deleteOnUpdate;
    }

    public DatabaseTable() {
        super();
    }

    protected static void createTable(ISQLiteDatabase db, String name, String columns) {
        // IF NOT EXISTS lets this run again on an existing table without error. The columns
        // argument is the whole comma-separated definition list, such as "id INTEGER, name TEXT".
        String sqlStatement = "CREATE TABLE IF NOT EXISTS " + name + "(" + columns + ")";

        db.execSQL(sqlStatement);
        TimberBreeze.INSTANCE.d("Finished creating table: %s", name);
    }

    protected static String joinOptions(String... strings) {
        StringBuilder sb = new StringBuilder();

        // A single space goes between parts and none at the ends. For example, ("INTEGER", "NOT
        // NULL") gives "INTEGER NOT NULL", and no arguments give "".
        for (int i = 0; i < strings.length; i++) {
            if (i != 0) {
                sb.append(' ');
            }

            sb.append(strings[i]);
        }

        return sb.toString();
    }

    protected static String appendColumn(StringBuilder sb, String columnName, String columnDef) {
        // The fragment is returned, not appended, and the comma depends only on whether sb is
        // already non-empty. The caller must therefore append each result before building the
        // next: an empty sb gives "id INTEGER", then ", name TEXT".
        String comma = sb.length() == 0 ? "" : ", ";
        return comma + columnName + " " + columnDef;
    }

    protected static void createUniqueIndex(ISQLiteDatabase db, String uniqueName, String tableName, String columns) {
        // Locale.ENGLISH keeps the statement's formatting the same on any device locale. Unlike
        // createTable, there is no IF NOT EXISTS, so creating an index name that already exists
        // makes SQLite fail.
        String sqlStatement =
                String.format(Locale.ENGLISH, "CREATE UNIQUE INDEX %s ON %s(%s)", uniqueName, tableName, columns);
        db.execSQL(sqlStatement);
    }

    protected static void createIndex(ISQLiteDatabase db, String indexName, String tableName, String columns) {
        String sqlStatement =
                String.format(Locale.ENGLISH, "CREATE INDEX %s ON %s(%s)", indexName, tableName, columns);
        db.execSQL(sqlStatement);
    }

    /**
     * Deletes all records associated with this table: {@link #getTableName()}.
     *
     * @param db the database to operate on
     */
    public abstract void deleteTable(ISQLiteDatabase db);

    public abstract void dropTable(ISQLiteDatabase db);

    protected static void deleteTable(ISQLiteDatabase db, String name) {
        // A null where clause and null arguments delete every row while keeping the table.
        int deleted = db.delete(name, null, null);
        TimberBreeze.INSTANCE.d("Deleted %s rows from %s", deleted, name);
    }

    protected static void dropTable(ISQLiteDatabase db, String tableName) {
        // IF EXISTS makes dropping a table that is not there a no-op.
        String sql = "DROP TABLE IF EXISTS " + tableName;
        db.execSQL(sql);
        TimberBreeze.INSTANCE.d("Dropped database table: %s", tableName);
    }
}
