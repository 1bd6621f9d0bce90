/*
 * Holds a single ConfigSource fixed at construction, with no check on the value passed in.
 */
package unnamed;

public final class ConfigHolder {
    public final ConfigSource config;

    public ConfigHolder(ConfigSource config) {
        this.config = config;
    }
}
