/*
 * Shows the change-password screen, where the button passes the three password fields to the view
 * model for validation. Results come back through three observed LiveData streams. A validation
 * error becomes a snackbar, a change-password status triggers VPN logout, and a VPN throwable
 * opens a ReportIssueDialog.
 */
package com.calnelin.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.data.ApiCalneLinService
import com.calnelin.databinding.ActivityChangePasswordBinding
import com.calnelin.di.components.DaggerChangePasswordComponent
import com.calnelin.di.modules.ChangePasswordModule
import com.calnelin.ui.dialogs.ReportIssueDialog
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.viewmodels.ChangePasswordViewModel
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity<ChangePasswordViewModel>(), BaseActivity.ToolbarLeftImageClickListener, View.OnClickListener {

    @Inject
    lateinit var changePasswordViewModel: ChangePasswordViewModel

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    private lateinit var binding: ActivityChangePasswordBinding

    /**
     * Same sequence as AccountSettingActivity: inject fields, give the view model the API service,
     * then call reCallLastApi.
     */
    override fun injectAllDependencies() {
        DaggerChangePasswordComponent.builder()
            .networkComponent(networkComponent)
            .changePasswordModule(ChangePasswordModule(this))
            .build()
            .injectChangePasswordActivity(this)

        changePasswordViewModel.injectApiServices(apiCalneLinService)
        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectAllDependencies()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)

        initToolbar()
        init()
    }

    private fun initToolbar() {
        setToolbarLeftIcon(R.drawable.ic_back, this)
        setToolbarTitle(R.string.lbl_change_password)
    }

    private fun init() {
        // Prefs are handed over before observers and the click listener exist, so no tap can reach
        // the view model without them.
        changePasswordViewModel.injectPrefs(prefs)
        setObservables()

        binding.btnChangePassword.setOnClickListener(this)
    }

    private fun setObservables() {
        // Each observer skips null values; error.msg is used as a string resource id, which
        // getString turns into the snackbar text.
        changePasswordViewModel.validationError.observe(this, { error ->
            error?.also {
                AppUtils.showSnackBar(binding.root, getString(error.msg))
            }
        })

        changePasswordViewModel.changePasswordStatus.observe(this, { changePassword ->
            changePassword?.also {
                // Any non-null status, whatever its content, leads straight to the VPN logout;
                // this screen does not finish here.
                changePasswordViewModel.logoutFromVpn()
            }
        })

        changePasswordViewModel.vpnThrowable.observe(this, { throwable ->
            throwable?.also {
                ReportIssueDialog(this, throwable).show()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnChangePassword -> {
                // Values are read at click time and passed as they are; this activity runs no
                // checks itself, leaving them to checkDataValidation.
                val currentPassword = AppUtils.getText(binding.etCurrentPassword)
                val newPassword = AppUtils.getText(binding.etNewPassword)
                val confirmPassword = AppUtils.getText(binding.etConfirmPassword)

                changePasswordViewModel.checkDataValidation(currentPassword, newPassword, confirmPassword)
            }
        }
    }

    override fun getViewModel(): ChangePasswordViewModel {
        return changePasswordViewModel
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    /**
     * Finishes without calling super, then plays the left-to-right exit transition, which the
     * toolbar back icon shares.
     */
    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }
}
