/*
 * A base agent that owns a MetricsImpl built from other agents, plus a MetricsCollector that fans
 * calls out to listeners. initializeMetrics has to run after the device-auth, user and MSL agents
 * are registered with the metrics holder, because it looks each one up and casts it. Before it
 * runs, flush does nothing, currentSnapshot returns Snapshot.EMPTY and hasMetric returns false.
 * Listeners can be added at any time because they go to the collector, which exists from
 * construction.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.HandlerProvider
import com.netflix.nfgsdk.internal.PlatformClientContext
import unnamed.StringTable7
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterF

internal abstract class MetricsAgent(
  private val platformContext: PlatformClientContext,
  tracingClients: List<String>,
  uiLogger: ClLogger
) : BaseAgent(
  platformContext,
  tracingClients,
  uiLogger
), MetricsApi {

  private var metricsImpl: MetricsImpl? = null
  /**
   * Created once and passed to MetricsFactory.create, so listeners added before initializeMetrics
   * are already in the collector that the implementation receives.
   */
  private val collector: MetricsCollector = MetricsCollector()

  fun flush() {
    metricsImpl?.flush()
  }

  override fun currentSnapshot(): MetricsApi.Snapshot = metricsImpl?.snapshot() ?: MetricsApi.Snapshot.EMPTY

  fun initializeMetrics() {
    val context = platformContext.getContext()
    val handler = HandlerProvider.handler

    // The metrics implementation depends on agents registered with the holder
    val esn = (getMetricsHolder().getAgent(StringTableAdapterF.decodeLabel(10145)) as DeviceAuthAgent)
      .getDeviceIdentity()
      .getEsn()
    val userAgent = getMetricsHolder().getAgent(StringTableAdapterA.decodeEntry(6076)) as UserAgent
    val mslClient = getMetricsHolder().getAgent(StringTable7.decodeValue(10146)) as MslClient

    val metricsFactory = MetricsFactory.create(
      context,
      handler,
      esn,
      userAgent,
      mslClient,
      getMetricsHolder().getAgentContext(),
      collector
    )
    metricsImpl = metricsFactory
  }

  override fun addListener(listener: MetricsListener) {
    collector.addListener(listener)
  }

  override fun hasMetric(type: String): Boolean {
    return metricsImpl?.hasMetric(type) ?: false
  }
}
