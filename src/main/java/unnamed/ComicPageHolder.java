package unnamed;

import kotlinx.coroutines.Job;

/** One page view of the horizontal reader and the coroutine loading its bitmap. */
public final class ComicPageHolder {
    public final PageBinding binding;
    public int position;
    public Job task;
    /** Set when onStop released the bitmap; onStart loads the page again. */
    public boolean needsReload;

    public ComicPageHolder(PageBinding binding) {
        this.binding = binding;
    }
}
