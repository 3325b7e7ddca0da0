/*
 * Describes a persisted GraphQL mutation, named NgpSignupNavigateBack, that takes a flowKey and an
 * optional locale and returns a SignupFlowState fragment. The runtime names it by id() and writes
 * both variables through NgpSignupNavigateBackMutationVariablesAdapter. It reads the reply with
 * the imported CompositeMetricsAdapter into Data. rootField() roots the compiled selections at the
 * mutation type rather than the query type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.selections.FragmentOperationSelections as NgpSignupNavigateBackMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.c.Logger as NgpSignupNavigateBackMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.logging.NgpSignupNavigateBackMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation as MutationRoot
import java.io.IOException
import unnamed.StringTable4

/**
 * locale is nullable; how a null value is written is left to the variables adapter.
 */
data class NgpSignupNavigateBackMutation(
    val flowKey: String,
    val locale: String?
) : Mutation<NgpSignupNavigateBackMutation.Data> {
    override fun id(): String = "93a6ea81-ca42-4901-b9a3-adbc64e7478a"

    /**
     * Throws IllegalStateException when called, as no mutation text is kept; id() alone names the
     * operation.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun name(): String = "NgpSignupNavigateBack"

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        NgpSignupNavigateBackMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = NgpSignupNavigateBackMutationResponseAdapter.CompositeMetricsAdapter.obj()

    data class Data(
        val ngpSignupNavigateBack: NgpSignupNavigateBack?
    ): Mutation.Data

    /**
     * signupFlowState is non-null, so once ngpSignupNavigateBack is present the SignupFlowState
     * fragment can be read without another check.
     */
    data class NgpSignupNavigateBack(
        val __typename: String,
        val signupFlowState: SignupFlowState
    )

    companion object {}

    // Root field over the mutation type, carrying this operation's selections.
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = StringTable4.string(2837),
            type = MutationRoot.type
        )
        .selections(NgpSignupNavigateBackMutationSelections.root)
        .build()
    }
}
