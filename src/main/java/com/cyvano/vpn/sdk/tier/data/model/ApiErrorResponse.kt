/*
 * Mutable holder pairing an integer error code with a reason string.
 */
package com.cyvano.vpn.sdk.tier.data.model

class ApiErrorResponse(var code: Int, var reason: String)
