package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.util.TypedValue
import android.view.ViewParent
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel
import com.netflix.nfgsdk.R

/**
 * The cards of one of the panel's lists (written from its caller, `AchievementsFragment`): a card
 * an achievement, its status under it; cards named in [recentIds] glow; offline, cards are dimmed.
 * In the list of all achievements ([isInRecentList]) each card knows its sublist for the titles.
 */
class AchievementsEpoxyController(
    private val context: Context,
    private val recentIds: Set<String>? = null,
    private val isInRecentList: Boolean = false,
) : TypedEpoxyController<AchievementsState>() {

    /** The card model the SDK builds (no annotation processor runs here to generate one). */
    private class Card : AchievementCardModel() {
        override fun createNewHolder(parent: ViewParent) = Holder()
    }

    private val offlineOpacity = TypedValue().also { context.resources.getValue(R.integer.achievement_card_offline_opacity, it, true) }.float
    private val locked = context.getString(R.string.achievement_status_locked)
    private val unlocked = context.getString(R.string.achievement_status_unlocked)

    /** The sublist of the card at [position] in the list built last. */
    fun sublistTypeAt(position: Int): SublistTitlesController.SublistType? =
        (adapter.getModelAtPosition(position) as? AchievementCardModel)?.sublistType

    override fun buildModels(data: AchievementsState) {
        var unlockedPos = 0
        var lockedPos = 0
        data.achievements.forEach { achievement ->
            val isUnlocked = achievement.status is AchievementStatus.Unlocked
            Card().apply {
                id(achievement.achievementId)
                title = achievement.localizedTitle
                description = achievement.localizedDescription
                achievementImageUrl = achievement.imageUrl
                fallbackImage = ContextCompat.getDrawable(context, R.drawable.achievement_trophy)
                statusText = if (isUnlocked) unlocked to unlocked else locked to locked
                highlight = recentIds?.contains(achievement.achievementId) == true
                opacity = if (data.offline) offlineOpacity else 1f
                if (isInRecentList) {
                    sublistType = if (isUnlocked) SublistTitlesController.SublistType.UNLOCKED else SublistTitlesController.SublistType.LOCKED
                    posInSublist = if (isUnlocked) unlockedPos++ else lockedPos++
                }
            }.addTo(this)
        }
    }
}
