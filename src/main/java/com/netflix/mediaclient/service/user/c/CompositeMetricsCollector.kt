/*
 * Turns error identifiers into NetflixStatus objects: string keys are matched against values
 * fetched from the string tables, and GameplayStart values are mapped one to one, with a few
 * sharing a code. Each function builds a fresh status from a when expression. Only when extra
 * detail is non-null does it attach that detail with set(...) followed by set(true). The functions
 * share no state, so they can be called in any order.
 */
package com.netflix.mediaclient.service.user.c

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.nfgsdk.internal.graphql.data.DeviceBatteryMetricsCollector1
import com.netflix.nfgsdk.internal.graphql.data.type.GameplayStart
import unnamed.StringPool
import unnamed.StringTable1
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterC

object CompositeMetricsCollector {
    @JvmStatic
    fun getStatusCode(payload: String): NetflixStatus {
        // Compared by string equality against two table lookups; any other payload yields the
        // InterfaceProxyHelper status.
        return when (payload) {
            StringTable8.decode(12952) -> NetflixStatus(StatusCode.AuthFailureError)
            StringTable1.text(12953) -> NetflixStatus(StatusCode.JSONException)
            else -> NetflixStatus(StatusCode.InterfaceProxyHelper)
        }
    }

    /**
     * The when below has no else branch, so as an expression it must cover every GameplayStart
     * value; adding a value needs a branch here or this stops compiling.
     */
    @JvmStatic
    fun fromGameplayStart(status: GameplayStart, metrics: DeviceBatteryMetricsCollector1.ErrorInfo?) = when (status) {
        GameplayStart.diff -> NetflixStatus(StatusCode.sparseIntArrayEquals)
        GameplayStart.CUSTOMER_LOOKUP_FAILURE -> NetflixStatus(StatusCode.CpuFrequencyMetricsCollectorInitializer)
        GameplayStart.setIsValid -> NetflixStatus(StatusCode.getTotalCores)
        GameplayStart.equals -> NetflixStatus(StatusCode.CpuFrequencyMetricsCollectorInitializer1)
        GameplayStart.toString -> NetflixStatus(StatusCode.accept)
        GameplayStart.StatefulSystemMetricsCollector -> NetflixStatus(StatusCode.getSnapshot)
        // Three values collapse to MSL_SWITCH_PROFILE_FAILED, so the returned status alone cannot
        // tell them apart.
        GameplayStart.CompositeMetricsCollectorBuilder, GameplayStart.getLatestDiff, GameplayStart.CompositeMetrics -> NetflixStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED)
        GameplayStart.CompositeMetricsCollector -> NetflixStatus(StatusCode.CompositeMetricsCollectorBuilder)
        GameplayStart.getSnapshot -> NetflixStatus(StatusCode.endExclusiveAction)
        GameplayStart.createMetrics -> NetflixStatus(StatusCode.CpuMetricsCollector)
        GameplayStart.hashCode -> NetflixStatus(StatusCode.readFieldAsS)
        GameplayStart.getMetrics -> NetflixStatus(StatusCode.getClockTicksPerSecond)
        GameplayStart.set -> NetflixStatus(StatusCode.readCoreStats)
        GameplayStart.putMetric -> NetflixStatus(StatusCode.getProcessorCountFromProc)
    }.apply {
        // Runs only when metrics is non-null and its diff() result is non-null; otherwise the
        // status is returned as the when built it.
        metrics?.diff()?.let {
            set(it)
            set(true)
        }
    }

    @JvmStatic
    fun fromKey(field: String, metadata: String?) = when (field) {
        // Branches are tested top to bottom, so if two lookups ever return the same string the
        // earlier one wins; no match gives ExtLogger.
        StringTable5.fetch(12960) -> NetflixStatus(StatusCode.cancelExclusiveAction)
        StringTableAdapterA.read(12955) -> NetflixStatus(StatusCode.reinitForVppa)
        StringTableAdapterC.get(12954) -> NetflixStatus(StatusCode.sendPriority)
        StringTable6.decode(12959) -> NetflixStatus(StatusCode.ComposeViewOverlayManager)
        StringTable5.get(12956) -> NetflixStatus(StatusCode.logError)
        StringTable7.decode(12958) -> NetflixStatus(StatusCode.canSendEvent)
        else -> NetflixStatus(StatusCode.ExtLogger)
    }.also { status ->
        metadata?.let {
            status.set(it)
            status.set(true)
        }
    }

    @JvmStatic
    fun fromName(
        field: String?,
        metadata: String?
    ): NetflixStatus {
        // With metadata null, for example fromName(unmatchedName, null), the result is a bare
        // VolleyError status with nothing set on it.
        val status = when (field) {
            StringTableAdapterB.get(12963) -> NetflixStatus(StatusCode.send)
            StringTable6.get(12964) -> NetflixStatus(StatusCode.TimeoutError)
            StringPool.get(12965) -> NetflixStatus(StatusCode.EventSender)
            else -> NetflixStatus(StatusCode.VolleyError)
        }

        if (metadata != null) {
            status.set(metadata)
            status.set(true)
        }

        return status
    }
}
