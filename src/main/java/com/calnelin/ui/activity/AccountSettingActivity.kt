/*
 * Shows the account settings screen. It builds its Dagger graph, hands the injected API service
 * and preferences to its view model, and wires four text views to actions. Logout and subscription
 * cancellation each need a confirming dialog answer before the view model is called. Password
 * change and plan open other screens with a slide transition. Verification responses are shown as
 * snackbars.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.data.ApiCalneLinService
import com.calnelin.databinding.ActivityAccountSettingBinding
import com.calnelin.di.components.DaggerAccountSettingComponent
import com.calnelin.di.modules.AccountSettingModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs
import com.calnelin.viewmodels.AccountSettingViewModel
import javax.inject.Inject

class AccountSettingActivity : BaseActivity<AccountSettingViewModel>(),
    BaseActivity.ToolbarLeftImageClickListener, View.OnClickListener {

    @Inject
    lateinit var accountSettingViewModel: AccountSettingViewModel

    @Inject
    lateinit var prefs: Prefs

    @Inject
    lateinit var apiCalneLinService: ApiCalneLinService

    private lateinit var binding: ActivityAccountSettingBinding

    override fun injectAllDependencies() {
        DaggerAccountSettingComponent.builder()
            .networkComponent(networkComponent)
            .accountSettingModule(AccountSettingModule(this))
            .build()
            .injectAccountSettingActivity(this)

        accountSettingViewModel.injectApiServices(apiCalneLinService)
        reCallLastApi()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the lateinit fields, including the one getViewModel
        // returns, are already set while BaseActivity's onCreate runs.
        injectAllDependencies()
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_setting)

        initToolbar()
        init()
    }

    private fun initToolbar() {
        setToolbarTitle(R.string.lbl_account)
        setToolbarLeftIcon(R.drawable.ic_back, this)
    }

    private fun init() {
        setObservables()
        binding.tvMyPlan.setOnClickListener(this)
        binding.tvCancelSubscription.setOnClickListener(this)
        binding.tvChangePassword.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
    }

    private fun setObservables() {
        // Prefs reach the view model here, before init attaches any click listener, so no action
        // can start without them.
        accountSettingViewModel.injectPrefs(prefs)

        // Tied to this activity's lifecycle, so snackbars appear only while it is started. For
        // example, provider "1" shows the message, a space and next_payment_date reformatted by
        // AppUtils, while provider "2" shows the message with a trailing space.
        accountSettingViewModel.verificationResponse.observe(this, { data ->
            // Providers "2" and "3" have no next payment date to show
            if (data.data.provider == "2" || data.data.provider == "3") {
                AppUtils.showSnackBar(binding.root, "${data.data.message} ")
            } else {
                AppUtils.showSnackBar(
                    binding.root,
                    "${data.data.message} ${AppUtils.getDateFromFormattedDate(data.data.next_payment_date)}"
                )
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvLogout -> {
                // The positive button starts the logout call and closes the dialog; the negative
                // button only dismisses, so nothing is sent.
                AppUtils.showAlertDialog(
                    this,
                    getString(R.string.lbl_logout_confirm),
                    getString(R.string.msg_logout),
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel),
                    { dialog, _ ->
                        accountSettingViewModel.callApiForLogoutUser()
                        dialog.dismiss()
                    },
                    { dialog, _ -> dialog.dismiss() })
            }

            R.id.tvCancelSubscription -> {
                AppUtils.showAlertDialog(
                    this,
                    getString(R.string.lbl_cancel_subscription_confirm),
                    getString(R.string.msg_cancel_subscription),
                    getString(R.string.btn_okay),
                    getString(R.string.btn_cancel),
                    { dialog, _ ->
                        accountSettingViewModel.callCancelSubscriptionApi()
                        dialog.dismiss()
                    },
                    { dialog, _ -> dialog.dismiss() })
            }

            R.id.tvChangePassword -> {
                startActivity(Intent(this, ChangePasswordActivity::class.java))
                AppUtils.startFromRightToLeft(this)
            }

            R.id.tvMyPlan -> {
                startActivity(Intent(this, MyPlanActivity::class.java))
                AppUtils.startFromRightToLeft(this)
            }
        }
    }


    override fun getViewModel(): AccountSettingViewModel {
        return accountSettingViewModel
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    /**
     * Finishes without calling super, then plays the left-to-right exit transition; the toolbar
     * back icon routes here too, so both exits look alike.
     */
    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }
}
