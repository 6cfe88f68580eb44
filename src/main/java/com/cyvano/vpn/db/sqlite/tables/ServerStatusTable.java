/*
 * Creates the server status table keyed by server name as a text primary key, so each server has
 * at most one status row. It clears, drops and names the table through SERVER_STATUS_TABLE.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

/**
 * Defines the server status table: per server name its maintenance flag (1/0), scheduled
 * maintenance (epoch seconds, 0 = none), exists flag (1/0) and ip address.
 */
public class ServerStatusTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        columns.append(appendColumn(columns, Fields.SERVER_STATUS_TABLE_SERVER_NAME, joinOptions("TEXT", "PRIMARY KEY")));
        // The flags and the schedule are INTEGER columns; ServerCursorDelegate reads the flags
        // through getBoolean and the schedule as a long.
        columns.append(appendColumn(columns, Fields.SERVER_STATUS_TABLE_MAINTENANCE, "INTEGER"));
        columns.append(appendColumn(columns, Fields.SERVER_STATUS_TABLE_SCHEDULED, "INTEGER"));
        columns.append(appendColumn(columns, Fields.SERVER_STATUS_TABLE_EXISTS, "INTEGER"));
        // The ip is stored as text and read back with getString into ipAddress.
        columns.append(appendColumn(columns, Fields.SERVER_STATUS_TABLE_IP, "TEXT"));
        createTable(db, Fields.SERVER_STATUS_TABLE, columns.toString());
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.SERVER_STATUS_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.SERVER_STATUS_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.SERVER_STATUS_TABLE;
    }

    public static final class Fields {
        private Fields() {
        }

        /**
         * The server delegates read these status columns from the same row as the server_table
         * columns, so queries must combine both tables into one row.
         */
        public static final String SERVER_STATUS_TABLE = "server_status_table";
        public static final String SERVER_STATUS_TABLE_SERVER_NAME = "server_status_table_server_name";
        public static final String SERVER_STATUS_TABLE_MAINTENANCE = "server_status_table_maintenance";
        public static final String SERVER_STATUS_TABLE_SCHEDULED = "server_status_table_scheduled";
        public static final String SERVER_STATUS_TABLE_EXISTS = "server_status_table_exists";
        public static final String SERVER_STATUS_TABLE_IP = "server_status_table_ip";
    }
}
