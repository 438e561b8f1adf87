package com.jalsator.media.account.heartbeat.events;

/**
 * Dispatched when heartbeat state changes
 */
public class HeartbeatStateChangedEvent{
  public final boolean active;

  /**
   * Immutable event; active carries the new heartbeat state for subscribers.
   */
  public HeartbeatStateChangedEvent(boolean active){
    this.active = active;
  }
}
