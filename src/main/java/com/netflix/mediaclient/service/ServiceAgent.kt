package com.netflix.mediaclient.service

/** The name under which UserAgentImpl, DeviceAuthAgent and MessagingOnboardingAgent extend BaseAgent. */
typealias ServiceAgent = BaseAgent
