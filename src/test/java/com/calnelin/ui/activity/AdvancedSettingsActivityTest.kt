package com.calnelin.ui.activity

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.R
import com.calnelin.VpnHost.app
import com.calnelin.VpnHost.await
import com.calnelin.VpnHost.dashboard
import com.calnelin.VpnHost.runEngine
import com.calnelin.base.BaseApplication
import com.calnelin.data.models.Advance
import com.calnelin.utils.Prefs
import com.cyvano.vpn.module.openvpn.api.profile.LegacyOpenVpnProfile
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdvancedSettingsActivityTest {
    private val prefs get() = Prefs.getInstance(app)!!
    /**
     * Parses the JSON the screen saved under "advance" into the same Advance model the tests
     * wrote.
     */
    private fun saved() = Gson().fromJson(prefs.getString("advance", ""), Advance::class.java)
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** The screen as a login leaves the prefs (LoginViewModel writes advance and defaultAdvance alike). */
    private fun open(): AdvancedSettingsActivity {
        // Port 443 and PROTOCOL_UDP here are the values the reset test expects back.
        val login = Gson().toJson(Advance(true, false, "443", "PROTOCOL_UDP", ""))
        prefs.save("advance", login)
        prefs.save("defaultAdvance", login)
        return Robolectric.setupActivity(AdvancedSettingsActivity::class.java)
    }

    /** Opens the dialog of [opener], taps the rows named [names], then [button]; returns the rows' names. */
    private fun pick(a: Activity, opener: Int, vararg names: String, button: Int = R.id.tvDialogSave): List<String> {
        a.findViewById<View>(opener).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val rows = dialog.findViewById<RecyclerView>(R.id.rvItemList)
        // Waits until the RecyclerView has laid out a row for every adapter item; otherwise rows
        // not yet shown would be missed by the filter.
        await { rows.childCount == rows.adapter!!.itemCount }
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }
        // Names that match no row are ignored without error, so pick(a, opener) with no names just
        // opens and saves.
        shown.filter { it.findViewById<TextView>(R.id.tvItemName).text.toString() in names }.forEach { it.performClick() }
        dialog.findViewById<View>(button).performClick()
        // An always-true condition makes await idle the main looper once, so work posted by the
        // button click runs.
        await { true }
        // Returns the labels of every row shown, not only the tapped ones, so callers can assert
        // the full list.
        return shown.map { it.findViewById<TextView>(R.id.tvItemName).text.toString() }
    }

    @Test
    fun portChoiceIsSavedAndLogged() {
        val a = open()
        assertEquals(listOf("1194", "123", "3074", "443", "53", "8293"), pick(a, R.id.tvPortSelect, "53"))
        assertEquals("53", text(a, R.id.tvPortSelect))
        assertEquals("53", saved().port)
        // The choice is expected to be logged under the FirebaseAnalytics log tag with
        // PORT_CHANGE_ANDROID in the message.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "PORT_CHANGE_ANDROID" in it.msg })
    }

    @Test
    fun cancelledChoiceIsNotSavedLater() {
        val a = open()
        pick(a, R.id.tvPortSelect, "53", button = R.id.tvDialogCancel)
        // Reopens the dialog and saves with nothing tapped. Port 443 must remain, so the cancelled
        // pick of 53 did not linger in the dialog's selection.
        pick(a, R.id.tvPortSelect)
        assertEquals("443", saved().port)
    }

    @Test
    fun autoConnectToggleIsSaved() {
        val a = open()
        a.findViewById<View>(R.id.swAutoConnect).performClick()
        await { true }
        assertEquals(false, saved().isAutoConnect)
        // The toggle is also mirrored into the separate checkForAutoConnect preference that
        // VpnHost sets before a connect.
        assertEquals(false, prefs.getBoolean("checkForAutoConnect", true))
        assertEquals(false, a.findViewById<CompoundButton>(R.id.swAutoConnect).isChecked)
    }

    @Test
    fun scrambleForcesPort3074AndLeavesOnlyThatPort() {
        val a = open()
        a.findViewById<View>(R.id.swScramble).performClick()
        // The port follows the scramble switch asynchronously, so the test waits for the label
        // before reading the prefs.
        await { text(a, R.id.tvPortSelect) == "3074" }
        assertTrue(saved().isScramble)
        assertEquals("3074", saved().port)
        // Under scramble the port dialog offers 3074 alone.
        assertEquals(listOf("3074"), pick(a, R.id.tvPortSelect))
    }

    @Test
    fun resetRestoresTheDefaults() {
        val a = open()
        pick(a, R.id.tvProtocolSelect, "PROTOCOL_TCP")
        a.findViewById<View>(R.id.swScramble).performClick()
        a.findViewById<View>(R.id.tvResetDefault).performClick()
        await { text(a, R.id.tvPortSelect) == "443" }
        assertEquals(prefs.getString("defaultAdvance", ""), prefs.getString("advance", ""))
        assertEquals("PROTOCOL_UDP", text(a, R.id.tvProtocolSelect))
        // After reset the full list of six ports is back, unlike the single port under scramble.
        assertEquals(6, pick(a, R.id.tvPortSelect).size)
    }

    @Test
    fun excludedAppsShowIconsAreCountedAndSurviveARestart() {
        // Installs a package with a label and an icon, so the excluded-apps dialog has exactly one
        // app to list.
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "org.example.mail"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.mail"; nonLocalizedLabel = "Mail" }
        })
        pm.setApplicationIcon("org.example.mail", ColorDrawable(Color.BLUE))
        val a = open()
        await { a.viewModel.deviceAppItemList.value!!.isNotEmpty() }
        assertEquals(listOf("Mail"), pick(a, R.id.clSplitApps, "Mail"))
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivItemIcon).visibility)
        assertEquals("org.example.mail", saved().strSplitApps)
        // The third child of the split-apps row shows how many apps are excluded.
        assertEquals("1", (a.findViewById<ViewGroup>(R.id.clSplitApps).getChildAt(2) as TextView).text.toString())

        // A new activity instance reads the saved list back, and its only row comes up checked.
        val again = Robolectric.setupActivity(AdvancedSettingsActivity::class.java)
        await { again.viewModel.deviceAppItemList.value!!.isNotEmpty() }
        again.findViewById<View>(R.id.clSplitApps).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItemList)
        await { rows.childCount == 1 }
        assertTrue(rows.getChildAt(0).findViewById<CheckBox>(R.id.cbItemSelection).isChecked)
    }

    @Test
    fun protocolChangeIsAnnouncedWhenConnectedAndUsedOnTheNextConnect() {
        // Logs in as a subscribed user; a click on the home screen then asks the SDK to connect,
        // and runEngine completes the connection.
        val home = dashboard()
        val state = home.get().findViewById<View>(R.id.clHomeScreen)
        state.performClick()
        runEngine()
        val a = Robolectric.setupActivity(AdvancedSettingsActivity::class.java)
        pick(a, R.id.tvProtocolSelect, "PROTOCOL_TCP")
        // The toast appears because the VPN is connected when the protocol changes.
        assertEquals(app.getString(R.string.msg_apply_advance_settings), ShadowToast.getTextOfLatestToast())

        // The first click disconnects and the second reconnects; the profile is taken from the
        // next service start that carries one.
        state.performClick()
        await { !BaseApplication.vpnSdk!!.isConnected() }
        state.performClick()
        var profile: LegacyOpenVpnProfile? = null
        await {
            profile = shadowOf(app).nextStartedService?.getSerializableExtra(app.packageName + ".profile") as LegacyOpenVpnProfile?
            profile != null
        }
        // The config built from that profile must contain "proto tcp", so the reconnect used the
        // protocol picked while connected.
        assertTrue(profile!!.getConfigFile("p", "m").contains("proto tcp"))
    }
}
