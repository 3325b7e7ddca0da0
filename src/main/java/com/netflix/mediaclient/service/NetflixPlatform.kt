package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Use [NetflixPlatformFactory] to get an instance.
 **/
public interface NetflixPlatform {

  /**
   * Starts setup once and returns at once: the outcome when setup has ended, IN_PROGRESS while it
   * runs. [awaitInitialization] suspends until setup ends.
   */
  public fun initialize(): Status

  public suspend fun awaitInitialization(): Status

  public fun getAppVersion(): String

  /** The game's application id (its package name), which the sharkboot URL carries. */
  public fun getAppId(): String

  public fun getServices(): PlatformServices

  public fun getPlatformConfig(): PlatformConfig

  public fun stop()

  public fun release()

  public fun isInitialized(): Boolean

  public fun setCallback(callback: PlatformCallback)

  public fun addUserAgentCallback(callback: UserAgentCallback)

}
