/*
 * Builds a clip outline for avatars: a rounded rectangle filling the given size, with a circle
 * subtracted near its top-left corner. The three dimensions are fixed by each subclass and are
 * converted to pixels with the supplied density every time an outline is requested.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle with a circle removed; the circle's bounds start at (cutoutOffset, cutoutOffset).
open class PresenceCutoutShape(
  private val cornerRadius: Dp,
  private val cutoutRadius: Dp,
  private val cutoutOffset: Dp,
) : Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {
    val radius = with(density) { cornerRadius.toPx() }
    val outerRect = size.toRect()
    val outerRoundRect = RoundRect(outerRect, radius, radius)
    val outerPath = Path().apply { addRoundRect(outerRoundRect) }

    // The radius is doubled to get the bounds. For the big shape, 11.5dp gives a 23dp circle, and
    // with the -5.8dp offset its bounds run from -5.8dp to 17.2dp on both axes.
    val circleDiameter = with(density) { cutoutRadius.toPx() } * 2.0f
    val circleOffset = with(density) { cutoutOffset.toPx() }
    val circleRect = Rect(
      Offset(circleOffset, circleOffset),
      Size(circleDiameter, circleDiameter),
    )
    val circlePath = Path().apply { addOval(circleRect) }

    // The difference keeps only the parts of the rounded rectangle outside the circle. Layout
    // direction is never read, so the cutout stays at the top-left even in RTL.
    return Outline.Generic(Path.combine(PathOperation.Difference, outerPath, circlePath))
  }
}
