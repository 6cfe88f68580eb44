package com.cyvano.http.api

import java.io.InputStream
import javax.inject.Inject
import okhttp3.Response
import rx.Observable
import rx.functions.Func1

/**
 * Turns each response into the stream of its body; the reader closes it (LoganSquareParseFunction).
 */
class ResponseFunction @Inject constructor() : Func1<Observable<Response>, Observable<InputStream>> {

    override fun call(responseObservable: Observable<Response>): Observable<InputStream> {
        return responseObservable.map { response ->
            response.body()?.byteStream() ?: throw CallFailedException("Empty body: " + response.request().url())
        }
    }
}
