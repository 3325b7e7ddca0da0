package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.UnionType

/**
 * The type of NgpPlayerClaimGuest's result field: a union of the five outcome types its response
 * is matched against. No file of the tree carries the union or its schema name; it is named here
 * after the operation's input (NGPPlayer_ClaimGuestInput). Selection metadata only (no normalized
 * cache reads it).
 */
class NGPPlayer_ClaimGuestOutcome {
  companion object {
    val type: UnionType = UnionType("NGPPlayer_ClaimGuestOutcome", NGPPlayer_ClaimGuestSuccess.type,
        LoggerInitialized.type, PerformanceTraceReported.type(), TransferError5102.type, DiscreteEvent.diff())
  }
}
