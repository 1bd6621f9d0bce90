/*
 * Immutable holder of three on/off rendering flags copied from a builder; DEFAULT holds a fresh
 * builder's initial values.
 */
package unnamed;

public final class RenderSettings {
    public static final RenderSettings DEFAULT = new RenderSettingsBuilder().build();
    public final boolean enabledFirst;
    public final boolean enabledSecond;
    public final boolean enabledThird;

    public RenderSettings(RenderSettingsBuilder renderSettingsBuilder) {
        this.enabledFirst = renderSettingsBuilder.enabledFirst;
        this.enabledSecond = renderSettingsBuilder.enabledSecond;
        this.enabledThird = renderSettingsBuilder.enabledThird;
    }

    /**
     * Equal only to another RenderSettings of exactly this class whose three flags all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && RenderSettings.class == obj.getClass()) {
                RenderSettings renderSettings = (RenderSettings) obj;
                return this.enabledFirst == renderSettings.enabledFirst && this.enabledSecond == renderSettings.enabledSecond && this.enabledThird == renderSettings.enabledThird;
            }
            return false;
        }
        return true;
    }

    /**
     * Packs the flags into distinct bits, first 4, second 2, third 1, so each combination maps to
     * its own value from 0 to 7; first and third set gives 5.
     */
    @Override
    public final int hashCode() {
        return (this.enabledThird ? 1 : 0) + (this.enabledSecond ? 2 : 0) + (this.enabledFirst ? 4 : 0);
    }
}
