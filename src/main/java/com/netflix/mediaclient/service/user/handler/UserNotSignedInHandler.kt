/*
 * Handles startup for a user who is not signed in: it logs, then reports CommonStatus.OK to the
 * callback right away, with no fetch or cache clearing.
 */
package com.netflix.mediaclient.service.user.handler

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRegistry as AgentContext
import unnamed.StringTable6
import unnamed.StringTableAdapterA

class UserNotSignedInHandler(context: AgentContext) : UserInitHandler(context) {
    init {
        Log.debug("nf_userAgent_init_not_signed_in", "UserNotSignedInHandler::")
    }

    override fun handle() {
        Log.debug(StringTable6.decodeString1(12934), StringTableAdapterA.lookupLabel(12935))
        callback().onInitialized(CommonStatus.OK)
    }

    companion object
}
