package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger

abstract class UserAgentComponent(
    protected val userAgent: UserAgentImpl,
    protected val msl: com.netflix.mediaclient.service.msl.MslStore,
    protected val logger: ClLogger
) {
    /**
     * These are read once at construction, so userAgent must already provide its MSL agent and
     * profile repository.
     */
    protected val mslAgent: MslAgent = userAgent.getMslAgent()
    protected val profileRepository: ProfileRepository = userAgent.getProfileRepository()
    protected val identity: String = mslAgent.buildIdentity()
    protected val context: Context = userAgent.context
}
