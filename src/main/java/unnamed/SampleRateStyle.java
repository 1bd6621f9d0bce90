/*
 * BaseStyle subclass that passes its consumer to the base constructor and carries a four-entry
 * rate table, an index and two flags, none of which it reads itself.
 */
package unnamed;

public final class SampleRateStyle extends BaseStyle {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public int sampleRateIndex;
    public boolean enabled;
    public boolean active;

    public SampleRateStyle(Object consumer) {
        super(consumer);
    }
}
