package unnamed;

import android.view.View;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Clicks on a book-detail path row; kind 4 opens the detail book from that path (the viewer's
 * file index), returning to the detail screen (request 2) when the reader closes.
 */
public final class PathItemClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;
    public final byte kind;

    public PathItemClickListener(MainActivity activity, int position, byte kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                activity.openComic(activity.detailBookFile, position, 2);
                break;
        }
    }
}
