/*
 * Accepts a value for a numbered position.
 */
package unnamed;

public interface ValueSink {
    void accept(int index, Object value);
}
