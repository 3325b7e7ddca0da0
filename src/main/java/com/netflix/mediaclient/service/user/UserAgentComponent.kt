/*
 * Base for user-agent helpers that keeps the user agent, MSL store and logger, and at construction
 * derives the MSL agent, user repository, identity and context from them. The user agent must
 * therefore already supply its repository and context when a subclass is built.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.cl.ClLogger

abstract class UserAgentComponent(
    @JvmField protected val userAgent: UserAgentImpl,
    protected val msl: com.netflix.mediaclient.service.msl.MslStore,
    protected val logger: ClLogger
) {
    @JvmField protected val mslAgent: com.netflix.mediaclient.service.msl.MslAgent = msl
    protected val profileRepository: UserManager = userAgent.getUserRepository()
    /**
     * The identity is built once here and is not refreshed afterwards.
     */
    protected val identity: String = mslAgent.buildIdentity()
    protected val context: Context = userAgent.context

    fun getUserAgent(): UserAgentImpl = userAgent

    fun getMslAgent(): com.netflix.mediaclient.service.msl.MslAgent = mslAgent

    /** Prefixes this handler's log lines with its class name. */
    fun getLogPrefix(): String = "${javaClass.simpleName}:"
}
