/*
 * Maps each pop sort choice to the string that SortPop passes to FilterPair.
 */
package com.cyvano.vpn.sdk.sort

enum class SortPopOption(val value: String) {
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("pop_table_name")
}
