/*
 * Declares one suspending call that shows a share sheet built from a config and completes with
 * Unit.
 */
package com.netflix.games.sharing.sheet;

import com.netflix.games.sharing.ShareSheetConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ShareSheetPresenter {
    Object show(ShareSheetConfig config, Continuation<? super Unit> continuation);
}
