// Replaces media3-ui's PlayerView: a frame whose playback controls take the D-pad keys.
package androidx.media3.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class PlayerView extends FrameLayout {

    public PlayerView(Context context) {
        super(context);
    }

    /** Consumes D-pad keys, as the controls would; other keys go on to normal dispatch. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode >= KeyEvent.KEYCODE_DPAD_UP && keyCode <= KeyEvent.KEYCODE_DPAD_CENTER) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
