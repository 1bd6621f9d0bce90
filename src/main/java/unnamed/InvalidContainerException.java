/*
 * Exception for placing a fragment in an unsuitable container. Byte 1 picks the message for a
 * container that is not a FragmentContainerView, and any other byte picks the <fragment> tag
 * message.
 */
package unnamed;

import android.view.ViewGroup;

public final class InvalidContainerException extends p91 {

    public final ViewGroup container;

    public InvalidContainerException(g30 fragment, ViewGroup viewGroup, byte b) {
        super(fragment, b == 1
                ? "Attempting to add fragment " + fragment + " to container " + viewGroup
                        + " which is not a FragmentContainerView"
                : "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
        this.container = viewGroup;
    }
}
