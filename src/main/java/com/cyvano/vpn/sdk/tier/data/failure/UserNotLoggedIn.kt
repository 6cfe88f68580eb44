package com.cyvano.vpn.sdk.tier.data.failure

/**
 * No access token is stored, so the limits cannot be asked for.
 */
class UserNotLoggedIn : DataFailure("User not logged in")
