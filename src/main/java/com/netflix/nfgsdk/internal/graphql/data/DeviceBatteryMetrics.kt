/*
 * Defines an Apollo GraphQL query that takes no variables. id() and name() identify the operation,
 * while document() always throws, so the query text is never available at runtime. The response is
 * parsed by the adapter that adapter() returns, and rootField() builds the compiled selection tree
 * under a "data" field. The parsed result nests Data, NgpCurrentPlayer, PrivacySettings and
 * Setting. Of these, only the settings list itself may be absent, and each Setting pairs an id
 * string with a scope value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.reportOnDiscreteEvent
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo

class DeviceBatteryMetrics : Query<DeviceBatteryMetrics.Data> {
    override fun id(): String = "3ce76884-0a54-4b37-9314-b12c5479619c"

    override fun document(): String {
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun name(): String = "NpgPrivacySetting"

    override fun adapter(): Adapter<Data> = reportOnDiscreteEvent.getMetric.obj()

    // The query has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun rootField(): CompiledField = CompiledField.Builder(
            name = "data",
            type = AchievementsRepo.type
    )
                    .selections(com.netflix.nfgsdk.internal.graphql.data.a.DeviceBatteryMetricsCollector.set()
            )
                            .build()

    /**
     * A null ngpCurrentPlayer means the response carried no current player. When a player is
     * present, its privacySettings is never null.
     */
    data class Data(
            val ngpCurrentPlayer: NgpCurrentPlayer?,
    ) : Query.Data {
        companion object {
            const val SIZE = 8
        }
    }
    data class NgpCurrentPlayer(
            val privacySettings: PrivacySettings,
    ) {
        companion object {
            const val SIZE = 8
        }
    }
    data class PrivacySettings(
            val settings: List<Setting>?,
    ) {
        companion object {
            const val SIZE = 8
        }
    }
    data class Setting(
            val id: String,
            val scope: com.netflix.nfgsdk.internal.graphql.data.type.Closed,
    )
    companion object {
    }
}
