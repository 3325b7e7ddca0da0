/*
 * Renders a static sample of the blocked players screen from secondPreviewProfiles(). Every other
 * argument matches the first preview, so the two differ only in the profiles shown.
 */
package com.netflix.games.social.ui.blocked

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.cl.model.AppView
import com.netflix.games.social.ui.ElementContext
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.mediaclient.ui.common.compose.EmptyClEventHandler
import com.netflix.mediaclient.ui.common.compose.EmptyUiEventHandler
import kotlinx.collections.immutable.persistentMapOf

internal object BlockedPlayersSecondPreview {
    @Composable
    internal fun content(theme: Theme) {
        // Interaction is off and the handlers do nothing, so the preview needs no live data. It
        // fills all available space.
        BlockedPlayersScreen(
            isSearching = false,
            clickable = false,
            showDesc = true,
            showErrorDialog = ShowError(false),
            blockedUserProfiles = secondPreviewProfiles(),
            uiEventHandler = EmptyUiEventHandler(),
            clEventHandler = EmptyClEventHandler(),
            browsingView = AppView.gameSocialInGamePlayerCard,
            cardView = ElementContext.Default,
            userProfileUISelectionEvent = AppView.UNKNOWN to ElementContext.Default,
            sourceElementInfo = AppView.UNKNOWN to ElementContext.Default,
            onClickHandlingUIs = persistentMapOf(),
            modifier = Modifier.fillMaxSize()
        )
    }
}
