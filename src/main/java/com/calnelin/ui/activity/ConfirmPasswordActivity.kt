/*
 * Takes the new password twice and sends it to ConfirmPasswordViewModel, together with the email
 * from the incoming verificationResponse extra and the incoming VerificationType. Two LiveData
 * streams drive the screen: one shows validation messages, and the other moves the user on once
 * the view model returns a response. Dependencies come from a Dagger component built on the base
 * class's networkComponent and are then handed to the view model. The back arrow and the back key
 * both just finish with a slide transition.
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
import com.calnelin.data.models.VerificationResponse
import com.calnelin.databinding.ActivityConfirmPasswordBinding
import com.calnelin.di.components.DaggerConfirmPasswordComponent
import com.calnelin.di.modules.ConfirmPasswordModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.ConfirmPasswordViewModel

import javax.inject.Inject

/**
 * Sets the password after the emailed code was confirmed: after sign-up (VerificationType 1) it
 * goes on to PurchasePlanActivity, after a reset (2) back to LoginActivity.
 */
class ConfirmPasswordActivity : BaseActivity<ConfirmPasswordViewModel>(), View.OnClickListener,
    BaseActivity.ToolbarLeftImageClickListener {

    private lateinit var binding: ActivityConfirmPasswordBinding

    @Inject
    lateinit var confirmPasswordViewModel: ConfirmPasswordViewModel

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    override fun getViewModel() = confirmPasswordViewModel

    override fun injectAllDependencies() {
        DaggerConfirmPasswordComponent.builder().networkComponent(networkComponent)
            .confirmPasswordModule(ConfirmPasswordModule(this)).build()
            .injectConfirmPasswordActivity(this)
        confirmPasswordViewModel.injectApiServices(apiCalneLinService)
        confirmPasswordViewModel.injectPrefs(prefs)
        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the injected fields are already set when the base class's
        // setup runs.
        injectAllDependencies()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_password)
        setToolbarLeftIcon(R.drawable.ic_back, this)

        // it.msg is a string resource id; null values are ignored.
        confirmPasswordViewModel.validationError.observe(this, Observer {
            if (it != null) AppUtils.showSnackBar(binding.root, getString(it.msg))
        })
        confirmPasswordViewModel.verificationResponse.observe(this, Observer {
            val next: Intent
            // A missing extra reads as 0, so anything but the sign-up type, such as 0 or 2, takes
            // the else branch to LoginActivity.
            if (intent.getIntExtra("VerificationType", 0) == AppConstants.VERIFICATION_SIGN_UP_TYPE) {
                // PurchasePlanActivity reads the extra as VerificationResponse.Data
                next = Intent(this, PurchasePlanActivity::class.java)
                next.putExtra("VerificationType", AppConstants.VERIFICATION_SIGN_UP_TYPE)
                next.putExtra("verificationResponse", it.data)
            } else {
                next = Intent(this, LoginActivity::class.java)
                // Clearing the task makes Login the only screen left, so back cannot return into
                // this flow.
                next.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(next)
            finish()
            AppUtils.startFromRightToLeft(this)
        })
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        AppUtils.hideKeyboard(this)
        // A missing extra or email becomes an empty string instead of a null passed on.
        val verificationResponse = intent.getParcelableExtra<VerificationResponse>("verificationResponse")
        confirmPasswordViewModel.callApiForSetPassword(
            verificationResponse?.data?.email ?: "",
            AppUtils.getText(binding.etPassword),
            AppUtils.getText(binding.etConfirmPassword),
            intent.getIntExtra("VerificationType", 0)
        )
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }
}
