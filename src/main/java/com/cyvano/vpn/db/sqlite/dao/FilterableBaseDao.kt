/*
 * Adds to BaseDao a static helper that builds an SQL ORDER BY clause from FilterPair entries,
 * ready to append to a query string. @JvmStatic lets Java callers use it as a plain static method,
 * with no DAO instance.
 */
package com.cyvano.vpn.db.sqlite.dao

import com.cyvano.db.sqlite.BaseDao
import com.cyvano.vpn.db.sqlite.filter.FilterPair

abstract class FilterableBaseDao<T> : BaseDao<T>() {

    companion object {
        @JvmStatic
        fun sortQuery(vararg orderFields: FilterPair): String {
            val length = orderFields.size
            val sortQuery = StringBuilder()
            // With no pairs the result is an empty string, so callers can append it
            // unconditionally.
            if (length != 0) {
                sortQuery.append(" ORDER BY ")
            }
            // The range is empty when length is 0. Each pair after the first gets a comma before
            // it: pairs (name, X) and (id, Y) give " ORDER BY nameX, idY".
            for (i in 0..length - 1) {
                if (i != 0) {
                    sortQuery.append(", ")
                }
                // Key and order are joined with no separator, so any space between them has to be
                // part of the stored values.
                sortQuery.append(orderFields[i].key)
                sortQuery.append(orderFields[i].order)
            }
            return sortQuery.toString()
        }
    }
}
