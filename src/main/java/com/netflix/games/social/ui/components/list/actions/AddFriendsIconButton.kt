/*
 * Wraps a single icon button whose click goes straight to the caller's lambda, without passing
 * through an event handler.
 */
package com.netflix.games.social.ui.components.list.actions

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.nfgsdk.R

/** The friends list's top bar button that opens find friends (written from FriendsListScreen). */
@Composable
fun AddFriendsIconButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The content description carries the add-friends label, so screen readers announce the action
    // even though only the Profiles icon is shown.
    HawkinsIconButton(
        type = HawkinsButtonType.Tertiary,
        onClick = onClick,
        icon = HawkinsIcon.Profiles,
        contentDescription = stringResource(R.string.social_friends_screen_add_friends_cta_button),
        modifier = modifier,
    )
}
