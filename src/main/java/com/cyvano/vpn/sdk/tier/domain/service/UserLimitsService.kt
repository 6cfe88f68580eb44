package com.cyvano.vpn.sdk.tier.domain.service

import com.cyvano.vpn.sdk.tier.domain.model.Tier
import io.reactivex.Single

/**
 * The tier (plan and limits) of the logged-in user.
 */
interface UserLimitsService {

    fun getCurrentTier(): Single<Tier>
}
