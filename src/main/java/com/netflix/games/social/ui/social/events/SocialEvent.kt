/*
 * Defines a closed set of immutable event records for the social screens, each tagged with the
 * AppView it occurred in and most with the SocialPlayer involved.
 */
package com.netflix.games.social.ui.social.events

import com.netflix.cl.model.AppView
import com.netflix.games.social.db.SocialAction
import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.mediaclient.ui.common.compose.ClEvent

/**
 * Being sealed, exhaustive when-expressions over SocialEvent must handle every subtype declared
 * here.
 */
sealed interface SocialEvent : ClEvent {

    data class SocialSelected(
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    data class SocialPlayerRowPresented(
        val socialPlayer: SocialPlayer,
        @JvmField val appView: AppView,
        val sectionType: com.netflix.games.social.ui.components.section.SectionType,
        val row: Int
    ) : SocialEvent

    data class SocialPlayerCardPresented(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    /**
     * parentView is nullable here and in SocialSelected only.
     */
    data class SocialActionSelected(
        val socialPlayer: SocialPlayer,
        val socialAction: SocialAction,
        val parentView: AppView?,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelectedCancelled(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent

    data class SocialActionSelectedClosed(
        val socialPlayer: SocialPlayer,
        val parentView: AppView,
        val appView: AppView
    ) : SocialEvent
}
