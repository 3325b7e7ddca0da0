/*
 * Builds the two-section list for a friends screen from repository flows of friend requests and
 * friends. Each source is shared through stateIn with a null placeholder that is filtered out, and
 * each list is sorted before the two are combined. Sections therefore appear only after both lists
 * have emitted. refresh asks the repository to reload both lists concurrently and reports whether
 * both loads succeeded.
 */
package com.netflix.games.social.ui.friends

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.tracking.DefaultScreenTracker
import com.netflix.games.social.tracking.ScreenTracker
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.components.friends.FriendSection
import com.netflix.games.social.ui.components.friends.FriendSectionType
import com.netflix.games.social.ui.models.FriendListItem
import com.netflix.nfgsdk.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so instances can only be created inside this class or its companion.
 * Only repo is kept as a property, while view and metric go to the base class.
 */
open class FriendsViewModel private constructor(
    private val repo: SocialRepo,
    view: AppView,
    metric: ScreenTracker = DefaultScreenTracker()
) : BaseFriendsViewModel(repo, view, metric) {

    /**
     * WhileSubscribed(5000) keeps the repository flow running for five seconds after the last
     * collector leaves, so a brief unsubscribe does not restart it.
     */
    private val sourceMetrics = repo.friendRequests()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
        .filterNotNull()

    /**
     * Each emitted request list is re-sorted with a comparator obtained from
     * friendRequestComparator() on every emission.
     */
    private val sortedMetrics = sourceMetrics
        .map { sourceMetrics ->
            sourceMetrics.sortedWith(friendRequestComparator())
        }

    /**
     * This flow is cold, so the sort order is read and a new shared friends flow is started once
     * for each collection, before any friends are emitted.
     */
    private val metricDiffs = flow {
        // The ordering of the friends list depends on a value loaded from the repository.
        val friendsComparator =
            FriendsComparator(
                repo.getFriendsSortOrder()
            )
        
        val metricDiffs = repo.friends()
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null,
            )
            .filterNotNull()
            .map { metricDiffs ->
                metricDiffs.sortedWith(comparator = friendsComparator)
            }
        
        // Forwards every sorted friends list until the collector is cancelled.
        emitAll(flow = metricDiffs)
    }

    /**
     * combine waits until both lists have emitted once, then rebuilds both sections whenever
     * either list changes. Requests come first without controls, and friends come second with
     * controls.
     */
    private val metricSections: Flow<PersistentList<FriendSection>> =
        combine(
            flow = sortedMetrics,
            flow2 = metricDiffs,
        ) { sortedMetrics, metricDiffs ->
            persistentListOf<FriendSection>(
                FriendSection(
                    id = FriendSectionType.REQUESTS,
                    titleRes = R.string.social_friends_screen_friend_requests_section_header,
                    showControls = false,
                    models =
                        sortedMetrics
                            .map {
                                FriendListItem.Request(it)
                            }
                            .toImmutableList(),
                ),
                FriendSection(
                    id = FriendSectionType.FRIENDS,
                    titleRes = R.string.social_friends_screen_my_friends_section_header,
                    showControls = true,
                    models =
                        metricDiffs
                            .map {
                                FriendListItem.Friend(it)
                            }
                            .toImmutableList(),
                ),
            )
        }

    // Reloads both lists in parallel; true only if neither load returned an error.
    final override suspend fun refresh(): Boolean =
        withContext(Dispatchers.IO) {
            // If either load throws, the exception leaves refresh instead of producing false.
            awaitAll(
                async {
                    repo.loadFriendRequests()
                },
                async {
                    repo.loadFriends()
                },
            )
                .all { it.error == null }
        }

    /**
     * Every call returns the same flow, and each collector runs its own combine.
     */
    fun friendSections(): Flow<PersistentList<FriendSection>> = metricSections

    companion object
}
