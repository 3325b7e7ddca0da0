package com.netflix.nfgsdk.internal.graphql.api

/**
 * The GraphQL access an agent hands out (Agent.getGraphQLApi, from the platform's GraphQL agent).
 * Callers pass it on only; its operations join when the GraphQL client stack is in the build.
 */
interface GraphQLApi
