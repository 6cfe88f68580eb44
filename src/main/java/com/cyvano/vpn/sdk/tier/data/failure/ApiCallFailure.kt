package com.cyvano.vpn.sdk.tier.data.failure

/**
 * The API answered with an error body; code is its error code.
 */
class ApiCallFailure(val code: Int) : DataFailure("API call failed with code $code")
