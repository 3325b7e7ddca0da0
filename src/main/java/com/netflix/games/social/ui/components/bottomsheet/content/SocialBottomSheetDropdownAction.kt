package com.netflix.games.social.ui.components.bottomsheet.content

import androidx.annotation.StringRes
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.socials.events.SocialsClEvent
import com.netflix.games.social.ui.socials.events.SocialsListUiEvent
import com.netflix.hawkins.consumer.icons.HawkinsIcon

/**
 * A social action offered in the dropdown of a social bottom sheet, with its label, its icon and
 * the events sent when it is clicked.
 */

data class SocialBottomSheetDropdownAction(
    val socialAction: SocialAction,
    @StringRes val textStringRes: Int,
    val icon: HawkinsIcon,
    val socialsListUiEventOnClicked: SocialsListUiEvent,
    val socialsListClEventOnClicked: SocialsClEvent?,
    val dismissBottomSheetOnClicked: Boolean = false,
    /**
     * Whether the flow ends once the sheet has been dismissed.
     */
    val endOfFlowAfterDismiss: Boolean = true,
)
