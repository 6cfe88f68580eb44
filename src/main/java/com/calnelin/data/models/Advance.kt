/*
 * Holds advanced options: auto-connect and scramble flags, port, protocol and a comma-separated
 * list of split apps.
 */
package com.calnelin.data.models

import android.text.TextUtils

data class Advance(
    @set:JvmName("setIsAutoConnect")
    var isAutoConnect: Boolean,
    @set:JvmName("setIsScramble")
    var isScramble: Boolean,
    var port: String,
    var protocol: String,
    var strSplitApps: String
) {
    /**
     * Null or empty gives "0"; otherwise it counts the parts, so "a,b,c" gives "3".
     */
    fun getSplitAppCount(): String {
        return if (TextUtils.isEmpty(strSplitApps))
            "0"
        else
            strSplitApps.split(",").toTypedArray().size.toString()
    }
}
