/*
 * Stand-in for the Unity player (com.unity3d.player.UnityPlayer), which a Unity game ships and which
 * is not served here. It has the one member the SDK's bridge calls, UnitySendMessage, and records
 * each message (game object, method, payload) instead of handing it to a Unity scene.
 */
package com.unity3d.player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    /** Every message sent, in order, as {gameObject, method, message}. */
    public static final List<String[]> sent = new CopyOnWriteArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        sent.add(new String[] {gameObject, method, message});
    }
}
