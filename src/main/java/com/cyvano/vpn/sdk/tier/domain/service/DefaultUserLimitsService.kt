package com.cyvano.vpn.sdk.tier.domain.service

import com.cyvano.vpn.sdk.tier.domain.gateway.ExternalUserLimitsGateway
import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Single

/**
 * Asks the gateway; a user without a current plan ends in NoSuchElementException.
 */
class DefaultUserLimitsService(private val externalUserLimitsGateway: ExternalUserLimitsGateway) : UserLimitsService {

    override fun getCurrentTier(): Single<Tier> {
        return externalUserLimitsGateway.getCurrentTier().toSingle()
    }
}
