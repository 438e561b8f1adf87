package com.jalsator.utils.function;

// a Consumer whose target can be set or replaced after it was handed out
public class NestedConsumer<T> implements Consumer<T> {
    public Consumer<T> consumer;

    @Override
    public void accept(T value) {
        // No-op until consumer is set; it is read on each call, so replacing it redirects existing
        // holders.
        if (consumer != null) consumer.accept(value);
    }
}
