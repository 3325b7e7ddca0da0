/*
 * Declares one method in Kotlin's coroutine calling form: it takes a ShareSheetConfig, and its
 * Continuation receives a Unit result.
 */
package com.netflix.games.sharing.c;

import com.netflix.games.sharing.ShareSheetConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface getMetric {
    Object CompositeMetrics(ShareSheetConfig shareSheetConfig, Continuation<? super Unit> continuation);
}
