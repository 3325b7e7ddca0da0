/*
 * Small-avatar cutout with 4dp corners and an 8dp circle starting 5.3dp outside the top-left.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

object MiniPresenceCutoutShape :
  PresenceCutoutShape(cornerRadius = 4.dp, cutoutRadius = 8.dp, cutoutOffset = -(5.3.dp))
