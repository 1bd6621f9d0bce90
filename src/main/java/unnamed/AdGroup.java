/*
 * Holds the per-ad-slot data of one ad group as parallel arrays indexed by ad position: states,
 * media entries, durations in microseconds, ad ids and formats. The constructor requires states to
 * match mediaItems and formats in length. It also derives a uris array from the media entries, so
 * each slot's URI can be read without going through its MediaEntry. Equality and hashing cover the
 * count and the five supplied arrays, not the derived uris.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;

public final class AdGroup {
    /**
     * Group-level count, kept apart from the array lengths; the empty group built in
     * AdPlaybackState uses -1 and then 0 with zero-length arrays.
     */
    public final int count;
    public final MediaEntry[] mediaItems;
    public final long[] durationsUs;
    public final String[] adIds;
    public final int[] states;
    public final AdFormat[] formats;
    /**
     * Same length as mediaItems; entry i is mediaItems[i].location.uri, or null where
     * mediaItems[i] is null.
     */
    public final Uri[] uris;

    public AdGroup(int count, int[] states, MediaEntry[] mediaItems, long[] durationsUs, String[] adIds, AdFormat[] formats) {
        boolean formatsMatch = true;
        // Both checks run before any field is assigned, so a mismatched call throws before an
        // AdGroup exists; durationsUs and adIds lengths are not compared here.
        boolean mediaMatch = states.length == mediaItems.length;
        if (states.length != formats.length) {
            formatsMatch = false;
        }
        ParcelWriter.checkArgument(mediaMatch);
        ParcelWriter.checkArgument(formatsMatch);
        this.count = count;
        this.states = states;
        this.mediaItems = mediaItems;
        this.durationsUs = durationsUs;
        // Built fresh from mediaItems rather than passed in, so uris always lines up with
        // mediaItems by index.
        this.uris = new Uri[mediaItems.length];
        for (int i = 0; i < this.uris.length; i++) {
            this.uris[i] = mediaItems[i] == null ? null : mediaItems[i].location.uri;
        }
        this.adIds = adIds;
        this.formats = formats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        // The uris array is left out because it is fully determined by mediaItems, which is
        // compared.
        if (count != adGroup.count || !Arrays.equals(mediaItems, adGroup.mediaItems) || !Arrays.equals(states, adGroup.states) || !Arrays.equals(durationsUs, adGroup.durationsUs) || !Arrays.equals(adIds, adGroup.adIds) || !Arrays.equals(formats, adGroup.formats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses multipliers 31, 961 (31 squared) and 29791 (31 cubed), so each component gets its
        // own power of 31; with count 0 this starts at (0 - 1) * 961 = -961.
        int result = (count * 31 - 1) * 961;
        result = (Arrays.hashCode(mediaItems) + result) * 31;
        result = (Arrays.hashCode(states) + result) * 31;
        result = ((Arrays.hashCode(durationsUs) + result) * 29791 + Arrays.hashCode(adIds)) * 31;
        return (Arrays.hashCode(formats) + result) * 31;
    }

    static {
        String info = RuntimeInfo.DESCRIPTION;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
    }
}
