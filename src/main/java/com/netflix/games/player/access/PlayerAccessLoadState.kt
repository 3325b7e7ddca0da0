/*
 * Waits for readiness, fetches access state, and applies it only when shouldApply accepts it,
 * logging a debug message first.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

internal suspend fun PlayerAccess.loadAndApplyAccessState() {
  // Readiness must be awaited before the fetch.
  awaitReady()
  val state = fetchAccessState(_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۴ۙہ۰ۚۅۓ`(5832))
  if (shouldApply(state)) {
    Log.d(
      _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۵_ۇۚ۷۵_`(5795),
      u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(5837),
    )
    // Applied with false as the second argument.
    applyAccessState(state, false)
  }
}
