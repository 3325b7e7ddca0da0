/*
 * Runs the MSL handshake for the agent, turns its failures into a Status, and decides whether and
 * when to try again. runHandshake calls the handshake through dispatch and catches what it throws.
 * It maps an MslErrorException through mapMslError, with the error reporter as fallback, and any
 * other Throwable through the error reporter alone. Failures go to reportFailure, and a normal
 * return is recorded with DeviceAuthTracker. scheduleRetry counts attempts in retryCount and stops
 * after five or when retryPolicy refuses; otherwise it calls performHandshake at once or launches
 * a coroutine that waits the policy delay and runs pendingTask. Several methods update
 * companion-object counters before each call, and all instances share those counters.
 */
package com.netflix.mediaclient.service.msl

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Handler
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.netflix.android.org.json.JSONObject
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.StatusConstants
import com.netflix.mediaclient.service.AgentBase
import com.netflix.mediaclient.service.deviceauth.common.DeviceAuthClient
import com.netflix.mediaclient.service.deviceauth.common.DeviceAuthErrorReporter
import com.netflix.mediaclient.service.deviceauth.common.DeviceAuthTracker
import com.netflix.mediaclient.service.error.category.ErrorCategory
import com.netflix.mediaclient.service.platform.PlatformAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.retry.RetryPolicy
import com.netflix.msl.MslErrorException
import com.netflix.msl.MslException
import com.netflix.nfgsdk.internal.agent.SdkAgent
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * MSL agent: runs the handshake and retries it under a retry policy.
 */
class MslMetricsHandler : AgentBase, DeviceAuthClient, MslAgent {
    /**
     * Attempt counter for scheduleRetry. It is increased before the cap is checked, so the value
     * already includes the current attempt when compared with five.
     */
    private var retryCount = 0
    private val errorReporter: DeviceAuthErrorReporter
    private val handler: Handler
    /**
     * Consulted only in scheduleRetry, through canRetry and then nextDelayMs, and only after the
     * five-attempt cap has passed.
     */
    private val retryPolicy: RetryPolicy
    private val label: String
    /**
     * Run by the coroutine that scheduleRetry launches after the policy delay; pendingTaskOf in
     * the companion object also returns it.
     */
    private val pendingTask: Runnable

    /**
     * Result is cast to Status, so a dispatch result of any other type fails here with
     * ClassCastException.
     */
    private fun statusForError(error: MslErrorException): Status {
        val args = arrayOf<Any?>(this, error)
        // Int multiplication wraps on overflow. The product is stored back in the companion field,
        // so each call passes a different value to dispatch than the call before it, across all
        // instances.
        errorStatusSeed *= -1447299418
        val seed = errorStatusSeed
        errorStatusKey *= -2097574363
        val key = errorStatusKey
        val activeCount = Thread.activeCount()
        errorStatusSalt *= 576850289
        return dispatch(key, -1711185944, errorStatusSalt, 1711185948, seed, activeCount, args) as Status
    }

