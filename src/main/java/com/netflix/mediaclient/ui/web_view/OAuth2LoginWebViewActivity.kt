/*
 * Runs a sign-in web page inside a WebView and turns what the page does into an activity result
 * for the caller. The companion builds the launching intent, and handleIntent then loadUrl add
 * query parameters and remember the redirect prefix and state. OAuth2WebViewClient watches each
 * navigation: a URL under the redirect prefix ends the flow through proceedWithCodeAndState, other
 * domains go to outside apps, and main-frame load, HTTP or SSL errors finish with a failure code.
 * The mutable fields are shared by the activity and its inner client, and every exit path sets a
 * result before calling finish.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.OnBackPressedCallback

import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.games.cl.ClLogger
import com.netflix.games.cl.DefaultClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.util.ConnectivityUtils
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.mediaclient.util.applyInsets
import com.netflix.mediaclient.util.session.FlowSession
import com.netflix.nfgsdk.databinding.LoginWebviewBinding
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Shows the OAuth2 login page in a WebView and returns the authorization code
 * and state to the calling activity.
 */
class OAuth2LoginWebViewActivity(
    private val clLogger: ClLogger = DefaultClLogger(),
) : SdkBaseActivity() {

    /**
     * Inner class so it can read redirectUri, call the activity's result methods and use its
     * packageManager; onCreate installs one instance before any page is loaded.
     */
    inner class OAuth2WebViewClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the URL itself; false lets it load
         * normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            var isRequestHandled = false
            val subTag = _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1281)
            if (view != null && request != null && request.url != null) {
                val requestUri = request.url
                if (requestUri.toString().startsWith(redirectUri)) {
                    // The first path segment selects the outcome; a segment matching neither fixed
                    // value leaves isRequestHandled false, so the WebView tries to load the
                    // redirect URL itself.
                    val resultType = requestUri.pathSegments[0]
                    if (resultType == u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1282)) {
                        val authCode = requestUri.getQueryParameter(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1284))
                        val state = requestUri.getQueryParameter(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1285))
                        // This finishes the activity, so no further navigation in this WebView is
                        // acted on.
                        proceedWithCodeAndState(authCode = authCode, state = state)
                        isRequestHandled = true
                    } else if (resultType == _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`ۥۖ۴`(1286)) {
                        // A query parameter on the redirect carries a URI that is opened in
                        // another app.
                        val params = requestUri.getQueryParameter(_u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(1261))

                        try {
                            val deepLinkDestination = Uri.parse(params)
                            Intent(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(796), deepLinkDestination).also {
                                // resolveActivity guards startActivity, which would throw if no
                                // installed activity could take the intent.
                                if (it.resolveActivity(packageManager) != null) {
                                    startActivity(it)
                                }
                            }
                            // Marked handled even when nothing resolved, so the WebView never
                            // loads this redirect URL.
                            isRequestHandled = true
                        } catch (err: Throwable) {
                            // Any throw from parsing or starting lands here before
                            // isRequestHandled is set, so the WebView goes on to load the redirect
                            // URL itself.
                            Log.error(subTag, _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1287) + params)
                        }

                    }
                } else if (!requestUri.isDomain(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1288))) {
                    Intent(u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۵_ۇۚ۷۵_`(796), requestUri).also {
                        if (it.resolveActivity(packageManager) != null) {
                            startActivity(it)
                        }
                    }
                    isRequestHandled = true
                }
            }
            Log.debug(subTag, "shouldOverrideUrlLoading: ${request?.url} $isRequestHandled")
            return isRequestHandled
        }

        /**
         * Tells a failed load apart from being offline; the chosen code later maps to the result
         * code the caller receives.
         */
        private fun resolveStatusCode(): StatusCode {
            return if (ConnectivityUtils.isConnected(this@OAuth2LoginWebViewActivity)) {
                StatusCode.LOAD_ERROR
            } else {
                StatusCode.NO_CONNECTIVITY
            }
        }

        /**
         * Only a main-frame failure ends the flow; a failed subresource such as an image or script
         * is logged and the page stays open.
         */
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            val errorMessage = "onReceivedError request=${request.url} ERR=(${error.errorCode}) ${error.description}"
            val statusCode = resolveStatusCode()
            if (!request.isForMainFrame) {
                clLogger.logEvent(
                    ErrorOccurred(
                        null,
                        null,
                        ErrorType.auth,
                        ErrorDetails(
                            statusCode.name,
                            statusCode.getValue().toString(),
                            false,
                            "flwssn=${FlowSession.currentSessionId()}",
                            arrayOf(errorMessage),
                        ),
                        NetflixPlatformProvider.getGamePlaySessionId(),
                        null,
                    )
                )
                Log.error(
                    u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`__ۊ۟ۑ۷ۢۘ`(1281),
                    _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۥۖ۴`(1305) + "${statusCode.name}: $errorMessage"
                )
            } else {
                // The order is: close the render session as FAILED, log the sign-in failure, set
                // the result code, then finish. The same order is used by every failure path in
                // this file.
                endRenderNavigationLevelSession(RenderCompletionReason.FAILED)
                reportSignInFailure(statusCode, errorMessage)
                setResult(statusCode.toResultCode())
                finish()
            }
        }

        /**
         * HTTP error statuses for subresources are ignored, while one for the main page ends the
         * whole flow.
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            if (!request.isForMainFrame) return
            val errorMessage = "onReceivedHttpError code=${errorResponse.statusCode}"
            val statusCode = resolveStatusCode()
            endRenderNavigationLevelSession(RenderCompletionReason.FAILED)
            reportSignInFailure(statusCode, errorMessage)
            setResult(statusCode.toResultCode())
            finish()
        }

        /**
         * Every SSL error ends the flow, whichever frame it came from; the base WebViewClient
         * cancels the load by default.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            val errorMessage = "onReceivedSslError code=$error"
            val statusCode = resolveStatusCode()
            endRenderNavigationLevelSession(RenderCompletionReason.FAILED)
            reportSignInFailure(statusCode, errorMessage)
            setResult(statusCode.toResultCode())
            finish()
        }

        /**
         * Can run once per page, but setWebViewVisibility only switches the flipper on the first
         * call because later calls find webViewShown already true.
         */
        override fun onPageFinished(view: WebView, url: String) {
            setWebViewVisibility(true)
            Log.debug("nf_OAuth2WebView", "onPageFinished flowSsn=${FlowSession.currentSessionId()}")
            endRenderNavigationLevelSession(RenderCompletionReason.SUCCESS)
        }
    }

    /**
     * Fallback state taken from the loaded URL, used when the redirect carries no state parameter.
     */
    private var loadUrlState: String? = null
    /**
     * Prefix that marks the redirect. loadUrl replaces it with the page URL's redirect_uri
     * parameter when one is present, and otherwise the earlier value stays.
     */
    private var redirectUri: String = NETFLIX_REDIRECT_URI
    /**
     * Mirrors which child the flipper shows, so showNext runs only on a real change.
     */
    private var webViewShown: Boolean = false
    /**
     * Set at the start of handleIntent so onStart loads the page only once for each activity
     * instance.
     */
    private var intentHandled: Boolean = false
    override val netflixActivityName: NetflixActivityStateManager.NetflixActivityName
        get() = NetflixActivityStateManager.NetflixActivityName.LoginWebViewActivity
    private lateinit var binding: LoginWebviewBinding

    /**
     * Cookies are cleared before any page loads so the login page starts without an earlier web
     * session; the removal is asynchronous and reports through onCookiesCleared.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cookies = CookieManager.getInstance()
        cookies.removeAllCookies(::onCookiesCleared)
        cookies.flush()
        WebViewUtils.enableDebuggingIfDebuggable(this)
        binding = LoginWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.loginWebview.applyInsets(true, true, true, true)
        binding.loginWebview.apply {
            webViewClient = OAuth2WebViewClient()
        }
        binding.closeButton.apply {
            setOnClickListener {
                // Closing counts as a cancel: the render session ends as CANCELED and the caller
                // gets RESULT_CANCELED.
                endRenderNavigationLevelSession(RenderCompletionReason.CANCELED)
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        with(binding.loginWebview.settings) {
            // JavaScript is turned on so the login page's scripts can run.
            javaScriptEnabled = true
        }

        // Enabled from the start, this callback takes every back press: it steps back through the
        // WebView history and does nothing on the first page, so back never closes the activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (binding.loginWebview.canGoBackOrForward(ONE_STEP_BEFORE)) {
                        binding.loginWebview.goBack()
                    }
                }
            }
        )
    }

    /**
     * setIntent makes later getIntent calls see the new intent; handleIntent then loads its URL in
     * the same WebView.
     */
    override fun onNewIntent(intent: Intent) {
        Log.info(
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(1281),
            u6c9u6dbu6c2u6dau6c3.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1275)
        )
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * onStart runs again after returning from another app, and the flag stops the page from
     * reloading.
     */
    override fun onStart() {
        super.onStart()
        // The page loads once per intent; coming back from another app keeps it where it was.
        if (!intentHandled) handleIntent(intent)
    }

    /**
     * An intent without a URL extra ends the flow right away with LOAD_ERROR.
     */
    private fun handleIntent(intent: Intent) {
        intentHandled = true
        val url = intent.getStringExtra(PARAM_URL)
        if (url != null) {
            loadUrl(url, intent.getStringExtra(PARAM_ESN))
        } else {
            val statusCode = StatusCode.LOAD_ERROR
            endRenderNavigationLevelSession(RenderCompletionReason.FAILED)
            reportSignInFailure(statusCode, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(1314))
            setResult(statusCode.toResultCode())
            finish()
        }
    }

    /**
     * Every flow-ending failure goes through here, with the current flow session id put into the
     * error details.
     */
    private fun reportSignInFailure(status: StatusCode, error: String) {
        clLogger.logEvent(
            SignedInFailedWithErrors(
                ErrorDetails(
                    status.name,
                    status.getValue().toString(),
                    true,
                    "flwssn=${FlowSession.currentSessionId()}",
                    arrayOf(error),
                ),
                AuthType.oAuth2,
            )
        )
        Log.error(
            "nf_OAuth2WebView",
            _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(1305) + "${status.name}: $error"
        )
    }

    private fun loadUrl(url: String, esn: String?) {
        val tag = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(1281)
        // Clearing history keeps the back button from returning to pages of an earlier intent.
        binding.loginWebview.clearHistory()
        try {
            val uriBuilder = Uri.parse(url).buildUpon()
            uriBuilder.appendQueryParameter("inapp", "true")
            uriBuilder.appendQueryParameter("sw_version", "7.120.0")
            esn?.let {
                uriBuilder.appendQueryParameter(PARAM_ESN, it)
            }
            val builtUri = uriBuilder.build()

            // redirect_uri and state are read from the built URI, so values already in the
            // caller's URL are used.
            val redirectUriParam = builtUri.getQueryParameter(PARAM_REDIRECT_URI)
            redirectUriParam?.let {
                redirectUri = it
            }

            val stateUriParam = builtUri.getQueryParameter(PARAM_STATE)
            stateUriParam?.let {
                loadUrlState = it
            }

            Log.debug(tag, "redirectUri is: $redirectUri")
            Log.debug(tag, "loadUrlState is: $loadUrlState")
            Log.debug(tag, "Loading URL: $builtUri")
            binding.loginWebview.loadUrl(builtUri.toString())
        } catch (err: Throwable) {
            val message = "Error parsing URL: $url"
            Log.e(tag, err, message)
            val statusCode = StatusCode.LOAD_ERROR
            endRenderNavigationLevelSession(RenderCompletionReason.FAILED)
            reportSignInFailure(statusCode, message)
            setResult(statusCode.toResultCode())
            finish()
        }
    }

    /**
     * Returns RESULT_OK even when authCode is null; the state from the redirect wins, and
     * loadUrlState fills in only when the redirect has none.
     */
    fun proceedWithCodeAndState(authCode: String?, state: String?) {
        val resultState = state ?: loadUrlState
        val intent = Intent()
            .putExtra(_u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(1284), authCode)
            .putExtra(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(1285), resultState)
        setResult(Activity.RESULT_OK, intent)
        // This result is set only on this success path; every other exit leaves activityResult at
        // EndWithMissingResult.
        activityResult = NetflixActivityResult.EndUiFlow
        finish()
    }

    /**
     * Flipper children alternate, so the check on the stored flag keeps showNext from moving the
     * wrong way; the log prints the value from before the change.
     */
    fun setWebViewVisibility(visibility: Boolean) {
        if (visibility != webViewShown) {
            Log.debug(u6e6u6f8u6f5_u6c1_u6e1u6d0.`__ۊ۟ۑ۷ۢۘ`(1281), "WebView visibility:$webViewShown")
            binding.flipper.showNext()
            webViewShown = !webViewShown
        }
    }

    /**
     * Screen value this activity reports for its logged events.
     */
    override val uiScreen = AppView.loginWebView

    override val netflixActivityResult: NetflixActivityResult
        get() = activityResult

    /**
     * Read through netflixActivityResult; only proceedWithCodeAndState changes it.
     */
    private var activityResult: NetflixActivityResult = NetflixActivityResult.EndWithMissingResult

    companion object {
        /**
         * Request code used by startActivityForResult below, so the caller can recognise this
         * result in its activity-result callback.
         */
        const val REQUEST_CODE = 9999

        /** Result code returned when the login page could not be loaded. */
        const val RESULT_OAUTH2_WEBVIEW_LOAD_ERROR = RESULT_FIRST_USER + 1

        /**
         * Since RESULT_FIRST_USER is 1, the load error code is 2 and this one is 3; neither
         * clashes with RESULT_OK or RESULT_CANCELED.
         */
        const val RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY = RESULT_FIRST_USER + 2

        /**
         * The esn extra is added only when non-null, and handleIntent then passes null on to
         * loadUrl.
         */
        private fun buildIntent(context: Context, url: String, esn: String?): Intent {
            return Intent(context, OAuth2LoginWebViewActivity::class.java).also {
                it.putExtra(PARAM_URL, url)
                esn?.let { esnString ->
                    it.putExtra(PARAM_ESN, esnString)
                }
            }
        }

        /**
         * Adds the session key to the intent before starting, and results come back under
         * REQUEST_CODE.
         */
        fun startActivityForResult(
            activity: Activity,
            url: String,
            esn: String?,
            netflixActivitySessionKey: String
        ) {
            val intent = buildIntent(activity, url, esn)
            NetflixActivity.addNetflixActivitySessionKey(
                intent,
                netflixActivitySessionKey
            )
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        /**
         * Keys shared by the intent extras and the login URL's query parameters.
         */
        const val PARAM_AUTHORIZATION_CODE = "code"
        const val PARAM_STATE = "state"
        const val PARAM_REDIRECT_URI = "redirect_uri"
        const val PARAM_URL = "url"
        const val PARAM_ESN = "esn"

        // Maps a status code to the result code handed back to the caller.
        private fun StatusCode.toResultCode() = when (this) {
            // For example LOAD_ERROR maps to RESULT_OAUTH2_WEBVIEW_LOAD_ERROR, which is 2.
            StatusCode.OK -> RESULT_OK
            StatusCode.NO_CONNECTIVITY -> RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY
            else -> RESULT_OAUTH2_WEBVIEW_LOAD_ERROR
        }

        /**
         * Reverses toResultCode for the caller. Every failure code other than NO_CONNECTIVITY
         * comes back as LOAD_ERROR, so the exact failing status is lost. An unknown code,
         * including RESULT_CANCELED, becomes UNHANDLED_RESULT.
         */
        fun resultToStatusCode(resultCode: Int): StatusCode = when (resultCode) {
            RESULT_OK -> StatusCode.OK
            RESULT_OAUTH2_WEBVIEW_LOAD_ERROR -> StatusCode.LOAD_ERROR
            RESULT_OAUTH2_WEBVIEW_NO_CONNECTIVITY -> StatusCode.NO_CONNECTIVITY
            else -> StatusCode.UNHANDLED_RESULT
        }

        /**
         * Default redirect prefix, used until a loaded URL supplies redirect_uri.
         */
        const val NETFLIX_REDIRECT_URI = "netflix://ngpOAuth2Login"

        /**
         * Passed to canGoBackOrForward to ask whether one step back exists.
         */
        private const val ONE_STEP_BEFORE = -1

        /**
         * Callback for removeAllCookies; it only prints the outcome, and a failed clear does not
         * stop the login page from loading.
         */
        private fun onCookiesCleared(cleared: Boolean) {
            if (cleared) {
                println("Cookies cleared successfully")
            } else {
                println("Failed to clear cookies")
            }
        }
    }
}
