/*
 * Tells ApiRequest how to handle a failed IP geolocation call: the error body is parsed as JSON
 * into a ResponseError, which is then wrapped in an IpGeoThrowable.
 */
package com.cyvano.vpn.http.api.ipgeo

import com.cyvano.http.api.ErrorFunc1
import com.cyvano.http.api.LoganSquareParseFunction
import com.cyvano.vpn.http.api.error.BaseErrorThrowable
import com.cyvano.vpn.http.api.model.auth.ResponseError
import java.io.InputStream
import rx.Observable
import rx.functions.Func1

class IpGeoErrorFunc : ErrorFunc1<ResponseError>() {

    override fun getParseErrorFunction(): Func1<InputStream, Observable<ResponseError>> {
        return Func1 { inputStream -> LoganSquareParseFunction(ResponseError::class.java).call(inputStream) }
    }

    override fun handleError(responseError: ResponseError): BaseErrorThrowable {
        return IpGeoThrowable(responseError)
    }
}
