/*
 * Asserts the current thread carries the expected name, throwing IllegalStateException on a
 * mismatch only while DebugUtils reports enabled.
 */
@file:JvmName("diff")

package com.netflix.nfgsdk.internal.qoe.e.b.c.a.a

fun CompositeMetrics(threadName: String): Boolean {
    if (com.netflix.mediaclient.util.DebugUtils.isEnabled() && threadName != Thread.currentThread().name) {
        throw IllegalStateException(("Current thread named ${Thread.currentThread().name}, should have been " + threadName).toString())
    }
    return true
}
