/*
 * Playback timing contract covering duration, position, pause state, seeking and track acceptance.
 */
package unnamed;

public interface PlaybackClock {
    public long getDuration();
    public long getPosition();
    public boolean isPaused();
    public boolean acceptsTrack(TrackRequest request);
    public void seekTo(long millis);
}
