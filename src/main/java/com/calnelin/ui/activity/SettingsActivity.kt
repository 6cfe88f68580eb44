/*
 * Presents the app's main menu: current VPN connection details at the top, plus entries for the
 * server list, the settings menu, support and mission screens. onCreate injects the view model
 * through a Dagger component, then binds the layout, wires the clicks and observes the
 * connected-server LiveData, which pushes each VpnConnectionInfo into the binding. The server list
 * and settings screens are started for a result under one shared request code. A RESULT_OK from
 * either one is passed back to this screen's caller, with a vpnPop extra when one came back, and
 * this screen closes.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.cyvano.vpn.sdk.model.VpnConnectionInfo
import com.cyvano.vpn.sdk.model.VpnPop
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseApplication
import com.calnelin.databinding.ActivitySettingsBinding
import com.calnelin.di.components.DaggerSettingsComponent
import com.calnelin.di.modules.SettingsModule
import com.calnelin.utils.AppUtils
import com.calnelin.utils.constants.AppConstants
import com.calnelin.viewmodels.SettingsViewModel

import javax.inject.Inject

class SettingsActivity : BaseActivity<SettingsViewModel>(), View.OnClickListener {
    private lateinit var binding: ActivitySettingsBinding

    @Inject
    lateinit var settingsViewModel: SettingsViewModel

    override fun getViewModel(): SettingsViewModel {
        return settingsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so settingsViewModel is set before getViewModel can
        // be asked for it; reading the lateinit field any earlier would throw
        // UninitializedPropertyAccessException.
        DaggerSettingsComponent.builder().appComponent(getAppComponent())
            .settingsModule(SettingsModule(this))
            .build().injectSettingsActivity(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        init()
        setObservables()
    }

    private fun init() {
        binding.ivClose.setOnClickListener(this)
        binding.tvConnections.setOnClickListener(this)
        binding.tvSettings.setOnClickListener(this)
        binding.tvSupport.setOnClickListener(this)
        binding.tvMission.setOnClickListener(this)
    }

    private fun setObservables() {
        // Server details are fetched only while the SDK reports a connection, but the observer
        // below is registered either way, so the binding updates whenever the LiveData emits.
        if (BaseApplication.vpnSdk!!.isConnected()) {
            settingsViewModel.getServerDetails()
        }
        settingsViewModel.getVpnConnectedServer().observe(this, Observer<VpnConnectionInfo> {
            binding.setVpnConnectionInfo(it)
        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.ivClose -> onBackPressed()

            R.id.tvConnections -> {
                // Without internet, a snackbar is shown on the tapped view and the server list is
                // not opened.
                if (AppUtils.hasInternet(this)) {
                    startActivityForResult(Intent(this, ServerListActivity::class.java), AppConstants.SETTING_CHANGE_CODE);
                    AppUtils.startFromRightToLeft(this)
                } else {
                    AppUtils.showSnackBar(view, getString(R.string.msg_no_internet))
                }
            }

            R.id.tvSettings -> {
                startActivityForResult(Intent(this, SettingTypeActivity::class.java), AppConstants.SETTING_CHANGE_CODE);
                AppUtils.startFromRightToLeft(this)
            }

            R.id.tvSupport -> {
                startActivity(Intent(this, SupportActivity::class.java))
                AppUtils.startFromRightToLeft(this)
            }

            R.id.tvMission -> {
                startActivity(Intent(this, MissionActivity::class.java))
                AppUtils.startFromRightToLeft(this)
            }
        }
    }

    override fun onBackPressed() {
        finish()
        // Uses the top-to-bottom exit animation, unlike the left-to-right exit used by the child
        // screens.
        AppUtils.finishFromUpToBottom(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.SETTING_CHANGE_CODE && resultCode == RESULT_OK) {
            val intent = Intent()
            // A fresh Intent is built so that only the vpnPop extra, if present, is forwarded;
            // RESULT_OK is still returned when no pop came back.
            if (data!!.hasExtra("vpnPop")) {
                intent.putExtra("vpnPop", data.getParcelableExtra<VpnPop?>("vpnPop"))
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
