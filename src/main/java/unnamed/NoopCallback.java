/*
 * Implements ActionCallback while declaring no fields or methods of its own.
 */
package unnamed;

public final class NoopCallback implements ActionCallback {
}
