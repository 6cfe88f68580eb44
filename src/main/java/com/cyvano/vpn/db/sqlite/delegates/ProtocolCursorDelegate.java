/*
 * Turns the cursor's current row into a Protocol by reading each protocol_table column by its
 * ProtocolTable.Fields name and passing the values to the Protocol builder. The cursor is given to
 * the CursorDelegate base class and read through its getters.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.tables.ProtocolTable;
import com.cyvano.vpn.models.Protocol;

public class ProtocolCursorDelegate extends CursorDelegate<Protocol> {
    public ProtocolCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Protocol getObject() {

        // A null hostname or remote id becomes an empty string, so the built Protocol always gets
        // non-null text for both. Each of those two columns is read twice: once for the null test
        // and once for the value.
        return Protocol.builder()
                .id(getInteger(ProtocolTable.Fields.PROTOCOL_TABLE_ID))
                .name(getString(ProtocolTable.Fields.PROTOCOL_TABLE_NAME))
                .cipher(getString(ProtocolTable.Fields.PROTOCOL_TABLE_CIPHER))
                .port(getInteger(ProtocolTable.Fields.PROTOCOL_TABLE_PORT))
                .protocol(getString(ProtocolTable.Fields.PROTOCOL_TABLE_PROTOCOL))
                .scrambleEnabled(getBoolean(ProtocolTable.Fields.PROTOCOL_TABLE_SCRAMBLE_ENABLED))
                .scrambleWord(getString(ProtocolTable.Fields.PROTOCOL_TABLE_SCRAMBLE_WORD))
                .hostname(getString(ProtocolTable.Fields.PROTOCOL_TABLE_HOSTNAME) == null ? "" :
                        getString(ProtocolTable.Fields.PROTOCOL_TABLE_HOSTNAME))
                .remoteId(getString(ProtocolTable.Fields.PROTOCOL_TABLE_REMOTE_ID) != null ?
                        getString(ProtocolTable.Fields.PROTOCOL_TABLE_REMOTE_ID) : "")
                .build();
    }

    /**
     * Returns an empty string when the cursor has no hostname column at all, since getColumnIndex
     * gives -1 for an absent column. Otherwise it returns the column's value as read by getString.
     */
    private String getHostname() {
        int index = getCursor().getColumnIndex(ProtocolTable.Fields.PROTOCOL_TABLE_HOSTNAME);

        return index == -1 ? "" :
                getString(ProtocolTable.Fields.PROTOCOL_TABLE_HOSTNAME);
    }

    /**
     * Uses the same absent-column test as getHostname, applied to the remote id column.
     */
    private String getRemoteId() {
        int index = getCursor().getColumnIndex(ProtocolTable.Fields.PROTOCOL_TABLE_REMOTE_ID);

        return index == -1 ? "" :
                getString(ProtocolTable.Fields.PROTOCOL_TABLE_REMOTE_ID);
    }
}
