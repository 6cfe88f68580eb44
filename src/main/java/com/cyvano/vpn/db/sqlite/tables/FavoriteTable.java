/*
 * Creates the favorite table from three columns, then adds a unique index over all three. It
 * clears, drops and names the table through the same FAVORITE_TABLE constant. The table has no
 * primary key, so the unique index is what keeps rows distinct.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

/**
 * Defines the favorite table, unique per favorite name, item name and protocol id.
 */
public class FavoriteTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        columns.append(appendColumn(columns, Fields.FAVORITE_TABLE_FAVORITE_NAME, "TEXT"));
        columns.append(appendColumn(columns, Fields.FAVORITE_TABLE_ITEM_NAME, "TEXT"));
        columns.append(appendColumn(columns, Fields.FAVORITE_TABLE_PROTOCOL_ID, "INTEGER"));
        createTable(db, Fields.FAVORITE_TABLE, columns.toString());

        // The index must come after createTable because it refers to the table. With it, ("Home",
        // "srv1", 1) and ("Home", "srv1", 2) can both be stored, but a second ("Home", "srv1", 1)
        // violates the index.
        createUniqueIndex(db, Fields.FAVORITE_TABLE + "_unique_index", Fields.FAVORITE_TABLE,
                Fields.FAVORITE_TABLE_FAVORITE_NAME + ", " + Fields.FAVORITE_TABLE_ITEM_NAME + ", "
                        + Fields.FAVORITE_TABLE_PROTOCOL_ID);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.FAVORITE_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.FAVORITE_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.FAVORITE_TABLE;
    }

    public static final class Fields {
        private Fields() {
        }

        public static final String FAVORITE_TABLE = "favorite_table";
        public static final String FAVORITE_TABLE_FAVORITE_NAME = "favorite_table_favorite_name";
        public static final String FAVORITE_TABLE_ITEM_NAME = "favorite_table_item_name";
        public static final String FAVORITE_TABLE_PROTOCOL_ID = "favorite_table_protocol_id";
    }
}
