/*
 * Screen where the user enters a code sent to them and can ask for a new one. Dagger injection
 * runs first and hands the API service and prefs to the view model; clicks then call the view
 * model, which answers through two LiveData streams. Validation errors appear as a snackbar, while
 * any emitted verification response moves on to ConfirmPasswordActivity and closes this screen.
 * The launching intent must carry a VerificationResponse under "verificationResponse", and may
 * carry an int "VerificationType" that is passed on unchanged.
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
import com.calnelin.databinding.ActivityVerificationCodeBinding
import com.calnelin.di.components.DaggerVerificationCodeComponent
import com.calnelin.di.modules.VerificationCodeModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.utils.validator.ValidationErrorModel
import com.calnelin.viewmodels.VerificationCodeViewModel
import javax.inject.Inject

class VerificationCodeActivity : BaseActivity<VerificationCodeViewModel?>(),
    View.OnClickListener {

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    @Inject
    lateinit var verificationCodeViewModel: VerificationCodeViewModel

    @Inject
    lateinit var prefs: Prefs

    private lateinit var binding: ActivityVerificationCodeBinding

    override fun getViewModel(): VerificationCodeViewModel? {
        return verificationCodeViewModel
    }

    override fun injectAllDependencies() {
        DaggerVerificationCodeComponent.builder()
            .networkComponent(networkComponent)
            .verificationCodeModule(VerificationCodeModule(this))
            .build()
            .injectVerificationCodeActivity(this)
        verificationCodeViewModel.injectApiServices(apiCalneLinService)
        // reCallLastApi runs only once the view model already has its API service.
        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so getViewModel can return the view model if the
        // base class asks for it there; reading the lateinit field earlier would throw.
        injectAllDependencies()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verification_code)

        init()
    }

    private fun init() {
        setObservables()

        binding.btnConfirm.setOnClickListener(this)
        binding.ivToolbarLeft.setOnClickListener(this)
        binding.tvResendCode.setOnClickListener(this)
    }

    private fun setObservables() {
        verificationCodeViewModel.injectPrefs(prefs)
        // Only non-null errors are shown, and msg is read as a string resource id.
        verificationCodeViewModel.validationError.observe(this, object : Observer<ValidationErrorModel?> {
            override fun onChanged(validationErrorModel: ValidationErrorModel?) {
                if (validationErrorModel != null) {
                    AppUtils.showSnackBar(binding.root, getString(validationErrorModel.msg))
                }
            }
        })

        verificationCodeViewModel.verificationResponse.observe(this,
            object : Observer<VerificationResponse?> {
                override fun onChanged(verificationResponse: VerificationResponse?) {
                    // Every emission navigates, forwarding VerificationType (0 if the launching
                    // intent lacked it) and the new response, then finishes so this screen is not
                    // left on the back stack.
                    startActivity(
                        Intent(
                            this@VerificationCodeActivity,
                            ConfirmPasswordActivity::class.java
                        )
                            .putExtra(
                                "VerificationType",
                                intent.getIntExtra("VerificationType", 0)
                            )
                            .putExtra("verificationResponse", verificationResponse)
                    )
                    AppUtils.startFromRightToLeft(this@VerificationCodeActivity)
                    finish()
                }
            })
    }

    override fun onClick(view: View?) {
        // A click delivered with a null view makes the !! throw.
        when (view!!.id) {
            R.id.ivToolbarLeft -> {
                onBackPressed()
            }
            R.id.btnConfirm -> {
                // The response from the launching intent must be present.
                val verificationResponse =
                    intent.getParcelableExtra<VerificationResponse>("verificationResponse")
                // Sends the response from the launching intent together with the entered code; a
                // missing extra makes the !! throw before any request.
                verificationCodeViewModel.callApiForVerifyCode(
                    verificationResponse!!,
                    AppUtils.getText(binding.etVerificationCode)
                )
            }
            R.id.tvResendCode -> {
                val verificationType = intent.getIntExtra("VerificationType", 0)
                val verificationResponse =
                    intent.getParcelableExtra<VerificationResponse>("verificationResponse")
                // Resending needs both the extra and its data.email; if either is missing, the !!
                // throws before the API call.
                val email: String = verificationResponse!!.data.email!!
                verificationCodeViewModel.callApiForVerifyEmail(email, verificationType)
            }
        }
    }

    /**
     * Closes without calling the base implementation and plays the left-to-right exit transition.
     */
    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }
}
