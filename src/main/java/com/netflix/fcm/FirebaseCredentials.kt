/*
 * Value type for four Firebase settings, where only gcmSenderId may be null; toString prints all
 * four.
 */
package com.netflix.fcm

data class FirebaseCredentials(
    val apiKey: String,
    val applicationId: String,
    val projectId: String,
    val gcmSenderId: String?
) {
    override fun toString(): String {
        return "FirebaseCredentials(apiKey=$apiKey, applicationId=$applicationId, projectId=$projectId, gcmSenderId=$gcmSenderId)"
    }
}
