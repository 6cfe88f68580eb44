/*
 * Creates the server table with the server name as its text primary key and a text pop column,
 * then adds a non-unique index on the pop column. It clears, drops and names the table through
 * SERVER_TABLE.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

/**
 * Defines the server table: one row per server name with the name of its pop.
 */
public class ServerTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        columns.append(appendColumn(columns, Fields.SERVER_TABLE_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        columns.append(appendColumn(columns, Fields.SERVER_TABLE_POP, "TEXT"));
        createTable(db, Fields.SERVER_TABLE, columns.toString());

        // The index is non-unique, so several servers may share a pop. The pop value stored here
        // is what ServerToPopJoinFunction passes to getPopByServerPop.
        createIndex(db, Fields.SERVER_TABLE + "_pop_index", Fields.SERVER_TABLE, Fields.SERVER_TABLE_POP);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.SERVER_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.SERVER_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_TABLE;
    }

    public static final class Fields {
        private Fields() {
        }

        public static final String SERVER_TABLE = "server_table";
        public static final String SERVER_TABLE_NAME = "server_table_name";
        public static final String SERVER_TABLE_POP = "server_table_pop";
    }
}
