/*
 * Bundles one section's list items with its type, an optional header string resource and an
 * expansion flag that defaults to true.
 */
package com.netflix.games.social.ui.components.friends

import com.netflix.games.social.ui.models.SocialListItem
import kotlinx.collections.immutable.ImmutableList

data class SectionData(
    val sectionType: SectionType,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
    val items: ImmutableList<SocialListItem>
)
