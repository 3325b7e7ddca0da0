/*
 * Shows an age check as a Compose card where the user enters a four-digit birth year on a number
 * pad. PlayerGateUi collects the view state from PlayerGateViewModel and passes the birth year and
 * validation result down to PinEntryUi. Every digit or edit goes back up through one callback to
 * updateBirthYear. When validation reports an error, the screen gives haptic feedback and resets
 * the number pad through a shared clear controller. Three focus requesters are created once and
 * passed to both the header and the pad, which links their directional navigation. Screen
 * orientation decides between a side-by-side layout and a stacked one.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.button.HawkinsIconButton
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.mediaclient.service.config.PlayerAgeGate
import com.netflix.mediaclient.service.config.PlayerGateConfig
import com.netflix.mediaclient.service.config.PlayerGateLocation
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3

/**
 * Built from positional arguments, so meaning depends on PlayerGateConfig's parameter order. The
 * two Ints in PlayerAgeGate share a type, so swapping them still compiles.
 */
internal val playerGateConfig = PlayerGateConfig(
    listOf(
        PlayerGateLocation.GAME_START,
        PlayerGateLocation.GAME_RESUME,
        PlayerGateLocation.PROFILE_SWITCH,
        PlayerGateLocation.PROFILE_EDIT,
        PlayerGateLocation.SETTINGS,
        PlayerGateLocation.STORE,
        PlayerGateLocation.MULTIPLAYER,
        PlayerGateLocation.APP_OPEN,
    ),
    5,
    PlayerAgeGate(18, 125),
)

/**
 * Top-level gate screen. Data flows down from model.viewState, and user input flows back only
 * through onBirthYear and onClose. The model owns all state here, so this function keeps no birth
 * year of its own.
 */
@Composable
fun PlayerGateUi(model: PlayerGateViewModel, modifier: Modifier = Modifier) {
    // Read from LocalConfiguration, so a rotation recomposes into the other layout branch.
    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Remembered so that LaunchedEffect and NumberPad hold the same instance across
    // recompositions. A fresh controller on each pass would reset an object the pad no longer
    // uses.
    val numberPadClearController = remember { NumberPadClearController() }
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current

    // These requesters must stay the same objects across recompositions, because focusProperties
    // in HeaderUi and NumberPad refer to them by identity.
    val closeButtonFocusRequester = remember { FocusRequester() }
    val pinButtonFocusRequester = remember { FocusRequester() }
    val numPadFocusRequester = remember { FocusRequester() }

    // Each new emission from viewState recomposes the card. Validation is pulled out once so the
    // effect key and PinEntryUi see the same value.
    val state by model.viewState.collectAsState()
    val validation = state.validation

    // Resolved once through the context and kept for the life of this composition. It is then
    // handed to updateBirthYear on every input.
    val tryAgainContentDescription = remember {
        context.getString(R.string.player_gate_try_again)
    }

    // Vertical scrolling keeps the whole card reachable when the available height is short, as on
    // a phone in landscape.
    val baseModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .verticalScroll(rememberScrollState())

    // Keyed on validation, so the effect restarts only when the value changes. Two successive
    // equal Error values produce a single haptic pulse and a single reset.
    LaunchedEffect(validation) {
        if (validation is HawkinsInputPinCodeValidation.Error) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            numberPadClearController.reset()
        }
    }
    // One callback serves both the number pad digits and the display's onValueChange, so every
    // input path reaches updateBirthYear the same way.
    val onBirthYear: (String) -> Unit = {
        model.updateBirthYear(it, tryAgainContentDescription)
    }

    // Content and container colours both resolve the Surface token, and the card has a 1 dp
    // elevation.
    Card(
        modifier = baseModifier,
        colors = CardDefaults.cardColors(
            contentColor = resolveColor(HawkinsTokens.Color.Surface),
            containerColor = resolveColor(HawkinsTokens.Color.Surface),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // Header
        Spacer(modifier = Modifier.size(16.dp))
        // Closing only forwards to model.onDismiss. Any dismissal state lives in the model.
        HeaderUi(closeButtonFocusRequester, pinButtonFocusRequester, numPadFocusRequester, onClose = {
            model.onDismiss()
        })
        Spacer(modifier = Modifier.size(8.dp))
        // Main content
        if (isLandscape) {
            // Each child takes weight(1f), so the pin entry and the number pad each get half of
            // the row width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Pin entry
                PinEntryUi(
                    onBirthYear,
                    validation,
                    state.birthYear,
                    4,
                    Modifier.weight(1f),
                )

                // Number pad
                NumberPad(
                    pinButtonFocusRequester,
                    numPadFocusRequester,
                    closeButtonFocusRequester,
                    closeButtonFocusRequester,
                    Modifier.weight(1f),
                    numberPadClearController,
                    onBirthYear,
                )
            }
        } else {
            // The stacked layout uses the same inputs as the landscape branch but passes no weight
            // modifier.
            PinEntryUi(
                onBirthYear,
                validation,
                state.birthYear,
                4
            )

            // The first four arguments are focus requesters whose roles follow NumberPad's
            // parameter order. The close button requester fills two of those slots.
            NumberPad(
                pinButtonFocusRequester,
                numPadFocusRequester,
                closeButtonFocusRequester,
                closeButtonFocusRequester,
                controller = numberPadClearController,
                onDigit = onBirthYear,
            )
        }
        // Bottom padding inside the card, below the number pad.
        Spacer(modifier = Modifier.size(36.dp))
    }
}

