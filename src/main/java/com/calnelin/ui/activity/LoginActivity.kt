/*
 * Runs the login screen: it collects user name and password and passes them to LoginViewModel,
 * which also receives the API service and Prefs after Dagger injection. The activity reacts only
 * through LiveData observers. Validation errors become snackbars. A non-null login response opens
 * DashboardActivity and clears this task's activities. Verification statuses 1, 2 or 6 open
 * PurchasePlanActivity with the entered credentials and the response data. A VPN throwable opens
 * ReportIssueDialog. Links to forgot-password and sign-up screens keep this screen on the back
 * stack.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.data.ApiCalneLinService
import com.calnelin.databinding.ActivityLoginBinding
import com.calnelin.di.components.DaggerLoginComponent
import com.calnelin.di.modules.LoginModule
import com.calnelin.ui.dialogs.ReportIssueDialog
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.viewmodels.LoginViewModel

import javax.inject.Inject

class LoginActivity : BaseActivity<LoginViewModel>(), View.OnClickListener {

    private lateinit var binding: ActivityLoginBinding

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    @Inject
    lateinit var prefs: Prefs

    override fun getViewModel() = loginViewModel

    override fun injectAllDependencies() {
        val loginComponent =
            DaggerLoginComponent.builder().networkComponent(networkComponent)
                .loginModule(LoginModule(this))
                .build()
        loginComponent.injectLoginActivity(this)
        // The service is handed over only after injectLoginActivity has filled apiCalneLinService.
        loginViewModel.injectApiServices(apiCalneLinService)

        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate and setContentView so the lateinit fields are filled
        // before getViewModel or init uses them.
        injectAllDependencies()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        init()

    }

    private fun init() {

        setObservables()

        // Set listeners
        binding.btnLogin.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
    }

    private fun setObservables() {

        // Inject preferences
        loginViewModel.injectPrefs(prefs)

        // Validation error
        loginViewModel.validationError.observe(
            this,
            Observer { if (it != null) AppUtils.showSnackBar(binding.root, getString(it.msg)) })

        // Login response
        loginViewModel.vpnLoginResponse.observe(
            this,
            Observer {
                if (it != null) {
                    val intent = Intent(this@LoginActivity, DashboardActivity::class.java)
                    // NEW_TASK with CLEAR_TOP, followed by finishAffinity, removes the login
                    // activity and those below it in the task, so back from the dashboard does not
                    // return here.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    finishAffinity()
                    AppUtils.startFromRightToLeft(this@LoginActivity)
                }
            })

        // Verification response
        loginViewModel.verificationResponse.observe(
            this,
            Observer {
                // Null data is force-unwrapped and throws. Only statuses 2, 1 and 6 navigate. For
                // example, status 6 opens the purchase plan, while status 3 leaves the user on
                // this screen with no feedback.
                when (it!!.data.status) {

                    2, 1, 6 -> {
                        val intent =
                            Intent(this@LoginActivity, PurchasePlanActivity::class.java)
                        intent.putExtra("VerificationType", 3)
                        // Email and password are read from the fields when the response arrives,
                        // so they reflect the current text, not what was typed when Login was
                        // tapped.
                        intent.putExtra("email", AppUtils.getText(binding.etUserName))
                        intent.putExtra(
                            "password",
                            AppUtils.getText(binding.etPassword)
                        )
                        intent.putExtra("verificationResponse", it.data)
                        startActivity(intent)
                        AppUtils.startFromRightToLeft(this@LoginActivity)
                        // Only this activity finishes here, unlike the dashboard path, which
                        // clears the whole affinity.
                        finish()
                    }
                }
            })
        // VPN error
        loginViewModel.vpnThrowable.observe(
            this,
            Observer {
                if (it != null) {
                    // A new dialog is built and shown for every non-null throwable emitted.
                    ReportIssueDialog(this, it).show()
                }
            })
    }

    override fun onClick(view: View?) {
        // The keyboard is hidden on every click, including the navigation links.
        AppUtils.hideKeyboard(this@LoginActivity)
        when (view!!.id) {
            // Nothing further happens here after the call; any visible result comes from the
            // observers registered in setObservables.
            R.id.btnLogin -> {
                loginViewModel.checkDataValidation(
                    AppUtils.getText(binding.etUserName),
                    AppUtils.getText(binding.etPassword)
                )
            }
            // The forgot-password screen opens on top of this one; its back handling finishes it
            // and returns here.
            R.id.tvForgotPassword -> {
                startActivity(Intent(this@LoginActivity, ForgotPasswordActivity::class.java))
                AppUtils.startFromRightToLeft(this@LoginActivity)
            }
            R.id.btnSignUp -> {
                startActivity(Intent(this@LoginActivity, SignUpActivity::class.java))
                AppUtils.startFromRightToLeft(this@LoginActivity)
            }
        }
    }

    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this@LoginActivity)
    }
}
