/*
 * Holds the data for one Apollo fragment: a single nested Friendship whose only field is a
 * friendship status. Both classes base equals and hashCode on that one field, so two instances are
 * equal exactly when their statuses are equal, e.g. two collectors with the same status hash
 * alike.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_FriendshipStatus as FriendshipStatus

class StatefulSystemMetricsCollector(
    val friendship: Friendship,
) : Fragment.Data {
    class Friendship(
        val status: FriendshipStatus,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Friendship) return false

            if (status != other.status) return false

            return true
        }

        override fun hashCode(): Int {
            return status.hashCode()
        }

        override fun toString(): String {
            return "Friendship(status=$status)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StatefulSystemMetricsCollector) return false

        if (friendship != other.friendship) return false

        return true
    }

    override fun hashCode(): Int {
        return friendship.hashCode()
    }

    override fun toString(): String {
        // The printed label is FriendshipFields rather than the class name, so logs show this
        // object under that name.
        return "FriendshipFields(friendship=$friendship)"
    }
}
