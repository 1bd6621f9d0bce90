/*
 * Abstract TextureView base for a video player. Subclasses supply loading, play, pause, stop,
 * release, duration and position, while the other getters return zero or null and the change hooks
 * do nothing unless overridden. The constructor first sets up an enabled polling timer from a
 * millisecond flag value, then creates a PlayerViewHelper bound to this view.
 */
package unnamed;

import android.content.Context;
import android.view.TextureView;

import java.util.concurrent.TimeUnit;

public abstract class ImmersivePlayerView extends TextureView {
    public final PlayerViewHelper playerHelper;
    public final IntervalTimer pollConfig;

    public ImmersivePlayerView(Context context) {
        super(context);

        this.pollConfig = new IntervalTimer();
        BooleanFlag flag = FlagKeys.IMMERSIVE_POLL_INTERVAL_MS;
        // The flag value is unboxed as a Long, so a null value throws NullPointerException and a
        // value of another type throws ClassCastException.
        long intervalMs = (Long) FlagsHolder.instance.config.get(flag);
        // The timer counts in nanoseconds: for example, a flag of 250 ms becomes 250,000,000 ns.
        long intervalNanos = TimeUnit.MILLISECONDS.toNanos(intervalMs);
        pollConfig.intervalNanos = intervalNanos;
        pollConfig.enabled = true;

        PlayerViewHelper wrapperHelper = new PlayerViewHelper(context, this);
        this.playerHelper = wrapperHelper;
    }

    public abstract void setListener(PlayerListener listener);

    public abstract void loadUrl(String url);

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void release();

    public abstract int getDuration();

    public abstract int getCurrentPosition();

    public void seekTo(int position) {
        int length = String.valueOf(position).length();
        // The capacity 27 is the length of the fixed prefix, plus the digit count of the position.
        // seekTo(1500) logs "AdImmersivePlayerView seek 1500", and this base version only logs
        // without moving playback.
        AdLogger.debug(new StringBuilder(length + 27).append("AdImmersivePlayerView seek ").append(position).toString());
    }

    public int getVideoWidth() {
        return 0;
    }

    public void onVideoSizeChanged(float width, float height) { }

    public int getVideoHeight() {
        return 0;
    }

    public long getCurrentTimeMs() {
        return 0L;
    }

    public long getDurationMs() {
        return 0L;
    }

    public long getBufferedPositionMs() {
        return 0L;
    }

    public Integer getAdIndex() {
        return null;
    }

    public String getPlayerName() {
        return "ImmersivePlayer";
    }

    public int getPlaybackState() {
        return 0;
    }

    public void onVolumeChanged(int volume) { }

    public void onTrackChanged(int trackIndex) { }

    public void onPlaybackStarted(int newPlaybackState) { }

    public void onBufferingChanged(int bufferingState) { }

    public void onProgressChanged(int progress) { }

    /**
     * Only the event string is used, as the URL handed to loadUrl; className and isAd are ignored
     * here.
     */
    public void handleEvent(String event, final String[] className, Integer isAd) {
        loadUrl(event);
    }
}
