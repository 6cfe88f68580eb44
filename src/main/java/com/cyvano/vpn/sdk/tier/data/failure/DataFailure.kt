package com.cyvano.vpn.sdk.tier.data.failure

import com.cyvano.vpn.sdk.tier.domain.failure.Failure

/**
 * Generic data failure, This failure should only be used if another failure with more details
 * does not exists.
 */
open class DataFailure(message: String?) : Failure(message)
