/*
 * Sends every WebView navigation to the single stored url.
 */
package com.evrevan.wiseguard.ui

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

private class LoadUrlWebViewClient(private val url: String) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(url)
        // Returning true stops the WebView from loading the requested address itself.
        return true
    }
}
