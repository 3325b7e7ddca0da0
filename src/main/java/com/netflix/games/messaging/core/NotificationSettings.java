/*
 * Exposes four boolean flags: enabled, muted, pinned and silent.
 */
package com.netflix.games.messaging.core;

public interface NotificationSettings {
  boolean isEnabled();

  boolean isMuted();

  boolean isPinned();

  boolean isSilent();
}
