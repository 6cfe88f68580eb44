/*
 * Sets the tag that TimberBreeze uses for this module's logging.
 */
package com.cyvano.vpn.module.strongswan.api.configuration

import com.cyvano.log.TimberBreeze

fun setLogTag(tag: String) {
    TimberBreeze.setTag(tag)
}
