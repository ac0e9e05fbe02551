// Replaces media3-exoplayer's PlatformScheduler, which schedules through the platform's JobScheduler.
package androidx.media3.exoplayer.scheduler;

import android.content.Context;

public final class PlatformScheduler implements Scheduler {

    /**
     * Stored only; schedules nothing, unlike media3's.
     */
    final Context context;
    final int jobId;

    public PlatformScheduler(Context context, int jobId) {
        this.context = context;
        this.jobId = jobId;
    }
}
