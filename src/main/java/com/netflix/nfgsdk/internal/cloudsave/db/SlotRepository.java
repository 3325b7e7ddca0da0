/*
 * Declares slot storage operations that mirror most of SlotDao's key-based lookups and updates,
 * but not its whole-table and per-profile slot listings. It adds profile-wide, pending-slot, reset
 * and update operations. Every member except clearAll is a compiled suspend function that takes a
 * Continuation, returns Object and declares DatabaseException.
 */
package com.netflix.nfgsdk.internal.cloudsave.db;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SlotRepository {
    Object updateRequestUuid(String profileGuid, String slotId, String requestUuid, Continuation<? super Unit> continuation) throws DatabaseException;

    Object getSlotIds(String profileGuid, Continuation<? super List<String>> continuation) throws DatabaseException;

    Object deleteSlot(String profileGuid, String slotId, int state, Continuation<? super Unit> continuation) throws DatabaseException;

    /**
     * getPendingSlotIds, deleteSlotsForProfile, resetSlots and updateSlot have no same-named
     * SlotDao method.
     */
    Object getPendingSlotIds(String profileGuid, Continuation<? super List<String>> continuation) throws DatabaseException;

    Object updateSlotState(String profileGuid, String slotId, int state, Continuation<? super Unit> continuation) throws DatabaseException;

    Object deleteSlotsForProfile(String profileGuid, Continuation<? super Unit> continuation) throws DatabaseException;

    /**
     * Takes no continuation and returns nothing, so it runs as a plain blocking call; it is also
     * the only member that declares no checked exception.
     */
    void clearAll();

    Object getSlot(String profileGuid, String slotId, int state, Continuation<? super Slot> continuation) throws DatabaseException;

    Object insertSlot(Slot slot, Continuation<? super Unit> continuation) throws DatabaseException;

    Object getSlotIdsInState(String profileGuid, int state, Continuation<? super List<String>> continuation) throws DatabaseException;

    Object getSlotContent(String profileGuid, String slotId, int state, Continuation<? super String> continuation) throws DatabaseException;

    Object getSlotByRequestUuid(String profileGuid, String slotId, String requestUuid, Continuation<? super Slot> continuation) throws DatabaseException;

    Object getSlotInStates(String profileGuid, String slotId, List<Integer> states, Continuation<? super Slot> continuation) throws DatabaseException;

    Object deleteSlotInAllStates(String profileGuid, String slotId, Continuation<? super Unit> continuation) throws DatabaseException;

    Object resetSlots(String profileGuid, Continuation<? super Unit> continuation) throws DatabaseException;

    Object updateSlot(Slot slot, Continuation<? super Unit> continuation) throws DatabaseException;
}
