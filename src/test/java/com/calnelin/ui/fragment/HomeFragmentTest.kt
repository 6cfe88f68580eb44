package com.calnelin.ui.fragment

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.TextView
import com.calnelin.R
import com.calnelin.VpnHost.app
import com.calnelin.VpnHost.await
import com.calnelin.VpnHost.dashboard
import com.calnelin.VpnHost.runEngine
import com.calnelin.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    private fun status() = notifications.getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun tapConnectsAndTapAgainDisconnects() {
        val home = dashboard().get()
        val state = home.findViewById<TextView>(R.id.tvConnectionState)
        assertEquals(app.getString(R.string.lbl_privacy), state.text.toString())
        home.findViewById<View>(R.id.clHomeScreen).performClick()
        assertEquals(app.getString(R.string.lbl_connecting), status())
        runEngine()
        await { state.text == app.getString(R.string.lbl_disconnected) }
        val info = BaseApplication.vpnSdk!!.getConnectionInfo()
        assertEquals(info.city + ", " + info.country, home.findViewById<TextView>(R.id.tvConnectedServerName).text.toString())
        assertEquals(app.getString(R.string.lbl_connected), status())

        state.performClick()
        await { state.text == app.getString(R.string.lbl_privacy) && !BaseApplication.vpnSdk!!.isConnected() }
        assertNull(status())
    }
}
