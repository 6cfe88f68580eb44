/*
 * Reads name, city, country and country code as text, and latitude and longitude as doubles, from
 * the current row by PopTable column names. PopJoinCursorDelegate builds its Pop from the same six
 * columns, so a change to PopTable needs both mappings updated.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.tables.PopTable;
import com.cyvano.vpn.models.Pop;

/**
 * Builds a Pop from the pop_table columns of the current row.
 */
public class PopCursorDelegate extends CursorDelegate<Pop> {
    public PopCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Pop getObject() {
        return Pop.builder()
                .name(getString(PopTable.Fields.POP_TABLE_NAME))
                .city(getString(PopTable.Fields.POP_TABLE_CITY))
                .country(getString(PopTable.Fields.POP_TABLE_COUNTRY))
                .countryCode(getString(PopTable.Fields.POP_TABLE_COUNTRY_CODE))
                .latitude(getDouble(PopTable.Fields.POP_TABLE_LAT))
                .longitude(getDouble(PopTable.Fields.POP_TABLE_LNG))
                .build();
    }
}
