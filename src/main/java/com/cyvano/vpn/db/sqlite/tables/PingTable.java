/*
 * Creates the ping table with the ping name as its text primary key and an integer ping, and
 * clears, drops or names it through the PING_TABLE constant.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

/**
 * Defines the ping table: one ping value per pop or server name.
 */
public class PingTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        // Because the name is the primary key, there is at most one ping row per name.
        columns.append(appendColumn(columns, Fields.PING_TABLE_PING_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        columns.append(appendColumn(columns, Fields.PING_TABLE_PING, "INTEGER"));
        createTable(db, Fields.PING_TABLE, columns.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.PING_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.PING_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.PING_TABLE;
    }

    public static final class Fields {
        private Fields() {
        }

        /**
         * PingCursorDelegate, PopJoinCursorDelegate and ServerJoinCursorDelegate read ping values
         * under these names.
         */
        public static final String PING_TABLE = "ping_table";
        public static final String PING_TABLE_PING_NAME = "ping_table_ping_name";
        public static final String PING_TABLE_PING = "ping_table_ping";
    }
}
