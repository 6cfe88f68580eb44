package com.cyvano.vpn.sdk.tier.domain.model

import java.util.Date

/** Base tier representation
 *  Tiers are the subscription plan where every user is registered in
 */
sealed class Tier(val name: String,
                  val expireDate: Date)
