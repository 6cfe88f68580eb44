/*
 * Server sort keys: COUNTRY and CITY reuse SortPopOption's strings, and NAME uses its own.
 */
package com.cyvano.vpn.sdk.sort

enum class SortServerOption(val value: String) {
    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("server_table_name")
}
