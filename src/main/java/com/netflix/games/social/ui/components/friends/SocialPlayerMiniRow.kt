/*
 * Renders one compact player row: the SocialPlayerMini avatar, an 8dp gap, then a column of text
 * lines built from a SocialPlayerModel. The column stacks the handle, an in-game presence caption
 * and a same-account caption, and each helper draws nothing when its conditions are not met. The
 * two captions require different relationship values, so a player shows at most one of them.
 */
package com.netflix.games.social.ui.components.friends

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.games.social.db.SocialEvidence
import com.netflix.games.social.db.SocialRelationship
import com.netflix.games.social.ui.components.player.SocialPlayerMini
import com.netflix.games.social.ui.models.PresenceStatus
import com.netflix.games.social.ui.models.SocialPlayerModel
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.component.text.HawkinsTextContent
import com.netflix.hawkins.consumer.tokens.theme.TextColor
import com.netflix.hawkins.consumer.tokens.theme.Typography
import com.netflix.nfgsdk.R

@Composable
internal fun SocialPlayerMiniRow(
    player: SocialPlayerModel,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first in the chain, so the full-width fill and the 3dp padding
    // are added after whatever the caller sets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(3.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SocialPlayerMini(player)
        Spacer(modifier = Modifier.size(8.dp))
        // This column adds its own 3dp vertical and end padding inside the row's padding, so the
        // text sits further from the edges than the avatar does.
        Column(
            modifier = Modifier
                .padding(vertical = 3.dp)
                .padding(end = 3.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The call order sets the vertical order of the lines: handle, then presence, then
            // same-account evidence.
            Handle(player)
            EvidencePresence(player)
            EvidenceSameAccount(player)
        }
    }
}

@Composable
private fun Handle(player: SocialPlayerModel) {
    // A null handle emits no text, so the column starts with whichever caption applies.
    player.handle?.let {
        HawkinsText(
            text = it,
            modifier = Modifier.padding(vertical = 2.dp),
            typography = Typography.Body,
            color = TextColor.Primary,
            maxLines = 1
        )
    }
}

@Composable
private fun EvidenceSameAccount(
    player: SocialPlayerModel,
    modifier: Modifier = Modifier
) {
    // Only suggested players get this line, and any other relationship skips it even if the
    // evidence includes SAME_ACCOUNT.
    if (player.relationship == SocialRelationship.SUGGESTED) {
        // firstOrNull with an equality predicate works as a contains check, and an empty evidence
        // list gives null, so nothing is drawn.
        player.evidence.firstOrNull {
            it == SocialEvidence.SAME_ACCOUNT
        }?.let {
            HawkinsText(
                text = HawkinsTextContent.Plain(
                    stringResource(R.string.social_add_friends_screen_suggest_friends_same_account_evidence)
                ),
                modifier = modifier,
                typography = Typography.Caption,
                color = TextColor.Secondary,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun EvidencePresence(
    player: SocialPlayerModel,
    modifier: Modifier = Modifier
) {
    // Both conditions must hold: a suggested player who is in game, or a connected player who is
    // not, gets no presence line. The game name is passed into the formatted string, and two lines
    // are allowed so a long name can wrap.
    if (player.presence == PresenceStatus.IN_GAME &&
        player.relationship == SocialRelationship.CONNECTED
    ) {
        // Only shown when the game name is present and not blank
        player.gameName?.takeIf { it.isNotBlank() }?.let { gameName ->
            HawkinsText(
                text = HawkinsTextContent.Plain(
                    stringResource(
                        R.string.social_friends_screen_player_presence_game,
                        gameName
                    )
                ),
                modifier = modifier,
                typography = Typography.Caption,
                color = TextColor.Secondary,
                maxLines = 2
            )
        }
    }
}
