package com.netflix.mediaclient.ui.achievements

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity

/** The achievements panel; opened from a notification it shows the achievements named there. */
class AchievementsActivity : SdkBaseActivity() {

    override val netflixActivityName = NetflixActivityStateManager.NetflixActivityName.AchievementsActivity
    override val netflixActivityResult: NetflixActivityResult
        get() = NetflixActivityResult.EndUiFlow
    override val uiScreen: AppView
        get() = AppView.netflixGameUi

    val achievementIds: List<String>?
        get() = intent?.getStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS)

    val convertToTitleString: Boolean
        get() = intent?.getBooleanExtra(EXTRA_CONVERT_TO_TITLE_STRING, false) ?: false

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
                if (context !is Activity) flags = Intent.FLAG_ACTIVITY_NEW_TASK
                achievementIds?.let { putStringArrayListExtra(EXTRA_ACHIEVEMENT_IDS, ArrayList(it)) }
                putExtra(EXTRA_CONVERT_TO_TITLE_STRING, convertToTitleString)
                NetflixActivity.addNetflixActivitySessionKey(this, sessionKey)
            })
        }
    }
}
