// Replaces AndroidX lifecycle's process lifecycle owner.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The process-wide lifecycle owner. */
public final class ProcessLifecycleOwner {

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final LifecycleRegistry registry = new LifecycleRegistry();

    private ProcessLifecycleOwner() {
    }

    /** The one instance. */
    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    /** The registry of the process lifecycle's observers. */
    public LifecycleRegistry getLifecycle() {
        return registry;
    }

    /** Keeps the observers of the process lifecycle. */
    public static final class LifecycleRegistry {

        public final List<Object> observers = new CopyOnWriteArrayList<>();

        /** Adds an observer. */
        public void addObserver(Object observer) {
            // Only stores the observer; AndroidX's registry also sends it current and later
            // lifecycle events.
            observers.add(observer);
        }
    }
}
