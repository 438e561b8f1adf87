/*
 * All state is the map from exact event class to its list of streams, each stream a serialized
 * subject with the tag that opened it. Closing a stream removes it and completes its subject, so
 * subscribers see onComplete. The off variants close streams by type, by tag, by both, or all of
 * them.
 */
package com.jalsator.events;

import com.jalsator.interfaces.ICancellable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus: {@link #post(Object)} hands an event to the streams opened with
 * {@code on(type, tag)} for the event's class. One stream is kept per type and tag:
 * opening it again closes the earlier one.
 */
public class RxBus implements IRxBus {

    protected final Map<Class<?>, List<Stream>> m_streams = new ConcurrentHashMap<>();

    public void post(Object event) {
        // Lookup uses the exact runtime class, so streams opened for a supertype or interface
        // receive nothing.
        List<Stream> streams = m_streams.get(event.getClass());

        if (streams == null) return;

        for (Stream stream : streams) {
            // Delivery follows registration order, and once a cancellable event is cancelled no
            // further stream receives it.
            if (event instanceof ICancellable && ((ICancellable) event).isCancelled()) break;

            stream.subject.onNext(event);
        }
    }

    @Override
    public <T> Observable<T> on(final Class<T> type, final Object tag) {
        return open(type, tag).subject.cast(type);
    }

    @Override
    public <T> Observable<T> on(final Class<T> type, final Object tag, int listeners) {
        // take completes the stream after the given number of events.
        return on(type, tag).take(listeners);
    }

    @Override
    public void off() {
        // Keys are copied first because off(type) removes map entries.
        for (Class<?> type : new ArrayList<>(m_streams.keySet())) {
            off(type);
        }
    }

    @Override
    public <T> void off(Class<T> type) {
        List<Stream> streams = m_streams.remove(type);

        if (streams == null) return;

        for (Stream stream : streams) {
            stream.subject.onComplete();
        }
    }

    @Override
    public void off(Object tag) {
        for (Class<?> type : new ArrayList<>(m_streams.keySet())) {
            off(type, tag);
        }
    }

    @Override
    public <T> void off(Class<T> type, Object tag) {
        List<Stream> streams = m_streams.get(type);

        if (streams == null) return;

        for (Stream stream : streams) {
            // Tags match by identity, not equals.
            if (stream.tag == tag) {
                // The copy-on-write list allows removal while it is being iterated.
                streams.remove(stream);
                stream.subject.onComplete();
            }
        }
    }

    protected Stream open(Class<?> type, Object tag) {
        off(type, tag);

        Stream stream = new Stream(tag);

        // Copy-on-write lists let post iterate while streams are added or removed.
        m_streams.computeIfAbsent(type, key -> new CopyOnWriteArrayList<>()).add(stream);

        return stream;
    }

    protected static class Stream {
        public final Object tag;
        /**
         * Serialized so onNext calls from several threads do not overlap.
         */
        public final Subject<Object> subject = PublishSubject.create().toSerialized();

        public Stream(Object tag) {
            this.tag = tag;
        }
    }
}
