/*
 * Wraps the captured text field settings as a three-argument composable callback. invoke unboxes
 * the inner text field, the Composer and the change mask. content then passes them and every
 * captured field to TextFieldDecoration.decorationBox with the default field variant, or skips the
 * group when nothing changed.
 */
package com.netflix.hawkins.core.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.sourceInformation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import com.netflix.hawkins.consumer.component.input.InputState
import com.netflix.hawkins.consumer.component.input.InputStyle
import com.netflix.hawkins.core.style.FieldColors
import com.netflix.hawkins.core.style.FieldVariant

/** Decoration box content that wraps the inner text field with the captured slots and styling. */
internal class DecorationBoxContent internal constructor(
    @JvmField val value: String,
    @JvmField val enabled: Boolean,
    @JvmField val singleLine: Boolean,
    @JvmField val visualTransformation: VisualTransformation,
    @JvmField val interactionSource: MutableInteractionSource,
    @JvmField val state: InputState,
    @JvmField val style: InputStyle,
    @JvmField val isError: Boolean,
    @JvmField val label: Function2<Composer, Int, Unit>?,
    @JvmField val placeholder: Function2<Composer, Int, Unit>?,
    @JvmField val leadingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val trailingIcon: Function2<Composer, Int, Unit>?,
    @JvmField val prefix: Function2<Composer, Int, Unit>?,
    @JvmField val suffix: Function2<Composer, Int, Unit>?,
    @JvmField val supportingText: Function2<Composer, Int, Unit>?,
    @JvmField val shape: Shape,
    @JvmField val colors: FieldColors,
) : Function3<Any?, Any?, Any?, Any?> {

    fun content(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        sourceInformation(composer, "C132@6421L892:HawkinsTextField.kt#cfylve")
        // Records whether the inner text field changed since the last composition.
        if (dirty and 0xe == 0) {
            // Bits 0xe hold the inner text field's change status. If the caller left them unknown,
            // 4 marks a new instance and 2 the same one, so changed 0 with an unchanged lambda
            // becomes 2.
            dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // 18 is 2 plus 16: both of the first two slots report "same" and the force bit is clear.
        // For example, dirty 18 while the composer is skipping jumps past the decoration.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting by 6 moves the inner text field's bits into the callee's third slot, where
            // that argument sits, so dirty 4 becomes 256. The added 6 marks the constant variant
            // in the first slot as static.
            TextFieldDecoration.decorationBox(FieldVariant.DEFAULT, value, innerTextField, enabled, singleLine,
                visualTransformation, interactionSource, state, style, isError,
                label, placeholder, leadingIcon, trailingIcon, prefix,
                suffix, supportingText, shape,
                colors, null, null, composer, ((dirty shl 6) and 0x380) or 6, 0, 0, 786432)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A wrongly typed argument throws ClassCastException, and any boxed number is accepted for
        // the mask.
        content(p1 as Function2<Composer, Int, Unit>, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }
}
