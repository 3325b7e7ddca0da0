/*
 * Turns a ConfirmationDialogState into the dialog's text and button states; it holds no state of
 * its own and reports the player's actions only through its three callbacks. Names fall back to
 * resource strings, the kept name goes into the title, and the choice plus the member's progress
 * pick one of three messages. While a confirm runs or after it has completed, both actions are
 * locked.
 */
package com.netflix.mediaclient.ui.auth.accounttransfer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.ui.auth.accounttransfer.model.ConfirmationDialogState
import com.netflix.mediaclient.ui.common.compose.ActionButton
import com.netflix.mediaclient.ui.common.compose.ActionButtonProperties
import com.netflix.nfgsdk.R

/**
 * Test tag set on the confirm button so UI tests can find it.
 */
const val TEST_TAG_ACCOUNT_TRANSFER_CONFIRM = "test_tag_account_transfer_confirm"

/**
 * Asks the player to confirm the progress chosen (written from the screen's call): which progress
 * stays and what is lost. Confirm claims the guest (a loader while it runs, then the success mark,
 * after which [onConfirmAnimationFinished]); back returns to the choice. Drawn over the screen.
 */
@Composable
fun ConfirmationDialog(
    state: ConfirmationDialogState,
    onTransferConfirmed: () -> Unit,
    onConfirmationBack: () -> Unit,
    onConfirmAnimationFinished: () -> Unit,
) {
    // A null or blank name, such as "  ", falls back to the default guest or member string, so the
    // text never shows an empty name.
    val guestName = state.guestProfileName?.takeUnless { it.isBlank() } ?: stringResource(R.string.guest_mode_guest_name)
    val memberName = state.memberProfileName?.takeUnless { it.isBlank() }
        ?: stringResource(R.string.guest_mode_member_profile_name_fallback)
    val kept = if (state.userChoseKeepGuest) guestName else memberName
    // Three cases: keeping the member warns that the guest progress is lost; keeping the guest
    // when the member has progress says the member's is replaced (member name first); keeping the
    // guest otherwise says it moves to the member (guest name first).
    val message = when {
        !state.userChoseKeepGuest -> stringResource(R.string.guest_mode_transfer_confirmation_lose_guest, guestName)
        state.memberHasProgress -> stringResource(R.string.guest_mode_transfer_confirmation_replace_member, memberName, guestName)
        else -> stringResource(R.string.guest_mode_transfer_confirmation_move_guest, guestName, memberName)
    }
    // True from the start of the confirm through completion; the back button is then disabled and
    // the confirm button's isVisible is false.
    val busy = state.isConfirmInProgress || state.isComplete
    // Full-screen scrim at 60% black; its empty clickable, with no indication, takes taps so they
    // do not reach the screen underneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(remember { MutableInteractionSource() }, indication = null) { },
        contentAlignment = Alignment.Center,
    ) {
        // Card capped at 360dp wide; the first padding is the margin outside the rounded
        // background, the second the space inside it.
        Column(
            modifier = Modifier
                .widthIn(max = 360.dp)
                .padding(24.dp)
                .background(resolveColor(HawkinsTokens.Color.DialogBackground), RoundedCornerShape(8.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HawkinsText(
                text = stringResource(R.string.guest_mode_transfer_confirmation_title, kept),
                style = HawkinsTokens.Typography.Title,
                textAlign = TextAlign.Center,
            )
            HawkinsText(text = message, style = HawkinsTokens.Typography.Body, textAlign = TextAlign.Center)
            // The button is told of the running and completed claim, and
            // onConfirmAnimationFinished is handed to it as onSecondaryClick, so the finish
            // callback comes from the button.
            ActionButton(
                label = stringResource(R.string.guest_mode_transfer_confirmation_button_continue),
                onClick = onTransferConfirmed,
                properties = ActionButtonProperties(isProgressive = true, isAnimated = true),
                isVisible = !busy,
                isInProgress = state.isConfirmInProgress,
                isCompleted = state.isComplete,
                testTag = TEST_TAG_ACCOUNT_TRANSFER_CONFIRM,
                modifier = Modifier.fillMaxWidth(),
                onSecondaryClick = onConfirmAnimationFinished,
            )
            HawkinsButton(
                type = HawkinsButtonType.Tertiary,
                label = stringResource(R.string.guest_mode_transfer_confirmation_button_back),
                onClick = onConfirmationBack,
                modifier = Modifier.fillMaxWidth(),
                enabled = !busy,
            )
        }
    }
}
