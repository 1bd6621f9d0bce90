// Stand-in for Google's User Messaging Platform (UMP, not served here): the error of a consent
// step (none arises without a consent server).
package com.google.android.ump;

public final class FormError {
}
