/*
 * Exposes getCurrentTier as a Maybe, which can complete without emitting a Tier.
 */
package com.cyvano.vpn.sdk.tier.domain.gateway

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Maybe

interface ExternalUserLimitsGateway {

    fun getCurrentTier(): Maybe<Tier>
}
