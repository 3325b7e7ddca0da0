package com.unity3d.player;

/**
 * Stand-in for the Unity player's Java class (com.unity3d.player.UnityPlayer, shipped with Unity,
 * not served by any registry): UnitySendMessage hands a message to a named game object of the
 * running Unity game. No Unity game runs here, so the message goes nowhere.
 */
public final class UnityPlayer {
    private UnityPlayer() {}

    public static void UnitySendMessage(String gameObject, String method, String message) {}
}
