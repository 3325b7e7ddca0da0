/*
 * Declares the data operations on slot rows, addressed by profile GUID, slot id and state, as in
 * the table's composite key. Every method ends in a Kotlin Continuation and returns Object, the
 * compiled shape of a suspend function. The result is returned directly or, once the coroutine
 * resumes, delivered through the continuation.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SlotDao {
    Object deleteSlot(String profileGuid, String slotId, int state, Continuation<? super Unit> continuation);

    Object getSlot(String profileGuid, String slotId, int state, Continuation<? super Slot> continuation);

    Object getSlotByRequestUuid(String profileGuid, String slotId, String requestUuid, Continuation<? super Slot> continuation);

    /**
     * Takes a list of state values rather than one, yet still yields a single Slot.
     */
    Object getSlotInStates(String profileGuid, String slotId, List<Integer> states, Continuation<? super Slot> continuation);

    Object updateRequestUuid(String profileGuid, String slotId, String requestUuid, Continuation<? super Unit> continuation);

    Object insertSlot(Slot slot, Continuation<? super Unit> continuation);

    Object getSlotContent(String profileGuid, String slotId, int state, Continuation<? super String> continuation);

    Object getSlotsForProfile(String profileGuid, Continuation<? super List<Slot>> continuation);

    Object getSlotIdsInState(String profileGuid, int state, Continuation<? super List<String>> continuation);

    Object updateSlotState(String profileGuid, String slotId, int state, Continuation<? super Unit> continuation);

    Object deleteSlotInAllStates(String profileGuid, String slotId, Continuation<? super Unit> continuation);

    Object getSlotIds(String profileGuid, Continuation<? super List<String>> continuation);

    Object getAllSlots(Continuation<? super List<Slot>> continuation);
}
