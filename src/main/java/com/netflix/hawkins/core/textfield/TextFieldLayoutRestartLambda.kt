/*
 * Stores every argument of one text field layout call along with its change and defaults masks.
 * When the composer invokes it with a Composer and an Int, it forwards all of them unchanged to
 * TextFields.restartTextFieldLayout. The object is never mutated, so each restart repeats the same
 * call.
 */
package com.netflix.hawkins.core.textfield

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.component.input.InputState
import com.netflix.hawkins.consumer.component.input.InputStyle

/** Recomposition callback that runs the text field layout again with the arguments it captured. */
class TextFieldLayoutRestartLambda(
    @JvmField val textField: Function2<Composer, Int, Unit>?,
    @JvmField val label: Function2<Composer, Int, Unit>?,
    @JvmField val placeholder: Function3<*, *, *, *>?,
    @JvmField val leadingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val trailingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val prefix: Function2<Composer, Int, Unit>?,
    @JvmField val suffix: Function2<Composer, Int, Unit>?,
    @JvmField val singleLine: Boolean,
    @JvmField val animationProgress: Float,
    @JvmField val container: Function2<Composer, Int, Unit>?,
    @JvmField val supportingText: Function2<Composer, Int, Unit>?,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val style: InputStyle,
    @JvmField val state: InputState,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaults: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a Composer and p2 an Int, or the casts throw. The result is whatever
        // restartTextFieldLayout returns, and the stored masks are passed as captured rather than
        // recomputed.
        return TextFields.restartTextFieldLayout(textField, label, placeholder, leadingIcon, trailingIcon, prefix,
            suffix, singleLine, animationProgress, container, supportingText, paddingValues, style, state, modifier,
            changed, changed1, defaults, p1 as Composer, p2 as Int)
    }
}
