package com.cyvano.http.api

import java.io.InputStream
import javax.inject.Inject
import okhttp3.Request
import rx.Observable

/**
 * Like ApiRequest, with the auth header added by the executor before the request goes out.
 */
class ApiAuthRequest<T> @Inject constructor(
    private val authRequestExecutorFunction: AuthRequestExecutorFunction,
    private val responseFunction: ResponseFunction
) {

    fun performAuthRequest(requestObservable: Observable<Request>, errorFunction: ErrorFunc1<T>): Observable<InputStream> {
        return responseFunction.call(errorFunction.call(requestObservable.flatMap(authRequestExecutorFunction).cache()))
    }
}
