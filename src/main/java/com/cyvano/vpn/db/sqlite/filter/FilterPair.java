package com.cyvano.vpn.db.sqlite.filter;

/**
 * One ORDER BY entry: a column name and its order text with a leading space (" ASC" or " DESC").
 */
public class FilterPair {

    private final String key;
    private final String order;

    public FilterPair(String key, String order) {
        this.key = key;
        this.order = order;
    }

    public String getKey() {
        return key;
    }

    public String getOrder() {
        return order;
    }
}
