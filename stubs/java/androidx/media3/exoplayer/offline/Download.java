// Replaces media3-exoplayer's Download: the state of one download, as listeners see it.
package androidx.media3.exoplayer.offline;

import android.net.Uri;

import java.io.File;

/** One state of a download; each change gives a new instance. */
public final class Download {

    public static final int STATE_QUEUED = 0;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    /**
     * Lacks media3's stopped, removing and restarting states.
     */
    public static final int STATE_FAILED = 4;

    public final Uri uri;
    /** Where the content is written. */
    public final File file;
    public final int state;

    Download(Uri uri, File file, int state) {
        this.uri = uri;
        this.file = file;
        this.state = state;
    }
}
