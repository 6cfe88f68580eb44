package com.cyvano.vpn.sdk

/**
 * Init result handler. Ignores the result.
 */
object InitResultHandler : (Boolean) -> Unit {
    /**
     * The success flag is discarded, so failed initialisation raises nothing here.
     */
    override fun invoke(success: Boolean) {
    }
}
