/*
 * Open Failure subclass for domain errors, whose message is required and non-null.
 */
package com.cyvano.vpn.sdk.tier.domain.failure

open class DomainFailure(message: String) : Failure(message)
