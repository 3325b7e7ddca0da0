package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery as SdkConfigTypes

/**
 * Player age gate settings.
 *
 * @property minimumAllowedAgeYears The minimum age that is allowed to play
 * @property maximumAllowedAgeYears The maximum age that is allowed to play
 */
public data class PlayerAgeGate(
    val minimumAllowedAgeYears: Int,
    val maximumAllowedAgeYears: Int,
) {

    /**
     * A null source, or a null minimum or maximum, becomes 0; present values are narrowed with
     * toInt().
     */
    public constructor(source: SdkConfigTypes.PlayerAgeGate?) : this(
        minimumAllowedAgeYears = source?.minimumAllowedAgeYears?.toInt() ?: 0,
        maximumAllowedAgeYears = source?.maximumAllowedAgeYears?.toInt() ?: 0,
    )
}
