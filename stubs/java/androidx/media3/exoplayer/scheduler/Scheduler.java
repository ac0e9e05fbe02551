// Replaces media3-exoplayer's Scheduler, which restarts a download service when its requirements are met.
package androidx.media3.exoplayer.scheduler;

/**
 * Lacks media3's methods.
 */
public interface Scheduler {
}
