package com.cyvano.db.sqlite;

import java.util.List;

/**
 * Describes one SQLite database: its file name, its schema version and the tables created in it.
 */
public interface IDatabase {

    String getDatabaseName();

    int getDatabaseVersion();

    List<DatabaseTable> getTables();
}
