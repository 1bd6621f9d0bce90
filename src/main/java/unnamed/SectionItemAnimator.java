package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** Item animator of the library lists: items fade and move, a rebound item doesn't flash. */
public final class SectionItemAnimator extends DefaultItemAnimator {
    public SectionItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
