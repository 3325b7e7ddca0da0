/*
 * Hosts one shared social web view in a full-screen activity and drives it from view-model events.
 * onCreate gets the shared view from getInstance, points its MutableContextWrapper at this
 * activity, attaches it to the container and passes window insets to the page as CSS variables. It
 * then starts collecting the view model's stateFlow and hands the launch intent to handleIntent,
 * which calls viewModel.load. WebViewEventCollector turns each event into visibility changes,
 * dialogs, a finish or a reset through showWebView. A display session opens in onCreate and is
 * closed once, as stopped by finish or as failed by stopSession; companion helpers build the
 * launch intents.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.util.TypedValueCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.cl.model.event.session.Session
import com.netflix.games.social.logging.SocialLoggerImpl.FailureReason
import com.netflix.games.social.tracking.SessionTracker
import com.netflix.games.social.tracking.WebViewDialogs
import com.netflix.games.social.ui.error.ErrorType as ErrorKind
import com.netflix.games.social.ui.viewmodel.SocialViewModel
import com.netflix.games.social.ui.viewmodel.SocialViewModelFactory
import com.netflix.games.social.ui.viewmodel.WebViewEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.setSDKBackground
import com.netflix.mediaclient.ui.sendFinishNetflixActivitiesBroadcast
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.games.social.ui.webview.SocialView as LaunchMode
import com.netflix.games.social.ui.webview.SocialWebView as DefaultSocialWebView
import com.netflix.mediaclient.util.WebViewUtils
import com.netflix.mediaclient.util.text.TemplateFormatter
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * [SdkBaseActivity] hosting the Social [SocialWebView].
 */
class SocialWebViewActivity : SdkBaseActivity() {
  /** Indicates if the SDK background is displayed behind the web view. */
  private var displayBackground = false

  /** [kotlinx.coroutines.CoroutineScope] for the activity. */
  private val scope = MainScope()

  /** The view model that emits the [WebViewEvent]s for the web view. */
  private lateinit var viewModel: SocialViewModel

  /** [SocialWebView] for Social. */
  private lateinit var webView: DefaultSocialWebView

  /** Root [View] of the activity. */
  private var rootView: ViewGroup? = null

  /** [FrameLayout] holding the web view. */
  private lateinit var webContainer: FrameLayout

  /** [ProgressBar] that is displayed while the web view is loading. */
  private lateinit var loadingView: ProgressBar

  /** The [SessionTracker] to manage the sessions. */
  private val sessionTracker: SessionTracker = WebViewDialogs()

  /** The current display session to be tracked. */
  private var pendingSession: Session? = null

  /** Whether the render navigation session still has to be ended. */
  private var active = true

  override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity

  override val netflixActivityResult: NetflixActivityResult = NetflixActivityResult.EndUiFlow

  override val uiScreen: AppView = AppView.webView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // While the bridge is not READY, back is passed to the default handling; once READY, back
    // navigates the web view's own history. After this callback disables itself it stays disabled,
    // so later presses skip the web view even if the bridge becomes READY.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        Log.d(logTag, _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(8459))

