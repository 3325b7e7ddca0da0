package com.netflix.nfgsdk.internal.qoe.impl.performance.metrics.session.periodic

import com.netflix.mediaclient.util.ThreadAssertions
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed

/**
 * Throws IllegalStateException when ThreadAssertions is enabled and the current thread's name
 * differs from expected; otherwise returns true, so any thread passes while assertions are
 * disabled.
 */
internal fun checkThread(expected: String): Boolean {
    if (ThreadAssertions.isEnabled() && expected != Thread.currentThread().name) {
        throw IllegalStateException("${_u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(14887)}${Thread.currentThread().name}${u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(14888)}$expected")
    }
    return true
}
