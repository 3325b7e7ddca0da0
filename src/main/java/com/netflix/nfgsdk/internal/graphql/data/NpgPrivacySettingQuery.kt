/*
 * Models a GraphQL query with no variables that fetches the current player's privacy settings and
 * yields Data. The operation is identified through id() and name(), and rootField() builds its
 * root from QueryType and the NpgPrivacySettingSelections set. The CurrentPlayerAdapter object
 * adapter reads the reply into Data, then NgpCurrentPlayer, PrivacySettings and a list of Setting
 * values. Each result class compares and hashes by every property it holds.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.c.reportOnDiscreteEvent as NpgPrivacySettingResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.a.DeviceBatteryMetricsCollector as NpgPrivacySettingSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementsRepo as QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.Closed as SettingScope
import unnamed.StringTableAdapterF

class NpgPrivacySettingQuery : Query<NpgPrivacySettingQuery.Data> {
    /**
     * Always throws IllegalStateException because no query text is kept here, so callers must use
     * id() and rootField() instead.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun id(): String = "3ce76884-0a54-4b37-9314-b12c5479619c"

    override fun name(): String = "NpgPrivacySetting"

    /**
     * Writes nothing because the query has no constructor parameters and so no variables to send.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) {
        // Do nothing
    }

    /**
     * obj() wraps the CurrentPlayerAdapter so that the reply's top-level JSON object is read into
     * a Data instance.
     */
    override fun adapter(): Adapter<Data> = NpgPrivacySettingResponseAdapter.CurrentPlayerAdapter.obj()

    override fun rootField(): CompiledField {
        // The root name is looked up by index on each call, and the cast throws ClassCastException
        // if QueryType.type is not a CompiledType.
        return CompiledField.Builder(
            name = StringTableAdapterF.lookupLabel(2837),
            type = QueryType.type as CompiledType,
        )
            .selections(NpgPrivacySettingSelections.set())
            .build()
    }

    /**
     * A null ngpCurrentPlayer is allowed: two null players compare equal, and hashCode maps null
     * to 0.
     */
    class Data(
        val ngpCurrentPlayer: NgpCurrentPlayer?,
    ) : Query.Data {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpCurrentPlayer != other.ngpCurrentPlayer) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            return ngpCurrentPlayer?.hashCode() ?: 0
        }

        override fun toString(): kotlin.String {
            return "Data(ngpCurrentPlayer=$ngpCurrentPlayer)"
        }
    }

    class NgpCurrentPlayer(
        val privacySettings: PrivacySettings,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is NgpCurrentPlayer) return false

            if (privacySettings != other.privacySettings) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            return privacySettings.hashCode()
        }

        override fun toString(): kotlin.String {
            return "NgpCurrentPlayer(privacySettings=$privacySettings)"
        }
    }

    /**
     * List of all settings
     */
    class PrivacySettings(
        val settings: kotlin.collections.List<Setting>?,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is PrivacySettings) return false

            if (settings != other.settings) return false

            return true
        }

        /**
         * A null list and an empty list are told apart here: null hashes to 0, while an empty list
         * hashes to 1 under the List contract.
         */
        override fun hashCode(): kotlin.Int {
            return settings?.hashCode() ?: 0
        }

        override fun toString(): kotlin.String {
            return "PrivacySettings(settings=$settings)"
        }
    }

    /**
     * shape of the setting
     */
    class Setting(
        val id: kotlin.String,
        val scope: SettingScope,
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Setting) return false

            if (id != other.id) return false

            if (scope != other.scope) return false

            return true
        }

        /**
         * For an id of "a" (hashCode 97), the result is 31 * 97 + scope.hashCode(), which is 3007
         * plus the scope's hash.
         */
        override fun hashCode(): kotlin.Int {
            var result = id.hashCode()
            result = 31 * result + scope.hashCode()
            return result
        }

        override fun toString(): kotlin.String {
            return "Setting(id=$id, scope=$scope)"
        }
    }

    companion object
}
