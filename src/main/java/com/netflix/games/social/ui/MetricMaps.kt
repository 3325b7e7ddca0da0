/*
 * Null-tolerant helpers over maps from social actions to metrics: a lookup falls back to
 * Metric.Default, and both checks return true for a null map.
 */
package com.netflix.games.social.ui

import com.netflix.games.social.db.SocialAction
import kotlinx.collections.immutable.ImmutableMap

fun metricFor(map: ImmutableMap<SocialAction, Metric<Unit>>?, key: SocialAction): Metric<Unit> =
    map?.get(key) ?: Metric.Default

fun ImmutableMap<SocialAction, Metric<Unit>>?.noCompositeMetrics(): Boolean = this?.values?.none {
    it is Metric.Composite
} ?: true

fun ImmutableMap<SocialAction, Metric<Unit>>?.noneUnset(): Boolean = this?.values?.all {
    it != Metric.Unset
} ?: true
