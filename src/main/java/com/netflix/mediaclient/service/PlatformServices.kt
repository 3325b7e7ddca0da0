package com.netflix.mediaclient.service

import android.os.HandlerThread
import com.netflix.mediaclient.android.app.ActivityStateProvider
import com.netflix.mediaclient.android.app.AppVisibilityTracker
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.lifecycle.LifecycleStateProvider

/** The platform's agents and shared services; PlatformServicesImpl implements it. */
interface PlatformServices : AgentRegistry, ServiceLocator {
    fun getActivityStateProvider(): ActivityStateProvider

    fun getActivityTracker(): AppVisibilityTracker

    fun <T : Agent> registerAgentReadyListener(agentClass: Class<T>, listener: AgentReadyListener<in T>)

    fun getHandlerThread(): HandlerThread

    fun getNgpStore(): NgpStoreApi

    fun getLifecycleStateProvider(): LifecycleStateProvider

    /** What SdkUiImpl hands the game menu bridge as its manager: these services. */
    fun getNetflixManager(): Any? = this
}
