/*
 * Collects the email twice plus the terms checkbox and hands them to SignUpViewModel, which
 * reports either a validation error or a verification response through LiveData. On a response the
 * activity opens VerificationCodeActivity with the sign-up type and the whole response as extras.
 * Injection follows the same order as ConfirmPasswordActivity: Dagger fills the fields, then the
 * view model receives the service and prefs, all before super.onCreate.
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
import com.calnelin.databinding.ActivitySignUpBinding
import com.calnelin.di.components.DaggerSignUpComponent
import com.calnelin.di.modules.SignUpModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.SignUpViewModel

import javax.inject.Inject

/**
 * Sign-up: email, the same email again and the terms; the mailed code is entered next in
 * VerificationCodeActivity (VerificationType 1).
 */
class SignUpActivity : BaseActivity<SignUpViewModel>(), View.OnClickListener,
    BaseActivity.ToolbarLeftImageClickListener {

    private lateinit var binding: ActivitySignUpBinding

    @Inject
    lateinit var signUpViewModel: SignUpViewModel

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    override fun getViewModel() = signUpViewModel

    override fun injectAllDependencies() {
        DaggerSignUpComponent.builder().networkComponent(networkComponent)
            .signUpModule(SignUpModule(this)).build()
            .injectSignUpActivity(this)
        signUpViewModel.injectApiServices(apiCalneLinService)
        signUpViewModel.injectPrefs(prefs)
        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAllDependencies()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up)
        setToolbarLeftIcon(R.drawable.ic_back, this)

        signUpViewModel.getValidationError().observe(this, Observer {
            if (it != null) AppUtils.showSnackBar(binding.root, getString(it.msg))
        })
        // Unlike ConfirmPasswordActivity, which passes only it.data, this passes the whole
        // response object; the local intent hides the activity's own intent inside this lambda.
        signUpViewModel.getVerificationResponse().observe(this, Observer {
            val intent = Intent(this, VerificationCodeActivity::class.java)
            intent.putExtra("VerificationType", AppConstants.VERIFICATION_SIGN_UP_TYPE)
            intent.putExtra("verificationResponse", it)
            // There is no finish here, so going back from the code screen returns to this form.
            startActivity(intent)
            AppUtils.startFromRightToLeft(this)
        })
        binding.btnSignUp.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        AppUtils.hideKeyboard(this)
        // Both fields arrive trimmed; the view model gets the checkbox state as a Boolean and
        // decides what counts as an error.
        signUpViewModel.checkDataValidation(
            AppUtils.getText(binding.etUserName),
            AppUtils.getText(binding.etConfirmUserName),
            binding.cbTermsAndPrivacy.isChecked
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
