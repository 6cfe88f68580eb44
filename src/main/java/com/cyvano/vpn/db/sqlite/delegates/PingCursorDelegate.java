/*
 * Reads the ping name as text and the ping as an integer from the current row, using the PingTable
 * column names. The query must therefore select both columns under those exact names.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.models.Ping;

/**
 * Builds a Ping from a ping_table row.
 */
public class PingCursorDelegate extends CursorDelegate<Ping> {
    public PingCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Ping getObject() {
        return Ping.builder()
                .name(getString(PingTable.Fields.PING_TABLE_PING_NAME))
                .ping(getInteger(PingTable.Fields.PING_TABLE_PING))
                .build();
    }
}
