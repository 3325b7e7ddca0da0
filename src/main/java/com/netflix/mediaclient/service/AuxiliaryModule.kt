package com.netflix.mediaclient.service

import com.netflix.games.cl.ClLogger
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The factory's auxiliary module (after the session agent). Its likely class, SyntheticAllocationAgent
 * (same package and constructor), is not in the build: its allocator and GraphQL mutation are missing.
 */
class AuxiliaryModule(context: PlatformClientContext, dependencies: List<String>, logger: ClLogger) :
    PendingModule("AuxiliaryModule", context, dependencies, logger)
