/*
 * Holds a token reply whose nullable fields default to empty or zero.
 */
package com.calnelin.data.models

data class AuthResponse(
	val access_token: String? = "",
	val expires_in: Int? = 0,
	val token_type: String? = ""
)
