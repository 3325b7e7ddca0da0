package com.netflix.games.messaging.core

/** DeepLinksFactory's name for the deep links client (a handler and the logger it logs through). */
typealias MessagingService = com.netflix.games.messaging.client.DeepLinksClientImpl
