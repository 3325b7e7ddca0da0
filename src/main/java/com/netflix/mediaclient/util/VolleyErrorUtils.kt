package com.netflix.mediaclient.util

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.android.volley.NoConnectionError
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.StatusResult
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.jvm.JvmStatic
import unnamed.StringTableAdapterF

/**
 * Utility object for mapping Volley errors to [StatusCode].
 */
object VolleyErrorUtils {
  /**
   * Maps a [VolleyError] to a [StatusCode] by examining the exception cause chain.
   *
   * @param error The VolleyError to map
   * @return The mapped [StatusCode], or null if no mapping is found
   */
  @JvmStatic
  fun toStatusCode(error: VolleyError): StatusCode? =
    // Check the cause directly first
    throwableToStatusCode(error.cause)
      // If no match, check the cause's cause (for wrapped exceptions, e.g. ConnectException in NetworkError in VolleyError)
      ?: throwableToStatusCode(error.cause?.cause)

  /**
   * Maps a throwable to a [StatusCode] based on its type.
   *
   * @param t The throwable to map
   * @return The mapped [StatusCode], or null if no mapping is found
   */
  private fun throwableToStatusCode(t: Throwable?): StatusCode? = when (t) {
    is UnknownHostException -> StatusCode.NET_UNKNOWN_HOST
    is ConnectException -> StatusCode.NET_CONNECTION_ERROR
    is SocketTimeoutException -> StatusCode.NET_TIMEOUT
    else -> null
  }

  /**
   * The passed statusCode is only a fallback. Known error types replace it, and for other errors
   * only a mapped cause replaces it. The first matching branch wins.
   */
  @JvmStatic
  fun statusResult(error: VolleyError, statusCode: StatusCode?): StatusResult {
    var statusCode = statusCode

    when (error) {
      is ParsingException -> statusCode = ParsingException.statusCodeFor(error.message)
      is ParseException -> statusCode = StatusCode.RESPONSE_PARSE_ERROR
      is ServerError -> statusCode = StatusCode.SERVER_ERROR
      is NoConnectionError -> statusCode = StatusCode.NO_CONNECTION
      is StatusCodeError -> statusCode = error.statusCode
      else -> {
        // This checks the direct cause and then the cause's cause. A null result leaves the
        // fallback in place.
        val sc = toStatusCode(error)
        if (sc != null) {
          statusCode = sc
        }
      }
    }
    Log.d(StringTableAdapterF.`ۥۖ۴`(1875), "getStatus statusCode: $statusCode")
    val result = StatusResult(statusCode)
    // The original error is attached so callers can inspect details beyond the status code.
    result.setVolleyError(error)
    return result
  }


  fun apolloStatusCode(exception: ApolloNetworkException): StatusCode {
    // This never returns null. A cause that is not an IOException, or one without a
    // StatusCodeError inside, maps to the general network error.
    val cause = exception.platformCause as? IOException ?: return StatusCode.NET_GENERAL_NETWORK_ERROR
    return (cause.cause as? StatusCodeError)?.statusCode ?: StatusCode.NET_GENERAL_NETWORK_ERROR
  }
}
