/*
 * Device language settings, which are mutable, beside a read-only uuid that callers cannot
 * reassign.
 */
package com.cyvano.vpn.http.api

interface DeviceInfo {

    var deviceLanguage: String?

    val uuid: String?

    var languageCountry: String?
}
