/*
 * Hands a pop sort option's value and an order's value to FilterPair.
 */
package com.cyvano.vpn.sdk.sort

import com.cyvano.vpn.db.sqlite.filter.FilterPair

data class SortPop(private val key: SortPopOption, private val order: SortOrder) : FilterPair(key.value, order.value)
