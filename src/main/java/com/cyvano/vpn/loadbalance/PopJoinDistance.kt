/*
 * Pairs a PopJoin with a distance value computed for it.
 */
package com.cyvano.vpn.loadbalance

import com.cyvano.vpn.db.sqlite.models.PopJoin

data class PopJoinDistance(
    val popJoin: PopJoin,
    val distance: Double
)
