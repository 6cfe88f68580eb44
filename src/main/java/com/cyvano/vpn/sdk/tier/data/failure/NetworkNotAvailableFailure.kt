package com.cyvano.vpn.sdk.tier.data.failure

/**
 * No network, or the API host could not be resolved.
 */
class NetworkNotAvailableFailure : DataFailure("Network not available")
