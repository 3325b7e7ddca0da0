/*
 * Wraps a query built once from the dataVersion string, together with a putMetric client and the
 * enabled text, and turns that query's result list into a NetflixResult. The extension in
 * ResultBuilderCompositeMetrics.kt gets the client through the first companion getMetric, runs
 * CompositeMetrics() with it, and passes the returned list to the second getMetric. That mapper
 * reads only the first entry and branches on the type name it reports. One name becomes a wtf
 * filled from many nested fields, two names become error results with StatusCode values, and any
 * other name is logged and returned as -1.
 */
package com.netflix.games.social.network

import com.netflix.games.NetflixResult
import com.netflix.games.social.createMetrics
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.d.putMetric
import com.netflix.nfgsdk.internal.graphql.data.readProcFile
import com.netflix.nfgsdk.internal.graphql.data.type.AndroidWebViewPackageInfo
import com.netflix.nfgsdk.internal.graphql.data.type.GameAppVersion
import com.netflix.nfgsdk.internal.graphql.data.type.TimeZone
import unnamed.CompositeMetricStrings
import unnamed.ResultBuilderStrings
import unnamed.StringTable1
import unnamed.StringTableAdapterE

class ResultBuilder(
    private val dataChecksum: putMetric,
    private val enabled: String,
    private val dataVersion: String
) {
    /**
     * Built once at construction from a one-element list, so every CompositeMetrics() call returns
     * this same instance.
     */
    private val data = readProcFile(listOf(dataVersion))

    companion object {
        // Exposes the private client to code outside the class, such as the compositeMetrics
        // extension.
        fun getMetric(
            dataChecksum: ResultBuilder
        ): putMetric {
            return dataChecksum.dataChecksum
        }

        // Maps the first query result to a player entry or to an error result
        fun getMetric(
            dataChecksum: ResultBuilder,
            data: List<readProcFile.getMetric>?
        ): NetflixResult<wtf> {
            // Decoded up front because the null-data branch and both known-error branches use it
            // as their message.
            val message = ResultBuilderStrings.decodeString2(7126)
            if (data == null)
                return NetflixResult.withError(
                    -1, message
                )
            // Only the first entry is read and later ones are ignored; an empty but non-null list
            // throws IndexOutOfBoundsException here.
            val m = data[0]
            return when (m.set()) {
                // The !! throws NullPointerException if this entry carries no payload for the
                // matched type.
                TimeZone.diff.CompositeMetrics().name -> m.getMetric()!!.let { m ->
                    val status = createMetrics.set(
                        m.getMetric().CompositeMetrics()?.diff()
                    )
                    val countries = m.diff().getMetric().map {
                        it.set()
                    }
                    val player = createMetrics.CompositeMetrics(
                        countries,
                        m.set().set().getMetric(),
                        m.getMetrics().putMetric().getMetric()
                    )
                    // lastSeen stays null unless this nested value is present; when present, its
                    // string form is passed to createMetrics.putMetric.
                    val device = m.getMetrics().putMetric().CompositeMetrics()?.toString()
                        ?.let { device ->
                            createMetrics.putMetric(
                                device
                            )
                        }
                    val label = m.putMetric().putMetric()
                    val checksum = m.putMetric().CompositeMetrics()?.CompositeMetrics()?.CompositeMetrics()
                    // toString is called on a nullable result, so a null anywhere in the chain
                    // becomes the text "null" rather than null.
                    val serviceInfo = m.putMetric().set()?.putMetric()
                        ?.getMetric()
                        .toString()
                    // The session takes the same status computed above, plus text whose missing
                    // value also becomes "null" through toString.
                    val session = createMetrics.CompositeMetrics(
                        status,
                        m.getMetric().CompositeMetrics()?.set()
                            .toString()
                    )
                    val activity = m.getMetric().CompositeMetrics()?.putMetric()?.getMetric()?.putMetric()
                    val mobileData = m.getMetric().CompositeMetrics()?.putMetric()?.getMetric()?.diff()
                    val evidence = createMetrics.set(m.diff())
                    // All arguments up to the null are positional, so their order must follow
                    // wtf's constructor; the last two are passed by name.
                    NetflixResult.withData(
                        wtf(
                            dataChecksum.enabled,
                            label,
                            player,
                            checksum,
                            serviceInfo,
                            status,
                            session,
                            activity,
                            mobileData,
                            null,
                            lastSeen = device,
                            evidence = evidence
                        )
                    )
                }
                // This known type name maps to the ContextType status code and the shared message
                // instead of data.
                AndroidWebViewPackageInfo.getMetric.set().name ->
                    NetflixResult.withError(
                        StatusCode.ContextType.getMetric(),
                        message
                    )
                GameAppVersion.CompositeMetrics.diff().name ->
                    NetflixResult.withError(
                        StatusCode.addContextType.getMetric(),
                        message
                    )
                else -> {
                    // Any unrecognised type name is logged and returned as -1, with the name
                    // placed between the prefix and suffix.
                    val prefix = StringTableAdapterE.decodeString(5842)
                    val suffix = StringTable1.decodeString(7132)
                    Log.diff(
                        CompositeMetricStrings.decodeString2(7133),
                        prefix + m.set() + suffix
                    )
                    NetflixResult.withError(
                        -1,
                        prefix + m.set() + suffix
                    )
                }
            }
        }
    }

    fun CompositeMetrics(): readProcFile = data
}
