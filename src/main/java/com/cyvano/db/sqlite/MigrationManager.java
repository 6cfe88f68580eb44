package com.cyvano.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs, in version order, the migration events whose version lies above the old version and up to
 * the new one.
 */
public class MigrationManager {

    private final List<IMigrationEvent> events;

    public MigrationManager(List<? extends IMigrationEvent> events) {
        this.events = new ArrayList<>(events);
        Collections.sort(this.events, (one, other) -> one.getMigrationVersion() - other.getMigrationVersion());
    }

    public void startMigration(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
        for (IMigrationEvent event : events) {
            int version = event.getMigrationVersion();
            if (version > oldVersion && version <= newVersion) {
                event.onMigrateAction(context, db);
            }
        }
    }
}
