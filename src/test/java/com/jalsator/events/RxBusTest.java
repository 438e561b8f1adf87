/*
 * Checks RxBus delivery rules with plain JUnit and no Android runtime. Streams are opened with on
 * by type and tag, events are posted by object, and off ends a tag's streams. One test covers
 * replacement, type filtering and off; the other covers a stream opened with a count.
 */
package com.jalsator.events;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RxBusTest
{
    @Test
    public void deliversByTypeAndKeepsOneStreamPerTag()
    {
        RxBus bus = new RxBus();
        List<Object> first = new ArrayList<>(), second = new ArrayList<>(), other = new ArrayList<>();
        Object tag = new Object();

        bus.on(String.class, tag).subscribe(first::add);
        bus.on(Integer.class, tag).subscribe(other::add);
        bus.post("a");
        // Opening a String stream again with the same tag replaces the first one, so "b" reaches
        // only the second.
        bus.on(String.class, tag).subscribe(second::add);
        bus.post("b");
        // After off, neither "c" nor 1 is delivered, and the Integer stream received nothing
        // earlier because only strings were posted before.
        bus.off(tag);
        bus.post("c");
        bus.post(1);

        assertEquals(List.of("a"), first);
        assertEquals(List.of("b"), second);
        assertEquals(List.of(), other);
    }

    @Test
    public void limitedStreamTakesOnlyItsListeners()
    {
        RxBus bus = new RxBus();
        List<Object> seen = new ArrayList<>();

        // With a third argument of 1, the stream receives only the first post.
        bus.on(String.class, this, 1).subscribe(seen::add);
        bus.post("a");
        bus.post("b");

        assertEquals(List.of("a"), seen);
    }
}
