/*
 * Defines the closed set of social-feature logging events as immutable data classes, each carrying
 * the app view it fires in and, for most, the player it concerns. Because the interface is sealed,
 * a when expression over SocialEvent must handle every case declared here.
 */
package com.netflix.games.social.ui.c.b

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.CompositeMetrics
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.games.social.ui.components.c.CompositeMetrics as SectionType

/**
 * [ClEvent]s that the Social feature sends.
 */
sealed interface SocialEvent : ClEvent {

    /**
     * parentView is nullable here and in SocialActionSelected, but required in every other event
     * that carries it.
     */
    data class SocialSelected(
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    data class SocialPlayerCardPresented(
        val socialPlayer: CompositeMetrics,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelected(
        val socialPlayer: CompositeMetrics,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelectedClosed(
        val socialPlayer: CompositeMetrics,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelectedCancelled(
        val socialPlayer: CompositeMetrics,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    /**
     * sectionType uses the aliased components CompositeMetrics, which is a different type from the
     * models CompositeMetrics held by socialPlayer. Because appView is a JvmField, Java callers
     * read it directly instead of through a getter.
     */
    data class SocialPlayerRowPresented(
        val socialPlayer: CompositeMetrics,
        @JvmField val appView: AppView,
        val sectionType: SectionType,
        val row: Int
    ) : SocialEvent

}
