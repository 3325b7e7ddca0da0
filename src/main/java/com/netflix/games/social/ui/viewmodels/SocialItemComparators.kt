package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.models.SocialItem

import java.util.Comparator

/**
 * Orders by category declaration order, then detailOrder; subtracting ordinals cannot overflow
 * because they are small and non-negative.
 */
val metricOrder = Comparator<SocialItem> { a, b ->
    if (a.category.ordinal != b.category.ordinal) {
        a.category.ordinal - b.category.ordinal
    } else {
        detailOrder.compare(a, b)
    }
}

// Items without a sort key go after those with one; equal keys fall back to the name.
val detailOrder = Comparator<SocialItem> { a, b ->
    if (a.sortKey == b.sortKey) {
        a.name.compareTo(b.name)
    } else if (a.sortKey == null) {
        1
    } else if (b.sortKey == null) {
        -1
    } else {
        a.sortKey!!.compareTo(b.sortKey!!)
    }
}
