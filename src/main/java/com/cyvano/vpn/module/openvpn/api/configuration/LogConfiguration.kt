/*
 * Sets the TimberBreeze log tag for the OpenVPN module's output.
 */
package com.cyvano.vpn.module.openvpn.api.configuration

import com.cyvano.log.TimberBreeze

fun setLogTag(tag: String) {
    TimberBreeze.setTag(tag)
}
