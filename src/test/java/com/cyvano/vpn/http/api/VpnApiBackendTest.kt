/*
 * Robolectric tests that assemble the SDK's HTTP pieces by hand over OkHttp and run them against a
 * StubBackend started on local port 18080 for each test. The builders read the config property
 * each time they are called, so a test that reassigns it changes the target of every client built
 * afterwards. The stores share the default shared preferences: login writes tokens and account
 * data there, and the server, protocol and tier requests read the access token back. Tests change
 * backend settings, and tearDown sets the token lifetime and data directory back.
 */
package com.cyvano.vpn.http.api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import com.cyvano.http.api.ApiAuthRequest
import com.cyvano.http.api.ApiRequest
import com.cyvano.http.api.GetConfiguration
import com.cyvano.http.api.RequestExecutorFunction
import com.cyvano.http.api.ResponseFunction
import com.cyvano.http.connectivity.ConnectivityNetworkStateProvider
import com.cyvano.vpn.http.api.error.LoginErrorFunction
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.cyvano.vpn.http.api.error.ProtocolErrorFunction
import com.cyvano.vpn.http.api.error.ServerErrorFunction
import com.cyvano.vpn.http.api.interactors.FetchProtocols
import com.cyvano.vpn.http.api.interactors.FetchServers
import com.cyvano.vpn.http.api.interceptors.ClientInterceptor
import com.cyvano.vpn.http.api.interceptors.LoggingInterceptor
import com.cyvano.vpn.http.api.interceptors.PlatformInterceptor
import com.cyvano.vpn.http.api.interceptors.ServersListInterceptor
import com.cyvano.vpn.http.api.ipgeo.FetchIpGeo
import com.cyvano.vpn.http.api.ipgeo.IpGeoThrowable
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdateFunction
import com.cyvano.vpn.http.api.login.AccountUpdateFunction
import com.cyvano.vpn.http.api.login.Authenticator
import com.cyvano.vpn.http.api.login.LoginRequestManager
import com.cyvano.vpn.http.api.login.LoginUpdateFunction
import com.cyvano.vpn.http.di.VpnApiModule
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.di.VpnSdkLimitsModule
import com.cyvano.vpn.sdk.store.AccountInfoStore
import com.cyvano.vpn.sdk.store.AuthInfoEncryptionStore
import com.cyvano.vpn.sdk.store.DeviceInfoStore
import com.cyvano.vpn.sdk.store.GeoInfoStore
import com.cyvano.vpn.sdk.tier.data.failure.ApiCallFailure
import com.cyvano.vpn.sdk.tier.data.failure.UnknownErrorException
import com.cyvano.vpn.sdk.tier.data.failure.UserNotLoggedIn
import com.cyvano.vpn.sdk.tier.data.failure.map.ApiThrowableMapper
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import rx.Observable
import stubbackend.StubBackend
import stubbackend.User
import timber.log.Timber

