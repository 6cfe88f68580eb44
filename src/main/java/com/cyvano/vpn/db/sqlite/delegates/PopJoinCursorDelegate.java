/*
 * Builds the pop exactly as PopCursorDelegate does, then wraps it with a ping and a server count
 * taken from the same row.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.models.PopJoin;
import com.cyvano.vpn.db.sqlite.tables.PingTable;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.models.Ping;
import com.cyvano.vpn.models.Pop;

/**
 * Builds a PopJoin from a row of pop_table columns, the left-joined ping_table columns and
 * serverCount. A pop without a ping row gets a ping of 0.
 */
public class PopJoinCursorDelegate extends CursorDelegate<PopJoin> {
    public PopJoinCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public PopJoin getObject() {
        Pop pop = Pop.builder()
                .name(getString(PopTable.Fields.POP_TABLE_NAME))
                .city(getString(PopTable.Fields.POP_TABLE_CITY))
                .country(getString(PopTable.Fields.POP_TABLE_COUNTRY))
                .countryCode(getString(PopTable.Fields.POP_TABLE_COUNTRY_CODE))
                .latitude(getDouble(PopTable.Fields.POP_TABLE_LAT))
                .longitude(getDouble(PopTable.Fields.POP_TABLE_LNG))
                .build();

        // The ping is named after the pop instead of being read from the ping name column, which a
        // left join leaves empty when no ping row matches. serverCount is not a table column, so
        // the query must produce a value under that exact alias.
        return PopJoin.builder()
                .pop(pop)
                .ping(Ping.builder().name(pop.getName()).ping(getInteger(PingTable.Fields.PING_TABLE_PING)).build())
                .serverCount(getInteger("serverCount"))
                .build();
    }
}
