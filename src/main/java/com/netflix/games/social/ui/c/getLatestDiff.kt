/*
 * Four singleton cases of a sealed hierarchy, so a when over them can be exhaustive.
 */
package com.netflix.games.social.ui.c

sealed class getLatestDiff {
    object putMetric : getLatestDiff()

    object diff : getLatestDiff()

    object set : getLatestDiff()

    object CompositeMetrics : getLatestDiff()
}
