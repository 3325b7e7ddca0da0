/*
 * Callback that receives an integer status and an auth token when access changes.
 */
package com.netflix.games.player.access;

public interface AccessListener {
  void onAccessChanged(int status, String authToken);
}
