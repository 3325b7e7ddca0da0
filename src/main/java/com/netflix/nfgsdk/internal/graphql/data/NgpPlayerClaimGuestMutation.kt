/*
 * Describes a GraphQL mutation that claims a guest player, for the Apollo Kotlin runtime. The
 * single input object is written through the variables adapter's write method. The reply is
 * decoded by the response adapter into Data, whose ngpplayer_claimGuest carries __typename plus
 * one nullable field per outcome: success, guest not found, guest already a registered member,
 * current player is a guest, or a general claim error. Each outcome holds only a message, and the
 * operation is known by id and name alone because its text is not kept.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpPlayerClaimGuestMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.c.DeviceBatteryMetricsCollector1 as NgpPlayerClaimGuestMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpPlayerClaimGuestMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRootType
import com.netflix.nfgsdk.internal.graphql.data.type.ExceptionOccurred as NgpPlayerClaimGuestInput
import unnamed.StringTableAdapterC

class NgpPlayerClaimGuestMutation(val input: NgpPlayerClaimGuestInput) : Mutation<
        NgpPlayerClaimGuestMutation.Data> {
    /**
     * The same fixed id is returned for every instance whatever input it carries.
     */
    override fun id(): String = "1a23eafb-f749-4630-b6e7-06030635c609"

    /**
     * This always throws IllegalStateException, so nothing can read the mutation text from this
     * class.
     */
    override fun document(): String =
            throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpPlayerClaimGuest"

    /**
     * Hands this instance to the variables adapter through write, which takes the input from it.
     */
    override fun serializeVariables(writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters) {
        NgpPlayerClaimGuestMutation_VariablesAdapter
                .write(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NgpPlayerClaimGuestMutation_ResponseAdapter.Data.obj()

    /**
     * The root type is the mutation root, and rootSelections() is called afresh each time the
     * field is built.
     */
    override fun rootField(): CompiledField {
        // the root field name is read from the encoded string table
        val field = CompiledField.Builder(StringTableAdapterC.lookup(2837), MutationRootType.type).selections(NgpPlayerClaimGuestMutationSelections.rootSelections(
        )).build()
        return field
    }

    /**
     * Identity rests only on input, so two claims built from equal input objects compare equal and
     * hash alike.
     */
    public override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is NgpPlayerClaimGuestMutation) return false
        if (input != other.input) return false
        return true
    }

    public override fun hashCode(): kotlin.Int = input.hashCode()

    public override fun toString(): kotlin.String = """NgpPlayerClaimGuestMutation(input=$input)"""

    /**
     * Unlike the query classes, equals, hashCode and toString here come from the data class
     * itself.
     */
    public data class Data(
        public val ngpplayer_claimGuest: Ngpplayer_claimGuest?,
    ) : Mutation.Data

    /**
     * Callers tell the outcome by which field is non-null or by __typename; nothing in this class
     * enforces that exactly one outcome is set.
     */
    public data class Ngpplayer_claimGuest(
        public val __typename: kotlin.String,
        public val onNGPPlayer_ClaimGuestSuccess: OnNGPPlayer_ClaimGuestSuccess?,
        public val onNGPPlayer_GuestPlayerNotFound: OnNGPPlayer_GuestPlayerNotFound?,
        public val onNGPPlayer_GuestPlayerIsRegisteredMember: OnNGPPlayer_GuestPlayerIsRegisteredMember?,
        public val onNGPPlayer_CurrentPlayerIsAGuestError: OnNGPPlayer_CurrentPlayerIsAGuestError?,
        public val onNGPPlayer_ClaimGuestError: OnNGPPlayer_ClaimGuestError?,
    )

    /**
     * Each outcome type holds a single non-null message and takes its equality from being a data
     * class.
     */
    public data class OnNGPPlayer_ClaimGuestSuccess(
        public val message: kotlin.String,
    )

    public data class OnNGPPlayer_GuestPlayerNotFound(
        public val message: kotlin.String,
    )

    public data class OnNGPPlayer_GuestPlayerIsRegisteredMember(
        public val message: kotlin.String,
    )

    public data class OnNGPPlayer_CurrentPlayerIsAGuestError(
        public val message: kotlin.String,
    )

    public data class OnNGPPlayer_ClaimGuestError(
        public val message: kotlin.String,
    )

    public companion object
}