/** The SDK's HTTP layer, joined as DaggerVpnSdkComponent joins it, against the stub backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnApiBackendTest {
    private lateinit var backend: StubBackend
    private lateinit var user: User
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
    private val authInfo = AuthInfoEncryptionStore(prefs)
    private val accountInfo = AccountInfoStore(prefs)
    private val geoInfo = GeoInfoStore(prefs)
    /**
     * This is reassignable so that the IP-geo test can swap in a URL that asks about an unknown
     * address.
     */
    private var config = config("http://127.0.0.1:18080/ipgeo")

    private fun config(ipGeoUrl: String) = SdkConfig("calnelin", "calnelin-dev-key",
        apiHost = "http://127.0.0.1:18080/v3%s", ipGeoUrl = ipGeoUrl)

    private fun executor(): RequestExecutorFunction {
        val app = RuntimeEnvironment.getApplication()
        // Interceptors run in the order they are added: the client and platform tags, then
        // logging, then the server-list interceptor with its simple_type query.
        val client = OkHttpClient.Builder()
            .addInterceptor(ClientInterceptor(config.accountName, "1.2."))
            .addInterceptor(PlatformInterceptor("Android", Build.VERSION.SDK_INT.toString()))
            .addInterceptor(LoggingInterceptor())
            .addInterceptor(ServersListInterceptor("${config.apiServerListEndpoint}?simple_type=true")).build()
        return RequestExecutorFunction(client, ConnectivityNetworkStateProvider(
            app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
    }

    /**
     * Authorised requests go through VpnAuthRequestExecutorFunction over authInfo, so they use
     * whatever access token is stored there.
     */
    private fun authRequest() = ApiAuthRequest<com.cyvano.vpn.http.api.model.auth.ResponseError>(
        VpnApiModule().provideAuthRequestExecutorFunction(VpnAuthRequestExecutorFunction(executor(), authInfo)),
        ResponseFunction())

    /**
     * Login and refresh results flow through AccountUpdateFunction into authInfo and accountInfo,
     * which the assertions read afterwards.
     */
    private fun authenticator() = Authenticator(
        LoginRequestManager(GetConfiguration<VpnApiConfiguration>(config), DeviceInfoStore(prefs)),
        LoginUpdateFunction(ApiRequest(executor(), ResponseFunction()), LoginErrorFunction()),
        AccountUpdateFunction(authInfo, accountInfo))

    private fun servers() = FetchServers(GetConfiguration<VpnApiConfiguration>(config), authRequest(), ServerErrorFunction())
    private fun protocols() = FetchProtocols(GetConfiguration<VpnApiConfiguration>(config), authRequest(), ProtocolErrorFunction())
    /**
     * The tier service is assembled from the limits module's providers, using the same config and
     * authInfo.
     */
    private fun tier() = VpnSdkLimitsModule().let { m ->
        m.providesUserLimitsService(m.providesExternalUserLimitsGateway(
            m.providesUserLimitsDataSource(config), m.providesDefaultGson(), authInfo, config))
    }

    /**
     * Subscribes with an RxJava 1 test subscriber, waits for termination and returns the single
     * error, failing unless there is exactly one.
     */
    private fun error(observable: Observable<*>): Throwable = observable.test().awaitTerminalEvent().onErrorEvents.single()
    /**
     * The tier API uses RxJava 2 style: the wait is capped at ten seconds and exactly one error is
     * expected.
     */
    private fun failure() = tier().getCurrentTier().test().awaitDone(10, TimeUnit.SECONDS).errors().single()

    /**
     * Counts the entries under key in a JSON resource file, the same data the backend serves by
     * default, so the expected list sizes follow those files.
     */
    private fun rawCount(file: String, key: String) =
        JsonParser.parseString(File("src/main/res/raw/$file").readText()).asJsonObject.getAsJsonArray(key).size()

    @Before
    fun setUp() {
        // Starts a fresh backend for each test, with one subscribed user whose VPN credentials the
        // login test checks.
        backend = StubBackend.start(18080)
        user = backend.addUser("vpn@example.com", "secret-1", User.SUBSCRIBED)
    }

    @After
    fun tearDown() {
        // Tests change the token lifetime and the data directory, and both are restored here.
        backend.tokenLifetimeSeconds = 3600
        backend.dataDir = File("src/main/res/raw")
    }

    @Test
    fun loginStoresTokensAndVpnCredentialsThenListsLoad() {
        val log = mutableListOf<Pair<String?, String>>()
        // A Timber tree records each tag and message while login runs; uprooting it in finally
        // keeps it out of later tests even if login fails.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { log.add(tag to message) }
        }
        Timber.plant(tree)
        val response = try {
            authenticator().authenticateUser("vpn@example.com", "secret-1").toBlocking().single()
        } finally {
            Timber.uproot(tree)
        }
        // the request log names the interceptor and keeps the password and tokens out
        assertTrue(log.any { it.first?.endsWith("LoggingInterceptor") == true && it.second.startsWith("OkHttp Request") })
        // Neither the password nor the issued access token may appear in any logged message.
        assertTrue(log.none { it.second.contains("secret-1") || it.second.contains(response.accessToken!!) })
        // Login stores the access token and the user's VPN username and password, along with the
        // account email and status.
        assertEquals(response.accessToken, authInfo.accessToken)
        assertEquals(user.vpnUsername, authInfo.vpnAuthUsername)
        assertEquals(user.vpnPassword, authInfo.vpnAuthPassword)
        assertEquals("vpn@example.com", accountInfo.accountEmail)
        assertEquals(User.SUBSCRIBED, accountInfo.accountStatus)
        // After login, the server and protocol lists match the entry counts in the raw resource
        // files.
        assertEquals(rawCount("servers.json", "servers"), servers().getServers().toList().toBlocking().single().size)
        assertEquals(rawCount("protocols.json", "protocols"), protocols().getProtocols().toList().toBlocking().single().size)
    }

    @Test
    fun wrongPasswordAndUnpaidAccountAreLoginErrors() {
        val wrong = error(authenticator().authenticateUser("vpn@example.com", "nope"))
        // A wrong password gives a LoginErrorThrowable with code 1002, and a registered but
        // unsubscribed account gives code 1003.
        assertTrue(wrong is LoginErrorThrowable && wrong.getResponseCode() == 1002)
        backend.addUser("free@example.com", "secret-2", User.REGISTERED)
        val unpaid = error(authenticator().authenticateUser("free@example.com", "secret-2"))
        assertTrue(unpaid is LoginErrorThrowable && unpaid.getResponseCode() == 1003)
    }

    @Test
    fun refreshReplacesTokensAndTheOldRefreshTokenIsRefused() {
        authenticator().authenticateUser("vpn@example.com", "secret-1").toBlocking().single()
        val oldRefresh = authInfo.refreshToken!!
        val oldAccess = authInfo.accessToken!!
        // Refreshing with the tokens from login stores a new access token, and the refresh token
        // it replaced is refused afterwards.
        authenticator().refreshAccessToken(oldRefresh, oldAccess).toBlocking().single()
        assertNotEquals(oldAccess, authInfo.accessToken)
        assertTrue(error(authenticator().refreshAccessToken(oldRefresh, oldAccess)) is LoginErrorThrowable)
    }

    @Test
    fun listErrorsMapToTheirThrowables() {
        // An unusable access token maps to a different throwable for each list:
        // InvalidAuthTokenThrowable for servers and ProtocolErrorThrowable for protocols.
        authInfo.accessToken = "not-a-token"
        assertTrue(error(servers().getServers()) is ServerErrorFunction.InvalidAuthTokenThrowable)
        assertTrue(error(protocols().getProtocols()) is ProtocolErrorFunction.ProtocolErrorThrowable)
        // A lifetime of -1 makes the tokens issued at the next login already expired.
        backend.tokenLifetimeSeconds = -1
        authenticator().authenticateUser("vpn@example.com", "secret-1").toBlocking().single()
        assertTrue(error(servers().getServers()) is ServerErrorFunction.ExpiredAuthTokenThrowable)
        // The lifetime is set back to a valid value and the user logs in again, so the next
        // failure comes from the data rather than the token.
        backend.tokenLifetimeSeconds = 3600
        authenticator().authenticateUser("vpn@example.com", "secret-1").toBlocking().single()
        // A missing data directory makes the backend answer 500; the test compares the exact class
        // rather than using an instanceof check.
        backend.dataDir = File("no-such-dir")
        val failed = error(servers().getServers())
        assertEquals(ServerErrorFunction.ServerErrorThrowable::class.java, failed.javaClass)
        assertEquals(500, (failed as ServerErrorFunction.ServerErrorThrowable).getResponseCode())
    }

    @Test
    fun ipGeoUpdatesGeoInfoAndAnUnknownAddressIsAnIpGeoError() {
        // Builds a new FetchIpGeo on each call, so it reads the current config.
        val fetch = { FetchIpGeo(GetConfiguration<com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration>(config),
            ApiRequest(executor(), ResponseFunction()), IpGeoUpdateFunction(geoInfo)).getIpGeoObservable() }
        // The backend resolves the caller's loopback address, and the fetch stores the city and a
        // latitude of 40.7128, within 1e-6, in geoInfo.
        assertEquals("127.0.0.1", fetch().toBlocking().single().getIp())
        assertEquals("New York", geoInfo.geoCity)
        assertEquals(40.7128, geoInfo.geoLatitude, 1e-6)
        // An address the backend has no record for turns into IpGeoThrowable.
        config = config("http://127.0.0.1:18080/ipgeo?ip=192.0.2.1")
        assertTrue(error(fetch()) is IpGeoThrowable)
    }

    @Test
    fun tierComesFromThePlanAndFailuresAreMapped() {
        // Before any login, the tier request fails with UserNotLoggedIn.
        assertTrue(failure() is UserNotLoggedIn)
        authenticator().authenticateUser("vpn@example.com", "secret-1").toBlocking().single()
        val tier = tier().getCurrentTier().blockingGet() as SubscriptionTier
        assertEquals("CalneLin Monthly", tier.name)
        // nextPayment is in seconds while Date takes milliseconds, so 1700000000 becomes
        // 1700000000000.
        assertEquals(Date(user.nextPayment * 1000), tier.expireDate)
        assertEquals(30, tier.duration.interval)
        authInfo.accessToken = "not-a-token"
        val failure = failure()
        // With an unusable token, the failure is an ApiCallFailure carrying code 1001.
        assertTrue(failure is ApiCallFailure && failure.code == 1001)
        // A 502 response with an empty body carries no error payload, and the mapper turns it into
        // UnknownErrorException.
        val blank = HttpException(Response.error<Any>(502, ResponseBody.create(null, "")))
        assertTrue(ApiThrowableMapper(Gson()).mapThrowable(blank) is UnknownErrorException)
    }
}
