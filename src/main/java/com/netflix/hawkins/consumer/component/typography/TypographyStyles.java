/*
 * Supplies Compose text styles by role, and linkSpanStyle alone returns a SpanStyle, for styling
 * link spans inside text rather than whole text.
 */
package com.netflix.hawkins.consumer.component.typography;

import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextStyle;

public interface TypographyStyles {
    TextStyle headline();

    SpanStyle linkSpanStyle();

    TextStyle title();

    TextStyle body();

    TextStyle caption();

    TextStyle label();

    TextStyle button();

    TextStyle subtitle();
}
