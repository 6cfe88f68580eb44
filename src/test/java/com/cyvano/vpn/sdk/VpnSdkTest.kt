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
import com.cyvano.vpn.sdk.model.VpnNotification
import com.cyvano.vpn.sdk.tier.domain.model.SubscriptionTier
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import stubbackend.StubBackend
import stubbackend.User

/** IVpnSdk's jobs as VpnSdk.init joins them, against the stub backend and the engine stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpnSdkTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = StubBackend.start(18080)
    private lateinit var sdk: IVpnSdk

    @Before
    fun setUp() {
        backend.addUser("facade@example.com", "secret-1", User.SUBSCRIBED)
        sdk = VpnSdk.init(app, SdkConfig(app.getString(R.string.vpn_account_name), app.getString(R.string.vpn_api_key),
            apiHost = app.getString(R.string.vpn_api_host), ipGeoUrl = app.getString(R.string.vpn_ip_geo_url)))
    }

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
        assertEquals(pops.map { it.country }.sorted(), pops.map { it.country })
        val servers = sdk.fetchAllServersByPop(pops[0]).value()
        assertTrue(servers.isNotEmpty() && servers.all { it.popName == pops[0].name })
        assertEquals(servers[0], sdk.fetchServerByName(servers[0].name).value())
    }

    @Test
    fun logsInKeepsThePasswordEncryptedAndLogsOut() {
        assertEquals("facade@example.com", login().email)
        assertTrue(sdk.isUserLoggedIn() && sdk.isAccessTokenValid())
        assertEquals(backend.users()["facade@example.com"]!!.vpnUsername, sdk.getAuthInfo()!!.vpnAuthUsername)
        assertEquals("facade@example.com", sdk.getAccountInfo()!!.accountEmail)
        assertTrue(sdk.fetchAllPops().value().isNotEmpty())
        val stored = PreferenceManager.getDefaultSharedPreferences(app).getString("vpn:auth:user_password", "")!!
        assertFalse(stored.isEmpty() || stored.contains("secret"))
        assertEquals("secret-1", (sdk as VpnSdk).authInfo.password)

        sdk.logout().value()
        assertFalse(sdk.isUserLoggedIn())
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
        assertTrue(before != sdk.getAuthInfo()!!.accessToken && sdk.isAccessTokenValid())
        assertTrue(sdk.getUserCurrentTier().blockingGet() is SubscriptionTier)
    }

    @Test
    fun changesThePopCountryLanguage() {
        sdk.seedServerList().value()
        sdk.updatePopsCountryLanguage(Locale.GERMANY).value()
        assertEquals("Deutschland", sdk.fetchAllPopsByCountryCode("DE").value()[0].country)
    }

    @Test
    fun looksUpTheIpLocationAndKeepsACustomOne() {
        val geo = sdk.fetchGeoInfo().value()
        assertEquals(geo.geoIp to geo.geoCountryCode, sdk.getGeoInfo().let { it.geoIp to it.geoCountryCode })
        sdk.setCustomGeoInfo(geo.copy(geoCountryCode = "JP", geoCity = "Tokyo")).value()
        assertEquals("Tokyo", sdk.getGeoInfo().geoCity)
    }

    @Test
    fun connectsToTheNearestServerAndDisconnects() {
        login()
        ShadowVpnService.setPrepareResult(null)
        assertTrue(sdk.isVpnServicePrepared())
        val states = mutableListOf<Int>()
        sdk.listenToConnectState().subscribe({ states.add(it.connectionState) }, null)
        val service = Robolectric.buildService(VPNModuleOpenVPNService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNModuleOpenVPNService::class.java),
            service.get().onBind(Intent("de.blinkt.openvpn.START_SERVICE")))
        val auth = sdk.getAuthInfo()!!
        val notification = VpnNotification(Notification(), 1)
        assertTrue(sdk.connectToNearest(notification, VpnNotification(Notification(), 2),
            VpnConnectionConfiguration(auth.vpnAuthUsername!!, auth.vpnAuthPassword!!)).value())
        var started: Intent? = null
        await { shadowOf(app).nextStartedService?.takeIf { it.extras != null }?.also { started = it } != null }
        service.withIntent(started).startCommand(0, 1)
        await { sdk.getConnectionState() == 2 && states.contains(2) }
        assertTrue(sdk.isConnected())
        assertTrue(sdk.fetchServerByName(sdk.getConnectionInfo().name).value().ipAddress == sdk.getConnectionInfo().ipAddress)

        sdk.disconnect().value()
        await { sdk.getConnectionState() == 0 && states.last() == 0 }
        assertFalse(sdk.isConnected())
    }

    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
