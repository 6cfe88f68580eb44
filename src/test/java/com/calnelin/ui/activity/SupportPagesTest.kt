/*
 * Robolectric tests that follow links from the support, mission and dashboard screens. pageOf
 * clicks a view, checks that the started intent targets WebViewActivity, builds that activity from
 * the intent and returns the URL its WebView loaded last, with JavaScript required to be on. The
 * share test instead inspects the chooser intent that the dashboard starts.
 */
package com.calnelin.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.calnelin.R
import com.calnelin.VpnHost.app
import com.calnelin.data.models.Advance
import com.calnelin.data.models.VerificationResponse
import com.calnelin.utils.Prefs
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportPagesTest {
    /** Clicks [id] on [screen] and returns the page the in-app browser then loads. */
    private fun pageOf(screen: Activity, id: Int): String {
        screen.findViewById<View>(id).performClick()
        // Robolectric queues started activities instead of launching them, so the next one is
        // taken here and replayed into a built WebViewActivity.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val web = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get().findViewById<WebView>(R.id.webView)
        assertTrue(web.settings.javaScriptEnabled)
        // lastLoadedUrl is the URL handed to the WebView's last load, so the page is known without
        // any network.
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun supportAndFeedbackPagesCarryTheUsersEmail() {
        // The stored verification data supplies the email that both pages append as a query
        // parameter.
        Prefs.getInstance(app)!!.verificationResponseData = VerificationResponse.Data(email = "a+b@example.com")
        val support = Robolectric.setupActivity(SupportActivity::class.java)
        // The email is URL-encoded in the query: '+' becomes %2B and '@' becomes %40.
        assertEquals("https://vpn-app.example/app/supportapp.php?email=a%2Bb%40example.com", pageOf(support, R.id.tvSupport))
        assertEquals("https://vpn-app.example/app/feedbackapp.php?email=a%2Bb%40example.com", pageOf(support, R.id.tvFeedback))
    }

    @Test
    fun missionLinksToTheBlog() {
        val mission = Robolectric.setupActivity(MissionActivity::class.java)
        assertEquals("https://blog.example/mission", pageOf(mission, R.id.btnBlogZero))
    }

    @Test
    fun shareOpensTheShareSheetWithTheStoreLink() {
        // A serialised Advance is saved under the "advance" key before the dashboard is created,
        // so its setup finds that entry.
        Prefs.getInstance(app)!!.save("advance", Gson().toJson(Advance(false, false, "443", "PROTOCOL_UDP", "")))
        val home = Robolectric.setupActivity(DashboardActivity::class.java)
        home.findViewById<View>(R.id.btnShareApp).performClick()
        val sheet = shadowOf(home).nextStartedActivity
        // The share button starts a chooser that wraps an ACTION_SEND intent. The shared text must
        // end with "id=" and the app's own package name, the form of its store link.
        assertEquals(Intent.ACTION_CHOOSER, sheet.action)
        val send = sheet.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + app.packageName))
    }
}
