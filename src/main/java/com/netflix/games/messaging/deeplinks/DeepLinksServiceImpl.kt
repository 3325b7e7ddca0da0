/*
 * Takes a deep-link URL and a flag saying whether the game already processed it, and attaches the
 * URL to the logger as a DeepLinkInput context with a processedByGame query parameter appended. A
 * blank URL is returned as a com.netflix.games.set.diff result without touching the logger. Any
 * Throwable thrown while building or adding the context is returned the same way, so set reports
 * these failures as a value instead of throwing.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.cl.Logger
import com.netflix.cl.model.context.DeepLinkInput
import com.netflix.games.b.CompositeMetrics

internal class DeepLinksServiceImpl(
  private val logger: Logger,
  override val metric: CompositeMetrics,
  override val name: String = "DeepLinksServiceImpl",
  private val creationTime: Long = com.netflix.games.diff.CompositeMetrics(),
) : com.netflix.games.b.set, com.netflix.games.messaging.c.getMetric {

  override fun set(
    deepLinkUrl: String,
    processedByGame: Boolean,
  ): Any {
    getMetric("handleDeepLinkReceived(deepLinkURL=$deepLinkUrl, processedByGame=$processedByGame)")
    // Blank means empty or whitespace only, and the URL itself is wrapped in the result.
    if (deepLinkUrl.isBlank()) {
      return com.netflix.games.set.diff(com.netflix.games.messaging.c.getMetric.diff.CompositeMetrics(deepLinkUrl))
    }

    return try {
      // Tag the deep link with whether the game already handled it
      val context = DeepLinkInput(
        false,
        deepLinkUrl + (if (deepLinkUrl.contains("?")) "&" else "?") + "processedByGame=$processedByGame",
        1.0,
      )
      logger.addContext(context)
      com.netflix.games.set.getMetric(Unit)
    } catch (t: Throwable) {
      // Catching Throwable means errors as well as exceptions from DeepLinkInput or addContext
      // come back as a result.
      com.netflix.games.set.diff(com.netflix.games.messaging.c.getMetric.diff.diff_2(t))
    }
  }

  companion object
}
