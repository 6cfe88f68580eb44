/*
 * Open Throwable base for failures, whose message may be null.
 */
package com.cyvano.vpn.sdk.tier.domain.failure

open class Failure(message: String?) : Throwable(message)
