/*
 * Renders a static sample of the blocked players screen built from firstPreviewProfiles(), with
 * interaction turned off and event handlers that do nothing, so it can be shown without live data.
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

internal object BlockedPlayersFirstPreview {
    @Composable
    internal fun content(theme: Theme) {
        // There is no search and no clicking, the description is shown and the error dialog is
        // hidden. Both analytics pairs use AppView.UNKNOWN with the default element context, and
        // the empty click map leaves no click handlers registered.
        BlockedPlayersScreen(
            isSearching = false,
            clickable = false,
            showDesc = true,
            showErrorDialog = ShowError(false),
            blockedUserProfiles = firstPreviewProfiles(),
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
