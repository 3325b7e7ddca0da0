package com.netflix.games.messaging.core

/** NotificationsFactory's names for the messaging classes. */
typealias MessageRequest = com.netflix.games.messaging.client.NotificationRegisterer
typealias NotificationsService = com.netflix.games.messaging.c.NotificationsManager
