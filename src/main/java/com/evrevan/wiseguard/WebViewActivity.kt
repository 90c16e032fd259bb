/*
 * Shows a web page: init loads the url extra, or a fixed default page without one, keeps followed
 * links in the same WebView and closes on the title bar's left icon.
 */
package com.evrevan.wiseguard

import android.webkit.WebView
import android.webkit.WebViewClient
import com.evrevan.common.mvvm.BaseActivity
import com.evrevan.common.mvvm.viewmodel.EmptyViewModel
import com.evrevan.common.util.getExtra
import com.evrevan.wiseguard.databinding.ActivityWebviewBinding

class WebViewActivity : BaseActivity<EmptyViewModel, ActivityWebviewBinding>() {
    override fun loadData() {
    }

    override fun init() {

        val url = getExtra(
            intent, "url",
            "https://docs.vendor.example/common/privacyPolicy.html"
        )

        viewBinding.evrevanWebView.setWebViewClient(object : WebViewClient() {
            // Returning true after loadUrl keeps every followed link in this WebView instead of
            // handing it to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

        })

        viewBinding.evrevanWebView.loadUrl(url)
        viewBinding.webTitle.setIvLeftOnClickListener {
            finish()
        }
    }
}
