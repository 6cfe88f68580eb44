/*
 * Creates the pop table with the name as its text primary key, four text columns and two REAL
 * coordinates, then adds a non-unique index on country code. It clears, drops and names the table
 * through POP_TABLE.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

/**
 * Defines the pop table: one row per pop name with its city, country name, country code and
 * coordinates.
 */
public class PopTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        columns.append(appendColumn(columns, Fields.POP_TABLE_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        columns.append(appendColumn(columns, Fields.POP_TABLE_CITY, "TEXT"));
        columns.append(appendColumn(columns, Fields.POP_TABLE_COUNTRY, "TEXT"));
        columns.append(appendColumn(columns, Fields.POP_TABLE_COUNTRY_CODE, "TEXT"));
        // Coordinates are REAL, so PopCursorDelegate and PopJoinCursorDelegate can read them as
        // doubles.
        columns.append(appendColumn(columns, Fields.POP_TABLE_LAT, "REAL"));
        columns.append(appendColumn(columns, Fields.POP_TABLE_LNG, "REAL"));
        createTable(db, Fields.POP_TABLE, columns.toString());

        // The index is created after the table it refers to. Being non-unique, it lets many pops
        // share one country code while sparing lookups by code a full scan.
        createIndex(db, Fields.POP_TABLE + "_country_code_index", Fields.POP_TABLE, Fields.POP_TABLE_COUNTRY_CODE);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.POP_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.POP_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.POP_TABLE;
    }

    public static final class Fields {
        private Fields() {
        }

        /**
         * Both pop delegates read columns under these names.
         */
        public static final String POP_TABLE = "pop_table";
        public static final String POP_TABLE_NAME = "pop_table_name";
        public static final String POP_TABLE_CITY = "pop_table_city";
        public static final String POP_TABLE_COUNTRY = "pop_table_country";
        public static final String POP_TABLE_COUNTRY_CODE = "pop_table_country_code";
        public static final String POP_TABLE_LAT = "pop_table_lat";
        public static final String POP_TABLE_LNG = "pop_table_lng";
    }
}
