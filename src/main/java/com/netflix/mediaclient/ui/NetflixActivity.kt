package com.netflix.mediaclient.ui

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.DialogHelper
import com.netflix.nfgsdk.internal.qoe.api.QoeController
import com.netflix.nfgsdk.internal.qoe.api.QoeSink
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Base of the SDK's screens. Each carries the session key of the UI flow that started it
 * ([NetflixActivityResultHolder]) and hands that flow its [netflixActivityResult] when it finishes;
 * its starts and stops feed [NetflixActivityStateManager].
 */
abstract class NetflixActivity : AppCompatActivity() {
    abstract val netflixActivityName: NetflixActivityStateManager.NetflixActivityName

    abstract val netflixActivityResult: NetflixActivityResult

    abstract val uiScreen: AppView

    /** The starting flow's key; null when the screen was started outside a UI flow. */
    val netflixActivitySessionKey: String?
        get() = intent?.getStringExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY)

    /** How this screen's render ended, once reported (qoe's endRender); null before. */
    var renderCompletionReason: RenderCompletionReason? = null
        private set

    /**
     * Ends the screen's render (navigation level) with [reason]; only the first report counts. The
     * QoE navigation tracker, when QoE tracks navigation, ends the screen's RenderNavigationLevel
     * session with it.
     */
    fun endRenderNavigationLevelSession(reason: RenderCompletionReason) {
        if (renderCompletionReason != null) return
        renderCompletionReason = reason
        (QoeController.current()?.navigationMetric as? QoeSink.Listener)?.endRender(this)
    }

    /**
     * Shows the SDK's error dialog over this screen (written from its callers, the profile gate
     * and the handle screen): a message, an optional title, the action that closes it and, where
     * given, a second one; [cancelable] lets back close it without either.
     */
    fun displayServiceAgentDialog(
        title: String?,
        message: String,
        positiveLabel: String?,
        onPositive: () -> Unit,
        negativeLabel: String?,
        onNegative: (() -> Unit)?,
        cancelable: Boolean,
    ) {
        val builder = AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(positiveLabel ?: getString(com.netflix.nfgsdk.R.string.label_ok)) { _, _ -> onPositive() }
        if (negativeLabel != null) {
            builder.setNegativeButton(negativeLabel) { _, _ -> onNegative?.invoke() }
        }
        DialogHelper.createDialog(builder)
    }

    fun displayServiceAgentDialog(title: String?, message: String, okLabel: String, onOk: () -> Unit, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, okLabel, onOk, null, null, cancelable)

    fun displayServiceAgentDialog(title: String?, message: String, onOk: () -> Unit, cancelable: Boolean) =
        displayServiceAgentDialog(title, message, null, onOk, null, null, cancelable)

    fun displayServiceAgentDialog(message: String, onOk: () -> Unit, cancelable: Boolean) =
        displayServiceAgentDialog(null, message, null, onOk, null, null, cancelable)

    /** The screen this one was opened from, where the screen names it; null by default. */
    open fun getOrigination(): AppView? = null

    /** Called on the main thread when the device's network comes or goes while the screen is started. */
    open fun onNetworkChange() {}

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            runOnUiThread { onNetworkChange() }
        }

        override fun onLost(network: Network) {
            runOnUiThread { onNetworkChange() }
        }
    }

    /** Finishes this screen when an SDK screen sends the player back to the game. */
    private var finishReceiver: android.content.BroadcastReceiver? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        finishReceiver = registerFinishNetflixActivitiesReceiver(this)
    }

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        finishReceiver?.let { unregisterReceiver(it) }
        finishReceiver = null
        // Only a screen that really ends reports; one destroyed for a configuration change comes back.
        if (isFinishing) {
            NetflixActivityResultHolder.onNetflixActivityResult(netflixActivitySessionKey, netflixActivityResult)
        }
    }

    companion object {
        private const val EXTRA_NETFLIX_ACTIVITY_SESSION_KEY = "netflixActivitySessionKey"

        fun addNetflixActivitySessionKey(intent: Intent, sessionKey: String) {
            intent.putExtra(EXTRA_NETFLIX_ACTIVITY_SESSION_KEY, sessionKey)
        }
    }
}
