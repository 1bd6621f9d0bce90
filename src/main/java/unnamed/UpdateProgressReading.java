/*
 * Progress reading identified only by a sha1 string, which drives equality, hashing and its text
 * form.
 */
package unnamed;

public final class UpdateProgressReading implements ProgressReading {
    public final String sha1;

    public UpdateProgressReading(String str) {
        this.sha1 = str;

    }

    @Override
    public final boolean equals(Object obj) {
        // Two readings are equal when their sha1 strings match; a null sha1 on this instance makes
        // equals and hashCode throw NullPointerException.
        if (this != obj) {
            if (obj instanceof UpdateProgressReading) {
                if (this.sha1.equals(((UpdateProgressReading) obj).sha1))
                    return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.sha1.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateProgressReading(sha1=" + this.sha1 + ")";
    }
}
