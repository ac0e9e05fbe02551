// Replaces AndroidX lifecycle's process lifecycle owner, bundled under a renamed (shrunk) name.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The process-wide lifecycle owner: {@code A} is the one instance, {@code x} its registry. */
public final class j0_2 {

    public static final j0_2 A = new j0_2();

    public final Registry x = new Registry();

    private j0_2() {
    }

    /** Keeps the observers of the process lifecycle. */
    public static final class Registry {

        public final List<Object> observers = new CopyOnWriteArrayList<>();

        /** Adds an observer. */
        public void a(Object observer) {
            observers.add(observer);
        }
    }
}
