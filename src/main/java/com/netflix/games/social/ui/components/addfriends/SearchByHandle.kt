/*
 * Renders a titled input where the player types a game handle and, on the keyboard search action,
 * sends a search event through the supplied UiEventHandler. The request's outcome comes back as
 * sendMessageResult: a spinner sits inside the field while it is Loading, and two specific error
 * status codes become error messages under the field. Local state holds the typed text and a
 * typing flag. Editing sets the flag so stale errors vanish, and searching clears it so the next
 * result can show.
 */
package com.netflix.games.social.ui.components.addfriends

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.netflix.games.social.ui.RequestState
import com.netflix.games.social.ui.components.common.SectionHeader
import com.netflix.games.social.ui.screens.addfriends.AddFriendsEvent
import com.netflix.hawkins.consumer.component.input.InputMessage
import com.netflix.hawkins.consumer.component.input.TextInput
import com.netflix.hawkins.consumer.component.progress.ProgressIndicator
import com.netflix.hawkins.consumer.component.progress.ProgressIndicatorVariant
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import unnamed.StringTableAdapterA

@Composable
fun SearchByHandle(
    uiEventHandler: UiEventHandler,
    sendMessageResult: RequestState<Unit>,
    modifier: Modifier = Modifier,
) {
    // Held with remember rather than rememberSaveable, so the typed handle survives recomposition
    // but not a configuration change.
    val text = remember { mutableStateOf("") }
    // True while the user edits the handle; hides the error message until the next search
    val isTyping = remember { mutableStateOf(false) }
    // Resolved in composable scope because stringResource cannot be called inside the
    // non-composable derivedStateOf lambda below.
    val handleNotFound =
        stringResource(R.string.social_add_friends_screen_handle_not_found_error)

    val cannotSearchForSelf =
        stringResource(R.string.social_add_friends_screen_cannot_search_for_self_error)
    // Rebuilt whenever the request state or the typing flag changes. For example, an Error with
    // SOCIAL_HANDLE_NOT_FOUND while not typing yields Error(handleNotFound), and the next
    // keystroke turns it into an empty Helper.
    val message = remember(sendMessageResult, isTyping.value) {
        derivedStateOf {
            if (isTyping.value) {
                InputMessage.Helper("")
            } else when (sendMessageResult) {
                is RequestState.Error -> {
                    // Compares the numeric code in the error status with each enum's value, and
                    // any unlisted code shows no message.
                    when (sendMessageResult.status.code) {
                        StatusCode.SOCIAL_HANDLE_NOT_FOUND.value -> InputMessage.Error(handleNotFound)
                        StatusCode.SOCIAL_SEARCH_FOR_SELF.value -> InputMessage.Error(cannotSearchForSelf)
                        else -> InputMessage.Helper("")
                    }
                }

                // Non-error states show an empty helper, so a successful search produces no text
                // here.
                RequestState.Loading, RequestState.Idle, is RequestState.Success -> InputMessage.Helper(
                    ""
                )
            }
        }
    }


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Title
        SectionHeader(
            text = stringResource(R.string.social_add_friends_find_by_game_handle)
        )
        // Game ID Text Input
        Spacer(Modifier.size(8.dp))
        // The 82dp minimum height keeps the row the same size whether or not a message line is
        // shown.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 82.dp)
        ) {
            TextInput(
                stringResource(R.string.social_add_friends_find_by_game_handle_hint_text),
                text.value,
                {
                    // Every edit sets the flag, which hides the current message at once.
                    isTyping.value = true
                    text.value = it
                },
                Modifier
                    .weight(1f)
                    .withTestTag(StringTableAdapterA.decode(7681)),
                prefixContent = {
                    if (sendMessageResult == RequestState.Loading) {
                        // Shown as prefix content only while the request is Loading.
                        ProgressIndicator(
                            modifier = Modifier
                                .size(24.dp)
                                .clip(CircleShape),
                            variant = ProgressIndicatorVariant.Standard,
                            iconSize = 2.dp
                        )
                    }
                },
                message = message.value,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        isTyping.value = false
                        if (text.value.isNotBlank()) {
                            // Blank or whitespace-only input sends nothing, yet the flag above is
                            // still cleared, so an earlier error message reappears.
                            uiEventHandler.onUiEvent(
                                AddFriendsEvent.SearchHandle(text.value)
                            )
                        }
                    }
                ),
                interactionSource = remember { MutableInteractionSource() }
            )
        }
    }
}
