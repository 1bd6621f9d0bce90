package unnamed;

/** Failure helpers of the generated view bindings and adapters. */
public final class BindingErrors {

    /** A required view is missing from its layout. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void reportInvalid(String message) {
        throw new IllegalStateException(message);
    }

    /** A when over an enum met a value it has no branch for. */
    public static void reportUnreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
