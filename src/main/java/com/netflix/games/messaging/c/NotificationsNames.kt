package com.netflix.games.messaging.c

/** NotificationsManager's names for what it is built with. */
typealias TokenStore = com.netflix.games.messaging.core.TokenStore
typealias TokenRegistrar = com.netflix.games.messaging.client.NotificationRegisterer
typealias Session = com.netflix.games.messaging.core.MessagingMetrics
