package com.cyvano.vpn.sdk.tier.data.failure.map

import com.cyvano.vpn.sdk.tier.data.failure.DataFailure
import com.cyvano.vpn.sdk.tier.data.failure.UnknownErrorException
import com.cyvano.vpn.sdk.tier.domain.failure.DomainFailure

/**
 * Maps generic throwables to failures. Anything that is not already a [DomainFailure] or
 * [DataFailure] is mapped to an [UnknownErrorException].
 * Subclasses can extend this to map more specific failures.
 */
open class DataThrowableMapper : ThrowableMapper {

    /**
     * Failures that are already mapped pass through unchanged, so mapping the same throwable twice
     * gives the same result.
     */
    override fun mapThrowable(throwable: Throwable): Throwable {
        return when (throwable) {
            // Any other type of throwable will be map to a [UnknownErrorException] Exception.
            is DomainFailure, is DataFailure -> throwable
            else -> UnknownErrorException(throwable.message)
        }
    }

}
