package com.cyvano.http.api

import java.io.InputStream
import javax.inject.Inject
import okhttp3.Request
import rx.Observable

/**
 * Sends each request once: the response is cached, because the error function reads it twice
 * (status check, then the error body).
 */
class ApiRequest<T> @Inject constructor(
    private val requestExecutorFunction: RequestExecutorFunction,
    private val responseFunction: ResponseFunction
) {

    fun performRequest(requestObservable: Observable<Request>, errorFunction: ErrorFunc1<T>): Observable<InputStream> {
        return responseFunction.call(errorFunction.call(requestObservable.flatMap(requestExecutorFunction).cache()))
    }
}
