/*
 * Pairs an emoji with an Int description for one block-education card.
 */
package com.netflix.games.social.ui.components.relationship.sheet

import com.netflix.hawkins.consumer.component.emoji.HawkinsEmoji

internal data class BlockEducationCardData(
  val emoji: HawkinsEmoji,
  val description: Int
)
