/*
 * Tier adding a TimeIntervalValue duration to the inherited name and expireDate.
 */
package com.cyvano.vpn.sdk.tier.domain.model

import java.util.Date

class SubscriptionTier(name: String, expireDate: Date, val duration: TimeIntervalValue) : Tier(name, expireDate)
