/*
 * Large-avatar cutout with 8dp corners and an 11.5dp circle starting 5.8dp outside the top-left.
 */
package com.netflix.games.social.ui.components.avatar

import androidx.compose.ui.unit.dp

object BigPresenceCutoutShape : PresenceCutoutShape(cornerRadius = 8.dp, cutoutRadius = 11.5.dp, cutoutOffset = -(5.8.dp))
