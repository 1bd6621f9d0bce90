/*
 * Groups one track's source, sample reader and playback config, and derives fixed flags from the
 * config's metadata format when it is built. isItuT35 is set from the sample MIME type, isH265 is
 * true when minHeight is 2, and an AuxReader is created only for "audio/true-hd". state and
 * currentFormat are left for callers to update.
 */
package unnamed;

import java.util.Objects;

public final class TrackBundle {

    public final SampleSource dataSource;
    public final SampleReader sampleReader;
    public final AuxReader auxReader;
    public final PlaybackConfig trackInfo;

    public int state;
    public TrackFormat currentFormat;
    public final boolean isItuT35;
    public final boolean isH265;

    public TrackBundle(
            PlaybackConfig trackInfo,
            SampleSource dataSource,
            SampleReader sampleReader) {
        this.trackInfo = trackInfo;
        this.dataSource = dataSource;
        this.sampleReader = sampleReader;
        final TrackFormat format = trackInfo.metadata;
        isH265 = trackInfo.minHeight == 2;
        isItuT35 =
                Objects.equals(
                        format.sampleMimeType, "application/x-itut-t35");
        auxReader = "audio/true-hd".equals(format.sampleMimeType) ? new AuxReader() : null;
    }
}
