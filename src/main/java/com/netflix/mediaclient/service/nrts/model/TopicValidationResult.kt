/*
 * Outcome of validating one topic name; Failure also records the reason.
 */
package com.netflix.mediaclient.service.nrts.model

sealed class TopicValidationResult {
    data class Success(val topicName: String) : TopicValidationResult()
    data class Failure(val topicName: String, val reason: String) : TopicValidationResult()
}
