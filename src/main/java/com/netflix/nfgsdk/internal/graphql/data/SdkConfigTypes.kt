package com.netflix.nfgsdk.internal.graphql.data

/**
 * The SDK config's JSON model (written from its callers in the build; ConfigStore, which reads
 * the rest of it, is out): the player age gate settings.
 */
class SdkConfigTypes {
    data class AgeGateSettings(
        val minimumAge: Long?,
        val maximumAge: Long?,
    )
}
