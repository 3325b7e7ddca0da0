/*
 * Describes a GraphQL mutation that takes a list of LoggerState inputs and gets back one typed
 * result per returned element. Through the Apollo Mutation interface, adapter() supplies the
 * parser for Data and rootField() builds the compiled selection tree. serializeVariables() writes
 * the variable JSON. All three hand their work to objects in the adapter and selections packages.
 * Instances are compared and hashed by input alone, so two instances built from equal lists are
 * interchangeable as map keys. The nested result classes define their own equals, hashCode and
 * toString, each going through the fields in constructor order.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CpuMetrics
import com.netflix.nfgsdk.internal.graphql.data.adapter.MarkAchievementsAsReadVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SystemMetricsLogger
import com.netflix.nfgsdk.internal.graphql.data.type.LoggerState
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationType
import java.io.IOException
import unnamed.StringTable7

/**
 * input is the only state here, and it drives variable serialization, equality and hashing alike.
 */
class SystemMetricsLoggerDelegate(val input:List<LoggerState>):Mutation<SystemMetricsLoggerDelegate.Data>{
    override fun adapter(): Adapter<Data> {
        // obj() wraps CpuMetrics.CompositeMetrics so that it reads one JSON object into a Data
        // instance.
        return CpuMetrics.CompositeMetrics.obj()
    }

    override fun document(): String {
        // This always throws because no query text is kept. Any caller that asks for the document
        // fails here, and the message names the code-generation option that would retain it.
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    companion object

    override fun id(): String {
        // The id is a constant and is the same for every instance, whatever the input.
        return "37ce7b0a-9a4d-4566-bb9d-cd107517ad39"
    }

    override fun name(): String {
        return "markAchievementsAsRead"
    }

    override fun rootField(): CompiledField {
        // The root field's name comes from string table entry 2837, and its type is the Mutation
        // root. Its child selections are the static tree in SystemMetricsLogger.root.
        return CompiledField.Builder(StringTable7.decodeString(2837), MutationType.type).selections(SystemMetricsLogger.root).build()
    }

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passing this lets the adapter read input and write it as the operation's variables. Any
        // IOException comes from writing to the JsonWriter.
        MarkAchievementsAsReadVariablesAdapter.serializeVariables(writer, customScalarAdapters,this)
    }

    override fun hashCode(): Int {
        // This matches equals, which also looks only at input, so equal instances hash alike.
        return input.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMetricsLoggerDelegate) return false

        // List equality is element by element and depends on order, so inputs [a, b] and [b, a]
        // make unequal operations.
        if (input != other.input) return false

        return true
    }

    /**
     * This is the root of the parsed response. The list is non-null and holds one entry per
     * element the server returns.
     */
    public data class Data(val ngpAchievement_unlockedMarkAsRead:List<NgpAchievement_unlockedMarkAsRead>):Mutation.Data {
        override
        fun toString() = "Data(ngpAchievement_unlockedMarkAsRead=$ngpAchievement_unlockedMarkAsRead)"
        override
        fun hashCode(): Int {
            // The result is exactly the list's own hash, so a Data and its list hash identically.
            var result = ngpAchievement_unlockedMarkAsRead.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (ngpAchievement_unlockedMarkAsRead != other.ngpAchievement_unlockedMarkAsRead) return false

            return true
        }

    }

    /**
     * One result element. __typename names the concrete type, and the three on* fields hold the
     * type-specific parts. Each of those is nullable, and nothing here enforces that only one is
     * set.
     */
    public data class NgpAchievement_unlockedMarkAsRead(val __typename:String,val onNGPAchievement_MarkAsReadSuccess:MarkAsReadSuccess?,val onNGPAchievement_UnknownAchievementError:UnknownAchievementError?,val onNGPAchievement_AchievementLockedError:AchievementLockedError?) {
        override
        fun toString() = "NgpAchievement_unlockedMarkAsRead(__typename=$__typename, onNGPAchievement_MarkAsReadSuccess=$onNGPAchievement_MarkAsReadSuccess, onNGPAchievement_UnknownAchievementError=$onNGPAchievement_UnknownAchievementError, onNGPAchievement_AchievementLockedError=$onNGPAchievement_AchievementLockedError)"
        override
        fun hashCode(): Int {
            var result = __typename.hashCode()
            // In Kotlin, hashCode on a null reference yields 0, so absent branches add nothing.
            // With only the success branch set, the hash is ((31*h(type) + h(success))*31 + 0)*31
            // + 0.
            result = 31 * result + onNGPAchievement_MarkAsReadSuccess.hashCode()
            result = 31 * result + onNGPAchievement_UnknownAchievementError.hashCode()
            result = 31 * result + onNGPAchievement_AchievementLockedError.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NgpAchievement_unlockedMarkAsRead) return false

            if (__typename != other.__typename) return false
            if (onNGPAchievement_MarkAsReadSuccess != other.onNGPAchievement_MarkAsReadSuccess) return false
            if (onNGPAchievement_UnknownAchievementError != other.onNGPAchievement_UnknownAchievementError) return false
            if (onNGPAchievement_AchievementLockedError != other.onNGPAchievement_AchievementLockedError) return false

            return true
        }

    }

    /**
     * readAt is typed Any, so its equality and hash come from whatever object the response adapter
     * built for it.
     */
    public data class MarkAsReadSuccess(val achievementName:String,val idempotentKey:String,val readAt:Any) {
        override
        /**
         * The printed label is OnNGPAchievement_MarkAsReadSuccess, so logs show that text rather
         * than the class name.
         */
        fun toString() = "OnNGPAchievement_MarkAsReadSuccess(achievementName=$achievementName, idempotentKey=$idempotentKey, readAt=$readAt)"
        override
        fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + idempotentKey.hashCode()
            result = 31 * result + readAt.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MarkAsReadSuccess) return false

            if (achievementName != other.achievementName) return false
            if (idempotentKey != other.idempotentKey) return false
            if (readAt != other.readAt) return false

            return true
        }

    }

    /**
     * achievementName is required, while message may be null. AchievementLockedError has the same
     * shape, but the two never compare equal, because equals checks for this exact class.
     */
    public data class UnknownAchievementError(val achievementName:String,val message:String?) {
        override
        fun toString() = "OnNGPAchievement_UnknownAchievementError(achievementName=$achievementName, message=$message)"
        override
        fun hashCode(): Int {
            var result = achievementName.hashCode()
            // A null message adds 0, so an error whose message is null hashes to
            // 31*h(achievementName).
            result = 31 * result + message.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UnknownAchievementError) return false

            if (achievementName != other.achievementName) return false
            if (message != other.message) return false

            return true
        }

    }

    public data class AchievementLockedError(val achievementName:String,val message:String?) {
        override
        fun toString() = "OnNGPAchievement_AchievementLockedError(achievementName=$achievementName, message=$message)"
        override
        fun hashCode(): Int {
            var result = achievementName.hashCode()
            result = 31 * result + message.hashCode()
            return result
        }

        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AchievementLockedError) return false

            if (achievementName != other.achievementName) return false
            if (message != other.message) return false

            return true
        }

    }

    /**
     * This prints under the label MarkAchievementsAsReadMutation, followed by the input list.
     */
    override fun toString() = "MarkAchievementsAsReadMutation(input=$input)"
}
