/*
 * Lists the kinds of queued cloud-save request; each queue entry stores one as its ordinal.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

enum class OperationType {
    SAVE, DELETE, READ, RESOLVE_CONFLICT_LOCAL, RESOLVE_CONFLICT_REMOTE, GET_IDS;

    companion object
}
