package com.netflix.hawkins.consumer.component.button

import androidx.compose.ui.unit.Dp

/**
 * Button dimensions.
 *
 * @property spaceHorizontal Horizontal space
 * @property spaceTopSmall Top space small
 * @property spaceBottomSmall Bottom space small
 * @property spaceTop Top space
 * @property spaceBottom Bottom space
 * @property spaceTopLarge Top space large
 * @property spaceBottomLarge Bottom space large
 * @property spaceBetweenIconText Space between text and icon
 * @property borderRadius Border radius
 */
internal data class HawkinsButtonDimensions(
    public val spaceHorizontal: Dp,
    public val spaceTopSmall: Dp,
    public val spaceBottomSmall: Dp,
    public val spaceTop: Dp,
    public val spaceBottom: Dp,
    public val spaceTopLarge: Dp,
    public val spaceBottomLarge: Dp,
    public val spaceBetweenIconText: Dp,
    public val borderRadius: Dp,
)
