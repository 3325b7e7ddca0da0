package com.netflix.games.messaging.client

/** NotificationRegisterer's name for the push token service. */
typealias PushTokenService = com.netflix.games.messaging.core.DeepLinkMessage
