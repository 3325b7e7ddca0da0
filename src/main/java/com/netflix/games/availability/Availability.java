/*
 * Answers availability as a boolean through a Kotlin suspending call.
 */
package com.netflix.games.availability;

import kotlin.coroutines.Continuation;

public interface Availability {
  Object isAvailable(Continuation<? super Boolean> $completion);
}
