package unnamed;

import java.io.File;
import java.util.ArrayList;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;

/**
 * Kind 0, on the executor: finds the book paths whose file is gone and posts kind 1 with them.
 * Kind 1, on the main thread: hands them to the task's callback, if it still has one.
 */
public final class BookListRunnable implements Runnable {
    public final BookListTask task;
    public final byte kind;
    public final ArrayList<CoverEntry> missing;

    public BookListRunnable(BookListTask task, byte kind) {
        this(task, new ArrayList<>(), kind);
    }

    public BookListRunnable(BookListTask task, ArrayList<CoverEntry> missing, byte kind) {
        this.task = task;
        this.missing = missing;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            for (BookFile2 book : task.books) {
                for (String path : book.getPaths()) {
                    if (!new File(path).exists()) {
                        missing.add(new CoverEntry(book.getSha1(), path));
                    }
                }
            }
            task.loader.handlerHolder.handler.post(new BookListRunnable(task, missing, (byte) 1));
            return;
        }
        MainListener callback = task.callback;
        if (callback != null) {
            callback.onMissingPaths(missing);
        }
    }
}
