/*
 * Maps one row of a capacity query to a Capacity. It reads the server name, protocol id and
 * capacity by their ServerProtocolTable column names, so the query must select those columns under
 * exactly those names.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.models.Capacity;
import com.cyvano.vpn.db.sqlite.tables.ServerProtocolTable;

/**
 * Builds a Capacity from a server_protocol_table row.
 */
public class CapacityCursorDelegate extends CursorDelegate<Capacity> {
    public CapacityCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Capacity getObject() {
        return Capacity.builder()
                .server(getString(ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_SERVER_NAME))
                .protocol(getInteger(ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_PROTOCOL_ID))
                .capacity(getInteger(ServerProtocolTable.Fields.SERVER_PROTOCOL_TABLE_CAPACITY))
                .build();
    }
}
