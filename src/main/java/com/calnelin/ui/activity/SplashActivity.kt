/*
 * Holds a splash screen for three seconds, then routes the user by saved state. With no stored
 * verification data, or when not logged in, the user goes to LoginSignUpActivity; a logged-in user
 * with status 2, 1 or 6 goes to PurchasePlanActivity, and anyone else to DashboardActivity.
 * onCreate also sets the checkForAutoConnect flag and stores the bundled certificate string under
 * sslKey if none is saved yet. The delayed runnable is posted in onCreate and onResume and removed
 * in onPause, so leaving the screen stops the timer and returning restarts it from the beginning.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.calnelin.R
import com.calnelin.databinding.ActivitySplashBinding
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs

class SplashActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySplashBinding
    private var handler: Handler? = null
    /**
     * Delay of 3000 ms used for every post of mRunnable; each resume restarts the full wait.
     */
    private val SPLASH_TIME = 3000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        Prefs.getInstance(this)!!.save("checkForAutoConnect", true)

        // Only an empty or missing sslKey is replaced, so a key saved earlier is kept across
        // launches.
        if (TextUtils.isEmpty(Prefs.getInstance(this)!!.getString("sslKey", ""))) {
            Prefs.getInstance(this)!!.save("sslKey", getString(R.string.cert))
        }
        handler = Handler()
        handler!!.postDelayed(mRunnable, SPLASH_TIME)
    }

    override fun onResume() {
        super.onResume()
        handler!!.postDelayed(mRunnable, SPLASH_TIME)
    }

    override fun onPause() {
        super.onPause()
        handler!!.removeCallbacks(mRunnable)
    }

    private val mRunnable = Runnable {
        // On first launch both onCreate and onResume queue a run. Once the first run has called
        // finish, isFinishing makes the later run do nothing, so only one next screen is started.
        if (!isFinishing) {
            val intent: Intent
            val prefs = Prefs.getInstance(this@SplashActivity)
            val verificationResponseData = prefs!!.verificationResponseData
            if (verificationResponseData != null) {
                val isLogin = prefs.getBoolean("isUserLoggedIn", false)
                if (isLogin) {
                    // A logged-in user without a running plan (status 2, 1 or 6, as LoginActivity
                    // routes them) goes to PurchasePlanActivity with VerificationType 3 and the
                    // saved password. Any other status goes to DashboardActivity.
                    if (verificationResponseData.status in listOf(2, 1, 6)) {
                        intent = Intent(applicationContext, PurchasePlanActivity::class.java)
                        intent.putExtra("verificationResponse", verificationResponseData)
                        intent.putExtra("VerificationType", 3)
                        intent.putExtra("password", prefs.getString("userPassword", ""))
                    } else {
                        intent = Intent(applicationContext, DashboardActivity::class.java)
                    }
                } else {
                    intent = Intent(applicationContext, LoginSignUpActivity::class.java)
                }
            } else {
                intent = Intent(applicationContext, LoginSignUpActivity::class.java)
            }

            startActivity(intent)
            finish()
            AppUtils.startFromRightToLeft(this@SplashActivity)
        }
    }
}
