/*
 * Error type for failed IP geolocation calls, carrying the parsed ResponseError.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError

class IpGeoThrowable(responseError: ResponseError) : BaseErrorThrowable(responseError)
