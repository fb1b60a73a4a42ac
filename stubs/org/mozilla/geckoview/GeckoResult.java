/*
 * Stand-in for GeckoView's org.mozilla.geckoview.GeckoResult (not served): a value that is there now or
 * later; consumers given to accept get it once it is completed.
 */
package org.mozilla.geckoview;

import java.util.ArrayList;
import java.util.List;

public class GeckoResult<T> {
    public static final GeckoResult<AllowOrDeny> ALLOW = fromValue(AllowOrDeny.ALLOW);
    public static final GeckoResult<AllowOrDeny> DENY = fromValue(AllowOrDeny.DENY);

    private final List<Consumer<T>> waiting = new ArrayList<>();
    private boolean complete;
    private T value;

    public GeckoResult() {
    }

    /** Completes with the value of {@code from}, when that one completes. */
    public GeckoResult(GeckoResult<T> from) {
        from.accept(this::complete);
    }

    public static <U> GeckoResult<U> fromValue(U value) {
        GeckoResult<U> result = new GeckoResult<>();
        result.complete(value);
        return result;
    }

    public synchronized void complete(T value) {
        this.value = value;
        complete = true;
        for (Consumer<T> consumer : waiting) consumer.accept(value);
        waiting.clear();
    }

    public synchronized void accept(Consumer<T> consumer) {
        if (complete) consumer.accept(value);
        else waiting.add(consumer);
    }

    public interface Consumer<T> {
        void accept(T value);
    }
}
