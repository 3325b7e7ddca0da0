/*
 * Models the two online-visibility choices as a sealed type, and each choice supplies a getMetric
 * token and a tag string. OnlyFriends carries an optional game title for each instance. Public is
 * a single object whose token and tag never change.
 */
package com.netflix.games.social.ui.models

import com.netflix.hawkins.consumer.tokens.set.getMetric
import unnamed._u6e3u6d0u6f7u6cdu6d0

sealed interface OnlineVisibilitySettingWrapper {

    fun token(): getMetric

    fun tag(): String

    /**
     * gamePlaying is part of data-class equality, so two OnlyFriends values with different titles
     * are unequal even though their token and tag match.
     */
    data class OnlyFriends(val gamePlaying: String?) : OnlineVisibilitySettingWrapper {

        val logger = getMetric.Logger

        override fun token(): getMetric {
            return logger
        }

        private val tagText = "Test Tag OnlyFriends"

        override fun tag(): String {
            return tagText
        }
    }

    object Public : OnlineVisibilitySettingWrapper {

        val endExclusive = getMetric.endExclusiveAction

        override fun token(): getMetric {
            return endExclusive
        }

        private val tagText = _u6e3u6d0u6f7u6cdu6d0.ےۺ۰_۱(8414)

        override fun tag(): String {
            return tagText
        }

        /**
         * Every Public reference is equal to every other and hashes to one fixed value, which
         * keeps equals and hashCode consistent.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is Public
        }

        override fun hashCode(): Int {
            return 1835390082
        }

        override fun toString(): String {
            return "CompositeMetrics"
        }
    }
}
