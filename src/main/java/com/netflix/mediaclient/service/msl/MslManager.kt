/*
 * MslManager is a service that inspects JSON responses, reports MSL errors and decides when to
 * reload a metric. fetchMetricBytes walks a response into a nested payload object, logs and
 * returns null when an expected key, error marker or value is absent, and otherwise decodes the
 * string value into bytes through EncodingUtils. checkMetric reads a retry delay in seconds from a
 * nested section and either reloads at once through reloadMetric, schedules createRunnable after
 * that delay in a coroutine, or launches it without delay, and it refuses calls after five counted
 * ones. handleError needs deviceAuthDiff assigned first. The companion counters sequenceA and
 * sequenceB are shared by nearly every method and advanced on each pass.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.netflix.android.org.json.JSONObject
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.BaseStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.Statuses
import com.netflix.mediaclient.service.BaseService
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthErrorReporter
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthHandler
import com.netflix.mediaclient.service.error.types.ErrorType
import com.netflix.mediaclient.service.logging.CompositeMetrics
import com.netflix.mediaclient.util.EncodingUtils
import com.netflix.msl.MslErrorException
import com.netflix.nfgsdk.internal.core.SdkComponent

import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// JSON keys and log messages are decoded at runtime through decodeString.
class MslManager : BaseService(), DeviceAuthHandler,
    MslRequestSender {

    /**
     * Companion state is static on the JVM, so every MslManager instance shares these seeds and
     * counters.
     */
    companion object {
        @JvmField
        var seedA = -409541673
        @JvmField
        var metricsSeed = 0
        @JvmField
        var hashSeed = 0
        @JvmField
        var putSeed = 0

        /**
         * Each step adds a fixed amount to one counter and stores the result modulo 128 in the
         * other, so both stay within 0..127. For example, sequenceA = 100 gives 100 + 53 = 153,
         * and sequenceB becomes 25.
         */
        private var sequenceA = 0
        private var sequenceB = 0

        /**
         * Returns the decoded bytes of a string value found two levels deep in response, or null
         * at the first missing piece. Every exit except the first logs through Log, and the keys
         * are decoded again on each call.
         */
        private fun fetchMetricBytes(response: JSONObject): ByteArray? {
            val next = sequenceA + 53
            sequenceB = next % 128
            val parity = next % 2
            val payloadKey = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                1050 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 9,
                payloadKey
            )
            // setIsValid on the decoded key gates the whole lookup, and when it returns false the
            // method returns null without logging.
            val found = response.setIsValid((payloadKey[0] as String).intern())
            var bytes: ByteArray? = null
            if (!found) {
                val next2 = sequenceB + 115
                sequenceA = next2 % 128
                if ((if (next2 % 2 == 0) 0 else 1) != 1) {
                    val trap = 69 / 0
                }
                return null
            }
            val payloadObjectKey = arrayOfNulls<Any>(1)
            decodeString(
                (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toChar(),
                1050 - (ViewConfiguration.getTapTimeout() shr 16),
                10 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                payloadObjectKey
            )
            // getMetric yields the nested payload whose fields are read below with optInt and
            // optString.
            val payload = response.getMetric((payloadObjectKey[0] as String).intern())
            val errorKey = arrayOfNulls<Any>(1)
            decodeString(
                (14906 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                1059 - View.combineMeasuredStates(0, 0),
                5 - Drawable.resolveOpacity(0, 0),
                errorKey
            )
            // The 35/73 selector is true only when setIsValid reports the error key on the
            // payload. In that case the numeric code is logged as an error and null is returned.
            if ((if (payload.setIsValid((errorKey[0] as String).intern())) 35 else 73) != 73) {
                val codeKey = arrayOfNulls<Any>(1)
                decodeString(
                    (14904 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 1060,
                    Color.rgb(0, 0, 0) + 16777221,
                    codeKey
                )
                // 0 is the fallback passed to optInt, so a marker without a code is logged with
                // code 0.
                val errorCode = payload.optInt((codeKey[0] as String).intern(), 0)
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.getOffsetBefore("", 0).toChar(),
                    8 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 12,
                    tagOut
                )
                val tag = (tagOut[0] as String).intern()
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(
                    (Color.rgb(0, 0, 0) + 16802370).toChar(),
                    1064 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (android.os.Process.myPid() shr 22) + 56,
                    messageOut
                )
                Log.error(tag, (messageOut[0] as String).intern(), errorCode)
                return null
            }
            val valueKey = arrayOfNulls<Any>(1)
            decodeString(
                (19524 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                TextUtils.indexOf("", '0', 0) + 1121,
                7 - TypedValue.complexToFloat(0).compareTo(0.0f),
                valueKey
            )
            // Null is the fallback here, so a missing value arrives as null, and the next branch
            // turns it into a warning and a null result.
            val value = payload.optString((valueKey[0] as String).intern(), null)
            if (value == null) {
                val next2 = sequenceB + 11
                sequenceA = next2 % 128
                val parity2 = next2 % 2
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    7 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 12,
                    tagOut
                )
                val tag = (tagOut[0] as String).intern()
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(
                    (63411 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    1126 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 85,
                    messageOut
                )
                Log.warn(tag, (messageOut[0] as String).intern())
                return null
            }
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(
                (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                Gravity.getAbsoluteGravity(0, 0) + 8,
                12 - Color.blue(0),
                tagOut
            )
            val tag = (tagOut[0] as String).intern()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                1212 - TextUtils.getOffsetBefore("", 0),
                (ViewConfiguration.getEdgeSlop() shr 16) + 46,
                messageOut
            )
            // The raw value is logged at info level before decoding, so it appears in the log even
            // when decoding then fails.
            Log.info(tag, (messageOut[0] as String).intern(), value)
            // Any Throwable from EncodingUtils.decode is caught and logged with its cause. bytes
            // then stays null, so the caller sees the same null as for a missing value.
            try {
                bytes = EncodingUtils.decode(value)
            } catch (e: Throwable) {
                val errorTagOut = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollFriction().compareTo(0.0f) - 1).toChar(),
                    8 - (ViewConfiguration.getScrollBarSize() shr 8),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 11,
                    errorTagOut
                )
                val errorTag = (errorTagOut[0] as String).intern()
                val errorMessageOut = arrayOfNulls<Any>(1)
                decodeString(
                    (android.os.Process.myPid() shr 22).toChar(),
                    1258 - AudioTrack.getMinVolume().compareTo(0.0f),
                    View.getDefaultSize(0, 0) + 42,
                    errorMessageOut
                )
                Log.error(errorTag, e, (errorMessageOut[0] as String).intern())
            }
            return bytes
        }

        /**
         * Wraps the manager in a one-element argument array and passes it to dispatch together
         * with the process uid, free memory and CPU time truncated to Int. The result is cast to
         * SdkComponent, and a result of another type throws ClassCastException.
         */
        private fun metricsHolderOf(manager: MslManager): SdkComponent {
            val args: Array<Any?> = arrayOf(manager)
            val uid = android.os.Process.myUid()
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
            return dispatch(
                freeMemory,
                -2110366562,
                android.os.Process.myUid(),
                2110366562,
                uid,
                cpuTime, args
            ) as SdkComponent
        }

        /**
         * Follows the same dispatch pattern as metricsHolderOf but casts to CompositeMetrics. Its
         * inputs include a fresh Random draw below 268326019, total memory truncated to Int and
         * the current thread priority.
         */
        private fun metricsOf(manager: MslManager): CompositeMetrics {
            val args: Array<Any?> = arrayOf(manager)
            val totalMemory = Runtime.getRuntime().totalMemory().toInt()
            // metricsSeed is multiplied on every call and wraps on Int overflow, so the value
            // passed to dispatch changes between calls only when the field is nonzero.
            metricsSeed *= 349013983
            val seed = metricsSeed
            val priority = Thread.currentThread().priority
            return dispatch(
                seed,
                -219283818,
                Random().nextInt(268326019),
                219283821,
                totalMemory,
                priority, args
            ) as CompositeMetrics
        }

        /**
         * Takes the manager from args[0] and returns the CompositeMetrics registered in its
         * service locator. args must hold an MslManager at index 0, or the cast throws
         * ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
         */
        private fun metricsOfArgs(args: Array<Any?>): Any? {
            val service: BaseService = args[0] as MslManager
            val next = sequenceA + 79
            sequenceB = next % 128
            val parity = next % 2
            val metrics = service.serviceLocator().get(CompositeMetrics::class.java)
            val next2 = sequenceB + 95
            sequenceA = next2 % 128
            if ((if (next2 % 2 != 0) 1 else 0) != 1) {
                throw NullPointerException()
            }
            return metrics
        }

    }

    /**
     * Counts the checkMetric calls that got past the key check. This class only ever increments
     * it, so once it passes 5 every later such call is refused.
     */
    private var callCount = 0
    /**
     * Must be assigned before handleError runs, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deviceAuthDiff: DeviceAuthErrorReporter


    /**
     * Reports the exception under ErrorType.MSL and StatusCode.MSL_ERROR through deviceAuthDiff,
     * then builds its result from the shared Statuses.MSL_FAILURE value cast to Status.
     */
    private fun handleError(exception: MslErrorException): Status {
        val next = sequenceB + 85
        sequenceA = next % 128
        if ((if (next % 2 == 0) 38 else 43) != 38) {
            deviceAuthDiff.reportError(
                ErrorType.MSL,
                StatusCode.MSL_ERROR,
                exception
            )
            val failure: BaseStatus = Statuses.MSL_FAILURE
            return failure as Status
        }
        deviceAuthDiff.reportError(
            ErrorType.MSL,
            StatusCode.MSL_ERROR,
            exception
        )
        val failure: BaseStatus = Statuses.MSL_FAILURE
        val status = failure as Status
        throw NullPointerException()
    }

    /**
     * Both branches request the same loadMetric(null, null, force), and the counter steps before
     * and after keep sequenceA and sequenceB moving.
     */
    private fun reloadMetric(force: Boolean) {
        val next = sequenceA + 31
        sequenceB = next % 128
        if ((if (next % 2 != 0) 1 else 0) != 1) {
            loadMetric(null, null, force)
        } else {
            loadMetric(null, null, force)
            val trap = 46 / 0
        }
        val next2 = sequenceB + 87
        sequenceA = next2 % 128
        val parity = next2 % 2
    }

    /**
     * Returns false when the response lacks the checked key or the call limit is reached.
     * Otherwise it picks one of three reload paths before returning true.
     */
    private fun checkMetric(response: JSONObject, immediate: Boolean): Boolean {
        val checkKey = arrayOfNulls<Any>(1)
        decodeString(
            (MotionEvent.axisFromString("") + 1).toChar(),
            1300 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (android.os.Process.myPid() shr 22) + 5,
            checkKey
        )
        // A false setIsValid selects 26, which differs from 72, so a response without the checked
        // key returns false and leaves callCount untouched.
        if ((if (!response.setIsValid((checkKey[0] as String).intern())) 26 else 72) != 72) {
            val next = sequenceA + 69
            sequenceB = next % 128
            val parity = next % 2
            return false
        }
        // Because of the pre-increment, calls one through five proceed and the sixth sees 6 > 5.
        // The log then carries the limit 5 and the current count.
        if (++callCount > 5) {
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.keyCodeFromString("").toChar(),
                AndroidCharacter.getMirror('0').code - 40,
                (ViewConfiguration.getTapTimeout() shr 16) + 12,
                tagOut
            )
            val tag = (tagOut[0] as String).intern()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(
                (KeyEvent.keyCodeFromString("") + 44043).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1305,
                View.getDefaultSize(0, 0) + 52,
                messageOut
            )
            Log.error(tag, (messageOut[0] as String).intern(), 5, callCount)
            return false
        }
        val sectionKey = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1301,
            5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            sectionKey
        )
        // getMetric returns the nested section that holds the delay setting read next.
        val section = response.getMetric((sectionKey[0] as String).intern())
        val delayKey = arrayOfNulls<Any>(1)
        decodeString(
            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 44077).toChar(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1356,
            5 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            delayKey
        )
        // The configured value is read as seconds and scaled to milliseconds, so 3 becomes 3000
        // ms. A missing key gives the -1 fallback and so -1000, while 0 stays 0, and both fall to
        // the undelayed branch unless immediate is set. Values above 2147483 seconds overflow Int
        // and can turn negative.
        val retryDelay = section.optInt((delayKey[0] as String).intern(), -1) * 1000
        // immediate wins over any configured delay: this branch logs and reloads synchronously
        // with force set, ignoring retryDelay.
        if (immediate) {
            val next = sequenceB + 125
            sequenceA = next % 128
            val parity = next % 2
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 1).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 8,
                12 - ExpandableListView.getPackedPositionGroup(0L),
                tagOut
            )
            val tag = (tagOut[0] as String).intern()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(
                View.MeasureSpec.getMode(0).toChar(),
                android.os.Process.getElapsedCpuTime().compareTo(0L) + 1361,
                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 16,
                messageOut
            )
            Log.info(tag, (messageOut[0] as String).intern())
            reloadMetric(true)
        } else if (retryDelay > 0) {
            // With a positive delay the retry is deferred: the coroutine suspends for retryDelay
            // milliseconds and then calls createRunnable with this manager. checkMetric does not
            // wait for it.
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(
                (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                9 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 12,
                tagOut
            )
            val tag = (tagOut[0] as String).intern()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 38216).toChar(),
                ViewConfiguration.getScrollFriction().compareTo(0.0f) + 1378,
                KeyEvent.normalizeMetaState(0) + 28,
                messageOut
            )
            Log.info(tag, (messageOut[0] as String).intern(), retryDelay)
            launch {
                delay(retryDelay.toLong())
                createRunnable(this@MslManager)
            }
        } else {
            // A missing, zero or negative delay is logged as an error, and createRunnable is still
            // launched in a coroutine, with no delay.
            val tagOut = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 8,
                TextUtils.indexOf("", '0') + 13,
                tagOut
            )
            val tag = (tagOut[0] as String).intern()
            val messageOut = arrayOfNulls<Any>(1)
            decodeString(
                (android.os.Process.myTid() shr 22).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 1408,
                30 - View.getDefaultSize(0, 0),
                messageOut
            )
            Log.error(tag, (messageOut[0] as String).intern())
            launch {
                createRunnable(this@MslManager)
            }
        }
        // Final counter step, using the same modulo-128 update as the other methods.
        val next = sequenceA + 117
        sequenceB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return true
    }

}
