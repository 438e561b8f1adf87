// Stand-in for the Brightcove Player SDK's EventListener: receives the events of an EventEmitter.
package com.brightcove.player.event;

public interface EventListener
{
  void processEvent(Event event);
}
