/*
 * Runs the public IVpnSdk calls end to end under Robolectric. Each test instance starts a stub
 * HTTP backend on port 18080 with one subscribed user, then builds the SDK from the app's string
 * resources. Calls return ICallback values that value() turns into blocking results or rethrown
 * errors. login() is the first step for anything that needs credentials. Connection tests bind the
 * OpenVPN service by hand and replay the intent the SDK starts it with. They then poll with await,
 * which idles the main looper so posted callbacks can run.
 */
package com.cyvano.vpn.sdk

import android.app.Application
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import com.calnelin.R
import com.cyvano.vpn.http.api.error.LoginErrorThrowable
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService
import com.cyvano.vpn.sdk.callback.ICallback
import com.cyvano.vpn.sdk.config.SdkConfig
import com.cyvano.vpn.sdk.model.VpnConnectionConfiguration
import com.cyvano.vpn.sdk.model.VpnConnectionProtocolOptions
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.model.VpnPortOptions
import com.cyvano.vpn.sdk.model.VpnProtocolOptions
import com.cyvano.vpn.sdk.sort.SortOrder
import com.cyvano.vpn.sdk.sort.SortPop
import com.cyvano.vpn.sdk.sort.SortPopOption
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.file.Files
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService
import stubbackend.StubBackend
import stubbackend.User

