package com.netflix.mediaclient.service.logging.error

/** Gives a low-memory termination a message and stack trace (written from GameTerminationTracker). */
class LowMemoryException : Exception("onLowMemory")
