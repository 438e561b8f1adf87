// Stand-in for the Brightcove Player SDK's EventEmitterImpl: dispatches synchronously on the emitting thread
// (the stand-in player and Catalog emit on the main thread).
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter
{
  private final Map<String, Map<Integer, EventListener>> listeners = new HashMap<>();
  private int nextToken;

  @Override
  public int on(String type, EventListener listener)
  {
    Map<Integer, EventListener> typeListeners = listeners.get(type);

    if (typeListeners == null)
    {
      typeListeners = new LinkedHashMap<>();
      listeners.put(type, typeListeners);
    }

    int token = nextToken++;
    typeListeners.put(token, listener);
    return token;
  }

  @Override
  public void off(String type, int token)
  {
    Map<Integer, EventListener> typeListeners = listeners.get(type);

    if (typeListeners != null)
    {
      typeListeners.remove(token);
    }
  }

  @Override
  public void emit(String type, Map<String, Object> properties)
  {
    Map<Integer, EventListener> typeListeners = listeners.get(type);

    if (typeListeners == null)
    {
      return;
    }

    Event event = new Event(type, properties);

    for (EventListener listener : new ArrayList<>(typeListeners.values()))
    {
      listener.processEvent(event);
    }
  }
}
