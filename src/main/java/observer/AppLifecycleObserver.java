package observer;

/**
 * Observer of the process lifecycle, registered at start-up.
 */
public class AppLifecycleObserver {
}
