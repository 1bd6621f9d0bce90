/*
 * Abstract base that adds Closeable and AutoCloseable to ResourceHolder and declares no members of
 * its own.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceBase extends ResourceHolder implements Closeable, AutoCloseable {
}
