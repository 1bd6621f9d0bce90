// Stand-in for Google's User Messaging Platform (UMP, not served here): default parameters only.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
