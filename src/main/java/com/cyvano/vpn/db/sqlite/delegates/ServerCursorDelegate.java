/*
 * Reads one row that combines server_table and server_status_table columns. Name and pop come from
 * the first table; ip, maintenance, scheduled maintenance and exists come from the second. The
 * query must therefore join both tables and keep their column names.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.tables.ServerStatusTable;
import com.cyvano.vpn.db.sqlite.tables.ServerTable;
import com.cyvano.vpn.models.Server;

/**
 * Builds a Server from the server_table and server_status_table columns of the current row.
 */
public class ServerCursorDelegate extends CursorDelegate<Server> {
    public ServerCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Server getObject() {
        // Scheduled maintenance comes from an INTEGER column and is read as a long. The two flags,
        // also INTEGER columns, are read through getBoolean.
        return Server.builder()
                .name(getString(ServerTable.Fields.SERVER_TABLE_NAME))
                .pop(getString(ServerTable.Fields.SERVER_TABLE_POP))
                .ipAddress(getString(ServerStatusTable.Fields.SERVER_STATUS_TABLE_IP))
                .maintenance(getBoolean(ServerStatusTable.Fields.SERVER_STATUS_TABLE_MAINTENANCE, false))
                .scheduledMaintenance(getLong(ServerStatusTable.Fields.SERVER_STATUS_TABLE_SCHEDULED))
                .exists(getBoolean(ServerStatusTable.Fields.SERVER_STATUS_TABLE_EXISTS, false))
                .build();
    }
}
