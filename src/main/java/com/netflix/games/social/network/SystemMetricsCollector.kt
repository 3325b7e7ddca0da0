/*
 * Holds shared helpers for building social-operation results and a table of message strings for
 * error codes. CompositeMetrics wraps either an id or an error code with a message in a
 * NetflixResult, and ErrorCodes.Messages maps the codes 8000 through 8010 to strings read from
 * several string tables.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import unnamed.CompositeMetricStrings
import unnamed.DiffStrings
import unnamed.GetMetricStrings
import unnamed.PackageStrings
import unnamed.SetIsValidStrings
import unnamed.StringTable
import unnamed.TypenameStrings

internal class SystemMetricsCollector {
    @Suppress("MemberVisibilityCanBePrivate")
    companion object CompositeMetrics {
        @JvmStatic
        fun success(id: String): NetflixResult<SocialOperationResult> = NetflixResult.withData(SocialOperationResult(id))
        @JvmStatic
        fun error(errorCode: Int, message: String?): NetflixResult<SocialOperationResult> = NetflixResult.withError(errorCode, message)
    }

    internal object ErrorCodes {
        internal object Messages {
            /**
             * All eleven strings are looked up together when Messages is first initialized, not on
             * each access.
             */
            val messages: Map<Int, String> = mapOf(
                8000 to GetMetricStrings.decodeString(6786),
                8001 to SetIsValidStrings.readString(6787),
                8002 to CompositeMetricStrings.lookupString(7190),
                8003 to CompositeMetricStrings.lookupString(7195),
                8004 to StringTable.resolveString(7197),
                8005 to TypenameStrings.getString(7198),
                8006 to TypenameStrings.resolveString(7200),
                8007 to PackageStrings.readString(7201),
                8008 to GetMetricStrings.lookupString(7202),
                8009 to DiffStrings.readString(7203),
                8010 to GetMetricStrings.decodeString(7204)
            )
            @JvmField
            internal val count = 8
        }
    }
}
