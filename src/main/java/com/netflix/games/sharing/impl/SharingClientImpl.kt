/*
 * Presents a share sheet off the caller's thread and exposes a metrics reporter. Each
 * presentShareSheet call launches a coroutine in this object's own scope, on Dispatchers.IO unless
 * another context is passed in, which logs the config and hands it to the presenter.
 */
package com.netflix.games.sharing.impl

import com.netflix.games.metrics.Metrics
import com.netflix.games.metrics.MetricsReporter
import com.netflix.games.sharing.ShareSheetConfig
import com.netflix.games.sharing.SharingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * SharingApi implementation.
 *
 * @property presenter ShareSheetPresenter, shows the share sheet.
 * @property compositeMetrics MetricsReporter returned by [metrics].
 */
class SharingClientImpl(
  private val presenter: ShareSheetPresenter,
  private val compositeMetrics: MetricsReporter,
  override val tag: String = "SharingClientImpl",
  override val coroutineContext: CoroutineContext = Dispatchers.IO
) : Metrics, SharingApi, CoroutineScope {

  override fun presentShareSheet(config: ShareSheetConfig) {
    // The call returns before the sheet is shown, because the presenter runs inside the launched
    // coroutine.
    launch {
      log("presentShareSheet(config=$config")
      presenter.showShareSheet(config)
    }
  }

  override fun metrics(): MetricsReporter = compositeMetrics
}
