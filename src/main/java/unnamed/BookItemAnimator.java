package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the book lists: items fade and move, a rebound item doesn't flash. */
public final class BookItemAnimator extends DefaultItemAnimator {
    public BookItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
