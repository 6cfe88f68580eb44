/*
 * Like SortPop, but takes a SortServerOption as its key.
 */
package com.cyvano.vpn.sdk.sort

import com.cyvano.vpn.db.sqlite.filter.FilterPair

data class SortServer(private val key: SortServerOption, private val order: SortOrder) : FilterPair(key.value, order.value)
