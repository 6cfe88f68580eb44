package com.cyvano.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * Database description built up table by table; tables are created in the order they are added.
 */
public class DatabaseImpl implements IDatabase {

    private final String name;
    private final int version;
    private final List<DatabaseTable> tables = new ArrayList<>();

    public DatabaseImpl(String name, int version) {
        this.name = name;
        this.version = version;
    }

    public void addTable(DatabaseTable table) {
        tables.add(table);
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public int getDatabaseVersion() {
        return version;
    }

    @Override
    public List<DatabaseTable> getTables() {
        return tables;
    }
}
