/*
 * Runs the forgot-password screen: the activity is injected from a Dagger component, hands the API
 * service to its view model, and sends the typed user name to the view model when Send is tapped.
 * Results come back through two LiveData streams observed here. A validation error is shown as a
 * snackbar, and a verification response opens VerificationCodeActivity with that response
 * attached. Injection must finish before super.onCreate and layout inflation.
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
import com.calnelin.databinding.ActivityForgotPasswordBinding
import com.calnelin.di.components.DaggerForgotPasswordComponent
import com.calnelin.di.modules.ForgotPasswordModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.ForgotPasswordViewModel

import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity<ForgotPasswordViewModel>(), View.OnClickListener {

    private lateinit var binding: ActivityForgotPasswordBinding

    @Inject
    lateinit var forgotPasswordViewModel: ForgotPasswordViewModel

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    override fun getViewModel() = forgotPasswordViewModel

    override fun injectAllDependencies() {
        DaggerForgotPasswordComponent.builder().networkComponent(networkComponent)
            .forgotPasswordModule(ForgotPasswordModule(this)).build()
            .injectForgotPasswordActivity(this)
        // The view model gets its service only after the component has filled apiCalneLinService;
        // reCallLastApi runs after that.
        forgotPasswordViewModel.injectApiServices(apiCalneLinService)

        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit view model is set before getViewModel or any
        // observer reads it; reading it earlier would throw UninitializedPropertyAccessException.
        injectAllDependencies()
        super.onCreate(savedInstanceState)
        // binding must be assigned before init, because setObservables and the listeners read it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password)
        init()
    }

    private fun init() {

        setObservables()

        // Set listeners
        binding.btnSend.setOnClickListener(this)
        binding.ivToolbarLeft.setOnClickListener(this)

    }

    private fun setObservables() {

        forgotPasswordViewModel.validationError.observe(this, Observer {
            // Null emissions are ignored; msg is a string resource id resolved through getString.
            if (it != null) AppUtils.showSnackBar(binding.root, getString(it.msg))
        })

        // Each emission starts VerificationCodeActivity without finishing this screen, so going
        // back from there returns here.
        forgotPasswordViewModel.verificationResponse.observe(this, Observer {
            val intent =
                Intent(this@ForgotPasswordActivity, VerificationCodeActivity::class.java)
            intent.putExtra("VerificationType", AppConstants.VERIFICATION_FORGOT_PASSWORD_TYPE)
            intent.putExtra("verificationResponse", it)
            startActivity(intent)
            AppUtils.startFromRightToLeft(this@ForgotPasswordActivity)
        })
    }


    override fun onClick(view: View?) {
        // The view is force-unwrapped, so a null view throws NullPointerException.
        when (view!!.id) {

            R.id.btnSend -> {
                forgotPasswordViewModel.callApiForForgotPassword(
                    AppUtils.getText(
                        binding.etUserName
                    )
                )
            }
            R.id.ivToolbarLeft -> onBackPressed()
        }
    }

    /**
     * The toolbar arrow and the system back both end up here; the screen finishes without calling
     * super.onBackPressed, then plays the left-to-right transition.
     */
    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this@ForgotPasswordActivity)
    }
}
