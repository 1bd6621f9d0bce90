package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** Views of one page of the horizontal reader (R.layout.page): a spinner over the page image. */
public final class PageBinding {
    public final Object root;
    public final Object progress;
    public final Object image;

    public PageBinding(Object root, Object progress, Object image) {
        this.root = root;
        this.progress = progress;
        this.image = image;
    }

    public static PageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.page, parent, false);
        return new PageBinding(root, root.findViewById(R.id.page_progress), root.findViewById(R.id.page_image));
    }
}
