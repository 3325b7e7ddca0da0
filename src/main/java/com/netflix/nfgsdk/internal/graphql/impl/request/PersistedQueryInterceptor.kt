/*
 * Rewrites each outgoing GraphQL request as a persisted query: the query text is left out, a
 * marker context is attached and the HTTP method is picked by operation type. The rewritten
 * request goes down the chain. Each response it yields is checked for persisted-query errors and
 * then re-emitted with a DiffContext attached. A not-found or not-supported error ends the flow
 * with an ApolloException instead of retrying with the full document.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * An [ApolloInterceptor] that uses Persisted Queries and marks all responses with [DiffContext]
 */
internal class PersistedQueryInterceptor(
    private val queryMethod: HttpMethod,
    private val fallbackMethod: HttpMethod,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain
    ): Flow<ApolloResponse<D>> {
        // Mutations always go out as POST whatever queryMethod is, and every other operation uses
        // queryMethod.
        val method = if (request.operation is Mutation<*>) {
            HttpMethod.Post
        } else {
            queryMethod
        }
        val newRequest = request.newBuilder()
            .httpMethod(method)
            .sendDocument(false)
            .addExecutionContext(PersistedQueryContext(true))
            .build()
        return flow {
            // Every response from the chain is handled, so an operation that yields several
            // responses has each one checked and tagged.
            chain.proceed(newRequest).collect { response ->
                if (isPersistedQueryNotFound(response.errors)) {
                    throw ApolloException("Persisted query with operation ${request.operation} not found, requestUuid ${request.requestUuid}. This should never happen.")
                }
                if (isPersistedQueryNotSupported(response.errors)) {
                    throw ApolloException("Persisted query with operation ${request.operation} not supported, requestUuid ${request.requestUuid}. This should never happen.")
                }
                emit(
                    response.withDiffContext(
                        diff = true
                    )
                )
            }
        }
    }

    /**
     * Error messages are compared case-insensitively, so "persistedquerynotfound" also matches,
     * and a null error list gives false.
     */
    private fun isPersistedQueryNotFound(errors: List<Error>?) = errors?.any { it.message.equals("PersistedQueryNotFound", ignoreCase = true) } ?: false

    private fun isPersistedQueryNotSupported(errors: List<Error>?) = errors?.any { it.message.equals("PersistedQueryNotSupported", ignoreCase = true) } ?: false

    private class PersistedQueryContext(val enabled: Boolean): ExecutionContext.Element {
        companion object Key : ExecutionContext.Key<PersistedQueryContext>

        override val key: ExecutionContext.Key<*>
            get() = Key
    }

    companion object {
        /**
         * Builds a new response from this one with a DiffContext added to its execution context.
         */
        private fun <D : Operation.Data> ApolloResponse<D>.withDiffContext(
            diff: Boolean
        ) = this.newBuilder()
            .addExecutionContext(DiffContext(diff))
            .build()
    }
}
