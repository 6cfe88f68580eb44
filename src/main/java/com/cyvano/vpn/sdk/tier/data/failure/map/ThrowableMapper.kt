package com.cyvano.vpn.sdk.tier.data.failure.map

/**
 * Maps a generic throwable to a more specific one.
 */
interface ThrowableMapper {

    /**
     * Returns the throwable to emit in place of the given one.
     */
    fun mapThrowable(throwable: Throwable): Throwable

}
