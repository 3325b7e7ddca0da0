package com.netflix.mediaclient.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Extensions over Activity/Context/DisplayCutoutCompat for window bounds,
 * insets, display cutouts and the application icon. Getters that depend on
 * the API level pick the path internally so callers don't need SDK gates
 * inline.
 */
object WindowUtils {

  /**
   * Display-cutout information taken from the decor view's root window insets.
   *
   * @return The cutout, or null if no `WindowInsets` are attached yet.
   */
  @JvmStatic
  val Activity.rootDisplayCutout: DisplayCutoutCompat?
    get() = window.decorView.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it).displayCutout }

  /**
   * Live window bounds in pixels, version-aware.
   *
   * On API 30+ this comes from `WindowMetrics.getBounds()`. Below that it
   * is approximated using `DisplayMetrics`.
   */
  @JvmStatic
  val Activity.windowBounds: Rect
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // On API 30+ the bounds cover the whole window, including areas under the system bars and
      // display cutouts.
      windowManager.currentWindowMetrics.bounds
    } else {
      // Below API 30 the display metrics stand in for the window size, so the result can differ
      // from the API 30+ branch on the same device.
      val metrics = resources.displayMetrics
      Rect(0, 0, metrics.widthPixels, metrics.heightPixels)
    }

  /**
   * Walk the [ContextWrapper] chain to find the enclosing [Activity], or null
   * if [Context] is not Activity-derived.
   */
  @JvmStatic
  fun Context.findActivity(): Activity? {
    var current: Context = this
    // Activity is itself a ContextWrapper, so it is tested before unwrapping. The loop ends at the
    // first context that is not a wrapper and then yields null.
    while (current is ContextWrapper) {
      if (current is Activity) return current
      current = current.baseContext
    }
    return null
  }

  /**
   * Current system-bar insets, or null if window insets have not yet been
   * attached.
   */
  @JvmStatic
  val Activity.systemBarsInsets: Insets?
    get() {
      // rootWindowInsets is null until the decor view is attached. Passing the decor view lets the
      // compat wrapper resolve root-level insets.
      val decorView = window.decorView
      return decorView.rootWindowInsets?.let { insets ->
        WindowInsetsCompat.toWindowInsetsCompat(insets, decorView).getInsets(WindowInsetsCompat.Type.systemBars())
      }
    }

  /**
   * Application icon resource id.
   */
  @JvmStatic
  val Context.appIconResId: Int
    get() = applicationInfo.icon

  /**
   * Hide status + nav bars and switch to transient-swipe behaviour. On API
   * 30+ the window is also allowed to lay out into the display cutout.
   * [WindowInsetsControllerCompat] picks the right surface internally.
   */
  @JvmStatic
  fun Activity.hideSystemBars() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      // Short-edges mode lets content extend into cutouts on the short edges of the screen. It is
      // only set on API 30+.
      window.attributes.layoutInDisplayCutoutMode =
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    val controller = WindowInsetsControllerCompat(window, window.decorView)
    controller.hide(WindowInsetsCompat.Type.systemBars())
    // With this behaviour, a swipe shows the bars temporarily over the content, and they hide
    // again afterwards.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
  }

  /**
   * Load the application icon `Drawable` from the application info.
   */
  @JvmStatic
  val Context.appIcon: Drawable
    get() {
      // loadIcon falls back to the system default icon when the application declares none, so the
      // result is not null.
      val appIcon = applicationInfo.loadIcon(packageManager)
      return appIcon
    }

  /**
   * Navigation-bar insets. Mirrors [systemBarsInsets] but narrowed to the
   * navigation bars.
   */
  @JvmStatic
  val Activity.navigationBarInsets: Insets?
    get() {
      // Same null rule as systemBarsInsets: no insets are reported before the decor view is
      // attached.
      val decorView = window.decorView
      return decorView.rootWindowInsets?.let { insets ->
        WindowInsetsCompat.toWindowInsetsCompat(insets, decorView).getInsets(WindowInsetsCompat.Type.navigationBars())
      }
    }

  /** Safe-area inset bottom (display cutout on bottom edge); null-safe. */
  val DisplayCutoutCompat?.bottomSafeInset: Int
    get() = this?.safeInsetBottom ?: 0

  /** Safe-area inset top (display cutout / notch). Null-safe. */
  val DisplayCutoutCompat?.topSafeInset: Int
    get() = this?.safeInsetTop ?: 0

  /** Safe-area inset right edge. Null-safe. */
  val DisplayCutoutCompat?.rightSafeInset: Int
    get() = this?.safeInsetRight ?: 0

  /** Safe-area inset left edge. Null-safe. */
  val DisplayCutoutCompat?.leftSafeInset: Int
    get() = this?.safeInsetLeft ?: 0
}
