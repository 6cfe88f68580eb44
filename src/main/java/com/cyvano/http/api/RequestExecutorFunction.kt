/*
 * Sends an OkHttp request synchronously and emits the response as a single-item Observable. Each
 * request is first rebuilt with a JSON Content-Type header and then logged. If the network
 * provider reports state 2, an error Observable is returned and no call is made. I/O failures and
 * null responses are thrown as CallFailedException through Exceptions.propagate.
 */
package com.cyvano.http.api

import com.cyvano.http.connectivity.INetworkStateProvider
import com.cyvano.log.TimberBreeze
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import rx.Observable
import rx.exceptions.Exceptions
import rx.functions.Func1

class RequestExecutorFunction @Inject constructor(private val okHttpClient: OkHttpClient, private val networkStateProvider: INetworkStateProvider) : Func1<Request, Observable<Response>> {

    override fun call(request: Request): Observable<Response> {
        // The copy is the one that is logged and sent; the caller's request is left as it was.
        val requestCopy: Request = setContentTypeHeader(request)

        logRequest(requestCopy)

        // Simplified state 2 means no network is available
        if (networkStateProvider.simplifiedNetworkState == 2) {
            return Observable.error(NetworkUnavailableException())
        }

        val call: Call = okHttpClient.newCall(requestCopy)
        val response: Response?

        try {
            // execute() blocks the calling thread until the response arrives or the call fails.
            response = call.execute()
        } catch (ex: IOException) {
            throw Exceptions.propagate(CallFailedException("Exception thrown during call: " + requestCopy.url(), ex))
        }

        if (response == null) {
            throw Exceptions.propagate(CallFailedException("Response was null for: " + requestCopy.url()))
        }
        return Observable.just(response)
    }

    private fun logRequest(request: Request) {
        val body: RequestBody? = request.body()
        // body() is null for requests without a body, such as a GET, and then the placeholder text
        // is logged.
        val bodyContent: String = body?.toString() ?: "Empty request body"
        TimberBreeze.d(request.toString())
        TimberBreeze.d(bodyContent)
    }

    private fun setContentTypeHeader(request: Request): Request {
        // addHeader appends instead of replacing, so a request that already has a Content-Type
        // ends up carrying two.
        return request.newBuilder().addHeader("Content-Type", RequestMediaType.JSON.toString()).build()
    }
}
