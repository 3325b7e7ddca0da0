/*
 * Builds the social menu as one scrolling column from the view model's state. Each state value is
 * collected with lifecycle awareness, so a change recomposes the screen. Each row's click is
 * turned into a MenuUiEvent and passed to the view model's uiEventHandler through send. Rows keep
 * a fixed order: logo, profile card, friends, achievements, the account rows, sign out, then the
 * about block. MenuRow draws every row the same way.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens as Tokens
import com.netflix.hawkins.consumer.tokens.color.ColorResolver
import com.netflix.imageloader.UrlImage
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.AboutGame
import com.netflix.nfgsdk.R

/**
 * The social menu that [SocialMenuFragment] shows (written from its caller and the view model's
 * [MenuUiEvent]s): the games logo, the player's profile card, the friends row with how many friends
 * are online and how many invites wait, the achievements count, the account rows and the game's
 * about info. Each row hands its event to the view model, whose navigation the fragment's action
 * handler carries out.
 */
@Composable
fun SocialMenuScreen(viewModel: MenuSettingsViewModel) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest values.
    val profile by viewModel.currentProfileState.collectAsStateWithLifecycle()
    val visibility by viewModel.onlineVisibilitySettingState.collectAsStateWithLifecycle()
    val friendsOnline by viewModel.availableFriendsCount.collectAsStateWithLifecycle()
    val invites by viewModel.invitesCount.collectAsStateWithLifecycle()
    // achievementCount is LiveData; its flow is remembered per view model so collection is not
    // restarted on every recomposition. It starts as null, which hides the achievements row.
    val achievements by remember(viewModel) { viewModel.achievementCount.asFlow() }.collectAsStateWithLifecycle(null)
    val logo by viewModel.gamesLogo.collectAsStateWithLifecycle()
    // A bound reference to the handler, so each row's lambda only names its event.
    val send: (UiEvent) -> Unit = viewModel.uiEventHandler::onUiEvent

    // Padding comes after verticalScroll, so the 16 dp inset belongs to the scrolled content and
    // scrolls with it. spacedBy puts 8 dp between consecutive children.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorResolver.resolve(Tokens.Colors.Background))
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // An empty or all-whitespace logo URL shows no image at all, rather than attempting a
        // load.
        if (logo.isNotBlank()) {
            UrlImage(
                url = logo,
                contentDescription = stringResource(R.string.netflix_games_brand_logo_a11y),
                modifier = Modifier.size(width = 70.dp, height = 30.dp),
                scale = ContentScale.Fit
            )
        }
        // ProfileCard builds its description once, so each profile the view model loads gets a
        // card of its own.
        key(profile) {
            // Tapping anywhere on the full-width card opens the profile selector.
            ProfileCard(
                profile,
                visibility,
                Modifier
                    .fillMaxWidth()
                    .clickable { send(MenuUiEvent.OpenProfileSelector) }
            )
        }
        // The detail line formats both counts into one string. For example, 3 friends online and 1
        // waiting invite become menu2_friends_counts filled with 3 and 1.
        MenuRow(
            stringResource(R.string.menu2_friends_row),
            stringResource(R.string.menu2_friends_counts, friendsOnline, invites)
        ) { send(MenuUiEvent.MenuItemFriendsClicked) }
        // This row is absent until the first achievements value arrives.
        achievements?.let {
            MenuRow(
                stringResource(R.string.menu_achievements_title),
                stringResource(R.string.menu2_achievements_count, it.unlocked, it.total)
            ) { send(MenuUiEvent.MenuItemAchievementsClicked) }
        }
        // These rows have no detail line, so each shows its title alone.
        MenuRow(stringResource(R.string.menu_manage_game_handle_button)) { send(MenuUiEvent.OpenGameHandle) }
        MenuRow(stringResource(R.string.menu2_online_visibility_row)) { send(MenuUiEvent.OpenOnlineVisibility) }
        MenuRow(stringResource(R.string.menu2_blocked_players_row)) { send(MenuUiEvent.OpenBlockedPlayers) }
        MenuRow(stringResource(R.string.menu_account_settings_button)) { send(MenuUiEvent.OpenAccountSettings) }
        MenuRow(stringResource(R.string.menu_community_guidelines_button)) { send(MenuUiEvent.OpenCommunityGuidelines) }
        MenuRow(stringResource(R.string.menu_help_button)) { send(MenuUiEvent.OpenHelp) }
        MenuRow(stringResource(R.string.menu_sign_out_button)) { send(MenuUiEvent.SignOut) }
        // The about block closes the list at full width.
        AboutGame(viewModel.aboutGame, Modifier.fillMaxWidth())
    }
}

/** One row of the menu: its title, and a detail line where it has one. */
@Composable
private fun MenuRow(title: String, detail: String? = null, onClick: () -> Unit) {
    // clickable comes before padding, so the touch target and ripple cover the padded area as well
    // as the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorResolver.resolve(Tokens.Colors.CardBackground))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            HawkinsText(text = title, color = Tokens.Colors.TextPrimary, style = Tokens.Typography.Title)
            // With a null detail the row is a single title line.
            detail?.let {
                HawkinsText(text = it, color = Tokens.Colors.TextSecondary, style = Tokens.Typography.Body)
            }
        }
    }
}
