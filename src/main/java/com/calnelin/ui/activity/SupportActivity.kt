/*
 * Offers two entries, support and feedback, each opening WebViewActivity on a web form whose URL
 * carries the saved user's email as a query parameter. Clicks are acted on only while the device
 * has internet; otherwise a snackbar on the tapped view says so. The toolbar arrow and the system
 * back button both finish the screen with a left-to-right slide.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseViewModel
import com.calnelin.databinding.ActivitySupportBinding
import com.calnelin.utils.AppUtils
import com.calnelin.utils.Prefs

import java.net.URLEncoder

class SupportActivity : BaseActivity<BaseViewModel>(), BaseActivity.ToolbarLeftImageClickListener,
    View.OnClickListener {
    private lateinit var binding: ActivitySupportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support)
        initToolbar()
        init()
    }

    private fun initToolbar() {
        setToolbarTitle(R.string.lbl_support)
        setToolbarLeftIcon(R.drawable.ic_back, this)
    }

    private fun init() {
        binding.tvSupport.setOnClickListener(this)
        binding.tvFeedback.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The internet check guards both entries before the view id is examined, so a tap while
        // offline never reads the saved verification data.
        if (AppUtils.hasInternet(this)) {
            val verificationResponseData = Prefs.getInstance(this)?.verificationResponseData
            when (view!!.id) {
                R.id.tvSupport -> {
                    val intent = Intent(this, WebViewActivity::class.java);
                    var url: String = "https://vpn-app.example/app/supportapp.php"
                    url += "?email="
                    url += verificationResponseData?.email?.let { URLEncoder.encode(it, "UTF-8") }
                    intent.putExtra("webUrl", url);
                    startActivity(intent)
                    AppUtils.startFromRightToLeft(this)
                }

                R.id.tvFeedback -> {
                    val intent = Intent(this, WebViewActivity::class.java);
                    var url: String = "https://vpn-app.example/app/feedbackapp.php"
                    url += "?email="
                    url += verificationResponseData?.email?.let { URLEncoder.encode(it, "UTF-8") }
                    intent.putExtra("webUrl", url);
                    startActivity(intent)
                    AppUtils.startFromRightToLeft(this)
                }
            }
        } else {
            AppUtils.showSnackBar(view!!, getString(R.string.msg_no_internet))
        }
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }

    override fun getViewModel(): BaseViewModel {
        // Returns a new BaseViewModel on each call, as SettingTypeActivity does; this screen keeps
        // no data in it.
        return BaseViewModel(application)
    }
}
