/*
 * A Compose PIN entry field. A BasicTextField keeps the typed digits in a remembered
 * TextFieldValue. Its decoration box draws maxLength PinCodeDigit cells from the caller's value
 * parameter instead of placing the field's own text. Edits are cut down to digits only, capped at
 * maxLength, and reported through onValueChange. A LaunchedEffect copies value back into the field
 * whenever the two differ, so the caller's value decides what is shown. The validation state picks
 * the border and message colors, and a centred caption column below the cells shows supportingText
 * and the validation message.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeSize
import com.netflix.hawkins.consumer.component.input.HawkinsInputPinCodeValidation
import com.netflix.hawkins.consumer.component.input.PinCodeDigit
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme

/**
 * maxLength sets both how many cells are drawn and the longest text accepted. isError defaults to
 * true, so digits use the highlighted color and the validation message can show unless a caller
 * passes false.
 */
@Composable
fun NumberPadDisplay(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.DefaultPinCodeSize,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    supportingText: String? = null,
    isError: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current
) {
    // colors for the validation message and the digit cells, per validation state
    val (messageColor, borderColor, focusedBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Default -> Triple(
            HawkinsTokens.Color.DefaultMessage,
            HawkinsTokens.Color.DefaultBorder,
            HawkinsTokens.Color.DefaultFocusedBorder
        )
        is HawkinsInputPinCodeValidation.Error -> Triple(
            HawkinsTokens.Color.ErrorMessage,
            HawkinsTokens.Color.ErrorBorder,
            HawkinsTokens.Color.ErrorBorder
        )
        is HawkinsInputPinCodeValidation.Success -> Triple(
            HawkinsTokens.Color.SuccessMessage,
            HawkinsTokens.Color.SuccessBorder,
            HawkinsTokens.Color.SuccessBorder
        )
        is HawkinsInputPinCodeValidation.Warning -> Triple(
            HawkinsTokens.Color.WarningMessage,
            HawkinsTokens.Color.WarningBorder,
            HawkinsTokens.Color.WarningBorder
        )
    }
    val digitColor = if (isError) HawkinsTokens.Color.DigitHighlighted else HawkinsTokens.Color.DigitNormal

    // remember runs only on the first composition, so later value changes reach the field through
    // the effect below. The cursor starts at the end: a value of "12" gives TextRange(2).
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    // The effect is keyed on both texts, so it also reruns after each local edit. If a caller gets
    // "123" from onValueChange but keeps passing "12", the effect resets the field to "12".
    LaunchedEffect(textFieldValue.text, value) {
        // reflect external changes of value in the display
        if (textFieldValue.text != value) {
            textFieldValue = TextFieldValue(value, TextRange(value.length))
        }
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Forcing left-to-right keeps the digit cells ordered from left to right in right-to-left
        // locales too.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            BasicTextField(
                value = textFieldValue,
                onValueChange = {
                    // filter out non-digit characters and set the trimmed value
                    var newValue = it
                    if (!TextUtils.isDigitsOnly(it.text) || it.text.length > maxLength) {
                        // Non-digits are dropped before trimming to maxLength, so "12a34" with
                        // maxLength 4 becomes "1234". Input that is already all digits and within
                        // maxLength skips this branch.
                        val digits = it.text.filter { c -> c.isDigit() }
                        // copy keeps the selection and composition that came with the edit and
                        // replaces only the text.
                        newValue = it.copy(text = digits.take(maxLength))
                    }
                    if (textFieldValue.text != newValue.text) {
                        // The guard drops edits whose filtered text matches the current text. For
                        // example, typing "a" after "12" filters back to "12", so nothing is
                        // stored or reported.
                        textFieldValue = newValue
                        onValueChange(textFieldValue.text)
                    }
                },
                modifier = modifier.align(Alignment.CenterHorizontally),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { onDone?.invoke() }
                ),

                decorationBox = { textField ->
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Each cell gets its index plus the caller's value rather than
                        // textFieldValue, so the cells show only what the caller passes back. The
                        // argument before theme is true once value holds maxLength characters.
                        for (i in 0 until maxLength) {
                            PinCodeDigit(
                                digitColor,
                                borderColor,
                                focusedBorderColor,
                                i,
                                value,
                                size,
                                true,
                                value.length == maxLength,
                                theme
                            )
                            // Spacers go only between cells, so maxLength 4 gives three 8dp gaps.
                            if (i < maxLength - 1) {
                                Spacer(modifier = Modifier.width(8.dp))
                            }
                        }
                    }
                }
            )
        }


        // display supporting text and validation message if provided
        if ((isError && validation.message.isNotBlank()) || supportingText != null) {
            Column(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // supportingText is drawn above the validation message, and both use the Caption
                // style with 6dp top padding.
                supportingText?.let {
                    HawkinsText(
                        supportingText,
                        Modifier
                            .padding(top = 6.dp)
                            .align(Alignment.CenterHorizontally),
                        HawkinsTokens.Color.SupportingText,
                        theme,
                        HawkinsTokens.Typography.Caption,
                        textAlign = TextAlign.Center
                    )
                }
                HawkinsText(
                    validation.message,
                    Modifier
                        .padding(top = 6.dp)
                        .align(Alignment.CenterHorizontally),
                    messageColor,
                    theme,
                    HawkinsTokens.Typography.Caption,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
