package com.netflix.nfgsdk.internal.graphql.client

/** The SDK's one GraphQL client goes by three spellings in its callers; each names [GraphQLClient]. */
typealias GraphQlClient = GraphQLClient

typealias GraphqlClient = GraphQLClient
