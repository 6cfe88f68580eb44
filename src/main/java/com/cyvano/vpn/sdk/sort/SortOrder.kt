package com.cyvano.vpn.sdk.sort

/**
 * Sort direction; each value is the text appended after the column in ORDER BY.
 */
enum class SortOrder(val value: String) {
    ASC(" ASC"),
    DESC(" DESC")
}
