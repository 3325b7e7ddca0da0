/*
 * Renders a PIN entry as a BasicTextField whose own text is never drawn; its decoration draws one
 * bordered box per allowed digit, followed by optional helper and validation captions.
 * HawkinsInputPinCode keeps a TextFieldValue in state, strips non-digits and caps the length on
 * each edit, reports changes through onValueChange, and re-syncs from the value parameter in a
 * LaunchedEffect. Each box is a PinCodeDigit that works out its character, its border colour and
 * whether it is the active slot. The active slot hosts HawkinsCursor, which overlays a blinking
 * 1dp line on the box content, sized from the measured text height.
 */
package com.netflix.hawkins.consumer.component.input

import android.text.TextUtils
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.TokenSet.ColorToken
import com.netflix.hawkins.consumer.tokens.TokenSet.TypographyToken
import com.netflix.hawkins.consumer.tokens.color.resolveColor
import com.netflix.hawkins.consumer.tokens.theme.LocalTheme
import com.netflix.hawkins.consumer.tokens.theme.resolve
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff

@Composable
fun HawkinsInputPinCode(
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 4,
    value: String = "",
    size: HawkinsInputPinCodeSize = HawkinsInputPinCodeSize.Large,
    validation: HawkinsInputPinCodeValidation = HawkinsInputPinCodeValidation.Default,
    helperText: String? = null,
    isError: Boolean = true,
    onDone: (() -> Unit)? = null,
    theme: Theme = LocalTheme.current
) {
    // Remember the focus state for borders
    val isFocused = remember { mutableStateOf(false) }

    // labelColor colours only the validation message, while the other two pick the resting and
    // active box borders; only Default uses a separate colour for the active border, and the other
    // states use one token for all three.
    val (labelColor, literalBorderColor, focusBorderColor) = when (validation) {
        is HawkinsInputPinCodeValidation.Default -> Triple(ColorToken.InputForegroundDescription, ColorToken.InputPinCodeBorder, ColorToken.InputPinCodeBorderFocused)
        is HawkinsInputPinCodeValidation.Success -> Triple(ColorToken.InputPinCodeBorderSuccess, ColorToken.InputPinCodeBorderSuccess, ColorToken.InputPinCodeBorderSuccess)
        is HawkinsInputPinCodeValidation.Warning -> Triple(ColorToken.InputPinCodeBorderWarning, ColorToken.InputPinCodeBorderWarning, ColorToken.InputPinCodeBorderWarning)
        is HawkinsInputPinCodeValidation.Error -> Triple(ColorToken.InputPinCodeBorderError, ColorToken.InputPinCodeBorderError, ColorToken.InputPinCodeBorderError)
    }
    // With the default isError = true the digits use the regular foreground token; passing false
    // dims them.
    val digitColor = if (isError) {
        ColorToken.InputPinCodeForeground
    } else {
        ColorToken.ForegroundDim
    }
    // Hold the current value of the text field in a state
    val textState = remember {
        // remember has no key, so value only seeds the first state; later changes to value arrive
        // through the LaunchedEffect below.
        mutableStateOf(
            TextFieldValue(
                value,
                TextRange(value.length)
            )
        )
    }


    // Update the state when the value is changed outside of this Composable.
    LaunchedEffect(key1 = textState.value.text, key2 = value) {
        // The effect restarts whenever either key changes, so a locally typed text that differs
        // from value is reset to value; a parent that does not pass the onValueChange result back
        // into value will see the typed input reverted.
        if (textState.value.text != value) {
            // Placing the selection at value.length puts the caret after the last digit.
            textState.value = TextFieldValue(value, TextRange(value.length))
        }
    }

    /**
     * Filters input to ensure only digits are allowed
     */
    fun filterDigits(it: TextFieldValue) {
        // Each edit is cut to maxLength digits; for example, with maxLength 4, pasting "12a345"
        // filters to "12345" and is then taken down to "1234".
        val filteredText = if (TextUtils.isDigitsOnly(it.text)) {
            if (it.text.length > maxLength) it.copy(text = it.text.take(maxLength)) else it
        } else {
            // If input contains non-digits, filter them out
            val newText = it.text.filter { char -> char.isDigit() }
            it.copy(text = newText.take(maxLength)) // Keep only digits and ensure length
        }

        // Only a text change is stored and reported, so selection-only edits are dropped, and
        // typing past a full field yields the same text and calls nothing.
        if (textState.value.text != filteredText.text) {
            textState.value = filteredText
            onValueChange(textState.value.text)
        }
    }

    // The caller's modifier is applied to the BasicTextField, not to this Column.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // decorationBox never calls the inner text field, so only the boxes and their cursor show
        // the input.
        BasicTextField(
            value = textState.value,
            onValueChange = {
                filterDigits(it)
            },
            modifier = modifier.onFocusChanged {
                // hasFocus is true when the field or any child holds focus; this flag drives which
                // box gets the cursor.
                isFocused.value = it.hasFocus
            }.align(Alignment.CenterHorizontally),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                onDone?.invoke()
            }),
            decorationBox = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The boxes read the value parameter rather than the local state.
                    // PinCodeDigit's isError receives the focus flag and its isFocused receives
                    // whether value already has maxLength digits, and the two together select the
                    // active box.
                    repeat(maxLength) { index ->
                        PinCodeDigit(
                            labelColor = digitColor,
                            literalBorderColor = literalBorderColor,
                            focusBorderColor = focusBorderColor,
                            index = index,
                            digits = value,
                            size = size,
                            isError = isFocused.value,
                            isFocused = value.length == maxLength,
                            theme = theme
                        )
                        // Add spacing between digits except after the last one
                        if (index < maxLength - 1) {
                            // With the Large size and maxLength 4, the row is 4 × 56dp + 3 × 8dp =
                            // 248dp wide.
                            Spacer(modifier = Modifier.width(8.dp))
                        }
                    }
                }
            }
        )
        // && binds tighter than ||, so a non-null helperText shows this block on its own; the
        // validation message inside is drawn only in the error state with a non-blank message.
        if (isError && validation.message.isNotBlank() || helperText != null) {
            // Helper text is placed above the validation message when both are shown.
            Column(
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                if (helperText != null) {
                    HawkinsText(
                        helperText,
                        Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                        ColorToken.InputForegroundDescription,
                        theme,
                        TypographyToken.Caption,
                        textAlign = TextAlign.Center
                    )
                }
                if (isError && validation.message.isNotBlank()) {
                    HawkinsText(
                        validation.message,
                        Modifier.padding(top = 6.dp).align(Alignment.CenterHorizontally),
                        labelColor,
                        theme,
                        TypographyToken.Caption,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Composable for rendering a single PIN code digit
 */
@Composable
fun PinCodeDigit(
    labelColor: ColorToken,
    literalBorderColor: ColorToken,
    focusBorderColor: ColorToken,
    index: Int,
    digits: String,
    size: HawkinsInputPinCodeSize,
    isError: Boolean,
    isFocused: Boolean,
    theme: Theme = LocalTheme.current
) {
    // The active box is the next empty slot, or the last slot once the input is full, and only
    // while the isError argument is true. For example, with digits "12" index 2 is active, and
    // with "1234" and maxLength 4 index 3 is active.
    val isActive = (digits.length == index || (isFocused && digits.length - 1 == index)) && isError

    // Both sizes share the 72dp minimum height and differ only in width and text style.
    val (digitWidth, digitMinHeight, textStyle) = when (size) {
        HawkinsInputPinCodeSize.Small -> Triple(40.dp, 72.dp, TypographyToken.InputPinCodeTextSmall.resolve())
        HawkinsInputPinCodeSize.Large -> Triple(56.dp, 72.dp, TypographyToken.InputPinCodeText.resolve())
    }

    // Slots past the typed digits show empty text; for example, with digits "12" index 3 gets "".
    val text = if (index >= digits.length) {
        ""
    } else {
        digits[index].toString()
    }

    // This is the box holding the most recent digit, so the cursor is drawn after its character
    // instead of in the box centre.
    val isFocusedItem = digits.length == index + 1

    val borderColor = if (isActive) {
        resolveColor(focusBorderColor, theme)
    } else {
        resolveColor(literalBorderColor, theme)
    }
    // width fixes the box at digitWidth, while defaultMinSize lets it grow taller than 72dp if the
    // text needs more height.
    Box(
        modifier = Modifier
            .border(1.dp, borderColor, RoundedCornerShape(4.dp))
            .defaultMinSize(digitWidth, digitMinHeight)
            .width(digitWidth)
    ) {
        val density = LocalDensity.current
        // The style's font size in pixels seeds the cursor height until the first text layout
        // reports the real line height.
        val fontSize = remember { mutableFloatStateOf(with(density) { textStyle.fontSize.toPx() }) }
        HawkinsCursor(
            placeAfterContent = isFocusedItem,
            labelColor = ColorToken.InputPinCodeForeground,
            showCursor = isActive,
            cursorHeight = fontSize.floatValue,
            modifier = Modifier.align(Alignment.Center).fillMaxWidth(),
            theme = theme
        ) {
            // onTextLayout writes the laid-out height into fontSize, which recomposes the cursor
            // at that height.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center),
                color = resolveColor(labelColor, theme),
                onTextLayout = { result ->
                    fontSize.floatValue = result.size.height.toFloat()
                },
                style = textStyle
            )
        }
    }
}

/**
 * Composable for displaying cursor in the PIN input fields
 */
@Composable
private fun HawkinsCursor(
    placeAfterContent: Boolean,
    labelColor: ColorToken,
    showCursor: Boolean,
    cursorHeight: Float,
    modifier: Modifier = Modifier,
    theme: Theme = LocalTheme.current,
    content: @Composable () -> Unit,
) {
    // The infinite transition drives the blink for as long as this composable stays in
    // composition, whether or not a cursor is shown.
    val infiniteTransition = rememberInfiniteTransition(_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(1320))
    val cursorColor = resolveColor(labelColor, theme)

    // Animate cursor opacity
    val animatedOpacity = infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            // Configuration for the cursor blinking animation
            keyframes {
                durationMillis = 1000
                1f at 0 // Cursor appears
                1f at 499 // Cursor is visible for half the time
                0f at 500 // Cursor disappears
                0f at 999 // Cursor stays invisible for half the time
            }
        ),
        label = "cursor color"
    )

    // Holds the width this Box reports after each layout; the Canvas reads it at draw time to
    // place a trailing cursor.
    val contentWidth = remember {
        mutableIntStateOf(0)
    }
    Box(
        modifier = modifier
            .wrapContentWidth()
            .onGloballyPositioned { contentWidth.intValue = it.size.width }
    ) {
        content()

        // The Canvas is layered over the content with the Box's size, so the cursor is drawn on
        // top of the digit.
        if (showCursor) {
            Canvas(
                modifier = Modifier.fillMaxWidth().matchParentSize(),
            ) {
                // startY centres the cursor vertically; for example, a 72px box with a 40px cursor
                // starts it at 16px.
                val startY = (size.height - cursorHeight) / 2

                // Place the cursor after the content, or in the middle when there is none
                val startX = if (placeAfterContent) contentWidth.intValue + 1.dp.toPx() else size.width / 2

                // The alpha is read inside the draw block, so each animation frame redraws the
                // line without recomposing; the stroke is a 1dp vertical line of cursorHeight
                // pixels.
                drawLine(
                    color = cursorColor.copy(alpha = animatedOpacity.value),
                    start = Offset(startX, startY),
                    end = Offset(startX, startY + cursorHeight),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }
}
