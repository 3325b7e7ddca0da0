/*
 * Open and Close carry an isOpen flag that defaults to true and false respectively.
 */
package com.netflix.mediaclient.service.nrts.model

sealed class ConnectionState {
    data class Open(val isOpen: Boolean = true) : ConnectionState()
    data class Close(val isOpen: Boolean = false) : ConnectionState()
}
