/*
 * Robolectric tests for the server list screen, run after the device's simulated GPS fix has been
 * put at Paris coordinates. Rows load asynchronously, so each test polls with await until the
 * RecyclerView holds the expected children, which the rows and city helpers read. One test reaches
 * the list from the dashboard through settings and hands each activity result back by hand, first
 * from the list to settings and then from settings to home, before it checks the reconnect. The
 * tests that expect rows call dashboard() before opening the list; the last test does not, and it
 * expects an empty list.
 */
package com.calnelin.ui.activity

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnelin.R
import com.calnelin.VpnHost.app
import com.calnelin.VpnHost.await
import com.calnelin.VpnHost.dashboard
import com.calnelin.VpnHost.runEngine
import com.calnelin.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Picking and searching a server on the list that the location stand-in orders by distance. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // room for every row
class ServerListActivityTest {

    /** The user stands in Paris: the platform's position that the location stand-in answers with. */
    private fun inParis(grant: Boolean = true) {
        // Permission is granted only on request, so the permission tests can open the list with it
        // still refused while the position is already set.
        if (grant) shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // The fix is set on the LocationManager shadow for the GPS provider; the nearest-city
        // header and the row order are read from it.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.85; longitude = 2.35; time = 1 })
    }

    /**
     * Only children the RecyclerView has laid out are returned, in screen order. The tall-screen
     * qualifier on the class lets all eight rows be attached at once, so a count of 8 means the
     * full list.
     */
    private fun rows(list: Activity) = list.findViewById<RecyclerView>(R.id.rvServerList).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Reads one row's city label; the pick test compares it with the SDK's connected city, and the
     * search test compares it with the match.
     */
    private fun city(row: View) = row.findViewById<TextView>(R.id.tvCityName).text.toString()

    @Test
    fun pickedServerIsReconnectedThroughSettings() {
        // dashboard() yields a controller; get() gives the home activity, whose clicks start the
        // rest of the chain.
        val home = dashboard().get()
        // Tapping the home screen starts a connection, and runEngine lets it complete, so a
        // connected server exists for the check-mark assertion below.
        home.findViewById<View>(R.id.clHomeScreen).performClick()
        runEngine()
        // The position is set only now, after connecting and before the list opens, so the list's
        // first load already sees Paris.
        inParis()
        home.findViewById<View>(R.id.ivSettings).performClick()
        // Robolectric records started activities but does not launch them, so the recorded intent
        // is replayed into a built SettingsActivity; the list is opened the same way below.
        val toSettings = shadowOf(home).nextStartedActivityForResult.intent
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, toSettings).setup().get()
        settings.findViewById<View>(R.id.tvConnections).performClick()
        val toList = shadowOf(settings).nextStartedActivityForResult.intent
        val list = Robolectric.buildActivity(ServerListActivity::class.java, toList).setup().get()
        // Rows arrive asynchronously; waiting for all eight keeps the ordering assertions from
        // reading a partial list.
        await { rows(list).size == 8 }
        assertEquals("Paris", list.findViewById<TextView>(R.id.tvNearestCity).text.toString())
        // With the user in Paris, the distance ordering puts London in the first row.
        assertEquals("London", city(rows(list)[0]))
        val connected = BaseApplication.vpnSdk!!.getConnectionInfo().city
        // A row shows the check mark exactly when its city is the connected one; the city is
        // passed as the assertion message so that it names the row that failed.
        rows(list).forEach {
            assertEquals(city(it), city(it) == connected, it.findViewById<View>(R.id.ivCheckMark).visibility == View.VISIBLE) }

        // Picking London sets the list's result, but nothing forwards that result on its own.
        rows(list)[0].performClick()
        // Results are delivered by hand and in this order: the list's result reaches settings
        // first, then the settings result reaches home. Only after that does running the engine
        // bring the connection to London.
        shadowOf(settings).receiveResult(toList, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        shadowOf(home).receiveResult(toSettings, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        runEngine()
        await { BaseApplication.vpnSdk!!.getConnectionInfo().city == "London" }
    }

    @Test
    fun capitalisedSearchMatchesAndNoMatchSaysSo() {
        dashboard()
        inParis()
        // setupActivity takes the list through create, start and resume without any intent.
        val list = Robolectric.setupActivity(ServerListActivity::class.java)
        await { rows(list).size == 8 }
        // The query "Tok" keeps only Tokyo, so the test waits for a single row with that city.
        list.findViewById<EditText>(R.id.etSearchView).setText("Tok")
        await { rows(list).size == 1 && city(rows(list)[0]) == "Tokyo" }
        list.findViewById<EditText>(R.id.etSearchView).setText("Atlantis")
        // A query that matches no city empties the rows and shows the tvNoSerchFound view. Both
        // are awaited together because the filter may apply after setText returns.
        await { list.findViewById<View>(R.id.tvNoSerchFound).visibility == View.VISIBLE && rows(list).isEmpty() }
    }

    @Test
    fun withoutPermissionItAsksAndListsOnceGranted() {
        dashboard()
        // The position is set but the permission is withheld, so opening the list has to ask for
        // it.
        inParis(grant = false)
        val list = Robolectric.setupActivity(ServerListActivity::class.java)
        // The list asks on launch with request code 1010, and the callback below uses the same
        // code.
        assertEquals(1010, shadowOf(list).lastRequestedPermission.requestCode)
        // The grant is recorded in the app's shadow first, so a permission check made from the
        // callback sees it as granted.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Robolectric shows no system dialog, so the permission callback is called directly with
        // the granted result.
        list.onRequestPermissionsResult(1010, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        await { rows(list).size == 8 }
    }

    @Test
    fun refusedPermissionClosesTheList() {
        inParis(grant = false)
        // The shadow package manager reports that a rationale should be shown for the location
        // permission before the denial arrives.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        val list = Robolectric.setupActivity(ServerListActivity::class.java)
        // A denied result leaves the list finishing.
        list.onRequestPermissionsResult(1010, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(list.isFinishing)
    }

    @Test
    fun emptyPopListShowsNoRowsAndNoError() {
        inParis()
        val list = Robolectric.setupActivity(ServerListActivity::class.java)
        // Zero rows also holds before loading, so the test waits for the adapter to be set before
        // it counts.
        await { list.findViewById<RecyclerView>(R.id.rvServerList).adapter != null } // no one logged in: no pops yet
        assertEquals(0, rows(list).size)
        // An empty list raises no error dialog, so ShadowDialog's latest dialog stays null.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