    /**
     * Checks the nested object of [json] and throws when it is present but not valid.
     */
    @Throws(MslException::class)
    private fun checkSection(json: JSONObject, strict: Boolean) {
        val i = flowSeed + 45
        flowState = i % 128
        i % 2
        val maxVolume = AudioTrack.getMaxVolume()
        val c = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 14904).toChar()
        val i2 = 1059 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val i3 = 4 - TextUtils.lastIndexOf("", '0')
        val os = arrayOfNulls<Any>(1)
        // decryptString writes its String result into os[0], which is then interned and used as
        // the JSON key to look for.
        decryptString(c, i2, i3, os)
        // An absent key is not an error for this check; validation only applies when the section
        // exists.
        if (!json.has((os[0] as String).intern())) {
            val i4 = flowState + 9
            flowSeed = i4 % 128
            if ((if (i4 % 2 != 0) 97 else 19) != 19) {
                throw NullPointerException()
            }
            return
        }
        val c1 = (14905 - TextUtils.indexOf("", "")).toChar()
        val i4 = 1059 - Color.argb(0, 0, 0, 0)
        val i5 = 4 - ExpandableListView.getPackedPositionChild(0L)
        val os1 = arrayOfNulls<Any>(1)
        decryptString(c1, i4, i5, os1)
        // The !! turns a null result for a key that json.has just reported into a
        // NullPointerException rather than a silent pass.
        val section = json.getMetric((os1[0] as String).intern())!!
        // The strict flag is passed straight to isValidSection; a passing section returns without
        // logging.
        if (isValidSection(section, strict)) {
            return
        }
        val c2 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
        val i6 = 8 - TextUtils.indexOf("", "", 0)
        val i7 = 12 - Color.alpha(0)
        val os2 = arrayOfNulls<Any>(1)
        decryptString(c2, i6, i7, os2)
        val tag = (os2[0] as String).intern()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val c3 = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
        val i8 = 1437 - TextUtils.getCapsMode("", 0, 0)
        val i9 = ExpandableListView.getPackedPositionChild(0L) + 36
        val os3 = arrayOfNulls<Any>(1)
        decryptString(c3, i8, i9, os3)
        // The invalid section is passed as an argument to the warning so it appears in the log
        // before the exception is thrown.
        Log.w(tag, (os3[0] as String).intern(), section)
        val mslError = com.netflix.msl.toString.putMetric_4
        val c4 = (16647 - TextUtils.indexOf("", '0', 0, 0)).toChar()
        val i10 = 1471 - android.os.Process.getGidForName("")
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val i11 = 40 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val os4 = arrayOfNulls<Any>(1)
        decryptString(c4, i10, i11, os4)
        // The section is formatted into the exception message as well, so the caller sees the
        // offending value without the log.
        val message = String.format((os4[0] as String).intern(), section)
        // Callers must handle MslException, as the @Throws annotation declares for Java callers.
        throw MslException(mslError, message)
    }

    /**
     * Retries the handshake, right away or after the policy's delay. Returns false once
     * more than five attempts were made or the policy allows no further retry.
     */
    private fun scheduleRetry(reason: String, immediate: Boolean): Boolean {
        val c = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val i = TextUtils.indexOf("", '0', 0, 0) + 9
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val i1 = 13 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val os = arrayOfNulls<Any>(1)
        decryptString(c, i, i1, os)
        val tag = (os[0] as String).intern()
        // The reason is logged on every call, including the ones that are then refused.
        val builder = StringBuilder(43)
        val c1 = (9797 - TextUtils.getOffsetAfter("", 0)).toChar()
        val i2 = 1575 - KeyEvent.keyCodeFromString("")
        val i3 = 9 - TextUtils.indexOf("", "", 0)
        val os1 = arrayOfNulls<Any>(1)
        decryptString(c1, i2, i3, os1)
        val builder1 = builder.append((os1[0] as String).intern()).append(reason)
        val c2 = (TextUtils.getCapsMode("", 0, 0) + 40062).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val i4 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1584
        val i5 = KeyEvent.keyCodeFromString("") + 18
        val os2 = arrayOfNulls<Any>(1)
        decryptString(c2, i4, i5, os2)
        Log.i(tag, builder1.append((os2[0] as String).intern()).toString())
        // With five earlier calls, count becomes 6, 6 > 5 holds, and false is returned without
        // asking the policy. The sixth call is therefore the first refused, and retryCount keeps
        // the 6.
        val count = retryCount + 1
        retryCount = count
        if (count > 5) {
            val builder2 = StringBuilder(68)
            val c3 = (25812 - Drawable.resolveOpacity(0, 0)).toChar()
            val i7 = 683 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val complexToFloat = TypedValue.complexToFloat(0)
            val i8 = 36 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val os3 = arrayOfNulls<Any>(1)
            decryptString(c3, i7, i8, os3)
            val builder3 = builder2.append((os3[0] as String).intern()).append(count)
            val c4 = (18941 - View.getDefaultSize(0, 0)).toChar()
            val i9 = MotionEvent.axisFromString("") + 1603
            val i10 = TextUtils.indexOf("", '0', 0) + 6
            val os4 = arrayOfNulls<Any>(1)
            decryptString(c4, i9, i10, os4)
            Log.e(tag, builder3.append((os4[0] as String).intern()).append(reason).toString())
            return false
        }
        // Reached only while count is at most five. A refusal here still leaves retryCount
        // increased, so later calls count this attempt too.
        if (!retryPolicy.canRetry()) {
            val attempts = retryCount
            val builder2 = StringBuilder(83)
            val c3 = (26916 - TextUtils.indexOf("", "", 0, 0)).toChar()
            val i7 = 1606 - TextUtils.lastIndexOf("", '0', 0, 0)
            val i8 = 45 - TextUtils.lastIndexOf("", '0', 0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decryptString(c3, i7, i8, os3)
            val builder3 = builder2.append((os3[0] as String).intern()).append(attempts)
            val c4 = (48282 - TextUtils.lastIndexOf("", '0')).toChar()
            val i9 = 1653 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val i10 = 10 - TextUtils.getTrimmedLength("")
            val os4 = arrayOfNulls<Any>(1)
            decryptString(c4, i9, i10, os4)
            Log.e(tag, builder3.append((os4[0] as String).intern()).append(reason).toString())
            val i11 = flowSeed + 91
            flowState = i11 % 128
            i11 % 2
            return false
        }
        // The delay is fetched only once a retry is allowed. The immediate path below logs it but
        // does not wait for it.
        val delayMs = retryPolicy.nextDelayMs()
        val c3 = (8886 - TextUtils.lastIndexOf("", '0')).toChar()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val i7 = 1664 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
        val i8 = 35 - (android.os.Process.myPid() shr 22)
        val os3 = arrayOfNulls<Any>(1)
        decryptString(c3, i7, i8, os3)
        // The attempt number, the cap of 5, the delay and the reason are passed as format
        // arguments in that order.
        Log.d(tag, (os3[0] as String).intern(), retryCount, 5, delayMs, reason)
        // The immediate path retries synchronously on the caller's thread. The deferred path
        // returns before the retry runs.
        if (immediate) {
            val i9 = flowSeed + 49
            flowState = i9 % 128
            if (i9 % 2 == 0) {
            }
            try {
                // Runs the handshake with false as its argument. Any Throwable it throws is caught
                // below, so scheduleRetry itself does not throw from this call.
                performHandshake(false)
            } catch (e: Throwable) {
                val attempts = retryCount
                val builder2 = StringBuilder(67)
                val c4 = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                val i10 = 1698 - TextUtils.getCapsMode("", 0, 0)
                val i11 = 30 - KeyEvent.keyCodeFromString("")
                val os4 = arrayOfNulls<Any>(1)
                decryptString(c4, i10, i11, os4)
                val builder3 = builder2.append((os4[0] as String).intern()).append(attempts)
                val c5 = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val i12 = 1728 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                val i13 = View.combineMeasuredStates(0, 0) + 4
                val os5 = arrayOfNulls<Any>(1)
                decryptString(c5, i12, i13, os5)
                val builder4 = builder3.append((os5[0] as String).intern()).append(reason)
                val c6 = (19276 - TextUtils.lastIndexOf("", '0')).toChar()
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val i14 = 1732 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                val i15 = TextUtils.indexOf("", '0', 0, 0) + 7
                val os6 = arrayOfNulls<Any>(1)
                decryptString(c6, i14, i15, os6)
                // The exception is logged with the attempt count and reason, and false tells the
                // caller the immediate retry failed.
                Log.e(tag, e, builder4.append((os6[0] as String).intern()).toString())
                return false
            }
        } else {
            // launch starts a coroutine in the scope this class provides. delay suspends it
            // without blocking a thread, and pendingTask then runs where that coroutine resumes.
            launch {
                delay(delayMs)
                pendingTask.run()
            }
            val i9 = flowSeed + 87
            flowState = i9 % 128
            i9 % 2
        }
        // True means a retry was started or scheduled, not that it succeeded. With the deferred
        // path the handshake has not run yet when this returns.
        return true
    }

    private fun getPlatformAgent(): PlatformAgent {
        val i = flowState + 5
        flowSeed = i % 128
        i % 2
        // The !! fails with NullPointerException if the provider has no PlatformAgent, before the
        // cast is reached.
        val agent = getAgentProvider().getAgent(PlatformAgent::class.java)!! as PlatformAgent
        val i2 = flowSeed + 35
        flowState = i2 % 128
        i2 % 2
        return agent
    }

    /**
     * Returns StatusConstants.OK after a normal dispatch, and otherwise the Status derived from
     * whatever the handshake threw.
     */
    private fun runHandshake(): Status {
        val i = flowSeed + 49
        flowState = i % 128
        val i1 = if (i % 2 == 0) 0 else 1
        try {
            if (i1 == 0) {
                val args = arrayOf<Any?>(this)
                // Uptime in milliseconds is truncated to Int. 2^31 ms is about 24.8 days, so after
                // that much uptime the value passed to dispatch wraps to negative.
                val uptime = SystemClock.elapsedRealtime().toInt()
                handshakeSeed *= -752627122
                val seed = handshakeSeed
                handshakeKey *= -868217950
                val key = handshakeKey
                handshakeSalt *= 1850755056
                dispatch(seed, -447525015, handshakeSalt, 447525017, uptime, key, args)
                throw NullPointerException()
            }
            val args = arrayOf<Any?>(this)
            val uptime = SystemClock.elapsedRealtime().toInt()
            handshakeSeed *= -752627122
            val seed = handshakeSeed
            handshakeKey *= -868217950
            val key = handshakeKey
            handshakeSalt *= 1850755056
            // The return value is ignored; success is signalled only by dispatch returning without
            // throwing.
            dispatch(seed, -447525015, handshakeSalt, 447525017, uptime, key, args)
        } catch (e: MslErrorException) {
            val c = (-1 - MotionEvent.axisFromString("")).toChar()
            val i2 = 7 - MotionEvent.axisFromString("")
            val i3 = Color.alpha(0) + 12
            val os = arrayOfNulls<Any>(1)
            decryptString(c, i2, i3, os)
            val tag = (os[0] as String).intern()
            val c1 = (android.os.Process.myPid() shr 22).toChar()
            val i4 = 226 - KeyEvent.getModifierMetaStateMask().toByte()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i5 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 31
            val os1 = arrayOfNulls<Any>(1)
            decryptString(c1, i4, i5, os1)
            Log.w(tag, e, (os1[0] as String).intern())
            // The protocol-specific mapping is tried first, and the error reporter only supplies a
            // status when that mapping yields null.
            val status = mapMslError(e) ?: errorReporter.toStatus(e)
            // When mapMslError returns null the error reporter supplies the status, so a failed
            // handshake is never recorded or reported as OK.
            if (status != null) {
                // The failure is reported with the SDK agent's id, resolved through getSdkAgent at
                // the moment of failure.
                reportFailure(status, getSdkAgent().getId(), e)
                val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
                val c2 = ((if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) - 1).toChar()
                val i6 = Color.rgb(0, 0, 0) + 16777224
                val i7 = 12 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val os2 = arrayOfNulls<Any>(1)
                decryptString(c2, i6, i7, os2)
                val tag1 = (os2[0] as String).intern()
                val c3 = (21869 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar()
                val i8 = MotionEvent.axisFromString("") + 260
                val i9 = -16777192 - Color.rgb(0, 0, 0)
                val os3 = arrayOfNulls<Any>(1)
                decryptString(c3, i8, i9, os3)
                Log.i(tag1, (os3[0] as String).intern())
                // Returning here skips DeviceAuthTracker.record, so only a normal handshake is
                // recorded.
                return status
            }
        } catch (e: Throwable) {
            // Every throwable other than an MslErrorException is mapped by the error reporter
            // alone; mapMslError is not consulted.
            val status = errorReporter.toStatus(e)
            val c = TextUtils.getCapsMode("", 0, 0).toChar()
            val i2 = View.resolveSizeAndState(0, 0, 0) + 8
            val i3 = 12 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val os = arrayOfNulls<Any>(1)
            decryptString(c, i2, i3, os)
            val tag = (os[0] as String).intern()
            // Only the numeric status code is added to the error log line; the throwable itself is
            // passed to Log.e separately.
            val code = status.getStatusCode()
            val builder = StringBuilder(45)
            val uptimeMillis = SystemClock.uptimeMillis()
            val c1 = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 41301).toChar()
            val i4 = Drawable.resolveOpacity(0, 0) + 283
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val i5 = 30 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val os1 = arrayOfNulls<Any>(1)
            decryptString(c1, i4, i5, os1)
            Log.e(tag, e, builder.append((os1[0] as String).intern()).append(code).toString())
            // As in the MslErrorException branch, the failure is reported before the status is
            // returned to the caller.
            reportFailure(status, getSdkAgent().getId(), e)
            return status
        }
        // Reached only when the dispatched handshake returned normally.
        DeviceAuthTracker.record(getContext())
        return StatusConstants.OK
    }

    /**
     * Maps a bad-challenge MSL error to StatusConstants.BAD_CHALLENGE after reporting it under
     * ErrorCategory.MSL with StatusCode.MSL_BAD_CHALLENGE.
     */
    private fun onBadChallenge(error: MslErrorException): Status {
        val i = flowState + 115
        flowSeed = i % 128
        if ((if (i % 2 != 0) 55 else 72) == 72) {
            // The report is made before the status is returned, so the error is recorded even if
            // the caller discards the result.
            errorReporter.report(ErrorCategory.MSL, StatusCode.MSL_BAD_CHALLENGE, error)
            val status: Status = StatusConstants.BAD_CHALLENGE
            val i1 = flowSeed + 11
            flowState = i1 % 128
            i1 % 2
            return status
        }
        errorReporter.report(ErrorCategory.MSL, StatusCode.MSL_BAD_CHALLENGE, error)
        val status: Status = StatusConstants.BAD_CHALLENGE
        throw NullPointerException()
    }

    companion object {
        @JvmField
        var primarySeed = -409541673
        @JvmField
        var errorStatusKey = -845844825
        @JvmField
        var errorStatusSalt = 217521225
        private var flowState = 0
        @JvmField
        var handshakeSeed = 0
        @JvmField
        var errorStatusSeed = 0
        @JvmField
        var secondarySeed = 0
        @JvmField
        var tertiarySeed = 0
        /**
         * flowSeed and flowState are each set from the other plus a constant, then reduced modulo
         * 128. For example, flowSeed 100 in checkSection gives 145, so flowState becomes 17.
         */
        private var flowSeed = 0
        @JvmField
        var userAgentSeed = 0
        @JvmField
        var userAgentKey = 0
        @JvmField
        var spareSeed = 0
        @JvmField
        var handshakeSalt = 0
        @JvmField
        var handshakeKey = 0

        /**
         * Looks up the SDK agent of the handler passed as the first argument.
         */
        @JvmStatic
        private fun resolveSdkAgent(args: Array<Any?>): Any? {
            // The first argument must be a MslMetricsHandler. An empty array fails with
            // ArrayIndexOutOfBoundsException, and another type fails with ClassCastException.
            val owner: AgentBase = args[0] as MslMetricsHandler
            val i = flowSeed + 15
            flowState = i % 128
            if ((if (i % 2 == 0) 80 else 65) == 65) {
                // Returns the provider's SdkAgent; the cast fails with ClassCastException if the
                // provider returns another type.
                return owner.getAgentProvider().getAgent(SdkAgent::class.java) as SdkAgent
            }
            owner.getAgentProvider().getAgent(SdkAgent::class.java) as SdkAgent
            throw NullPointerException()
        }

        @JvmStatic
        fun pendingTaskOf(owner: MslMetricsHandler): Runnable {
            val i = flowState + 25
            flowSeed = i % 128
            val i1 = flowSeed
            i % 2
            val runnable = owner.pendingTask
            val i3 = i1 + 5
            flowState = i3 % 128
            i3 % 2
            return runnable
        }

        @JvmStatic
        private fun userAgentOf(owner: MslMetricsHandler): UserAgent {
            // Same pattern as statusForError: the companion seed and key are multiplied in place,
            // and the result of dispatch is cast, here to UserAgent.
            val args = arrayOf<Any?>(owner)
            userAgentSeed *= 1151558030
            val seed = userAgentSeed
            // The thread id is a Long truncated to Int, so the value passed depends on which
            // thread calls.
            val threadId = Thread.currentThread().id.toInt()
            userAgentKey *= -2042881372
            val key = userAgentKey
            // A new Random is created on each call, so this argument varies from call to call.
            return dispatch(threadId, -2056487709, Random().nextInt(), 2056487714, seed, key, args) as UserAgent
        }
    }
}
