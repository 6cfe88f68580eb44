package com.cyvano.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * One schema change, run when the database is upgraded past its version.
 */
public interface IMigrationEvent {

    int getMigrationVersion();

    void onMigrateAction(Context context, SQLiteDatabase db);
}
