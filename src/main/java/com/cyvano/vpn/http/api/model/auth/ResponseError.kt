/*
 * Error body with a numeric code defaulting to 0 and an optional reason, mapped from JSON by
 * LoganSquare.
 */
package com.cyvano.vpn.http.api.model.auth

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

@JsonObject
data class ResponseError (
        @field:JsonField
        var code: Int = 0,
        @field:JsonField
        var reason: String? = null
)
