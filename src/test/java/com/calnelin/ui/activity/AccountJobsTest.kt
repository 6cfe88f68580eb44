/*
 * Drives the account flows through real activities against the local stub backend on port 18080.
 * Each test opens a screen, types into its fields and clicks. It then pumps the main looper until
 * the next started activity or a toast appears, because answers arrive from HTTP threads. Results
 * are checked on three sides: the screen reached, the user record the backend holds, and the app's
 * Prefs and SDK login state. Intents from nextStartedActivity are consumed when read, so each one
 * is opened or inspected once.
 */
package com.calnelin.ui.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.calnelin.AppStart
import com.calnelin.R
import com.calnelin.base.BaseApplication
import com.calnelin.utils.Prefs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubbackend.StubBackend
import stubbackend.User

/** The account jobs (J1-J9, J22-J25) through the screens against the stub backend. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Runs at every instance creation. JUnit makes a new instance per test, so each test asks for
     * the backend on the same port.
     */
    private val backend = StubBackend.start(18080)
    private val app = RuntimeEnvironment.getApplication()
    private val prefs get() = Prefs.getInstance(app)!!
    /**
     * A new address per test instance, so a user one test adds to the backend cannot clash with
     * another test's user.
     */
    private val email = "u${System.nanoTime()}@mail.example"

    /**
     * Reads this test's user from the backend; the !! throws if no user with this address exists
     * there yet.
     */
    private fun user() = backend.users()[email]!!

    /**
     * Resolves the activity class from the intent's component name. The cast is unchecked, so a
     * wrong T only fails where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(i: Intent): T =
        Robolectric.buildActivity(Class.forName(i.component!!.className) as Class<T>, i).setup().get()

    private fun <T : Activity> open(c: Class<T>): T = open(Intent(app, c))
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * Short screen name, e.g. com.calnelin.ui.activity.LoginActivity gives LoginActivity.
     */
    private fun Intent.screen() = component!!.className.substringAfterLast('.')

    /** Runs the main looper until [done] holds: the answers come over HTTP on other threads. */
    private fun until(done: () -> Boolean) {
        // 30 s limit; after it, check throws IllegalStateException with "timed out".
        val end = System.currentTimeMillis() + 30000
        while (true) {
            // Runs the tasks posted to the main thread, so HTTP callbacks that were handed back to
            // it take effect before done is checked.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun Activity.next(): Intent {
        var i: Intent? = null
        // Reading nextStartedActivity removes it from the shadow, so the returned intent is not
        // seen again by a later call.
        until { i = shadowOf(this).nextStartedActivity; i != null }
        return i!!
    }

    private fun toastAfter(action: () -> Unit): String {
        // Clears earlier toasts first, so the wait below ends only on a toast caused by this
        // action.
        ShadowToast.reset()
        action()
        until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    /**
     * Clicks the positive button of the most recent AlertDialog; this fails if no dialog has been
     * shown.
     */
    private fun confirmDialog() =
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /**
     * Logs in from a fresh LoginActivity and returns the intent of the screen the login starts,
     * without opening that screen.
     */
    private fun login(password: String): Intent = open(LoginActivity::class.java).run {
        type(R.id.etUserName, email)
        type(R.id.etPassword, password)
        click(R.id.btnLogin)
        next()
    }

    @Test
    fun chooseLogInOrSignUp() {
        // Each choice uses its own LoginSignUpActivity, because next() consumes the started
        // intent.
        assertEquals("LoginActivity", open(LoginSignUpActivity::class.java).run { click(R.id.btnLogin); next() }.screen())
        assertEquals("SignUpActivity", open(LoginSignUpActivity::class.java).run { click(R.id.btnSignup); next() }.screen())
    }

    @Test
    fun signUpResendConfirmCodeSetPasswordThenPurchase() {
        val s = open(SignUpActivity::class.java)
        s.type(R.id.etUserName, email)
        s.type(R.id.etConfirmUserName, email)
        s.findViewById<CheckBox>(R.id.cbTermsAndPrivacy).isChecked = true
        s.click(R.id.btnSignUp)
        val v = open<VerificationCodeActivity>(s.next())
        // The code is read from the backend's user record, just as a mail would deliver it.
        val first = user().code
        assertEquals(app.getString(R.string.msg_resend_verfication_code), toastAfter { v.click(R.id.tvResendCode) })
        // Resending must replace the stored code, not send the same one again.
        assertNotEquals(first, user().code)
        v.type(R.id.etVerificationCode, user().code)
        v.click(R.id.btnConfirm)
        val c = open<ConfirmPasswordActivity>(v.next())
        c.type(R.id.etPassword, "pw1")
        c.type(R.id.etConfirmPassword, "pw1")
        c.click(R.id.btnConfirm)
        val p = c.next()
        assertEquals("PurchasePlanActivity", p.screen())
        assertFalse(open<PurchasePlanActivity>(p).isFinishing)
        assertEquals("pw1", user().password)
        assertEquals(User.REGISTERED, user().status)
        // The backend holds a device id for the user once the password step completes.
        assertTrue(user().deviceId.isNotEmpty())
    }

    @Test
    fun signUpRefusesUncheckedTermsAndWrongCode() {
        val s = open(SignUpActivity::class.java)
        s.type(R.id.etUserName, email)
        s.type(R.id.etConfirmUserName, "x$email")
        // Checks run in order: a mismatched confirmation email is reported before the terms
        // checkbox is looked at.
        assertEquals(app.getString(R.string.invalid_confirm_email), toastAfter { s.click(R.id.btnSignUp) })
        s.type(R.id.etConfirmUserName, email)
        assertEquals(app.getString(R.string.msg_accept_terms_and_policy), toastAfter { s.click(R.id.btnSignUp) })
        // Neither refused attempt reaches the backend, so no user record exists yet.
        assertNull(backend.users()[email])
        s.findViewById<CheckBox>(R.id.cbTermsAndPrivacy).isChecked = true
        s.click(R.id.btnSignUp)
        val v = open<VerificationCodeActivity>(s.next())
        // A two-digit code is refused on the screen itself, with the app's own string.
        v.type(R.id.etVerificationCode, "12")
        assertEquals(app.getString(R.string.invalid_verification_code), toastAfter { v.click(R.id.btnConfirm) })
        // Picks a six-digit code that surely differs from the stored one. If the stored code is
        // 000000 it sends 111111, otherwise 000000, so the refusal comes from the backend's
        // message.
        v.type(R.id.etVerificationCode, if (user().code == "000000") "111111" else "000000")
        assertEquals("Invalid verification code", toastAfter { v.click(R.id.btnConfirm) })
        assertNull(shadowOf(v).nextStartedActivity)
    }

    @Test
    fun logInRegisteredUserReachesDashboard() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        assertEquals("DashboardActivity", login("pw1").screen())
        // A successful login leaves both the app's flag and the saved user JSON (which holds the
        // email) in Prefs, and the SDK also reports a login.
        assertTrue(prefs.getBoolean("isUserLoggedIn", false))
        assertTrue(prefs.getString("userDataResponse", "").contains(email))
        assertTrue(BaseApplication.vpnSdk.isUserLoggedIn())
    }

    @Test
    fun logInShowsErrorsOfEmptyOrBadInputAndWrongPassword() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        val l = open(LoginActivity::class.java)
        fun attempt(e: String, p: String) = toastAfter {
            l.type(R.id.etUserName, e)
            l.type(R.id.etPassword, p)
            l.click(R.id.btnLogin)
        }
        // Each attempt reuses the same screen. The expected toasts show the order of checks: blank
        // email, then email format, then empty password, then the backend's answer.
        assertEquals(app.getString(R.string.blank_email), attempt("", "pw1"))
        assertEquals(app.getString(R.string.invalid_email), attempt("nobody", "pw1"))
        assertEquals(app.getString(R.string.invalid_password), attempt(email, ""))
        assertEquals("Invalid email or password", attempt(email, "wrong"))
        assertNull(shadowOf(l).nextStartedActivity)
        assertFalse(prefs.getBoolean("isUserLoggedIn", false))
    }

    @Test
    fun expiredUserStaysOnPurchaseScreenAfterRestart() {
        backend.addUser(email, "pw1", User.EXPIRED)
        assertEquals("PurchasePlanActivity", login("pw1").screen())
        // AppStart relaunches from the splash screen and follows every screen it starts. Ending on
        // PurchasePlanActivity shows that the stored login of an expired user leads back there.
        assertEquals(PurchasePlanActivity::class.java, AppStart.start().javaClass)
    }

    @Test
    fun forgotPasswordSetsNewOneByMailedCode() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        // The forgot-password link is followed from a real LoginActivity, so the test also covers
        // that link.
        val f = open<ForgotPasswordActivity>(open(LoginActivity::class.java).run { click(R.id.tvForgotPassword); next() })
        f.type(R.id.etUserName, email)
        f.click(R.id.btnSend)
        val v = open<VerificationCodeActivity>(f.next())
        v.type(R.id.etVerificationCode, user().code)
        v.click(R.id.btnConfirm)
        val c = open<ConfirmPasswordActivity>(v.next())
        c.type(R.id.etPassword, "pw2")
        c.type(R.id.etConfirmPassword, "pw2")
        c.click(R.id.btnConfirm)
        // After the reset the app returns to login, and the new password must then work against
        // the backend.
        assertEquals("LoginActivity", c.next().screen())
        assertEquals("DashboardActivity", login("pw2").screen())
    }

    @Test
    fun buyPlanStaysUnpaidAndOnlyAPaidPurchaseOpensDashboard() {
        // A REGISTERED user has no plan, so the login leads to the purchase screen.
        backend.addUser(email, "pw1", User.REGISTERED)
        val p = open<PurchasePlanActivity>(login("pw1"))
        p.click(R.id.btnGetWithPlan)
        until { p.purchasePlanViewModel.subscriptionStartedStatus.value == true }
        shadowOf(Looper.getMainLooper()).idle() // the billing flow answers unpaid
        // Starting the flow moves the backend user to PLAN_SELECTED even though nothing is paid,
        // and no next screen starts.
        assertEquals(User.PLAN_SELECTED, user().status)
        assertNull(shadowOf(p).nextStartedActivity)
        // A purchase JSON with a made-up signature; onPurchasesUpdated gets it with response code
        // 0.
        val purchase = Purchase(JSONObject().put("productId", "calnelin_7_dollor_subscription")
            .put("purchaseTime", System.currentTimeMillis()).put("purchaseToken", "t1").toString(), "forged")
        p.onPurchasesUpdated(BillingResult(0, ""), mutableListOf(purchase)) // refused by its signature
        assertEquals("9", p.purchasePlanViewModel.lastCalledApi)
        // what follows a paid purchase, from behind the check
        p.purchasePlanViewModel.callPurchaseSuccessApi(email, purchase, 3, email, "pw1")
        assertEquals("DashboardActivity", p.next().screen())
        assertEquals(User.SUBSCRIBED, user().status)
        assertEquals(5, prefs.verificationResponseData!!.status)
    }

    @Test
    fun logOutFromPurchaseScreen() {
        backend.addUser(email, "pw1", User.REGISTERED)
        val p = open<PurchasePlanActivity>(login("pw1"))
        p.click(R.id.btnLogout)
        confirmDialog()
        assertEquals("LoginActivity", p.next().screen())
        assertFalse(prefs.getBoolean("isUserLoggedIn", false))
    }

    @Test
    fun logOutFromAccountSettings() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        login("pw1")
        val a = open(AccountSettingActivity::class.java)
        a.click(R.id.tvLogout)
        confirmDialog()
        assertEquals("LoginActivity", a.next().screen())
        // Logging out reaches the backend too: its user record is marked logged out, the SDK logs
        // out and the saved verification response is cleared.
        assertFalse(user().loggedIn)
        assertFalse(BaseApplication.vpnSdk.isUserLoggedIn())
        assertNull(prefs.verificationResponseData)
    }

    @Test
    fun changePasswordThenLogInWithIt() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        login("pw1")
        val c = open<ChangePasswordActivity>(open(AccountSettingActivity::class.java).run { click(R.id.tvChangePassword); next() })
        c.type(R.id.etCurrentPassword, "pw2")
        c.type(R.id.etNewPassword, "pw2")
        // The toast appears while the confirmation field is still empty, so this same-password
        // check comes before any check of the confirmation.
        assertEquals(app.getString(R.string.invalid_new_old_password), toastAfter { c.click(R.id.btnChangePassword) })
        c.type(R.id.etCurrentPassword, "pw0")
        c.type(R.id.etConfirmPassword, "pw2")
        // A wrong current password passes the screen's checks and is refused by the backend with
        // this message.
        assertEquals("Your current password is incorrect", toastAfter { c.click(R.id.btnChangePassword) })
        c.type(R.id.etCurrentPassword, "pw1")
        c.click(R.id.btnChangePassword)
        assertEquals("LoginActivity", c.next().screen())
        assertEquals("DashboardActivity", login("pw2").screen())
    }

    @Test
    fun planDetailsShowPriceAndNextPayment() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        login("pw1")
        val m = open<MyPlanActivity>(open(AccountSettingActivity::class.java).run { click(R.id.tvMyPlan); next() })
        val date = m.findViewById<TextView>(R.id.tvPlanExpireDate)
        // The plan details come over HTTP, so the date view is only read once it has become
        // visible.
        until { date.visibility == View.VISIBLE }
        // The expected text is the backend's next-payment time, formatted in UTC as the screen is
        // expected to show it.
        assertEquals(format("yyyy-MM-dd HH:mm:ss", user().nextPayment), date.text.toString())
        assertTrue(m.findViewById<TextView>(R.id.tvPlanPrice).text.contains("3.49"))
    }

    @Test
    fun cancelSubscriptionShowsNextPaymentDate() {
        backend.addUser(email, "pw1", User.SUBSCRIBED)
        login("pw1")
        val a = open(AccountSettingActivity::class.java)
        a.click(R.id.tvCancelSubscription)
        val message = toastAfter { confirmDialog() }
        // Only the ending is compared. For example, nextPayment 86400 formats as "Jan 02, 1970",
        // and the toast must end with " Jan 02, 1970".
        assertTrue(message, message.endsWith(" " + format("MMM dd, yyyy", user().nextPayment)))
        assertEquals(User.CANCELLED, user().status)
    }

    /**
     * Seconds are turned into milliseconds for Date. The fixed Locale.US and UTC make the text the
     * same on any machine.
     */
    private fun format(pattern: String, epochSeconds: Long) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(epochSeconds * 1000))
}
