/*
 * Renders a game's action block: a full-width primary button labeled play or download depending on
 * isGameInstalled, then a full-width secondary share icon button. It holds no state, and both
 * clicks go straight to the caller's callbacks.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import unnamed.StringTable

@Composable
fun CallToActions(
    isGameInstalled: Boolean,
    onPlayClicked: () -> Unit,
    onShareClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so any padding it adds stacks with the inner 12 dp rather
    // than replacing it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(8.dp))
        // Both labels use the same onPlayClicked, so the caller decides whether a click launches
        // or downloads the game.
        val playBtnText = if (isGameInstalled) {
            stringResource(R.string.play_game)
        } else {
            stringResource(R.string.download_game)
        }
        HawkinsButton(
            type = HawkinsButtonType.Primary,
            label = playBtnText,
            onClick = onPlayClicked,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(StringTable.decode(2037)))

        Spacer(Modifier.height(12.dp))

        // This button shows only an icon, so its content description is its only text for
        // accessibility services.
        HawkinsIconButton(
            type = HawkinsButtonType.Secondary,
            contentDescription = stringResource(R.string.share_button_name),
            onClick = onShareClicked,
            icon = HawkinsIcon.Share,
            modifier = Modifier
                .fillMaxWidth()
        )
        // With the top spacer, this leaves 8 dp above and below the buttons and 12 dp between
        // them.
        Spacer(Modifier.height(8.dp))
    }
}
