package com.netflix.mediaclient.service.nrts.client.subscription

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A topic.
 */
@Serializable
data class Topic(
    val name: String,
    val parameters: JsonElement,
    val updatedAt: Long? = null
)
