// Replaces the remote-config client's finished task, bundled under a renamed package.
package tasks;

/** A finished task: successful with a result, or failed with an exception. */
public final class PendingResult {

    private final Object result;
    private final Exception exception;

    /** A task that failed when {@code exception} is not null, else succeeded with {@code result}. */
    public PendingResult(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Returns result even after failure; the library's task throws instead.
     */
    public Object getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
