package com.netflix.mediaclient.service.user.handler

import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRegistry
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.initialization.BaseInitializationHandler
import com.netflix.mediaclient.service.user.initialization.InitializationListener

/**
 * Base of the init paths that run as one step: [handle] does the work and ends through
 * [callback] (or [finish], which reports OK).
 */
abstract class UserInitHandler(agents: AgentRegistry) : BaseInitializationHandler(agents) {
    abstract fun handle()

    override fun doInitialize() = handle()

    protected fun agent(): UserAgentImpl = userAgent()

    protected fun callback(): InitializationListener = listener

    protected fun finish() = callback().onInitialized(CommonStatus.OK)
}
