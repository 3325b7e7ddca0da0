package com.netflix.nfgsdk.internal.playeridentity

/** How a handle suggestion request ended (written from GenerateHandleRequest, the only user). */
enum class GenerateHandleStatus {
    Success,
    Unavailable,
    Rejected,
    UnknownType,
    NetworkError,
    GenericError,
}
