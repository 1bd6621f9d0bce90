/*
 * Holds one shared DefaultValues instance, created when the class initializes.
 */
package unnamed;

public abstract class DefaultsHolder {
    public static final DefaultValues DEFAULT = new DefaultValues();

}
