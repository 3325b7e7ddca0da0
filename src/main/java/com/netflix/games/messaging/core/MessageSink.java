/*
 * Pairs a channel name with a send method for string messages.
 */
package com.netflix.games.messaging.core;

public interface MessageSink {
  String getChannel();

  void send(String message);
}
