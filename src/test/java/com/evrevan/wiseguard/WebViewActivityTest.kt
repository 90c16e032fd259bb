/*
 * Opens the web page activity with and without a "url" extra and reads the shadow WebView's last
 * loaded URL. Without the extra the activity loads its built-in policy page; with it, the given
 * address. Tapping the title bar's left icon then finishes the activity.
 */
package com.evrevan.wiseguard

import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    private fun open(intent: Intent): WebViewActivity =
        Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()

    @Test
    fun opensThePrivacyPolicyByDefault() {
        val activity = open(Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java))
        val webView = activity.findViewById<WebView>(R.id.evrevan_web_view)
        // lastLoadedUrl records the loadUrl call under Robolectric; no page is actually fetched.
        assertEquals("https://docs.vendor.example/common/privacyPolicy.html", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun opensTheGivenUrlAndTheBackIconCloses() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
            .putExtra("url", "http://127.0.0.1:8080/help.html")
        val activity = open(intent)
        val webView = activity.findViewById<WebView>(R.id.evrevan_web_view)
        assertEquals("http://127.0.0.1:8080/help.html", shadowOf(webView).lastLoadedUrl)

        // ivLeft belongs to the title view's own nested binding. Clicking it is expected to finish
        // the activity.
        activity.viewBinding.webTitle.binding.ivLeft.performClick()
        assertTrue(activity.isFinishing)
    }
}
