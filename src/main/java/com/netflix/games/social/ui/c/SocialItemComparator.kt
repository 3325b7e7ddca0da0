/*
 * Orders social items, putting members of one preferred group ahead of other group members and
 * passing every other comparison to the shared orders.
 */
package com.netflix.games.social.ui.c

import com.netflix.games.social.ui.models.SocialItem
import com.netflix.games.social.ui.models.SocialItemType
import java.util.Comparator

/**
 * Puts group members of [preferredGroupId] first when it is given; everything else uses the shared orders.
 */
class SocialItemComparator(private val preferredGroupId: Int?) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        // Both arguments must be SocialItem instances; anything else throws ClassCastException.
        val m1 = o1 as SocialItem
        val m2 = o2 as SocialItem

        if(preferredGroupId == null || m1.type != SocialItemType.GROUP_MEMBER || m2.type != SocialItemType.GROUP_MEMBER) return SocialItemComparators.typeOrder().compare(m1, m2)

        // With preferred group 7, a member of group 7 against a member of group 3 gives -1, so the
        // group 7 member sorts first.
        return if(m1.groupId == preferredGroupId && m2.groupId == preferredGroupId) {
            SocialItemComparators.defaultOrder().compare(m1, m2)
        } else if (m1.groupId == preferredGroupId) {
            -1
        } else if(m2.groupId == preferredGroupId) {
            1
        } else {
            SocialItemComparators.defaultOrder().compare(m1, m2)
        }
    }
}
