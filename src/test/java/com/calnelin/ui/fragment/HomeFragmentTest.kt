/*
 * Robolectric tests for the home screen's VPN actions, driven from the dashboard through the SDK
 * held by BaseApplication. After a tap, runEngine lets the connection finish, and await polls
 * until labels, SDK state or the notification catch up. The notification with id 1 serves as the
 * connection status: its text reads connecting or connected, and it is gone once the VPN is
 * disconnected. The tests also cover the system VPN consent, auto-connect on start, the traffic
 * readout, the notification's disconnect action, the server name in settings and reporting an SDK
 * error by mail.
 */
package com.calnelin.ui.fragment

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.calnelin.R
import com.calnelin.VpnHost.app
import com.calnelin.VpnHost.await
import com.calnelin.VpnHost.dashboard
import com.calnelin.VpnHost.runEngine
import com.calnelin.base.BaseApplication
import com.calnelin.ui.activity.SettingsActivity
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowResolveInfo
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowVpnService

/** The VPN jobs of the home screen, through the screens, the SDK and the engine stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * The shadow is looked up again on each read, so every check sees the notification manager's
     * current state.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * Returns the text of notification 1, or null when that notification is absent; the tests use
     * null to detect that the VPN has stopped.
     */
    private fun status() = notifications.getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun tapConnectsAndTapAgainDisconnects() {
        val home = dashboard().get()
        val state = home.findViewById<TextView>(R.id.tvConnectionState)
        // Before any tap, the state label shows lbl_privacy.
        assertEquals(app.getString(R.string.lbl_privacy), state.text.toString())
        home.findViewById<View>(R.id.clHomeScreen).performClick()
        // The connecting text is already posted when the click returns, before the engine runs.
        assertEquals(app.getString(R.string.lbl_connecting), status())
        runEngine()
        // Once connected, the state label switches to the lbl_disconnected string, which is what
        // the wait looks for.
        await { state.text == app.getString(R.string.lbl_disconnected) }
        val info = BaseApplication.vpnSdk!!.getConnectionInfo()
        // The server name shown is the SDK's city and country, joined by a comma and a space.
        assertEquals(info.city + ", " + info.country, home.findViewById<TextView>(R.id.tvConnectedServerName).text.toString())
        assertEquals(app.getString(R.string.lbl_connected), status())
        // While connected, the home background is a plain ColorDrawable in colorPrimary.
        assertEquals(app.getColor(R.color.colorPrimary), (home.findViewById<View>(R.id.clHomeScreen).background as ColorDrawable).color)

        // Tapping the state label disconnects. The wait covers both the label and the SDK, and the
        // notification goes away with the connection.
        state.performClick()
        await { state.text == app.getString(R.string.lbl_privacy) && !BaseApplication.vpnSdk!!.isConnected() }
        assertNull(status())
    }

    /**
     * Returns the dashboard controller with a connection already up, for tests that start from a
     * live connection.
     */
    private fun connected() = dashboard().also { it.get().findViewById<View>(R.id.clHomeScreen).performClick(); runEngine() }

    @Test
    fun vpnPermissionIsAskedAndItsGrantReachesHome() {
        val home = dashboard().get()
        // A non-null prepare result means the system still needs consent, so the tap must start
        // the consent activity instead of connecting.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        home.findViewById<View>(R.id.clHomeScreen).performClick()
        val ask = shadowOf(home).nextStartedActivityForResult
        // The consent request uses request code 1000.
        assertEquals(1000, ask.requestCode)
        // Clearing the prepare result before delivering RESULT_OK makes any later prepare check
        // report that consent was given.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(home).receiveResult(ask.intent, Activity.RESULT_OK, null)
        // After the grant, the engine is run and must go through without an error.
        runEngine()
    }

    @Test
    fun refusedVpnPermissionLeavesItDisconnected() {
        val home = dashboard().get()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        home.findViewById<View>(R.id.clHomeScreen).performClick()
        // The consent activity returns RESULT_CANCELED.
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        await { status() == null }
        // A refusal starts no service, and the state label goes back to lbl_privacy.
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(app.getString(R.string.lbl_privacy), home.findViewById<TextView>(R.id.tvConnectionState).text.toString())
    }

    @Test
    fun autoConnectsOncePerStart() {
        // With auto-connect on, starting the dashboard connects without a tap.
        val dashboard = dashboard(autoConnect = true)
        runEngine()
        val state = dashboard.get().findViewById<TextView>(R.id.tvConnectionState)
        await { state.text == app.getString(R.string.lbl_disconnected) }
        // Disconnecting through the SDK directly, not through the UI, leaves it to the next resume
        // to decide whether to auto-connect.
        BaseApplication.vpnSdk!!.disconnect().blockCurrentThread().subscribe()
        await { !BaseApplication.vpnSdk!!.isConnected() && status() == null }
        // A pause and resume must not connect again: no notification is posted, and
        // checkForAutoConnect has been stored as false, since the default of true would be
        // returned otherwise.
        dashboard.pause().resume()
        assertNull(status())
        assertFalse(Prefs.getInstance(app)!!.getBoolean("checkForAutoConnect", true))
    }

    @Test
    fun showsTheTrafficWhileConnected() {
        val down = connected().get().findViewById<TextView>(R.id.tvDataSpeedDown)
        var rx = 0
        // Each poll raises the total received bytes by 4096 (0, 4096, 8192 and so on), so a
        // running rate appears. The wait ends once the down-speed text is set and differs from the
        // formatted zero.
        await { ShadowTrafficStats.setTotalRxBytes(rx++ * 4096); down.text.isNotEmpty() && down.text != AppUtils.bytesConvert(app, 0) }
    }

    @Test
    fun notificationDisconnects() {
        connected().pause() // the user is in the notification shade
        // The first action of notification 1 is the disconnect; sending its PendingIntent must
        // stop the SDK and remove the notification.
        notifications.getNotification(1).actions[0].actionIntent.send()
        await { !BaseApplication.vpnSdk!!.isConnected() && status() == null }
    }

    @Test
    fun settingsShowTheConnectedServer() {
        val home = connected().get()
        home.findViewById<View>(R.id.ivSettings).performClick()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        // The server name is found by position, as the second child of the root layout inside the
        // content view.
        val root = settings.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup
        assertEquals(BaseApplication.vpnSdk!!.getConnectionInfo().name, (root.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun sdkErrorIsReportedByMail() {
        val home = dashboard().get()
        // the home view is made anew, as on return from the back stack: its observers go with the old view
        val fragment = home.supportFragmentManager.findFragmentById(R.id.flContainer)!!
        // Detaching and reattaching with commitNow rebuilds the fragment's view synchronously,
        // before the error is provoked.
        home.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        home.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // With the SDK logged out, the next connect fails with an SDK error.
        BaseApplication.vpnSdk!!.logout().blockCurrentThread().subscribe() // the SDK's session ends
        // A mail app is registered for a mailto intent to the support address, so the report has a
        // target to open.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", app.getString(R.string.support_mail_id), null)),
            ShadowResolveInfo.newResolveInfo("Mail", "mail.example", "mail.example.Compose"))
        home.findViewById<View>(R.id.clHomeScreen).performClick()
        await { ShadowDialog.getLatestDialog() != null }
        // The error shows exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogReport).performClick()
        // The report button starts a chooser, and the chooser's inner intent is aimed at the
        // registered mail app's package.
        val chooser = shadowOf(home).nextStartedActivity
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mail.example", mail.component!!.packageName)
        // The first attached stream is a log URI. Its text, read through the content resolver,
        // must contain UserNotLoginErrorThrowable.
        val log = mail.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!![0]
        assertTrue(app.contentResolver.openInputStream(log)!!.reader().readText().contains("UserNotLoginErrorThrowable"))
    }
}
