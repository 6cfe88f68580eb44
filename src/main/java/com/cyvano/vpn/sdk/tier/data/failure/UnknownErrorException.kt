/*
 * Fallback data failure for throwables no mapper recognizes, with error code 0.
 */
package com.cyvano.vpn.sdk.tier.data.failure

class UnknownErrorException(message: String? = null) : DataFailure(message) {

    companion object {

        const val ERROR_CODE = 0

    }

}
