/*
 * Declares a listener with start, stop and handle hooks, each taking no arguments.
 */
package unnamed;

public interface Callback {
    void onStart();

    void onStop();

    void handle();
}
