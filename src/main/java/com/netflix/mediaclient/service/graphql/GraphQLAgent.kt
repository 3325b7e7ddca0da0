package com.netflix.mediaclient.service.graphql

import com.netflix.mediaclient.service.Agent

/** The agent that owns the platform's GraphQL API; other agents reach the API through it. */
interface GraphQLAgent : Agent
