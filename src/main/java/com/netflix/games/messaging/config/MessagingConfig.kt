package com.netflix.games.messaging.config

/** PushConsentRegistration's name for the notification flags it registers. */
typealias MessagingConfig = com.netflix.games.messaging.core.MessagingMetrics
