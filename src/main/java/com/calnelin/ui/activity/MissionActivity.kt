/*
 * Shows the mission screen, with a back icon in the toolbar and a blog button whose label has one
 * word colored red. Tapping that button opens the blog page in WebViewActivity. The back icon and
 * the back key both close the screen with a left-to-right transition.
 */
package com.calnelin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseViewModel
import com.calnelin.databinding.ActivityMissionBinding
import com.calnelin.utils.AppUtils

class MissionActivity : BaseActivity<BaseViewModel>(), BaseActivity.ToolbarLeftImageClickListener, View.OnClickListener {
    private lateinit var binding: ActivityMissionBinding
    /**
     * Each call builds a new BaseViewModel.
     */
    override fun getViewModel() = BaseViewModel(application)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mission)

        initToolbar()
        init()
    }

    private fun initToolbar() {
        setToolbarLeftIcon(R.drawable.ic_back, this)
    }

    private fun init() {
        //Setting data to views on UI
        var zeroString: String = this@MissionActivity.getString(R.string.lbl_zero)
        var fullTxt = this@MissionActivity.getString(R.string.btn_blog_zero)

        val spannable = SpannableStringBuilder(fullTxt)

        // Only the first occurrence is colored. btn_blog_zero must contain lbl_zero, because
        // otherwise indexOf gives -1 and setSpan rejects a negative start.
        var startIndex: Int = fullTxt.indexOf(zeroString)

        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this@MissionActivity, R.color.red_1)),
            startIndex,
            startIndex + zeroString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.btnBlogZero.text = spannable
        binding.btnBlogZero.setOnClickListener(this@MissionActivity)
    }

    override fun onLeftImageClicked() {
        onBackPressed()
    }

    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this@MissionActivity)
    }

    /**
     * Unlike back navigation this does not call finish, so returning from the web view lands back
     * on this screen.
     */
    override fun onClick(view: View?) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("webUrl", "https://blog.example/mission")
        startActivity(intent)
        AppUtils.startFromRightToLeft(this)
    }
}
