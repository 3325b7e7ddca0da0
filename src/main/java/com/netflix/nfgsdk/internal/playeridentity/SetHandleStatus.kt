package com.netflix.nfgsdk.internal.playeridentity

/** How a set-handle request ended: the server's answer kinds, or why no answer was read. */
enum class SetHandleStatus {
    Success,
    Rejected,
    Invalid,
    NotAllowed,
    UnknownType,
    NetworkError,
    ServerUnavailableError,
    GenericError,
}
