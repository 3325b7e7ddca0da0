/*
 * Launches this activity with a checked URL in its intent extras. Once the activity is created, it
 * exposes a JavaScript bridge on the inherited web view so that the loaded page can close the
 * screen. Callers use startActivity, which builds the intent, attaches the session key and starts
 * it.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.LogTag as CompositeMetrics
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils

import unnamed.StringTableAdapterE

class AccountWebViewActivity : ExternalLinkActivity() {
    /**
     * Script in the page calls exit() to end the screen. The isFinishing check skips finish() when
     * the activity is already closing.
     */
    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            if (!isFinishing) {
                finish()
            }
        }
    }

    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow

    override val uiScreen: AppView
        get() = AppView.accountSettings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's script reaches the bridge as the global object nfandroid, for example
        // nfandroid.exit().
        binding.externalWebView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    companion object : CompositeMetrics(StringTableAdapterE.getString(1251)) {
        private fun getMetric(context: Context, url: String): Intent {
            require(!StringUtils.isEmpty(url)) { "URL is empty!" }
            require(URLUtil.isNetworkUrl(url)) { "Url $url is not a network URL!" }
            return Intent(context, AccountWebViewActivity::class.java).apply {
                putExtra("url", url)
            }
        }

        fun startActivity(activity: Activity, url: String, netflixActivitySessionKey: String) {
            val intent = getMetric(activity, url)
            // The session key is added to the intent before it is started.
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }
    }
}
