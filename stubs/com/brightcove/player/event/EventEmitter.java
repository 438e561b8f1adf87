// Stand-in for the Brightcove Player SDK's EventEmitter: typed events, listeners registered by token.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter
{
  int on(String type, EventListener listener);

  void off(String type, int token);

  void emit(String type, Map<String, Object> properties);
}
