/*
 * Reduces a TaskState to a kind and two codes. The kinds are 3 for terminal, 2 for stopped, 0 for
 * idle and 1 for anything else.
 */
package unnamed;

public final class StatusCode {
    public final byte kind;
    public final int primary;
    public final int secondary;

    public StatusCode(int kind, int primary, int secondary) {
        this.kind = (byte) kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static StatusCode fromState(TaskState state) {
        // The checks run in order, so a state that is both terminal and stopped yields kind 3.
        // Only kind 1 carries the task's codes; the others get zeros.
        if (state.terminal) {
            return new StatusCode(3, 0, 0);
        }
        if (state.stopped) {
            return new StatusCode(2, 0, 0);
        }
        if (state.idle) {
            return new StatusCode(0, 0, 0);
        }
        int primary = state.primaryCode;
        int secondary = state.secondaryCode;
        return new StatusCode(1, primary, secondary);
    }

    public final boolean isTerminal() {
        return this.kind == 3;
    }
}
