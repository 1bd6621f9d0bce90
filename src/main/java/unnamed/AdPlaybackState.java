/*
 * Wraps an array of AdGroup values as one playback state and supplies a shared EMPTY state and
 * EMPTY_GROUP. getAdGroup maps any negative index to EMPTY_GROUP and reads every other index
 * straight from the array. Equality and hashing depend only on the adGroups array contents.
 */
package unnamed;

import java.util.Arrays;

public final class AdPlaybackState {
    public static final AdPlaybackState EMPTY;
    public static final AdGroup EMPTY_GROUP;
    public final AdGroup[] adGroups;

    public final AdGroup getAdGroup(int i) {
        if (i < 0) {
            // A negative index yields the shared empty group rather than throwing; an index at or
            // past the array length still throws ArrayIndexOutOfBoundsException.
            return EMPTY_GROUP;
        }
        return this.adGroups[i];
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        if (!Arrays.equals(this.adGroups, ((AdPlaybackState) obj).adGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds 961 to the array hash, so two states with equal adGroups arrays always hash alike.
        return Arrays.hashCode(this.adGroups) + 961;
    }

    public AdPlaybackState(AdGroup[] adGroupArr) {
        this.adGroups = adGroupArr;
    }

    @Override
    public final String toString() {
        return "AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[])";
    }

    static {
        // The group built with count -1 only serves as a source of zero-length arrays; EMPTY_GROUP
        // then copies them and sets count to 0.
        AdGroup adGroup = new AdGroup(-1, new int[0], new MediaEntry[0], new long[0], new String[0], new AdFormat[0]);
        EMPTY_GROUP = new AdGroup(0, Arrays.copyOf(adGroup.states, 0), Arrays.copyOf(adGroup.mediaItems, 0), Arrays.copyOf(adGroup.durationsUs, 0), Arrays.copyOf(adGroup.adIds, 0), Arrays.copyOf(adGroup.formats, 0));
        EMPTY = new AdPlaybackState(new AdGroup[0]);
        String info = RuntimeInfo.DESCRIPTION;
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }
}
