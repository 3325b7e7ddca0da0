/*
 * Renders the search-by-handle form. A saveable text state feeds a single-line field, and the
 * search button turns that text into a SearchUiEvent for the caller's handler. The caller's
 * searchState comes back in to disable the button while loading and to show the not-found line
 * after a failure. The component holds only the typed text; loading and results reach it only
 * through searchState.
 */
package com.netflix.games.social.ui.components.findfriends

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.netflix.games.social.ui.UiState
import com.netflix.games.social.ui.screens.events.SearchUiEvent
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonSize
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.compose.composeColor
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.nfgsdk.R

/**
 * Find friends' search by gamer handle (written from FindFriendsScreen): the handle field and its
 * search button, which sends the handle typed; a search that found no one says so.
 */
@Composable
fun FindFriendsHeader(uiEventHandler: UiEventHandler, searchState: UiState<Unit>, modifier: Modifier = Modifier) {
    // rememberSaveable keeps the typed handle through recreation such as a rotation. It starts
    // empty, so the hint is shown on first display.
    var handle by rememberSaveable { mutableStateOf("") }
    // The 8dp spacing separates the title, the input row and the optional error line.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        HawkinsText(stringResource(R.string.social_add_friends_find_by_game_handle), style = TypographyToken.TitleHeavy)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // weight(1f) gives the field all the row width the button leaves over, so the button
            // keeps its own size.
            Box(Modifier.weight(1f).background(ColorToken.SurfaceMid.composeColor()).padding(10.dp)) {
                // The Box stacks its children, so this hint lies under the text field and goes
                // away with the first typed character.
                if (handle.isEmpty()) HawkinsText(stringResource(R.string.social_add_friends_find_by_game_handle_hint_text), color = ColorToken.ForegroundDim)
                // singleLine keeps Enter from adding a line break, so the handle stays one line of
                // text.
                BasicTextField(handle, { handle = it }, Modifier.fillMaxWidth(), singleLine = true, textStyle = TextStyle(color = ColorToken.Foreground.composeColor()))
            }
            // The click sends nothing while the text is blank, for example three spaces. Otherwise
            // it sends the text untrimmed, so " ab " goes out with its spaces. enabled is false
            // while searchState is Loading, which blocks a second search until the first one ends.
            HawkinsButton(
                type = HawkinsButtonType.Primary,
                label = stringResource(R.string.social_add_friends_search_cta),
                onClick = { if (handle.isNotBlank()) uiEventHandler.onUiEvent(SearchUiEvent.OnSearchByHandleClick(handle)) },
                size = HawkinsButtonSize.Small,
                enabled = searchState != UiState.Loading,
            )
        }
        // Any Fail state shows the not-found text, whatever caused the failure. Success and
        // Loading show nothing here.
        if (searchState is UiState.Fail) {
            HawkinsText(stringResource(R.string.social_add_friends_screen_handle_not_found_error), color = ColorToken.ForegroundDim)
        }
    }
}
