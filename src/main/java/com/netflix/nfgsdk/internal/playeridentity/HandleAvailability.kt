package com.netflix.nfgsdk.internal.playeridentity

/** How a handle availability check ended (written from CheckHandleAvailabilityRequest, the only user). */
enum class HandleAvailability {
    Available,
    Unavailable,
    UnexpectedResponse,
    NetworkError,
    ServerUnavailableError,
    GenericError,
}
