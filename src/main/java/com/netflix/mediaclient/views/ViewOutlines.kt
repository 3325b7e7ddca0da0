package com.netflix.mediaclient.views

import android.view.View
import android.view.ViewOutlineProvider

/**
 * Holds one provider per shape key, so views with the same shape share an instance.
 */
private val providers = mutableMapOf<String, ViewOutlineProvider>()

/**
 * Null fields print as "null", so a pill key "null|null|true" never matches a round-rect key such
 * as "8|false|null".
 */
private fun buildKey(
    radius: Int?,
    clipBottom: Boolean?,
    clipTop: Boolean?
): String = "$radius|$clipBottom|$clipTop"

/**
 * Sets clipToOutline and outlineProvider to clip the view
 * to a round rectangle whose corner radius is half of its height.
 */
fun View.setClipToPillShape() {
  val key = buildKey(null, null, true)
  val provider = providers[key] ?: PaddedRoundRectOutlineProvider().apply {
    providers[key] = this
  }
  clipToOutline = true
  outlineProvider = provider
}

/**
 * Sets clipToOutline and outlineProvider to clip the view
 * to one with the given radius on all corners.
 * A radius of zero or less removes the outline provider.
 * @param radius Corner radius in pixels.
 */
fun View.setClipToRoundRect(radius: Int) {
  val provider = if (radius > 0) {
    buildKey(radius, false, null).let { key ->
      providers[key] ?: OffsetRoundRectOutlineProvider(
          false, radius, false
      ).apply {
        providers[key] = this
      }
    }
  } else {
    null
  }
  // With a radius of zero or less, clipToOutline keeps its old value and only the provider is
  // cleared.
  if (provider != null) {
    clipToOutline = true
  }
  outlineProvider = provider
}
