/*
 * Captures the full argument list of one text field call, including its three change masks and its
 * defaults mask. When invoked with a Composer and an Int, it replays that call through
 * TextFields.restartTextField. The fields are read-only, so every restart sees the values from the
 * original composition, including value and onValueChange.
 */
package com.netflix.hawkins.core.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.component.input.InputState
import com.netflix.hawkins.consumer.component.input.InputStyle
import com.netflix.hawkins.core.style.FieldColors

/** Recomposition callback that runs the text field again with the arguments it captured. */
class TextFieldRestartLambda(
    @JvmField val value: String,
    @JvmField val onValueChange: Function1<*, *>,
    @JvmField val state: InputState,
    @JvmField val style: InputStyle,
    @JvmField val modifier: Modifier,
    @JvmField val enabled: Boolean,
    @JvmField val readOnly: Boolean,
    @JvmField val textStyle: TextStyle,
    @JvmField val label: Function2<Composer, Int, Unit>?,
    @JvmField val placeholder: Function2<Composer, Int, Unit>?,
    @JvmField val leadingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val trailingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val prefix: Function2<Composer, Int, Unit>?,
    @JvmField val suffix: Function2<Composer, Int, Unit>?,
    @JvmField val supportingText: Function2<Composer, Int, Unit>?,
    @JvmField val isError: Boolean,
    @JvmField val visualTransformation: VisualTransformation,
    @JvmField val keyboardOptions: KeyboardOptions,
    @JvmField val keyboardActions: KeyboardActions,
    @JvmField val singleLine: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val shape: Shape,
    @JvmField val colors: FieldColors,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Three change masks travel here because the 25 arguments need more change bits than one
        // Int holds, at three bits per slot. They and the defaults mask are passed exactly as
        // captured. p1 and p2 are cast to Composer and Int, and a wrong type throws
        // ClassCastException.
        return TextFields.restartTextField(value, onValueChange, state, style, modifier, enabled, readOnly,
            textStyle, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, isError,
            visualTransformation, keyboardOptions, keyboardActions, singleLine, maxLines, minLines,
            interactionSource, shape, colors, changed, changed1, changed2, defaults, p1 as Composer, p2 as Int)
    }
}
