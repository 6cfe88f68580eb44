/*
 * Shows the page named by the "webUrl" intent extra in a WebView with JavaScript enabled. A custom
 * WebViewClient shows progress as each page starts and hides it when the page finishes, logs TLS
 * errors and otherwise leaves the default handling in place. Remote debugging of web contents is
 * turned on only in debuggable builds.
 */
package com.calnelin.ui.activity

import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.calnelin.R
import com.calnelin.base.BaseActivity
import com.calnelin.base.BaseViewModel
import com.calnelin.databinding.ActivityWebViewBinding
import com.calnelin.utils.AppUtils

class WebViewActivity : BaseActivity<BaseViewModel?>() {

    private lateinit var binding: ActivityWebViewBinding

    /**
     * Builds a new BaseViewModel on every call instead of keeping one.
     */
    override fun getViewModel(): BaseViewModel? {
        return BaseViewModel(application)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)

        init()
    }

    private fun init() {
        val webUrl: String? = intent.getStringExtra("webUrl")

        // Progress shown in onPageStarted is hidden in onPageFinished, so the two calls pair up
        // for each page load.
        binding.webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgress()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideProgress()
            }

            override fun onReceivedHttpAuthRequest(
                view: WebView?,
                handler: HttpAuthHandler?,
                host: String?,
                realm: String?
            ) {
                super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default handler decides the outcome, and the error is only logged
                // afterwards.
                super.onReceivedSslError(view, handler, error)
                Log.e("WebView Error", error.toString())
            }
        }

        // FLAG_DEBUGGABLE is set only for debuggable builds, so release builds keep web contents
        // inspection off.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        // A null webUrl reaches loadUrl unchanged, and the settings below are applied only after
        // the load has been started.
        binding.webView.loadUrl(webUrl)
        binding.webView.webChromeClient = WebChromeClient()
        // Clears cached resources, including disk files because of true, and later the
        // back/forward history.
        binding.webView.clearCache(true)
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        // Multiple windows and automatic window opening let scripts request new windows, which go
        // to the WebChromeClient set above.
        binding.webView.settings.setSupportMultipleWindows(true)
        binding.webView.clearHistory()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true

    }

    /**
     * Closes without calling the base implementation and plays the same left-to-right exit
     * transition as the other screens.
     */
    override fun onBackPressed() {
        finish()
        AppUtils.finishFromLeftToRight(this)
    }
}
