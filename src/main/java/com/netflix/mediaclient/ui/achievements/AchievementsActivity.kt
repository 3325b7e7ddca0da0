/*
 * Hosts the achievements panel fragment as this screen's whole content and always reports
 * EndUiFlow to the waiting flow, however the screen ends. The starter passes the optional
 * achievement ids, a title-string flag and the session key as intent extras. The getters read them
 * back from the current intent on each access. Network changes reach the panel only while it is
 * attached.
 */
package com.netflix.mediaclient.ui.achievements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/**
 * The achievements panel: it hosts [AchievementsFragment]; opened from a notification, the
 * achievements named there are the recent ones the panel highlights.
 */
class AchievementsActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    /**
     * Fixed: this screen gives its flow no other outcome.
     */
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.netflixGameUi

    /**
     * Null when the starter passed no ids; the fragment gets a fresh ArrayList copy of the list.
     */
    val achievementIds: List<String>?
        get() = intent?.getStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS)

    /**
     * False when the extra or the intent is missing.
     */
    val convertToTitleString: Boolean
        get() = intent?.getBooleanExtra(EXTRA_CONVERT_TO_TITLE_STRING, false) ?: false

    /**
     * Found by container id, not by tag, so it is null before the onCreate transaction commits.
     */
    private val panel: AchievementsFragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content) as? AchievementsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the panel itself, and adding another would
        // stack a second one.
        if (savedInstanceState == null) {
            // commitNow makes the panel findable right away, so onNetworkChange can reach it as
            // soon as onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, AchievementsFragment.newInstance(achievementIds?.let { ArrayList(it) }), AchievementsFragment.TAG)
                .commitNow()
        }
    }

    override fun onNetworkChange() {
        panel?.onNetworkChange()
    }

    companion object {
        private const val EXTRA_ACHIEVEMENT_IDS = "AchievementsActivity.achievementIds"
        private const val EXTRA_CONVERT_TO_TITLE_STRING = "AchievementsActivity.convertToTitleString"

        fun startAchievementsActivity(
            context: Context,
            achievementIds: List<String>? = null,
            convertToTitleString: Boolean = false,
            sessionKey: String,
        ) {
            context.startActivity(Intent(context, AchievementsActivity::class.java).apply {
                // Without an Activity there is no task to join, so the start needs a new one.
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                achievementIds?.let { putStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS, ArrayList(it)) }
                putExtra(EXTRA_CONVERT_TO_TITLE_STRING, convertToTitleString)
                // The key lets NetflixActivityResultHolder resume the flow waiting on this screen.
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
