/*
 * Creates the server protocol table from a server name, an integer protocol id and an integer
 * capacity, then adds a unique index on the name and protocol pair. The table has no primary key,
 * so that index is what keeps pairs distinct.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

/**
 * Defines the server protocol table: the capacity of one server for one protocol id, unique per
 * server and protocol pair.
 */
public class ServerProtocolTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        columns.append(appendColumn(columns, Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME, "TEXT"));
        columns.append(appendColumn(columns, Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID, "INTEGER"));
        columns.append(appendColumn(columns, Fields.SERVER_PROTOCOL_TABLE_CAPACITY, "INTEGER"));
        createTable(db, Fields.SERVER_PROTOCOL_TABLE, columns.toString());

        // The index is created after the table. With it, a server can hold one row for protocol 1
        // and another for protocol 2, but a second row for the same server and protocol violates
        // the index.
        createUniqueIndex(db, Fields.SERVER_PROTOCOL_TABLE + "_unique_index", Fields.SERVER_PROTOCOL_TABLE,
                Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME + ", " + Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.SERVER_PROTOCOL_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.SERVER_PROTOCOL_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_PROTOCOL_TABLE;
    }

    public static final class Fields {
        private Fields() {
        }

        /**
         * CapacityCursorDelegate reads rows under these column names.
         */
        public static final String SERVER_PROTOCOL_TABLE = "server_protocol_table";
        public static final String SERVER_PROTOCOL_TABLE_SERVER_NAME = "server_protocol_table_server_name";
        public static final String SERVER_PROTOCOL_TABLE_PROTOCOL_ID = "server_protocol_table_protocol_id";
        public static final String SERVER_PROTOCOL_TABLE_CAPACITY = "server_protocol_table_capacity";
    }
}
