/*
 * Pairs an icon with two integer resource values for one selection card.
 */
package com.netflix.games.social.ui.settings

import com.netflix.hawkins.consumer.icons.HawkinsIcon

data class SelectionCardData(
    val textRes: Int,
    val desc: Int,
    val hawkinsIcon: HawkinsIcon
)
