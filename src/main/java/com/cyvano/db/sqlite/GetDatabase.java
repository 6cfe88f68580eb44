package com.cyvano.db.sqlite;

import android.content.Context;

import rx.Observable;

/**
 * Hands out the app's database, opened (created or migrated) on first use, as an SqlDatabaseImpl.
 */
public class GetDatabase {

    private final DatabaseOpenHelper openHelper;
    private SqlDatabaseImpl database;

    public GetDatabase(Context context, IDatabase database, MigrationManager migrationManager) {
        this.openHelper = new DatabaseOpenHelper(context, database, migrationManager);
    }

    public Observable<ISQLiteDatabase> execute() {
        return Observable.fromCallable(this::open);
    }

    private synchronized ISQLiteDatabase open() {
        if (database == null) {
            database = new SqlDatabaseImpl(openHelper.getWritableDatabase());
        }
        return database;
    }
}
