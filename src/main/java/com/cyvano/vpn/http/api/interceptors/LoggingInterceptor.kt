package com.cyvano.vpn.http.api.interceptors

import com.cyvano.log.TimberBreeze
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val buffer = Buffer()
        // Only POST bodies are copied, to log their size. Bodies and header values carry passwords
        // and tokens, so the request log shows header names and the body size only.
        if (request.method() == "POST") {
            request.body()?.writeTo(buffer)
        }

        TimberBreeze.d("OkHttp Request \n%s \n%s \n%s \n%s",
                "Url: " + request.url(),
                "Using SSL: " + request.isHttps,
                "Headers: " + request.headers().names(),
                "Body: " + buffer.size() + " bytes")

        val response = chain.proceed(request)

        // The response body stream is never read here. message() is the status reason phrase, so
        // the caller still gets an unconsumed body.
        TimberBreeze.d("OkHttp Response \n%s \n%s \n%s",
                "Response code: " + response.code(),
                "Headers: " + response.headers(),
                "Body: " + response.message())

        return response
    }
}
