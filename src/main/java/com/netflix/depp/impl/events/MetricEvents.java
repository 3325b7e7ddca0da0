/*
 * Exposes a SharedFlow of untyped events and a suspending emit that takes one event at a time.
 */
package com.netflix.depp.impl.events;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;

public interface MetricEvents {
  SharedFlow<Object> getEvents();

  Object emit(Object event, Continuation<? super Unit> $completion);
}
