package com.netflix.games.messaging.notifications

/** NotificationsFactory's and PushNotificationRegistrar's names for the notification classes. */
typealias DeepLinkMessageBuilder = PushNotificationRegistrar
typealias NotificationMetrics = NotificationManagerImpl
