/*
 * Orders two names against a search query: names that start with the query come first, sorted
 * alphabetically among themselves. For query "Ca", "Cambodia" comes before "Canada", and both come
 * before "Mexico".
 */
package com.cyvano.vpn.http.interactor.function

class PopQuerySort {

    companion object {

        @JvmStatic
        fun compare(one: String, other: String, query: String): Int {
            val oneStartsWith = one.startsWith(query)
            val otherStartsWith = other.startsWith(query)

            if (oneStartsWith && !otherStartsWith) {
                return -1
            }

            if (!oneStartsWith && otherStartsWith) {
                return 1
            }

            if (oneStartsWith && otherStartsWith) {
                return one.compareTo(other)
            }

            if (one.contains(query) || other.contains(query)) {
                return one.compareTo(query) - other.compareTo(query)
            }

            // If neither name contains the query, the two are treated as equal.
            return 0
        }
    }
}
