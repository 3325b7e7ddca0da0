package com.netflix.mediaclient.ui

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.netflix.cl.model.AppView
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

    override fun onStart() {
        super.onStart()
        NetflixActivityStateManager.onNetflixActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        NetflixActivityStateManager.onNetflixActivityStop(this)
    }

    override fun onDestroy() {
        super.onDestroy()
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
