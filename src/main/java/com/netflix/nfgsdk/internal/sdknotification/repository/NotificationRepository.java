/*
 * Notification storage contract. Dismiss, save and fetch suspend with a Continuation, and fetch
 * yields a NotificationsView for a context and string. observeChanges exposes a Flow of Unit
 * signals, and register runs synchronously.
 */
package com.netflix.nfgsdk.internal.sdknotification.repository;

import android.content.Context;

import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface NotificationRepository {
    Object dismiss(String str, Continuation<? super Unit> continuation);

    Object fetchNotifications(Context context, String str, Continuation<? super NotificationsView> continuation);

    Flow<Unit> observeChanges();

    void register(Context context, String str);

    Object save(String str, Continuation<? super Unit> continuation);
}
