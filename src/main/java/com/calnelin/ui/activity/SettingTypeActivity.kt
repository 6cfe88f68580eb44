/*
 * Shows a settings menu with a back arrow in the toolbar and two entries that open the account and
 * advanced settings screens, each with a right-to-left slide. The layout is bound in onCreate
 * before the toolbar and click listeners are set up, because both use the binding. The toolbar
 * arrow and the system back button both end in onBackPressed, which finishes the screen and plays
 * the reverse left-to-right slide.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseViewModel
import com.calnelin.databinding.ActivitySettingTypeBinding
import com.calnelin.utils.AppUtils

class SettingTypeActivity : BaseActivity<BaseViewModel>(), BaseActivity.ToolbarLeftImageClickListener,
    View.OnClickListener {

    private lateinit var binding: ActivitySettingTypeBinding

    override fun getViewModel(): BaseViewModel {
        // Returns a new plain BaseViewModel on each call, since this screen keeps no state of its
        // own.
        return BaseViewModel(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting_type)
        initToolbar()
        init()
    }

    private fun initToolbar() {
        setToolbarTitle(R.string.lbl_settings)
        setToolbarLeftIcon(R.drawable.ic_back, this)
    }

    private fun init() {
        binding.tvAccount.setOnClickListener(this)
        binding.tvAdvanced.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Only the two text views registered in init send clicks here, so any other id falls
        // through and does nothing.
        when (view!!.id) {
            R.id.tvAccount -> {
                startActivity(Intent(this, AccountSettingActivity::class.java))
                AppUtils.startFromRightToLeft(this)
            }

            R.id.tvAdvanced -> {
                startActivity(Intent(this, AdvancedSettingsActivity::class.java))
                AppUtils.startFromRightToLeft(this)
            }
        }
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }
}
