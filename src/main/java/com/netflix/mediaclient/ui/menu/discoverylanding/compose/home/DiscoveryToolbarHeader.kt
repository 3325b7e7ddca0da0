/*
 * Renders the portrait toolbar's expanded header as one padded column: the game icon in a
 * framework ImageView, then the current-game card, the achievements line and the friends counts
 * line. The achievements line and the current-game card appear only when their data is present,
 * and the friends line only when the friends flag is on. All three data sources are collected with
 * lifecycle awareness, so the header recomposes as the counts change.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.social.ui.SocialFeatureFlags
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGame
import com.netflix.mediaclient.ui.menu.discoverylanding.CurrentGameCard
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.nfgsdk.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The portrait toolbar's expanded header (written from its caller, DiscoveryToolbarPortrait): the
 * game's icon, the current game with its billboard's buttons, the player's achievements count and,
 * with friends on, the friends counts (online, invites), as the in-game menu shows them.
 */
@Composable
fun DiscoveryToolbarHeader(
    iconRes: Int,
    isTablet: Boolean,
    achievementCount: LiveData<AchievementCount>,
    unreadCount: StateFlow<Int>,
    pendingCount: StateFlow<Int>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    currentGame: CurrentGame,
    socialFlags: SocialFeatureFlags,
    modifier: Modifier = Modifier,
) {
    // The LiveData is turned into a Flow inside remember, keyed on that LiveData, so recomposition
    // reuses one flow instead of restarting collection. The initial null keeps the achievements
    // line hidden until the first value arrives.
    val achievements by remember(achievementCount) { achievementCount.asFlow() }.collectAsStateWithLifecycle(null)
    // StateFlows always hold a value, so both counts show at once, with no null case.
    val online by unreadCount.collectAsStateWithLifecycle()
    val invites by pendingCount.collectAsStateWithLifecycle()
    // One horizontal inset is shared by the icon and the text lines so they line up: 56 dp on a
    // tablet and 28 dp otherwise.
    val side = if (isTablet) 56.dp else 28.dp
    Column(modifier.fillMaxWidth().padding(top = 8.dp, bottom = 8.dp)) {
        // The factory runs when the view is first created and sets the icon resource on it then.
        AndroidView(
            factory = { ImageView(it).apply { setImageResource(iconRes) } },
            modifier = Modifier.padding(horizontal = side).size(48.dp),
        )
        // The card is skipped when the current game has no section.
        currentGame.section?.let { CurrentGameCard(currentGame.title, it, currentGame.game, eventHandler) }
        achievements?.let {
            HawkinsText(
                text = stringResource(R.string.menu2_achievements_count, it.unlocked, it.total),
                color = Tokens.Colors.TextSecondary,
                style = Tokens.Typography.Body,
                modifier = Modifier.padding(horizontal = side, vertical = 4.dp),
            )
        }
        // The counts are collected whether or not this flag is on; the flag only decides whether
        // they are shown.
        if (socialFlags.friends.enabled) {
            HawkinsText(
                text = stringResource(R.string.menu2_friends_counts, online, invites),
                color = Tokens.Colors.TextSecondary,
                style = Tokens.Typography.Body,
                modifier = Modifier.padding(horizontal = side, vertical = 4.dp),
            )
        }
    }
}
