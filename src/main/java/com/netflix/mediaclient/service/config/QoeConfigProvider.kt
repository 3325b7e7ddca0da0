package com.netflix.mediaclient.service.config

import com.netflix.nfgsdk.internal.qoe.api.QoeConfig

/**
 * Gives the QoE sampling config (written from its caller, QoeController.start, which finds it
 * among the platform's services); null while there is none.
 */
interface QoeConfigProvider {
    val qoeConfig: QoeConfig?
}
