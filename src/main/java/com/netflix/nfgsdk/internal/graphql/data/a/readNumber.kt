/*
 * Describes the response of the revokePushConsent mutation. The root field takes one revoke
 * argument and yields an infos list, and each entry in that list exposes a nullable success flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementCount
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementEntry

/**
 * Compiled selections for the revoke-push-consent mutation.
 */
object readNumber {
    /**
     * success is nullable because notNull() is not applied to it.
     */
    private val successSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "success",
                type = com.netflix.nfgsdk.internal.graphql.data.type.nativeInvoke.putMetric.set()
            )
            .build()
        )

    /**
     * infos is AchievementCount.type.list() with no notNull, so both the list and its entries may
     * be null.
     */
    private val infosSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "infos",
                type = AchievementCount.type.list()
            )
            .selections(successSelections)
            .build()
        )

    /**
     * The revoke argument is an object literal that mixes a variable with a constant. token comes
     * from the pushDeviceToken variable at execution time, while osType is fixed to the string
     * ANDROID on every call. The result field itself is non-null.
     */
    private val revokePushConsent: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(
                name = "revokePushConsent",
                type = AchievementEntry.type.notNull()
            )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "revoke",
                        value = mapOf<String, Any>(
                            "token" to CompiledVariable("pushDeviceToken"),
                            "osType" to "ANDROID"
                        )
                    )
                )
            )
            .selections(infosSelections)
            .build()
        )

    /**
     * Returns the single list built when the object initializes.
     */
    @JvmStatic
    fun CompositeMetrics(): List<CompiledSelection> = revokePushConsent
}
