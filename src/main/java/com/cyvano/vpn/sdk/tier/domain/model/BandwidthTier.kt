/*
 * Tier adding an autoRefillAt date and total and used data amounts as BandwidthValue.
 */
package com.cyvano.vpn.sdk.tier.domain.model

import java.util.Date

class BandwidthTier(name: String, expireDate: Date,
                    val autoRefillAt: Date,
                    val totalData: BandwidthValue,
                    val dataUsed: BandwidthValue) : Tier(name, expireDate)
