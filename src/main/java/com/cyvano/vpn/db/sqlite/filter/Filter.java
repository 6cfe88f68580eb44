package com.cyvano.vpn.db.sqlite.filter;

/**
 * Builds the sort entries the DAOs use by default.
 */
public final class Filter {

    private Filter() {
    }

    public static FilterPair getAscOrderPair(String column) {
        return new FilterPair(column, " ASC");
    }
}
