/*
 * Builds, but does not send, the POST requests for login and token refresh. Each method reads the
 * VPN API configuration, formats the endpoint URL and serializes a JSON body with LoganSquare. It
 * then emits one okhttp Request per configuration for LoginUpdateFunction to execute.
 */
package com.cyvano.vpn.http.api.login

import android.os.Build
import com.bluelinelabs.logansquare.LoganSquare
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.RequestMediaType
import com.cyvano.vpn.http.api.DeviceInfo
import com.cyvano.vpn.http.api.VpnApiConfiguration
import com.cyvano.vpn.http.api.model.auth.LoginRequest
import com.cyvano.vpn.http.api.model.auth.RefreshRequest
import javax.inject.Inject
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable
import rx.functions.Func1

class LoginRequestManager @Inject constructor(
    private val getConfiguration: GetConfiguration<VpnApiConfiguration>,
    private val deviceInfo: DeviceInfo
) {
    fun requestLogin(username: String, password: String): Observable<Request> {
        return getConfiguration.execute()
            .map(Func1 { configuration ->
                val url = String.format(
                    configuration.apiHost,
                    configuration.apiLoginEndpoint
                )

                val request = LoginRequest()
                request.userName = username
                request.password = password
                // The device uuid, API key and client come from injected state, not from the
                // caller.
                request.uuid = deviceInfo.uuid
                request.apiKey = configuration.apiKey
                request.client = configuration.client
                // os carries the Android SDK level as a decimal string, so level 33 becomes "33".
                request.os = Build.VERSION.SDK_INT.toString()

                val stringRequest = LoganSquare.serialize(request)

                val body = RequestBody.create(RequestMediaType.JSON, stringRequest)

                Request.Builder()
                    .url(url)
                    .post(body)
                    .build()
            })
    }

    fun requestRefreshToken(refreshToken: String, accessToken: String): Observable<Request> {
        return getConfiguration.execute()
            .map(Func1 { configuration ->
                val url = String.format(
                    configuration.apiHost,
                    configuration.apiTokenRefreshEndpoint
                )

                // RefreshRequest takes positional arguments, so this order must match its
                // constructor.
                val stringRequest = LoganSquare.serialize(
                    RefreshRequest(
                        configuration.client,
                        Build.VERSION.SDK_INT.toString(),
                        refreshToken,
                        configuration.apiKey,
                        accessToken
                    )
                )
                val body = RequestBody.create(RequestMediaType.JSON, stringRequest)

                Request.Builder()
                    .url(url)
                    .addHeader("Authorization", "Bearer $accessToken")
                    .post(body)
                    .build()
            })
    }
}
