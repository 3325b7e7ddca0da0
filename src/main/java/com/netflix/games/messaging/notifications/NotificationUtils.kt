/*
 * Converts a com.netflix.games.set result into the ErrorDetails used for logging, and converts a
 * push-type setting object into a PushNotificationType array. The getMetric branch of the result
 * yields null. The diff branch picks a StatusCode from the kind of error it holds, keeps a message
 * or a cause when that kind carries one, and builds ErrorDetails from them.
 */
package com.netflix.games.messaging.notifications

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.PushNotificationType
import com.netflix.games.messaging.c.toString
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode

fun diff(result: com.netflix.games.set<Unit, toString.putMetric>): ErrorDetails? = when (result) {
  is com.netflix.games.set.getMetric -> null
  is com.netflix.games.set.diff -> {
    var message: String? = null
    var cause: Throwable? = null
    // putMetric.set and putMetric.diff both map to INIT_SERVICE_TIMEOUT, but only set supplies a
    // cause. putMetric_2 looks up a status from its code and falls back to NETWORK_ERROR when the
    // lookup gives null, as does any other error kind.
    val statusCode = when (val error: toString.putMetric = result.putMetric()) {
      is toString.putMetric.set -> {
        cause = error.putMetric()
        StatusCode.INIT_SERVICE_TIMEOUT
      }

      is toString.putMetric.diff -> StatusCode.INIT_SERVICE_TIMEOUT
      is toString.putMetric.putMetric_2 -> {
        message = error.set()
        StatusCode.CompositeMetrics.diff(error.CompositeMetrics())
          ?: StatusCode.NETWORK_ERROR
      }

      else -> StatusCode.NETWORK_ERROR
    }
    // With no message the status name is used, for example "NETWORK_ERROR".
    ErrorDetails(
      message ?: statusCode.name,
      statusCode.metric.toString(),
      false,
      Log.CompositeMetrics(cause),
      null,
    )
  }
}

/**
 * The order is fixed as badge, sound, alert, and each flag adds at most one entry, so the array
 * holds zero to three types.
 */
fun getMetric(pushTypes: com.netflix.games.messaging.c.CompositeMetrics): Array<PushNotificationType> = buildList {
  if (pushTypes.putMetric()) add(PushNotificationType.badge)
  if (pushTypes.diff()) add(PushNotificationType.sound)
  if (pushTypes.set()) add(PushNotificationType.alert)
}.toTypedArray()
