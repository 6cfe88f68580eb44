package com.calnelin

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.calnelin.base.BaseApplication
import com.calnelin.ui.activity.DashboardActivity
import com.calnelin.ui.activity.LoginActivity
import com.calnelin.utils.Prefs
import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService
import de.blinkt.openvpn.core.OpenVPNService.START_SERVICE
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowVpnService
import stubbackend.StubBackend
import stubbackend.User

/** Test support for the VPN jobs: the user logs in on the login screen; the test plays the host of the OpenVPN engine stand-in. */
object VpnHost {
    val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var engine: ServiceController<VPNModuleOpenVPNService>

    /** A subscribed user logs in; returns the dashboard the login opens (auto-connect flag as given). */
    fun dashboard(autoConnect: Boolean = false): ActivityController<DashboardActivity> {
        StubBackend.start(18080).addUser("vpn@example.com", "secret-1", User.SUBSCRIBED)
        ShadowVpnService.setPrepareResult(null)
        val login = Robolectric.setupActivity(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.etUserName).setText("vpn@example.com")
        login.findViewById<EditText>(R.id.etPassword).setText("secret-1")
        login.findViewById<View>(R.id.btnLogin).performClick()
        var next: Intent? = null
        await { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        Prefs.getInstance(app)!!.save("checkForAutoConnect", autoConnect)
        // an engine that an earlier test left running would report to every listener: stop it
        if (::engine.isInitialized) engine.get().management?.stopVPN(false)
        engine = Robolectric.buildService(VPNModuleOpenVPNService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, VPNModuleOpenVPNService::class.java),
            engine.get().onBind(Intent(START_SERVICE)))
        return Robolectric.buildActivity(DashboardActivity::class.java, next).setup()
    }

    /** Runs the engine on the profile the SDK started it with, until the SDK reports connected. */
    fun runEngine() {
        var started: Intent? = null
        await { shadowOf(app).nextStartedService?.takeIf { it.extras != null }?.also { started = it } != null }
        engine.withIntent(started).startCommand(0, 1)
        await { BaseApplication.vpnSdk!!.isConnected() }
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}
