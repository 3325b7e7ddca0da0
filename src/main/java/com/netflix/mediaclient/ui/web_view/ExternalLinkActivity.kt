package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * A web page the SDK shows in its own screen (help, login help, terms, the account page), written
 * from its callers: the page at the intent's "url", in the web view of [binding]; the toolbar's
 * navigation ends the screen, which then ends its UI flow.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    lateinit var binding: ExternalWebBinding
        private set

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = intent?.getStringExtra(EXTRA_APP_VIEW)?.let { AppView.valueOf(it) } ?: AppView.help

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.webToolbar.setNavigationOnClickListener { finish() }
        binding.externalWebView.settings.javaScriptEnabled = true
        binding.externalWebView.webViewClient = WebViewClient()
        intent?.getStringExtra(EXTRA_URL)?.let { binding.externalWebView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "url"
        private const val EXTRA_APP_VIEW = "ExternalLinkActivity.appView"

        /** Opens [url], logged as [appView]; [ucid], the profile it is opened for, is not used here. */
        fun startActivity(context: Context, url: String, ucid: String?, appView: AppView, sessionKey: String) {
            context.startActivity(Intent(context, ExternalLinkActivity::class.java).apply {
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_APP_VIEW, appView.name)
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
