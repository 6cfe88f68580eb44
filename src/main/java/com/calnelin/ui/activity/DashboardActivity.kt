package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle

import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseViewModel
import com.calnelin.ui.fragment.HomeFragment
import com.calnelin.utils.constants.AppConstants

/**
 * Home of a logged-in user: hosts HomeFragment. The SDK asks for the VPN permission on this
 * activity (request 1000), so that result is handed on to the fragment.
 */
class DashboardActivity : BaseActivity<BaseViewModel>() {

    override fun getViewModel() = BaseViewModel(application)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, HomeFragment()).commit()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == AppConstants.VPN_PREPARE) {
            supportFragmentManager.findFragmentById(R.id.flContainer)?.onActivityResult(requestCode, resultCode, data)
        }
    }
}
