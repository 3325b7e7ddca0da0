/*
 * Holds a single ObjectType named NGPLeaderboard_RecurringState, built once with no implemented
 * types; type() returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType

public class NGPLeaderboard_RecurringState {
  public companion object {
    private val type: ObjectType = ObjectType(name = "NGPLeaderboard_RecurringState")

    public fun type(): ObjectType = type
  }
}
