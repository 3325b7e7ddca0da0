/*
 * Holds a profile fragment's result as immutable data classes, one for each nested JSON object,
 * and marks it as fragment data through Fragment.Data.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * guid and userId are the only non-null properties at this level, so any nested object may be
 * absent.
 */
data class ProfileFields(
    val guid: String,
    val userId: String,
    val name: String?,
    val isAccountOwner: Boolean?,
    val isKids: Boolean?,
    val isPinLocked: Boolean?,
    val primaryLanguage: String?,
    val icon: Icon?,
    val publicIdentity: PublicIdentity?,
    val publicIdentityConfiguration: PublicIdentityConfiguration?,
    val ngpPlayer: NgpPlayer?
) : Fragment.Data {
    data class Icon(
        val image: Image?
    )

    data class Image(
        val url: String?
    )

    data class PublicIdentity(
        val handle: Handle?
    )

    data class Handle(
        val fullHandle: String?
    )

    /**
     * __typename is always present, and each nullable on* property holds the fields of one
     * possible concrete type.
     */
    data class PublicIdentityConfiguration(
        val __typename: String,
        val onUPIConfiguration: OnUPIConfiguration?,
        val onFeatureUnavailable: OnFeatureUnavailable?
    )

    data class OnUPIConfiguration(
        val handleConfiguration: HandleConfiguration?
    )

    /**
     * Repeats the same __typename plus on* pattern one level down, inside OnUPIConfiguration.
     */
    data class HandleConfiguration(
        val __typename: String,
        val onUPIHandleConfiguration: OnUPIHandleConfiguration?,
        val onFeatureConfigurationUnavailable: OnFeatureConfigurationUnavailable?
    )

    /**
     * The length bounds and pattern are optional, but isHandleRequired is non-null and must be
     * supplied whenever this object is built.
     */
    data class OnUPIHandleConfiguration(
        val handleMinLength: Int?,
        val handleMaxLength: Int?,
        val handlePattern: String?,
        val isHandleRequired: Boolean
    )

    data class OnFeatureConfigurationUnavailable(
        val reason: String?
    )

    data class OnFeatureUnavailable(
        val reason: String?
    )

    /**
     * Both language strings are non-null, unlike the profile's own primaryLanguage.
     */
    data class NgpPlayer(
        val preferredLanguageForGame: String,
        val defaultLanguageForGame: String
    )
}
