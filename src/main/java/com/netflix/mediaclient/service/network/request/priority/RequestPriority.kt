package com.netflix.mediaclient.service.network.request.priority

/**
 * The priority a GraphQL request goes out at: volley's request priority, sent by name in the
 * volley-priority header (written from its callers: ApolloRequestSender and the client's mutate).
 */
typealias RequestPriority = com.android.volley.Request.Priority
