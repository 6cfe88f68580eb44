package com.cyvano.vpn.http.api.model.auth

/**
 * Both fields have defaults, so an instance can be created with no arguments.
 */
data class ResponseError (
        var code: Int = 0,
        var reason: String? = null
)