/** IVpnSdk's jobs as VpnSdk.init joins them, against the stub backend and the engine stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnSdkTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A field initializer, so a backend starts for each test instance; a test that changes dataDir
     * must set it back.
     */
    private val backend = StubBackend.start(18080)
    private lateinit var sdk: IVpnSdk

    @Before
    fun setUp() {
        backend.addUser("facade@example.com", "secret-1", User.SUBSCRIBED)
        sdk = VpnSdk.init(app, SdkConfig(app.getString(R.string.vpn_account_name), app.getString(R.string.vpn_api_key),
            apiHost = app.getString(R.string.vpn_api_host), ipGeoUrl = app.getString(R.string.vpn_ip_geo_url)))
    }

    /**
     * Relies on blockCurrentThread delivering before subscribe returns: result is read straight
     * after, so if nothing was delivered the !! throws instead of waiting. A failure is rethrown
     * by getOrThrow.
     */
    private fun <T> ICallback<T>.value(): T {
        var result: Result<T>? = null
        blockCurrentThread().subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
        return result!!.getOrThrow()
    }

    private fun login() = sdk.loginWithUsername("facade@example.com", "secret-1").value()

    @Test
    fun seedsTheListsAndListsPopsAndServers() {
        sdk.seedServerList().value()
        val pops = sdk.fetchAllPops().value()
        // fetchAllPops comes back ordered by country.
        assertEquals(pops.map { it.country }.sorted(), pops.map { it.country })
        val servers = sdk.fetchAllServersByPop(pops[0]).value()
        // Every server returned for the first pop names that pop.
        assertTrue(servers.isNotEmpty() && servers.all { it.popName == pops[0].name })
        assertEquals(servers[0], sdk.fetchServerByName(servers[0].name).value())
    }

    @Test
    fun searchesPopsAndTellsThePortsOfAProtocol() {
        sdk.seedServerList().value()
        // The lower-case query still finds London, so city matching ignores case.
        assertEquals(listOf("London"), sdk.fetchPopsFirstByCityQuery("lon", SortPop(SortPopOption.CITY, SortOrder.ASC)).value().map { it.city })
        // TCP with the flag true gives 3074, the same port StorageJobsTest gets for UDP.
        assertEquals(listOf(VpnPortOptions(3074)), sdk.fetchAvailableVpnPortOptions(VpnProtocolOptions.PROTOCOL_TCP,
            VpnConnectionProtocolOptions.OPENVPN, true).value())
        assertEquals(listOf(VpnPortOptions(500)), sdk.fetchAvailableVpnPortOptions(VpnProtocolOptions.PROTOCOL_UDP,
            VpnConnectionProtocolOptions.IKEV2, false).value())
    }

    @Test
    fun updatesTheServerListFromTheApi() {
        login()
        val data = Files.createTempDirectory("lists").toFile()
        // The backend reads both lists from dataDir, so protocols.json is copied unchanged next to
        // the trimmed server list.
        File("src/main/res/raw/protocols.json").copyTo(File(data, "protocols.json"))
        val list = JsonParser.parseString(File("src/main/res/raw/servers.json").readText()).asJsonObject
        // Removing index 2 until two remain keeps only the first two entries of the bundled list.
        list.getAsJsonArray("servers").apply { while (size() > 2) remove(2) }
        File(data, "servers.json").writeText(list.toString())
        backend.dataDir = data
        // The finally puts the bundled lists back even when the update fails.
        try {
            sdk.updateServerList().value()
        } finally {
            backend.dataDir = File("src/main/res/raw")
        }
        // After the update, the stored servers are exactly the two kept entries.
        assertEquals(listOf("us-nyc-001", "us-nyc-002"), sdk.fetchAllServers().value().map { it.name })
    }

    @Test
    fun logsInKeepsThePasswordEncryptedAndLogsOut() {
        assertEquals("facade@example.com", login().email)
        assertTrue(sdk.isUserLoggedIn() && sdk.isAccessTokenValid())
        // The VPN username comes from the backend's record for the user, not from the login name.
        assertEquals(backend.users()["facade@example.com"]!!.vpnUsername, sdk.getAuthInfo()!!.vpnAuthUsername)
        assertEquals("facade@example.com", sdk.getAccountInfo()!!.accountEmail)
        assertTrue(sdk.fetchAllPops().value().isNotEmpty())
        // The stored value must be present and must not hold the plain text, while authInfo still
        // gives the password back decrypted.
        val stored = PreferenceManager.getDefaultSharedPreferences(app).getString("vpn:auth:user_password", "")!!
        assertFalse(stored.isEmpty() || stored.contains("secret"))
        assertEquals("secret-1", (sdk as VpnSdk).authInfo.password)

        sdk.logout().value()
        assertFalse(sdk.isUserLoggedIn())
        // Logout clears the token and the email but leaves getAuthInfo non-null.
        assertNull(sdk.getAuthInfo()!!.accessToken)
        assertEquals("", sdk.getAccountInfo()!!.accountEmail)
    }

    @Test
    fun aWrongPasswordStoresNothing() {
        val error = runCatching { sdk.loginWithUsername("facade@example.com", "wrong").value() }.exceptionOrNull()
        assertTrue(error is LoginErrorThrowable)
        assertFalse(sdk.isUserLoggedIn())
        assertNull((sdk as VpnSdk).authInfo.password)
    }

    @Test
    fun refreshesTheTokenAndTellsTheTier() {
        login()
        val before = sdk.getAuthInfo()!!.accessToken
        assertEquals("facade@example.com", sdk.refreshToken().value().email)
        // The refresh must issue a new token, different from the one login gave.
        assertTrue(before != sdk.getAuthInfo()!!.accessToken && sdk.isAccessTokenValid())
        assertTrue(sdk.getUserCurrentTier().blockingGet() is SubscriptionTier)
        // a call refused for its token is repeated once after the refresh
        val vpnSdk = sdk as VpnSdk
        // An invalid token makes the first updateServers call fail, which hands the error to the
        // refresh handler.
        vpnSdk.authInfo.accessToken = "not-a-token"
        val update = vpnSdk.updateAll.updateServers()
        // take(2) would let a second emission show; exactly one true means the first try emitted
        // nothing and the repeat after the refresh gave the value.
        assertEquals(listOf(true), update.onErrorResumeNext(ApiErrorRefreshTokenHandler<Boolean, Any>(vpnSdk, update))
            .take(2).toList().toBlocking().single())
    }

    @Test
    fun changesThePopCountryLanguage() {
        sdk.seedServerList().value()
        sdk.updatePopsCountryLanguage(Locale.GERMANY).value()
        // With Locale.GERMANY, the DE pop's country reads Deutschland.
        assertEquals("Deutschland", sdk.fetchAllPopsByCountryCode("DE").value()[0].country)
    }

    @Test
    fun looksUpTheIpLocationAndKeepsACustomOne() {
        val geo = sdk.fetchGeoInfo().value()
        // fetchGeoInfo also stores what it found, so getGeoInfo reports the same IP and country.
        assertEquals(geo.geoIp to geo.geoCountryCode, sdk.getGeoInfo().let { it.geoIp to it.geoCountryCode })
        // The custom location replaces the looked-up one for later reads of getGeoInfo.
        sdk.setCustomGeoInfo(geo.copy(geoCountryCode = "JP", geoCity = "Tokyo")).value()
        assertEquals("Tokyo", sdk.getGeoInfo().geoCity)
    }

    @Test
    fun connectsToTheNearestServerCountsBytesAndDisconnects() {
        val states = mutableListOf<Int>()
        val downs = mutableListOf<Long>()
        sdk.listenToConnectState().subscribe({ states.add(it.connectionState) }, null)
        sdk.listenToConnectionData().subscribe({ downs.add(it.downBytes) }, null)
        val service = prepareEngine()
        // connectToNearest only asks for the service to start; the test then hands the started
        // intent to the bound service, since Robolectric records started services without running
        // them.
        assertTrue(sdk.connectToNearest(notification(1), notification(2), configuration()).value())
        service.withIntent(startedEngine()).startCommand(0, 1)
        await { sdk.getConnectionState() == 2 && states.contains(2) && downs.size > 1 }
        assertTrue(sdk.isConnected() && sdk.getConnectedDate() != null)
        assertEquals(sdk.getConnectionInfo().ipAddress, sdk.fetchServerByName(sdk.getConnectionInfo().name).value().ipAddress)
        // Received bytes were 1000 when the engine was prepared, so 5096 now gives 5096 - 1000 =
        // 4096 for this connection.
        ShadowTrafficStats.setTotalRxBytes(5096)
        await { downs.last() == 4096L }

        sdk.disconnect().value()
        await { sdk.getConnectionState() == 0 && states.last() == 0 }
        assertFalse(sdk.isConnected())
    }

    @Test
    fun attemptsAConnectionInACountryAvoidingServersInMaintenance() {
        val service = prepareEngine()
        // subscribeOn(io) keeps the attempt off the test thread, which must still feed the service
        // start below.
        val attempt = sdk.attemptToConnectToNearestRestrictedByCountry("GB", notification(1), notification(2), configuration())
            .subscribeOn(Schedulers.io()).test()
        service.withIntent(startedEngine()).startCommand(0, 1)
        await { attempt.isTerminated }
        attempt.assertComplete()
        // gb-lon-002 is in maintenance, so the attempt in GB ends on gb-lon-001.
        assertEquals("gb-lon-001", sdk.getConnectionInfo().name)
        // stop the engine, so that it reports to no later test
        sdk.disconnect().value()
        await { sdk.getConnectionState() == 0 }
    }

    private fun notification(id: Int) = VpnNotification(Notification(), id)

    /**
     * Needs login first: the VPN username and password come from the auth info it filled.
     */
    private fun configuration() = sdk.getAuthInfo()!!.let { VpnConnectionConfiguration(it.vpnAuthUsername!!, it.vpnAuthPassword!!) }

    /** Logs in, allows the VPN and binds the OpenVPN service, as the host would. */
    private fun prepareEngine(): ServiceController<VPNModuleOpenVPNService> {
        login()
        // A null prepare result means the VPN is already allowed, so no consent screen is needed.
        ShadowVpnService.setPrepareResult(null)
        ShadowTrafficStats.setTotalRxBytes(1000)
        assertTrue(sdk.isVpnServicePrepared())
        val service = Robolectric.buildService(VPNModuleOpenVPNService::class.java).create()
        // Binding to this component now returns the created service's binder, so the SDK talks to
        // this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNModuleOpenVPNService::class.java),
            service.get().onBind(Intent("de.blinkt.openvpn.START_SERVICE")))
        return service
    }

    private fun startedEngine(): Intent {
        var started: Intent? = null
        // Each poll takes the next started intent off the queue; intents without extras are
        // dropped, and the first with extras is kept.
        await { shadowOf(app).nextStartedService?.takeIf { it.extras != null }?.also { started = it } != null }
        return started!!
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            // Runs the tasks posted to the main looper before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // Fails once 5 seconds pass without the condition holding; otherwise it sleeps 20 ms
            // and tries again.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
