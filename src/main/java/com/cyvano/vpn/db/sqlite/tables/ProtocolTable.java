/*
 * Defines the SQLite schema for protocol_table. initTable assembles a nine-column definition,
 * creates the table, and then adds an index on the name column. deleteTable, dropTable and
 * getTableName pass the table name to DatabaseTable helpers. Column names live in Fields so that
 * readers such as ProtocolCursorDelegate use the same strings as the schema.
 */
package com.cyvano.vpn.db.sqlite.tables;

import com.cyvano.db.sqlite.DatabaseTable;
import com.cyvano.db.sqlite.ISQLiteDatabase;

public class ProtocolTable extends DatabaseTable {

    @Override
    public void initTable(ISQLiteDatabase db) {
        // Append order here sets the table's column order. The id column is declared INTEGER
        // PRIMARY KEY.
        StringBuilder columns = new StringBuilder();
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_ID, joinOptions("INTEGER", "PRIMARY KEY")));
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_NAME, "TEXT"));
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_CIPHER, "TEXT"));
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_PORT, "INTEGER"));
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_PROTOCOL, "TEXT"));
        // Stored as INTEGER because SQLite has no boolean column type. ProtocolCursorDelegate
        // reads it back with getBoolean.
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_SCRAMBLE_ENABLED, "INTEGER"));
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_SCRAMBLE_WORD, "TEXT"));
        // Hostname and remote id are plain TEXT with no default, so rows can hold null there. The
        // cursor delegate maps such nulls to empty strings.
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_HOSTNAME, "TEXT"));
        columns.append(appendColumn(columns, Fields.PROTOCOL_TABLE_REMOTE_ID, "TEXT"));
        // The table has to exist before the index that follows. That index is named
        // protocol_table_name_index by joining the table name with a suffix.
        createTable(db, Fields.PROTOCOL_TABLE, columns.toString());

        // Create Indexes
        createIndex(db, Fields.PROTOCOL_TABLE + "_name_index", Fields.PROTOCOL_TABLE, Fields.PROTOCOL_TABLE_NAME);
    }

    @Override
    public void deleteTable(ISQLiteDatabase db) {
        deleteTable(db, Fields.PROTOCOL_TABLE);
    }

    @Override
    public void dropTable(ISQLiteDatabase db) {
        dropTable(db, Fields.PROTOCOL_TABLE);
    }

    @Override
    public String getTableName() {
        return Fields.PROTOCOL_TABLE;
    }

    /**
     * Holds only name constants. The private constructor keeps it from being instantiated.
     */
    public static final class Fields {
        private Fields() {
        }

        public static final String INDEX = "_index";
        public static final String PROTOCOL_TABLE = "protocol_table";
        public static final String PROTOCOL_TABLE_ID = "protocol_table_id";
        public static final String PROTOCOL_TABLE_NAME = "protocol_table_name";
        public static final String PROTOCOL_TABLE_CIPHER = "protocol_table_cipher";
        public static final String PROTOCOL_TABLE_PORT = "protocol_table_port";
        public static final String PROTOCOL_TABLE_PROTOCOL = "protocol_table_protocol";
        public static final String PROTOCOL_TABLE_SCRAMBLE_ENABLED = "protocol_table_scramble_enabled";
        public static final String PROTOCOL_TABLE_SCRAMBLE_WORD = "protocol_table_scramble_word";
        public static final String PROTOCOL_TABLE_HOSTNAME = "protocol_table_hostname";
        public static final String PROTOCOL_TABLE_REMOTE_ID = "protocol_table_remote_id";
    }
}
