/*
 * MslServiceAgent builds and holds the MSL client stack. createMslStack pairs an authentication
 * provider built on the device-auth agent with a client configuration made from the agent context,
 * user agent, configuration agent, error reporter and device profile. On success it stores the
 * stack and signals a content-provider change; on failure it logs, calls notifyFailure and returns
 * a status. Every method reads and rewrites the companion's shared branchCounter/branchState pair,
 * so results can depend on the order in which methods ran before. Log tags and messages are built
 * at run time by decodeString, which reads a shared character table through methods found by
 * reflection.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.internal.decode.DecodeCursor
import com.netflix.android.org.json.JSONException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.runtime.MethodResolver
import com.netflix.mediaclient.service.BaseServiceAgent
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthErrorReporter
import com.netflix.mediaclient.service.deviceauth.client.DeviceAuthListener
import com.netflix.mediaclient.service.error.source.ErrorSource
import com.netflix.mediaclient.service.logging.LoggingService
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.helpers.ServiceHelper
import com.netflix.msl.EsnMigrationFailedNoNetworkException
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.msl.client.CompositeMetricsCollectorBuilder
import com.netflix.msl.client.a.getMetrics
import com.netflix.nfgsdk.internal.identity.ContextIdProvider
import com.netflix.nfgsdk.internal.storage.cp.ContentProviderNotifier
import java.io.IOException
import java.lang.reflect.Method

/**
 * mslStack stays null until createMslStack succeeds, but mslConfiguration is set before the stack
 * is built, so it can hold a value even when building the stack failed.
 */
class MslServiceAgent : BaseServiceAgent(), DeviceAuthListener, MslProvider {
    private var mslStack: com.netflix.msl.client.setIsValid? = null
    private var mslConfiguration: getMetrics? = null
    private val deviceAuthErrorReporter: DeviceAuthErrorReporter
    private val serviceHelper: ServiceHelper
    /**
     * These Kotlin Lazy holders are resolved on first `.value` access in the getters below, so the
     * services are not needed when the agent is built.
     */
    private val loggingServiceLazy: Lazy<LoggingService>
    private val userAgentLazy: Lazy<UserAgent>
    private val contextIdProviderLazy: Lazy<ContextIdProvider>

