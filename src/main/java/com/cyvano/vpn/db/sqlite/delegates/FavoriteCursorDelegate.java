/*
 * Reads the current row by FavoriteTable column names. It takes favoriteName from the favorite
 * name column and protocol, as an integer, from the protocol id column. Renaming a Fields constant
 * changes both the schema and what this reads.
 */
package com.cyvano.vpn.db.sqlite.delegates;

import android.database.Cursor;

import com.cyvano.db.sqlite.CursorDelegate;
import com.cyvano.vpn.db.sqlite.tables.FavoriteTable;
import com.cyvano.vpn.models.Favorite;

/**
 * Builds a Favorite from a favorite_table row; its name is the item name.
 */
public class FavoriteCursorDelegate extends CursorDelegate<Favorite> {
    public FavoriteCursorDelegate(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Favorite getObject() {
        return Favorite.builder()
                .name(getString(FavoriteTable.Fields.FAVORITE_TABLE_ITEM_NAME))
                .favoriteName(getString(FavoriteTable.Fields.FAVORITE_TABLE_FAVORITE_NAME))
                .protocol(getInteger(FavoriteTable.Fields.FAVORITE_TABLE_PROTOCOL_ID))
                .build();
    }
}
