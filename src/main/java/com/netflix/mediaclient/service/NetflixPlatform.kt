package com.netflix.mediaclient.service

import com.netflix.mediaclient.android.app.Status

/**
 * Use [NetflixPlatformFactory] to get an instance.
 **/
public interface NetflixPlatform {

  public fun getDeviceId(): String

  public fun getLoginProfileId(): String

  /**
   * Suspends until setup ends, and the returned Status gives the outcome.
   */
  public suspend fun initialize(): Status

  public fun getPlatformConfig(): PlatformConfig

  public fun stop()

  public fun release()

  public fun isInitialized(): Boolean

  public fun setCallback(callback: PlatformCallback)

}