        if (webView.bridgeState.value != BridgeState.READY) {
          // Disabling before re-dispatching keeps the same press from reaching this callback again
          // and looping.
          isEnabled = false
          onBackPressedDispatcher.onBackPressed()
        } else {
          webView.goBack()
        }
      }
    })

    WebViewUtils.enableDebuggingIfDebuggable(this)

    setContentView(R.layout.social_webview_container_activity)

    rootView = findViewById(android.R.id.content)
    // The !! makes a layout without these ids fail right here with a NullPointerException, not
    // later at a lateinit access.
    webContainer = findViewById<FrameLayout>(R.id.webview_container)!!
    loadingView = findViewById<ProgressBar>(R.id.loading_view)!!

    // Reads the same extra key that buildIntent writes; when it is missing, the default false
    // means no SDK background and no enter animation.
    displayBackground = intent.getBooleanExtra(
      _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(8494),
      false
    )

    // With a background, the SDK backdrop is set and the activity fades in. Without one, both
    // transitions are suppressed so the page appears straight over the caller.
    if (displayBackground) {
      setSDKBackground(this)

      overridePendingTransition(R.anim.fade_in, 0)
    } else {
      overridePendingTransition(0, 0)
    }

    // Every creation starts a display session. finish and stopSession both clear pendingSession,
    // so only the first of them ends it.
    pendingSession = sessionTracker.createSession()

    // The web view is a shared instance, not inflated from the layout. Rebasing its
    // MutableContextWrapper onto this activity makes context-based calls resolve against the
    // current activity. The cast throws ClassCastException if the view's context is not a
    // MutableContextWrapper.
    val view = DefaultSocialWebView.getInstance(this)
    (view.context as MutableContextWrapper).setBaseContext(this)
    webView = view

    // The factory receives the web view so the view model can drive it; ViewModelProvider scopes
    // the SocialViewModel to this activity.
    viewModel = ViewModelProvider(this, SocialViewModelFactory(webView)).get(SocialViewModel::class.java)

    (webView as DefaultSocialWebView).apply {
      // Remove any reference to a parent if exists
      (parent as? ViewGroup)?.let {
        // A view can have only one parent, so leaving it attached to an earlier container would
        // make the addView below throw IllegalStateException.
        it.removeView(this)

        Log.d(logTag, _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۵_ۇۚ۷۵_`(8495))
      }

      id = R.id.social_webview

      // Kept invisible until the content is loaded
      visibility = View.INVISIBLE

      webContainer.addView(this)

      // Color 0 is fully transparent, so the SDK background or the caller shows through wherever
      // the page draws nothing.
      setBackgroundColor(0)

      WebViewUtils.configureWebSettings(settings)
    }

    // Exposes the system bar, cutout and IME insets to the page as CSS variables
    ViewCompat.setOnApplyWindowInsetsListener(webView as DefaultSocialWebView) { _, insets ->
      val systemBars = insets.getInsets(
        WindowInsetsCompat.Type.systemBars()
            or WindowInsetsCompat.Type.displayCutout()
            or WindowInsetsCompat.Type.ime()
      )
      // Insets come in pixels, but CSS px are density-independent, so each side goes through
      // pxToDp. For example, a 96 px top inset at density 3.0 becomes 32px. Because the mask
      // combines system bars, cutout and IME, each side gets the largest of the three.
      val displayMetrics = (webView as DefaultSocialWebView).context.resources.displayMetrics

      (webView as DefaultSocialWebView).evaluateJavascript(
        """
            document.documentElement.style.setProperty('--android-safe-area-inset-top', '${
          TypedValueCompat.pxToDp(
            systemBars.top.toFloat(),
            displayMetrics
          )
        }px');
            document.documentElement.style.setProperty('--android-safe-area-inset-right', '${
          TypedValueCompat.pxToDp(
            systemBars.right.toFloat(),
            displayMetrics
          )
        }px');
            document.documentElement.style.setProperty('--android-safe-area-inset-bottom', '${
          TypedValueCompat.pxToDp(
            systemBars.bottom.toFloat(),
            displayMetrics
          )
        }px');
            document.documentElement.style.setProperty('--android-safe-area-inset-left', '${
          TypedValueCompat.pxToDp(
            systemBars.left.toFloat(),
            displayMetrics
          )
        }px');
            """, null
      )

      // This listener replaces the view's own inset handling, so the page accounts for the insets
      // only through the CSS variables; the insets are returned unchanged.
      insets
    }

    // MainScope runs on the main thread, so the collector can touch views directly; collection
    // lasts until scope.cancel in onDestroy.
    scope.launch {
      viewModel.stateFlow.collect(WebViewEventCollector(this@SocialWebViewActivity))
    }

    // With no intent, the activity closes with a fade and returns before handleIntent, so nothing
    // is loaded.
    val intent = intent ?: run {
      Log.e("SdkBaseActivity", "Started with no intent! It should no happen!")

      finish()
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

      return
    }

    handleIntent(intent)
  }

  /**
   * The session is ended as stopped, not failed, and cleared so that a later finish or stopSession
   * does nothing.
   */
  override fun finish() {
    super.finish()

    pendingSession?.let {
      sessionTracker.stop(it)

      pendingSession = null
    }

    // Detaching here frees the shared view as soon as the activity finishes; the removeView in
    // onDestroy then has nothing to remove.
    webContainer.removeView(webView as DefaultSocialWebView)

    // Exit transitions mirror the enter ones chosen in onCreate.
    if (displayBackground) {
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    } else {
      overridePendingTransition(0, 0)
    }
  }

  override fun onStart() {
    super.onStart()

    // If start is reached while the bridge is still LOADING, the view is reset with reason RELOAD
    // and sessionEnded true, but finish=false keeps the activity open.
    if (webView.bridgeState.value == BridgeState.LOADING) {
      Log.w(logTag, _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`__ۊ۟ۑ۷ۢۘ`(8497))

      showWebView(finish = false, sessionEnded = true, action = FailureReason.RELOAD)
    }

    // Set the current session id for the web view
    webView.updateGameplaySessionId(NetflixPlatformProvider.gamePlaySessionId)
  }

  /**
   * A launch delivered to this running instance goes through the same handleIntent path, so the
   * existing web view loads the new mode and id.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    Log.d(
      _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(7348),
      _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(1275)
    )

    handleIntent(intent)
  }

  /**
   * The launch-mode extra is cast with as?, so a missing or wrong-typed value skips loading
   * without error. A missing id is passed on as null, which is what the background starters
   * produce.
   */
  private fun handleIntent(intent: Intent) {
    (intent.getSerializableExtra(_u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(8490)) as? LaunchMode)?.let {
      val id = intent.getStringExtra(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(8491))

      launchWithId(it, id)
    }
  }

  /**
   * Resets the web view with the given reason and, unless finish is false, closes the activity.
   * Callers are onStart (stays open), PAGE errors (RETRY), GENERAL and CLIENT errors (ERROR_CODE
   * with the failure code) and ResetWebView (RESET with clear=false).
   */
  private fun showWebView(
    clear: Boolean = true,
    finish: Boolean = true,
    errorCode: Int? = null,
    sessionEnded: Boolean = false,
    action: FailureReason
  ) {
    webView.reset(clear, action, sessionEnded, errorCode)

    if (finish) {
      finish()
      // This call comes after finish's own transition call and replaces it, so exits from here
      // always fade, whatever displayBackground is.
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
  }

  /**
   * Each launch installs a new SocialWebChromeClient and the touch listener before load, so both
   * are in place once content shows.
   */
  private fun launchWithId(partnerEvent: LaunchMode, id: String?) {
    Log.d(
      logTag,
      u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۴ۙہ۰ۚۅۓ`(8492) + partnerEvent +
          u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(8493) + id
    )

    (webView as DefaultSocialWebView).webChromeClient = SocialWebChromeClient()

    // Requests focus on touch, without consuming the event
    (webView as DefaultSocialWebView).setOnTouchListener { view, event -> onTouchEvent(view, event) }

    viewModel.load(partnerEvent, id)
  }

  /**
   * Focus is requested on touch down and up so that the page can take key input. Returning false
   * lets the web view still handle the touch itself.
   */
  private fun onTouchEvent(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
      if (!view.hasFocus()) view.requestFocus()
    }

    // If `false`, allows other events to be triggered
    return false
  }

  /** Displays a dialog with a positive and an optional negative action. */
  private fun showDialog(
    title: String,
    description: String,
    positiveText: String,
    positiveAction: () -> Unit,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null
  ) {
    // Each action is wrapped in a lambda. A missing negative action stays null, so the dialog gets
    // no negative handler; the final false is passed through as is.
    displayServiceAgentDialog(
      title,
      description,
      positiveText,
      { positiveAction() },
      negativeText,
      negativeAction?.let { action -> { action() } },
      false
    )
  }

  /**
   * Builds the message text, a newline, then the label_error_code template with its placeholder
   * filled by "NGP-2-" plus the code. For example, code 1234 gives the message, then the label
   * holding NGP-2-1234.
   */
  private fun getErrorMessage(resId: Int, code: Int): String =
    getString(resId) + "\n" + TemplateFormatter.from(getString(R.string.label_error_code))
      .put(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(8489), "NGP-2-$code")
      .format()

  /**
   * Marks the session failed and clears it, so finish does not stop it a second time.
   */
  private fun stopSession() {
    pendingSession?.let {
      sessionTracker.fail(it)
      pendingSession = null
    }
  }

  override fun onDestroy() {
    // Cancelling first ensures that no pending collection or sendAlert coroutine touches the view
    // after teardown.
    scope.cancel()

    val view = webView as DefaultSocialWebView
    (view.context as MutableContextWrapper).setBaseContext(applicationContext)
    webContainer.removeView(view)

    super.onDestroy()
  }

  /** Collects the [WebViewEvent]s sent from the view model and updates the UI accordingly. */
  private class WebViewEventCollector(private val activity: SocialWebViewActivity) : FlowCollector<WebViewEvent> {
    /**
     * Used for CONNECTION errors: closes with a fade without resetting the web view.
     */
    private fun dismissAlert(activity: SocialWebViewActivity) {
      activity.finish()
      activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    /**
     * Used for PAGE errors: resets with RETRY, then finishes through showWebView's defaults.
     */
    private fun resetWebView(activity: SocialWebViewActivity) {
      activity.showWebView(action = FailureReason.RETRY)
    }

    /**
     * Runs when the negative button is pressed. The alert goes back to the page with the secondary
     * button type only when one exists; otherwise the press does nothing here.
     */
    private fun showAlert(alert: WebViewAlert, activity: SocialWebViewActivity) {
      alert.secondaryButtonType?.let {
        activity.scope.launch {
          activity.webView.sendAlert(alert, it)
        }
      }
    }

    /**
     * The cast holds because this overload is only called from the Failure branch; the failure
     * code is passed to the reset.
     */
    private fun resetWebView(activity: SocialWebViewActivity, event: WebViewEvent) {
      activity.showWebView(
        errorCode = (event as WebViewEvent.Failure).code,
        action = FailureReason.ERROR_CODE
      )
    }

    /**
     * Reports the primary button press to the page in a coroutine, since sendAlert is launched in
     * the activity scope.
     */
    private fun alertLaunch(activity: SocialWebViewActivity, event: WebViewAlert) {
      activity.scope.launch {
        activity.webView.sendAlert(event, event.primaryButtonType)
      }
    }

    /**
     * Runs on the main thread through MainScope; the trailing Unit is the value of run, as emit
     * must return Unit.
     */
    override suspend fun emit(value: WebViewEvent) = run {
      Log.d(logTag, "webViewEvents: $value")

      when (value) {
        WebViewEvent.Loading -> {
          activity.loadingView.visibility = View.VISIBLE
          (activity.webView as DefaultSocialWebView).visibility = View.INVISIBLE
        }

        WebViewEvent.Loaded -> {
          activity.loadingView.visibility = View.GONE
          (activity.webView as DefaultSocialWebView).visibility = View.VISIBLE
        }

        // Rendered also shows the view, in case no Loaded arrived first.
        WebViewEvent.Rendered -> {
          activity.loadingView.visibility = View.GONE
          (activity.webView as DefaultSocialWebView).visibility = View.VISIBLE

          // The active flag ends the render navigation session only once: SUCCESS or CANCELED,
          // whichever event comes first.
          if (activity.active) {
            activity.active = false
            activity.endRenderNavigationLevelSession(RenderCompletionReason.SUCCESS)
          }
        }

        WebViewEvent.Close -> {
          activity.finish()
          activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }

        WebViewEvent.RenderInterrupted -> {
          if (activity.active) {
            activity.active = false
            activity.endRenderNavigationLevelSession(RenderCompletionReason.CANCELED)
          }
        }

        // Sends the broadcast to finish Netflix activities; this activity is not finished directly
        // here.
        WebViewEvent.FinishActivities -> activity.sendFinishNetflixActivitiesBroadcast()

        is WebViewEvent.ShowAlert -> {
          // Hides the spinner so the dialog is not shown over it; the web view's visibility is
          // left unchanged.
          activity.loadingView.visibility = View.GONE

          val alert = value.alert

          activity.showDialog(
            title = alert.contentTitle,
            description = alert.contentDescription,
            positiveText = alert.primaryButtonText,
            positiveAction = { alertLaunch(activity, alert) },
            negativeText = alert.secondaryButtonText,
            negativeAction = { showAlert(alert, activity) }
          )

          // Every alert is tracked once it is shown, whichever button is later pressed.
          activity.sessionTracker.trackAlert(alert)
        }

        WebViewEvent.ResetWebView -> {
          // Does nothing when the activity is already finishing or destroyed. Otherwise it resets
          // without clearing and then finishes.
          if (activity.isFinishing || activity.isDestroyed) {
            Log.d(logTag, "webViewEvents: ResetWebView - state valid, do nothing")
          } else {
            Log.d(logTag, "webViewEvents: ResetWebView - navigated home, resetting webview")
            activity.showWebView(clear = false, action = FailureReason.RESET)
          }
        }

        is WebViewEvent.Failure -> {
          activity.loadingView.visibility = View.GONE

          // Every dialog here has a single OK button, and its action runs only when OK is pressed.
          // GENERAL and CLIENT reset with the code, PAGE resets with RETRY, and CONNECTION only
          // closes.
          when (value.kind) {
            ErrorKind.GENERAL, ErrorKind.CLIENT -> {
              activity.showDialog(
                title = activity.getString(R.string.error_login_failure_unknown_title),
                description = activity.getErrorMessage(R.string.error_try_again_later, value.code),
                positiveText = activity.getString(R.string.label_ok),
                positiveAction = { resetWebView(activity, value) }
              )
            }

            ErrorKind.PAGE -> {
              activity.showDialog(
                title = activity.getString(R.string.error_login_failure_unknown_title),
                description = activity.getErrorMessage(R.string.error_login_failure_unknown_message, value.code),
                positiveText = activity.getString(R.string.label_ok),
                positiveAction = { resetWebView(activity) }
              )
            }

            ErrorKind.CONNECTION -> {
              activity.showDialog(
                title = activity.getString(R.string.error_no_network_title),
                description = activity.getErrorMessage(R.string.error_no_network_message, value.code),
                positiveText = activity.getString(R.string.label_ok),
                positiveAction = { dismissAlert(activity) }
              )
            }
          }

          // Only code 8001 marks the session failed at once. Other codes leave it open until
          // finish stops it.
          if (value.code == 8001) {
            activity.stopSession()
          }

          // Every failure code is tracked, widened to Long.
          activity.sessionTracker.trackError(value.code.toLong())
        }
      }

      Unit
    }
  }

  /**
   * The companion is the LogTagProvider, so logTag is the same tag in the activity and in the
   * collector.
   */
  companion object : LogTagProvider(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(8487)) {

    /** Starts the activity in [LaunchMode.Friends] for the given [playerId]. */
    fun startFriends(context: Context, playerId: String) {
      // FLAG_ACTIVITY_NEW_TASK lets these player-based starters launch from a non-activity
      // context. The background starters set no flags, so their context must be an activity.
      buildIntent(context, LaunchMode.FRIENDS_LIST, playerId, true, false).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }.also {
        context.startActivity(it)
      }
    }

    /** Starts the activity in [LaunchMode.PlayerSession] for the given [playerId]. */
    fun startForPlayer(context: Context, playerId: String) {
      // Same pattern as startFriends, with the SOCIAL_ACTION_SHEET mode; the player id is
      // required.
      buildIntent(context, LaunchMode.SOCIAL_ACTION_SHEET, playerId, true, false).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }.also {
        context.startActivity(it)
      }
    }

    /** Starts the activity in [LaunchMode.Invite] for the given [playerId]. */
    fun startInvite(context: Context, playerId: String) {
      // Same pattern, with the REPORT_PLAYER_ACTION_SHEET mode; the player id is required.
      buildIntent(context, LaunchMode.REPORT_PLAYER_ACTION_SHEET, playerId, true, false).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }.also {
        context.startActivity(it)
      }
    }

    /** Starts the activity in [LaunchMode.Background] with the SDK background displayed. */
    fun startBackground(context: Context) {
      // The background starters pass no player id, set requiresPlayerId to false and turn the SDK
      // background on.
      buildIntent(context, LaunchMode.FRIENDS_LIST, null, false, true).also {
        context.startActivity(it)
      }
    }

    /** Starts the activity in [LaunchMode.BackgroundDefault] with the SDK background displayed. */
    fun startBackgroundDefault(context: Context) {
      // Same as startBackground, but with the BLOCKED_PLAYERS mode.
      buildIntent(context, LaunchMode.BLOCKED_PLAYERS, null, false, true).also {
        context.startActivity(it)
      }
    }

    /** Starts the activity in [LaunchMode.Reset] with the SDK background displayed. */
    fun startReset(context: Context) {
      // Same as startBackground, but with the PRIVACY_SETTINGS mode.
      buildIntent(context, LaunchMode.PRIVACY_SETTINGS, null, false, true).also {
        context.startActivity(it)
      }
    }

    /**
     * require throws IllegalArgumentException ("Player ID is missing!") when an id is required but
     * null. The extra keys match those read in onCreate and handleIntent, and an id is only added
     * when present.
     */
    internal fun buildIntent(
      context: Context,
      launchMode: LaunchMode,
      playerId: String?,
      requiresPlayerId: Boolean,
      displayBackground: Boolean
    ): Intent = require(!requiresPlayerId || playerId != null) { "Player ID is missing!" }.run {
      Intent(context, SocialWebViewActivity::class.java).also {
        it.putExtra(_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(8494), displayBackground)
        it.putExtra(_u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(8490), launchMode)

        playerId?.let { id -> it.putExtra(_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(8491), id) }

        // Each intent gets a new session key generated from the string "friendsActivity", whatever
        // the launch mode.
        NetflixActivity.addNetflixActivitySessionKey(it, NetflixActivitySessionKeyGenerator.generate("friendsActivity"))
      }
    }
  }
}