    /**
     * Returns OK after the stack is stored, NO_CONNECTIVITY for
     * EsnMigrationFailedNoNetworkException, and MSL_INIT_ERROR for any other Throwable. The
     * narrower catch comes first, so a no-network migration failure never reaches the generic
     * branch.
     */
    private fun createMslStack(): Status {
        val authProvider: com.netflix.msl.client.a.setIsValid = MslAuthenticationProvider(getDeviceAuthAgent())
        val configuration: getMetrics = MslClientConfiguration(getAgentContext(), getUserAgent(),
                getConfigurationAgent(), deviceAuthErrorReporter, getAgentConfiguration().getDeviceProfile())
        mslConfiguration = configuration
        val stack: com.netflix.msl.client.setIsValid = try {
            CompositeMetricsCollectorBuilder.CompositeMetrics(authProvider, configuration)
        } catch (e: EsnMigrationFailedNoNetworkException) {
            // Key, offset and length for decodeString come from platform calls; the result is
            // written into the one-element out array, then cast to String and interned.
            val tagKey = TextUtils.indexOf("", "").toChar()
            val tagOffset = 7 - MotionEvent.axisFromString("")
            val tagLength = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 12
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagOffset, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageKey = Gravity.getAbsoluteGravity(0, 0).toChar()
            val messageOffset = 121 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val messageLength = 82 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageKey, messageOffset, messageLength, messageOut)
            Log.error(tag, e, (messageOut[0] as String).intern())
            val status: Status = CommonStatus.NO_CONNECTIVITY
            // notifyFailure gets the same status this method returns, plus the current context id
            // and the exception, so listeners and the caller agree on the outcome.
            notifyFailure(status, getContextIdProvider().getContextId(), e)
            return status
        } catch (e: Throwable) {
            val tagKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val tagOffset = 8 - View.getDefaultSize(0, 0)
            val tagLength = 12 - TextUtils.indexOf("", "", 0)
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagOffset, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageKey = TextUtils.getOffsetAfter("", 0).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val messageOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 203
            val messageLength = 24 - (ViewConfiguration.getTouchSlop() shr 8)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageKey, messageOffset, messageLength, messageOut)
            Log.error(tag, e, (messageOut[0] as String).intern())
            val status: Status = CommonStatus.MSL_INIT_ERROR
            notifyFailure(status, getContextIdProvider().getContextId(), e)
            return status
        }
        // This advances the shared branch pair. When branchCounter is 30, next is 133 and
        // branchState becomes 5. The % 128 keeps the value in 0..127 only while the sum is
        // non-negative.
        val next = branchCounter + 103
        branchState = next % 128
        val parity = next % 2
        // The stack is stored only on the success path, and notifyChanged runs after it is set, so
        // anything reacting to the notification can already see mslStack.
        mslStack = stack
        ContentProviderNotifier.notifyChanged()
        return CommonStatus.OK
    }

    @Throws(JSONException::class, IOException::class, MslException::class, MslErrorException::class)
    private fun runMslInitialization() {
        // The agent itself is the only argument passed to dispatch, inside an Object array.
        val args = arrayOf<Any?>(this)
        // toInt keeps only the low 32 bits of the elapsed-realtime Long.
        val time = SystemClock.elapsedRealtime().toInt()
        // Each call multiplies the three companion fields in place (Int overflow wraps), so
        // repeated calls pass different values to dispatch. While a field is still at its initial
        // 0 it stays 0, because 0 times any constant is 0.
        stackSelector *= -752627122
        val selector = stackSelector
        stackTweak *= -868217950
        val tweak = stackTweak
        stackModulus *= 1850755056
        dispatch(selector, -447525015, stackModulus, 447525017, time, tweak, args)
    }

    /**
     * Stores branchState + 3 in branchCounter and returns the user agent only when that sum is
     * odd. An even sum throws NullPointerException after the lazy value has already been forced.
     * Example: branchState 0 gives 3, which is odd, so the value is returned.
     */
    private fun getUserAgent(): UserAgent {
        val next = branchState + 3
        branchCounter = next % 128
        val marker = if (next % 2 == 0) 29 else 63
        val value = userAgentLazy.value
        if (marker != 63) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Stores branchCounter + 89 in branchState and returns the logging service only when the sum
     * is even; an odd sum throws NullPointerException. Example: branchCounter 3 gives 92, which is
     * even, so the value is returned.
     */
    private fun getLoggingService(): LoggingService {
        val next = branchCounter + 89
        branchState = next % 128
        val marker = if (next % 2 != 0) 0 else 1
        val value = loggingServiceLazy.value
        if (marker != 1) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Stores branchState + 93 in branchCounter. An odd sum returns the provider; an even sum
     * performs an integer division by zero, which throws ArithmeticException. Example: branchState
     * 5 gives 98, which is even, so it throws.
     */
    private fun getContextIdProvider(): ContextIdProvider {
        val next = branchState + 93
        branchCounter = next % 128
        val marker = if (next % 2 == 0) 22 else 52
        val value = contextIdProviderLazy.value
        if (marker != 52) {
            val divisionTrap = 49 / 0
        }
        return value
    }

    /**
     * Reports an MSL_CLIENT / MSL_INIT_FAILED error with a null third argument and yields
     * DEVICE_AUTH_ERROR. The later parity check runs after the report, so an even check throws
     * ArithmeticException only once the error has already been reported.
     */
    private fun reportMslFailure(): Status {
        val next = branchState + 97
        branchCounter = next % 128
        val parity = next % 2
        this.deviceAuthErrorReporter.reportError(ErrorSource.MSL_CLIENT, StatusCode.MSL_INIT_FAILED, null)
        val status: Status = CommonStatus.DEVICE_AUTH_ERROR
        val check = branchState + 37
        branchCounter = check % 128
        if ((if (check % 2 == 0) 0 else 1) != 1) {
            val divisionTrap = 8 / 0
        }
        return status
    }

    companion object {
        private var decodeCounter = 0
        private var decodeParity = 1
        @JvmField
        var dispatchSeed = -409541673
        @JvmField
        var dispatchSalt = -845844825
        private var branchCounter = 0
        @JvmField
        var dispatchOffset = 0
        @JvmField
        var dispatchMask = 0
        @JvmField
        var dispatchShift = 0
        @JvmField
        var dispatchBias = 0
        @JvmField
        var stackSelector = 0
        @JvmField
        var dispatchRotation = 0
        @JvmField
        var dispatchStride = 0
        /**
         * decodeString reads this table, so it must be assigned before any decode; otherwise
         * Kotlin throws UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        private var branchState = 0
        @JvmField
        var dispatchXor = 0
        /**
         * Passed as the third argument of the per-character helper in decodeString.
         */
        private var decodeKey = 0L
        @JvmField
        var stackModulus = 0
        @JvmField
        var stackTweak = 0

        // Decodes an obfuscated string from the shared character table into out[0].
        @JvmStatic
        private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
            // Runs in two passes. The first fills values with one Long per output character; the
            // second turns each value into a char. cursor.position is reset to 0 between the
            // passes and is advanced only by the helper resolved under id -112525686, never
            // directly here.
            val cursor = DecodeCursor()
            // With length 0 the first check sees 0 >= 0 at once, and the second pass returns an
            // empty string without reading the table.
            val values = LongArray(length)
            cursor.position = 0
            // Holds the first Throwable from any reflective call. The loop exits by break@outer,
            // and the failure's cause is rethrown when present; for Method.invoke that is the
            // target inside InvocationTargetException.
            lateinit var failure: Throwable
            outer@ while (true) {
                if (cursor.position >= length) {
                    val chars = CharArray(length)
                    cursor.position = 0
                    while (true) {
                        if (cursor.position >= length) {
                            out[0] = String(chars)
                            return
                        }
                        // An even turn takes this block, which converts and advances once and then
                        // throws NullPointerException. With decodeCounter at its initial 0 the
                        // turn is 93, which is odd, so execution goes to the conversion below.
                        val turn = decodeCounter + 93
                        decodeParity = turn % 128
                        if ((if (turn % 2 == 0) 0 else 1) == 0) {
                            chars[cursor.position] = values[cursor.position].toInt().toChar()
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = cursor
                                args[0] = cursor
                                // A cached Method is looked up by id first; only when that returns
                                // null is resolve called with a key, offsets, an id, a name and
                                // parameter types.
                                val cached = MethodResolver.lookup(-112525686)
                                ((if (cached == null)
                                    MethodResolver.resolve((33872 - Color.blue(0)).toChar(),
                                            109 - TextUtils.getTrimmedLength(""), 47 - TextUtils.indexOf("", "", 0, 0),
                                            -1067910188, false, "C", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                else cached) as Method)
                                        .invoke(null, *args)
                            } catch (t: Throwable) {
                                failure = t
                                break@outer
                            }
                            throw NullPointerException()
                        }
                        // toInt().toChar() keeps the low 16 bits of each decoded Long as the
                        // character.
                        chars[cursor.position] = values[cursor.position].toInt().toChar()
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = cursor
                            args[0] = cursor
                            var cached = MethodResolver.lookup(-112525686)
                            if (cached == null) {
                                cached = MethodResolver.resolve((Process.getGidForName("")
                                        + 33873).toChar(), (ViewConfiguration.getTapTimeout() shr 16) + 109,
                                        47 - Gravity.getAbsoluteGravity(0, 0), -1067910188, false, "C",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (cached as Method).invoke(null, *args)
                        } catch (t: Throwable) {
                            failure = t
                            break@outer
                        }
                    }
                }
                // The parity of decodeCounter + 51 picks how the table index is formed. With
                // decodeCounter at 0 the turn is 51, which is odd, so the else branch reads offset
                // + index.
                val turn = decodeCounter + 51
                decodeParity = turn % 128
                if ((if (turn % 2 == 0) 1 else 0) != 0) {
                    val index = cursor.position
                    // This branch indexes the table with offset shifted right by the cursor
                    // position rather than offset plus position.
                    val encoded = encodedChars[offset shr index]
                    // The character code goes through the "w" helper to get a Long. That Long, the
                    // position, decodeKey and the key char then go through the "v" helper, whose
                    // result is stored in values[index].
                    val mixed = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var cached = MethodResolver.lookup(-944789881)
                        if (cached == null) {
                            val uptime = SystemClock.uptimeMillis()
                            cached = MethodResolver.resolve(((if (uptime < 0L) -1
                                    else if (uptime == 0L) 0 else 1) + 33871).toChar(), 109 - TextUtils.indexOf("", "", 0),
                                    47 - TextUtils.getCapsMode("", 0, 0), -21126183, false, "w",
                                    arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (cached as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        failure = t
                        break@outer
                    }
                    val indexValue = index.toLong()
                    val keyValue = decodeKey
                    val decoded = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = indexValue
                        args[0] = mixed
                        var cached = MethodResolver.lookup(-1517146306)
                        if (cached == null) {
                            val resolverKey = (33871 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            cached = MethodResolver.resolve(resolverKey,
                                    110 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    MotionEvent.axisFromString("") + 48, -1669322144, false, "v",
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                            Integer.TYPE))
                        }
                        (cached as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        failure = t
                        break@outer
                    }
                    values[index] = decoded
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var cached = MethodResolver.lookup(-112525686)
                        if (cached == null) {
                            val resolverKey = (33872 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val resolverOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 109
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            cached = MethodResolver.resolve(resolverKey, resolverOffset,
                                    47 - (if (degrees > 0.0) 1
                                    else if (degrees == 0.0) 0 else -1), -1067910188, false, "C",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (cached as Method).invoke(null, *args)
                        // A successful advance restarts the outer loop, which moves to the second
                        // pass once position reaches length. A failed advance records the failure
                        // and falls through to the break below.
                        continue@outer
                    } catch (t: Throwable) {
                        failure = t
                    }
                } else {
                    val index = cursor.position
                    // This read sits outside any try, so a position past the table's end throws
                    // ArrayIndexOutOfBoundsException directly instead of being captured in
                    // failure.
                    val encoded = encodedChars[offset + index]
                    val mixed = try {
                        val args = arrayOf<Any?>(encoded.code)
                        var cached = MethodResolver.lookup(-944789881)
                        if (cached == null) {
                            val resolverKey = (MotionEvent.axisFromString("") + 33873).toChar()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            cached = MethodResolver.resolve(resolverKey,
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 108,
                                    Color.alpha(0) + 47, -21126183, false, "w", arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (cached as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        failure = t
                        break@outer
                    }
                    val indexValue = index.toLong()
                    val keyValue = decodeKey
                    val decoded = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = keyValue
                        args[1] = indexValue
                        args[0] = mixed
                        var cached = MethodResolver.lookup(-1517146306)
                        if (cached == null) {
                            cached = MethodResolver.resolve((33872
                                    - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 110, 47 - View.resolveSizeAndState(0, 0, 0),
                                    -1669322144, false, "v",
                                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE,
                                            Integer.TYPE))
                        }
                        (cached as Method).invoke(null, *args) as Long
                    } catch (t: Throwable) {
                        failure = t
                        break@outer
                    }
                    values[index] = decoded
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var cached = MethodResolver.lookup(-112525686)
                        if (cached == null) {
                            val resolverKey = (33872 - Color.red(0)).toChar()
                            val resolverOffset = 109 - KeyEvent.getDeadChar(0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            cached = MethodResolver.resolve(resolverKey, resolverOffset,
                                    48 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    -1067910188, false, "C", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (cached as Method).invoke(null, *args)
                        continue@outer
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                // Reached only after a cursor-advance call has failed and failure is set.
                break
            }
            // The cause is thrown in preference to failure, so callers see the helper's own
            // exception rather than the reflection wrapper.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Decodes a tag and a message, logs them at debug level and returns true. It stores
         * branchState + 73 in branchCounter and then branchCounter + 95 in branchState; an odd
         * second sum throws ArithmeticException after logging. Example: branchState 0 gives 73,
         * then 168, which is even, so it returns true.
         */
        @JvmStatic
        private fun logReady(): Boolean {
            val next = branchState + 73
            branchCounter = next % 128
            val parity = next % 2
            val tagKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val tagOffset = 7 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val tagLength = View.MeasureSpec.getMode(0) + 12
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(tagKey, tagOffset, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val messageKey = View.getDefaultSize(0, 0).toChar()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val messageOffset = (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 1988
            val messageLength = 30 - Color.red(0)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(messageKey, messageOffset, messageLength, messageOut)
            Log.debug(tag, (messageOut[0] as String).intern())
            val check = branchCounter + 95
            branchState = check % 128
            if ((if (check % 2 != 0) 0 else 1) != 1) {
                val divisionTrap = 50 / 0
            }
            return true
        }
    }
}
