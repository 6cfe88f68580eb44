/*
 * Opens the database named and versioned by an IDatabase through Android's SQLiteOpenHelper. On
 * first creation it builds each table the IDatabase lists, and it hands version increases to a
 * MigrationManager. Table creation goes through the ISQLiteDatabase wrapper, while migrations
 * receive the raw SQLiteDatabase together with the Context.
 */
package com.cyvano.db.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyvano.log.TimberBreeze;

import java.util.List;

public class DatabaseOpenHelper extends SQLiteOpenHelper {

    private final Context context;
    private final IDatabase database;
    private final MigrationManager migrationManager;

    public DatabaseOpenHelper(Context context, IDatabase database, MigrationManager migrationManager) {
        // The name and version are read from the IDatabase inside the super call, before any field
        // is assigned, so a null database fails here with a NullPointerException.
        super(context, database.getDatabaseName(), null, database.getDatabaseVersion());
        this.context = context;
        this.database = database;
        this.migrationManager = migrationManager;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createDatabaseFromScratch(new SqlDatabaseImpl(sqLiteDatabase));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only a forward step reaches the migration manager; an equal or lower new version does
        // nothing here.
        if (newVersion > oldVersion) {
            migrationManager.startMigration(context, sqLiteDatabase, oldVersion, newVersion);
        }
    }

    /**
     * Initializes all of the tables associated with this database.
     * @param database to access
     */
    public void createDatabaseFromScratch(ISQLiteDatabase database) {
        // The field is reached with this. because the parameter shadows it. Tables are initialized
        // in the order the list gives them.
        List<DatabaseTable> tables = this.database.getTables();
        for (DatabaseTable table : tables) {
            table.initTable(database);
        }

        TimberBreeze.INSTANCE.d("Finished creating database: %s", this.database.getDatabaseName());
    }

    /**
     * Drops every given table.
     * @param db database to operate on
     * @param tables tables to drop
     */
    public static void dropDatabase(ISQLiteDatabase db, List<DatabaseTable> tables) {
        // Drops run in list order on the given database.
        for (DatabaseTable table : tables) {
            table.dropTable(db);
        }
    }
}
