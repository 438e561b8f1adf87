package com.jalsator.events;

import io.reactivex.Observable;

/**
 * Contract for an event bus keyed by event type and tag. Streams opened with on stay open until an
 * off overload closes them. The overloads differ only in scope: every stream, one type, one tag,
 * or one type-and-tag pair.
 */
public interface IRxBus {
    /**
     * Returns an {@link Observable} to the {@code RxBus} for the given
     * tag and type.
     *
     * @param type Used to filter event by type in event-bus
     * @param tag Used to filter event by tag in event-bus
     * @return {@link Observable} instance
     */
    <T> Observable<T> on(final Class<T> type, final Object tag);

    /**
     * Returns an {@link Observable} to the {@code RxBus} for the given type and tag.
     *
     * @param type Used to filter event by type in event-bus
     * @param tag Used to filter event by tag in event-bus
     * @param listeners Number of events to listen
     * @return {@link Observable} instance
     */
    <T> Observable<T> on(final Class<T> type, final Object tag, int listeners);

    /**
     * Closes all Event Streams in {@code RxBus}.
     */
    void off();

    /**
     * Closes all Event Streams in {@code RxBus} that match the `Type`.
     * @param type Used to filter event by type in event-bus
     */
    <T> void off(Class<T> type);

    /**
     * Closes Event Streams in {@code RxBus} that match the provided `Tag`.
     * @param tag Used to filter event by tag in event-bus
     */
    void off(Object tag);

    /**
     * Closes Event Streams in {@code RxBus} that match the provided `Type` and `Tag`.
     *
     * @param type Used to filter event by type in event-bus
     * @param tag Used to filter event by tag in event-bus
     */
    <T> void off(Class<T> type, Object tag);
}
