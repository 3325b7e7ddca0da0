/*
 * Lays out the account merge screen as a centered, vertically scrollable column with a title, the
 * guest and member profiles from TransferInfoData, and a primary continue button. MergeState
 * drives only the button, through isInProgress and isConfirmed, while the caller owns both click
 * callbacks. The secondary callback may be null, so it is wrapped and the button always receives a
 * non-null lambda that does nothing when none was given.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose.merge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.mediaclient.ui.auth.accounttransfer.model.MergeState
import com.netflix.mediaclient.ui.auth.accounttransfer.model.TransferInfoData
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.mediaclient.util.withTag
import com.netflix.nfgsdk.R

import unnamed.StringTable6
import unnamed.StringTable9

const val TEST_TAG_ACCOUNT_MERGE_TITLE = "test_tag_account_merge_title"
const val TEST_TAG_ACCOUNT_MERGE = "test_tag_account_merge"
const val TEST_TAG_ACCOUNT_MERGE_CONTINUE = "test_tag_account_merge_continue"

@Composable
fun MergeContent(
    data: TransferInfoData,
    state: MergeState,
    onClick: () -> Unit,
    onSecondaryClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition; the Column reads it through
    // verticalScroll, which lets content taller than the screen scroll.
    val scrollState = rememberScrollState()

    // The caller's modifier goes on this outer Box, tagged with a string fetched from a lookup
    // table, so the column's own modifiers stay fixed.
    Box(modifier = modifier.withTag(StringTable6.get(13531))) {
        // Arrangement.Center centers the children vertically when they fit, and the 16dp
        // horizontal padding applies to every child; the title adds another 32dp on each side.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 0.dp)
                .align(Alignment.Center)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            HawkinsText(
                text = stringResource(id = R.string.guest_mode_transfer_title_merge),
                modifier = Modifier
                    .fillMaxWidth()
                    .withTag(StringTable9.get(13542))
                    .padding(horizontal = 32.dp, vertical = 0.dp),
                style = HawkinsTokens.Typography.Title,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Member data is passed as profileData, and the 24dp vertical padding adds to the 8dp
            // spacer above.
            MergeProfiles(
                guestData = data.guestData,
                profileData = data.memberData,
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 24.dp)
            )
            // Stable wrapper that tolerates a missing secondary callback
            val secondaryClick: () -> Unit = remember(onSecondaryClick) { { onSecondaryClick?.invoke() } }
            // Button flags follow MergeState: in progress gives isVisible false and isInProgress
            // true, confirmed gives isVisible false and isCompleted true, and otherwise only
            // isVisible is true. onClick is passed unchanged, with no guard added here.
            ActionButton(
                label = stringResource(id = R.string.guest_mode_transfer_confirmation_button_continue),
                onClick = onClick,
                properties = ActionButtonProperties(isProgressive = true, isAnimated = true),
                isVisible = !state.isInProgress() && !state.isConfirmed(),
                isInProgress = state.isInProgress(),
                isCompleted = state.isConfirmed(),
                type = HawkinsButtonType.Primary,
                testTag = TEST_TAG_ACCOUNT_MERGE_CONTINUE,
                modifier = Modifier
                    .widthIn(max = 272.dp)
                    .fillMaxWidth(),
                onSecondaryClick = secondaryClick,
            )
        }
    }
}