/**
 * Logo on the left and close button on the right, with a weighted spacer between them. Pressing up
 * from the close button moves focus to the number pad, and pressing down moves it to the pin
 * button. This closes the directional focus loop through the whole card.
 */
@Composable
private fun HeaderUi(
    closeButtonFocusRequester: FocusRequester,
    pinButtonFocusRequester: FocusRequester,
    numPadFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 12.dp, vertical = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo can take focus and has an empty click handler, so clicking it has no effect.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_n),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .focusable()
                .clickable {},
        )
        // Weight 1f takes all remaining width, which pushes the close button to the end of the
        // row.
        Spacer(modifier = Modifier.weight(1f))

        HawkinsIconButton(
            onClick = onClose,
            icon = HawkinsIcon.Close,
            type = HawkinsButtonType.Tertiary,
            contentDescription = stringResource(R.string.accessibility_close_button),
            modifier = Modifier
                .size(40.dp)
                .testTag(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ۥۖ۴`(13615))
                .focusRequester(closeButtonFocusRequester)
                .focusProperties {
                    // Moving up from the close button wraps focus around to the number pad.
                    up = numPadFocusRequester
                    down = pinButtonFocusRequester
                },
        )
    }
}

/**
 * Shows the title, the body text and the birth-year display. The caller supplies the value and
 * validation, so this function holds no state. pinLength is 4 from both call sites and limits the
 * display's length.
 */
@Composable
private fun PinEntryUi(
    onBirthYear: (String) -> Unit,
    validation: HawkinsInputPinCodeValidation,
    birthYear: String,
    pinLength: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        HawkinsText(
            text = stringResource(id = R.string.player_gate_title),
            modifier = Modifier.fillMaxWidth(),
            style = HawkinsTokens.Typography.Title,
            color = HawkinsTokens.Color.TextTitle,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(16.dp))

        HawkinsText(
            text = stringResource(id = R.string.player_gate_body),
            modifier = Modifier.fillMaxWidth(),
            style = HawkinsTokens.Typography.Body,
            color = HawkinsTokens.Color.TextBody,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.size(36.dp))

        val inputDescription = stringResource(id = R.string.player_gate_pin_entry_description)
        // Edits from the display go through the same onBirthYear callback as the number pad. The
        // semantics modifier gives screen readers the pin entry description.
        NumberPadDisplay(
            onValueChange = onBirthYear,
            modifier = Modifier
                .fillMaxWidth()
                .focusable()
                .clickable { /* do nothing */ }
                .focusGroup()
                .focusProperties { canFocus = false }
                .semantics { contentDescription = inputDescription },
            maxLength = pinLength,
            value = birthYear,
            validation = validation,
        )
        Spacer(modifier = Modifier.size(16.dp))
    }
}
