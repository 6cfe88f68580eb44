/*
 * Logs any throwable passed to it as an error about updating country languages.
 */
package com.cyvano.vpn.sdk

import com.cyvano.log.TimberBreeze

object CountryLanguageErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        TimberBreeze.e(t, "Error while trying to update countries language")
    }
}
