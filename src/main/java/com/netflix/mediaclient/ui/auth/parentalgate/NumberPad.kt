package com.netflix.mediaclient.ui.auth.parentalgate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens

/**
 * Clears what was typed on a [NumberPad] (written from its caller, PlayerGateUi, which clears the
 * pad after a refused birth year).
 */
class NumberPadClearController {
    internal var digits by mutableStateOf("")

    fun reset() {
        digits = ""
    }
}

/**
 * The player gate's digit pad (written from its caller, PlayerGateUi): 1 to 9, then delete, 0;
 * each key hands [onDigit] the digits typed so far, up to [maxLength]. The first key takes
 * [firstKeyFocusRequester]; D-pad focus leaves the pad up to [upFocusRequester] and down to
 * [downFocusRequester].
 */
@Composable
fun NumberPad(
    firstKeyFocusRequester: FocusRequester,
    focusRequester: FocusRequester,
    upFocusRequester: FocusRequester,
    downFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    controller: NumberPadClearController = remember { NumberPadClearController() },
    onDigit: (String) -> Unit,
    maxLength: Int = 4,
) {
    val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", DELETE, "0")
    Column(
        modifier = modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .focusProperties {
                up = upFocusRequester
                down = downFocusRequester
            }
            .focusGroup(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        keys.chunked(3).forEach { row ->
            Row(horizontalArrangement = Arrangement.Center) {
                row.forEach { key ->
                    val keyModifier = if (key == keys.first()) Modifier.focusRequester(firstKeyFocusRequester) else Modifier
                    Box(
                        modifier = keyModifier
                            .padding(4.dp)
                            .size(56.dp)
                            .clickable {
                                controller.digits = when {
                                    key == DELETE -> controller.digits.dropLast(1)
                                    controller.digits.length < maxLength -> controller.digits + key
                                    else -> controller.digits
                                }
                                onDigit(controller.digits)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The gate's card gives its content the surface's colour, so each key
                        // draws its label in the design system's text colour.
                        HawkinsText(key, color = HawkinsTokens.Color.Text, style = HawkinsTokens.Typography.Title)
                    }
                }
            }
        }
    }
}

private const val DELETE = "⌫"
