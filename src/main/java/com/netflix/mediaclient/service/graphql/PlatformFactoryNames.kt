package com.netflix.mediaclient.service.graphql

import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.network.NetworkRequestHandler

/**
 * The platform factory's names for the GraphQL agent and the configuration its client factory
 * takes: the network agent (same constructor: context, dependencies, logger, client factory,
 * request queue factory), which hands itself to the client factory as its request handler.
 */
typealias GraphqlAgent = NetworkAgent

typealias GraphqlConfig = NetworkRequestHandler
