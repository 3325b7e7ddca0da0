/*
 * Relays Android activity lifecycle callbacks, and explicit start and stop calls, to a list of
 * QoeSink.Listener observers. Listeners join through start(observer), and one anonymous callback
 * object registered in the constructor delivers each event to them in the order they were added.
 * Each event is narrowed to NetflixActivity before it is sent. Every observer call runs in its own
 * try/catch, so one listener's failure only produces an error log. The observer list is shared by
 * the callbacks and the start and stop methods, and nothing ever removes an entry from it.
 */
package com.netflix.nfgsdk.internal.qoe.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag as LogTagProvider
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeSink
import unnamed._u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

/**
 * Forwards the lifecycle events of every [NetflixActivity] to the registered observers: the QoE
 * sink (QoeSinkCore). Created and started screens attach, resumed ones are visible, paused ones are
 * collected, saved and stopped ones recorded, destroyed ones end their render; start() and stop()
 * resume and pause every observer.
 * A failing observer is logged and does not stop the others.
 */
public class ActivityLifecycleDispatcher(context: Context) : QoeSink {
    /**
     * Callbacks are registered only when the given context is itself an Application. Any other
     * Context leaves this dispatcher silent: start and stop still work, but no activity
     * event is ever forwarded.
     */
    init {
        val app = context as? Application
        app?.let {
            // Registration happens once per dispatcher and is never undone. Two dispatchers built
            // on the same Application register two callback objects, each feeding its own observer
            // list.
            it.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(
                    activity: Activity,
                    savedInstanceState: Bundle?
                ) {
                    // Only NetflixActivity instances pass this check, the same as in every
                    // callback below, so observers always receive the narrowed type and other
                    // activities are ignored.
                    if (activity is NetflixActivity) {
                        // Observers are called in the order they were added. A listener added
                        // twice through start(observer) gets each event twice.
                        observers.forEach { observer ->
                            try {
                                // Android passes a null bundle on a fresh launch and the earlier
                                // saved state when it recreates the activity, so the observer can
                                // tell the two cases apart.
                                observer.onAttach(activity, savedInstanceState)
                            } catch (t: Throwable) {
                                // The message joins a prefix from one helper, the throwable's
                                // message, a separator from another helper and the throwable's
                                // toString. A null t.message appears in the template as the text
                                // "null".
                                val message: String? = "${_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(8131)}${t.message}${_u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(4)}$t"
                                // Because Throwable is caught rather than Exception, Errors raised
                                // by an observer are swallowed too, and the loop moves on to the
                                // next listener.
                                Log.error(
                                    logTag,
                                    message ?: u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(18)
                                )
                            }
                        }
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    if (activity is NetflixActivity) {
                        observers.forEach { observer ->
                            try {
                                // Android pauses an activity before it stops it, so for one
                                // activity each observer gets onCollect before the matching
                                // onRecord.
                                observer.onCollect(activity)
                            } catch (t: Throwable) {
                                val message: String? = "${_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(8131)}${t.message}${_u6e3u6d0u6f7u6cdu6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4)}$t"
                                Log.error(
                                    logTag,
                                    message ?: _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(18)
                                )
                            }
                        }
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (activity is NetflixActivity) {
                        observers.forEach { observer ->
                            try {
                                // This runs on every resume, including a return from pause, so
                                // onVisible can repeat for one activity without a new onAttach
                                // between calls.
                                observer.onVisible(activity)
                            } catch (t: Throwable) {
                                val message: String? = "${_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(8131)}${t.message}${_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(4)}$t"
                                Log.error(
                                    logTag,
                                    message ?: _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(18)
                                )
                            }
                        }
                    }
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                    if (activity is NetflixActivity) {
                        observers.forEach { observer ->
                            try {
                                // outState is the Bundle that Android persists, so anything an
                                // observer writes into it becomes part of the saved state. From
                                // API 28 this callback follows onActivityStopped, and before that
                                // it preceded it, so the two onRecord calls can come in either
                                // order.
                                observer.onRecord(activity, outState)
                            } catch (t: Throwable) {
                                val message: String? = "${u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(8131)}${t.message}${_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(4)}$t"
                                Log.error(
                                    logTag,
                                    message ?: u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(18)
                                )
                            }
                        }
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    if (activity is NetflixActivity) {
                        observers.forEach { observer ->
                            try {
                                // A fresh activity reaches onAttach twice: once from created with
                                // the bundle, then here without it. A restart from the background
                                // reaches it only here.
                                observer.onAttach(activity)
                            } catch (t: Throwable) {
                                val message: String? = "${_u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(8131)}${t.message}${_u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4)}$t"
                                Log.error(
                                    logTag,
                                    message ?: _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(18)
                                )
                            }
                        }
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    if (activity is NetflixActivity) {
                        observers.forEach { observer ->
                            try {
                                // The single-argument onRecord comes on every stop, whether or not
                                // Android also saves instance state.
                                observer.onRecord(activity)
                            } catch (t: Throwable) {
                                val message: String? = "${u6c9u6dbu6c2u6dau6c3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(8131)}${t.message}${_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۱ۉۢۋۢ_ۑۡۉ_ے`(4)}$t"
                                Log.error(
                                    logTag,
                                    message ?: u6d0u6e6u6f1u6e0u6c1.`ےۺ۰_۱`(18)
                                )
                            }
                        }
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (activity is NetflixActivity) {
                        observers.forEach { observer ->
                            try {
                                // This is the last event an activity instance produces, and no
                                // further callback reaches observers for it.
                                observer.endRender(activity)
                            } catch (t: Throwable) {
                                val message: String? = "${u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`__ۊ۟ۑ۷ۢۘ`(8131)}${t.message}${_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ےۺ۰_۱`(4)}$t"
                                Log.error(
                                    logTag,
                                    message ?: _u6c3u6d6u6f7u6c4u6c3_u6d2_u6e8u6c8u6ffu6e3.`ےۺ۰_۱`(18)
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The companion supplies the logTag used in every catch block of this class.
     */
    companion object : LogTagProvider(u6d0u6e6u6f1u6e0u6c1.`_۵_ۇۚ۷۵_`(14818))

    /**
     * The list grows only through start(observer) and does not filter duplicates. It is declared
     * below the init block, but the callbacks read it only when an event fires.
     */
    private val observers = mutableListOf<QoeSink.Listener>()

    override fun start(observer: QoeSink.Listener) {
        /**
         * Adding a listener neither replays earlier lifecycle events nor sends onStart. A listener
         * added late sees only later activity events.
         */
        observers.add(observer)
    }

    override fun start() {
        // onStart reaches only the listeners added so far. Calling start() again to reach newer
        // ones repeats onStart on every earlier listener too.
        observers.forEach { observer ->
            try {
                observer.onStart()
            } catch (t: Throwable) {
                val message: String? = "${_u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(8131)}${t.message}${u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`__ۊ۟ۑ۷ۢۘ`(4)}$t"
                Log.error(
                    logTag,
                    message ?: u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(18)
                )
            }
        }
    }

    /**
     * Calls onStop on every observer but keeps them in the list and leaves the activity callbacks
     * registered. Later activity events and start calls still reach stopped observers.
     */
    override fun stop() {
        observers.forEach { observer ->
            try {
                // onStop leaves the list unchanged, so a later start() sends onStart to the same
                // listeners again.
                observer.onStop()
            } catch (t: Throwable) {
                val message: String? = "${_u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(8131)}${t.message}${_u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(4)}$t"
                Log.error(
                    logTag,
                    message ?: _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(18)
                )
            }
        }
    }
}
