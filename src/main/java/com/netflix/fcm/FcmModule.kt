package com.netflix.fcm

/** The name NetflixPlatformFactory builds the messaging onboarding agent under. */
internal typealias FcmModule = MessagingOnboardingAgent
