/*
 * Handles websocket authentication in three steps. fetchAuthTokens gets a gwat through GraphQL
 * using the MSL auth token, then signs the server nonce with an MSL HMAC. buildMessage wraps the
 * resulting (gwat, encoded HMAC) pair into a JSON auth message, and isAuthSuccess recognizes the
 * server's reply.
 */
package com.netflix.mediaclient.service.websocket

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.msl.MslClient
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.gaming.gwat.GwatCreator
import com.netflix.mediaclient.util.EncodingUtils
import kotlin.random.Random
import org.json.JSONException
import org.json.JSONObject
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTableAdapterE

internal class WebSocketAuth(
  private val userAgent: UserAgent,
  private val mslClient: MslClient
) {

  private val tag = "nf_websocket_auth"

  private val category = "ngpMsg"

  suspend fun fetchAuthTokens(): Pair<String, String> {
    Log.d(tag, StringTableAdapterE.decodeLabel(10342))

    val token = mslClient.getAuthToken()
    val graphQLClient = userAgent.getGraphQLClient()
    val response = GwatCreator(graphQLClient, token!!).createGwat()

    // A status other than StatusCode.Data, a null gwat or a null nonce each throws
    // RuntimeException, so callers of this suspend function have to catch it.
    if (response.statusCode() != StatusCode.Data) {
      val error = "gwat fetch failed status:" + response.statusCode()
      Log.d(tag, error)
      throw RuntimeException(error)
    }

    val gwat = response.gwat()
    if (gwat == null) {
      Log.d(tag, "gwat is null, bailing out")
      throw RuntimeException("gwat is null, bailing out")
    }

    val nonce = response.nonce()
    if (nonce == null) {
      Log.d(tag, "nonce is null, bailing out")
      throw RuntimeException("nonce is null, bailing out")
    }

    // The nonce arrives as text and is decoded to bytes for the HMAC, and the result is encoded
    // back to text for the JSON message.
    val nonceBytes = EncodingUtils.decode(nonce)
    val nonceHmac: String = EncodingUtils.encode(mslClient.computeHmac(nonceBytes))

    Log.d(tag, "authTokens gwat, nonce and nonceHmac received")
    return Pair(gwat, nonceHmac)
  }

  fun isAuthSuccess(data: String): Boolean {
    try {
      val json = JSONObject(data)
      // All three checks must pass: category equals ngpMsg, type equals auth exactly, and msg
      // matches ignoring case. Missing fields read as empty strings and fail, and malformed JSON
      // is logged and yields false.
      return json.optString("category") == category &&
        json.optString("type") == "auth" &&
        json.optString("msg")
          .equals("Authentication success", ignoreCase = true)
    } catch (ex: JSONException) {
      Log.e(tag, "Could not parse message: $data", ex)
    }
    return false
  }

  fun buildMessage(pair: Pair<String, String>): String {
    val json = JSONObject()
    json.putOpt(StringTable7.decodeName(10350), category)
    json.putOpt("type", StringTable6.decodeKey(1512))
    json.putOpt("deviceType", StringTable2.decodeKey(1259))
    // The upper bound is exclusive, so ids range from 20001 to Int.MAX_VALUE minus one.
    val messageId = Random.nextInt(20001, Int.MAX_VALUE)
    json.putOpt(StringTable5.decodeText(10351), messageId)
    json.putOpt("authToken", pair.first)
    json.putOpt("authTag", pair.second)

    return json.toString()
  }
}
