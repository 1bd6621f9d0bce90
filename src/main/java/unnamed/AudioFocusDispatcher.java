/*
 * Receives audio focus changes and runs each as a TaskRunnable (mode 5) on the looper of the
 * handler given at construction. The task runs at once when the caller is already on that looper
 * and is posted otherwise. A change is dropped when that looper's thread is no longer alive.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
    public final Handler handler;
    public final AudioFocusCallback callback;

    public AudioFocusDispatcher(AudioFocusCallback callback, Handler handler) {
        this.callback = callback;
        String key = ConstantKeys.KEY;
        // Only the looper is taken from the given handler: a fresh Handler with no callback is
        // built on it, so a null handler throws here.
        this.handler = new Handler(handler.getLooper(), null);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Handles the focus change on the handler's thread.
        String key = ConstantKeys.KEY;
        runOnHandlerThread(new TaskRunnable(this, focusChange, (byte) 5));
    }

    private void runOnHandlerThread(Runnable runnable) {
        if (!handler.getLooper().getThread().isAlive()) {
            return;
        }
        if (Looper.myLooper() == handler.getLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
