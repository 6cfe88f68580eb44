/*
 * Sets the tag TimberBreeze uses for this module's log output.
 */
package com.cyvano.vpn.module.common.api.configuration

import com.cyvano.log.TimberBreeze

fun setLogTag(tag: String) {
    TimberBreeze.setTag(tag)
}
