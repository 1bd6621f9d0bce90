package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookInfo;

/**
 * A book row (layoutVariant 0) or card (1): its cover loads off the main thread (CoverWorker kind
 * 1, loadHandle), its size and date line too (kind 0, coverJob); the bar shows the reading progress.
 */
public final class CoverRepository extends RecyclerView.ViewHolder {
    public final BookListAdapter adapter;
    public final BookItemBinding binding;
    public final byte layoutVariant;
    public Job coverJob;
    public Job loadHandle;

    public CoverRepository(BookListAdapter adapter, BookItemBinding binding, byte layoutVariant) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        this.layoutVariant = layoutVariant;
    }

    /** The placeholder until the cover is loaded, and no size line. */
    public final void resetItemState() {
        binding.cover.coverImage.setImageBitmap(null);
        binding.cover.coverImage.setVisibility(View.INVISIBLE);
        binding.cover.placeholder.setVisibility(View.VISIBLE);
        binding.infoText.setText("");
    }

    public final void resetProgress() {
        LinearProgressIndicator progressBar = binding.progressBar;
        progressBar.setMax(0);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /** Loads the saved cover of the book; a load still running for the row is cancelled first. */
    public final void bindItemState(String sha1) {
        if (loadHandle != null) {
            loadHandle.cancel(null);
        }
        loadHandle = BuildersKt.launch(adapter.imageLoader, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker(sha1, this, (byte) 1));
    }

    /** Pages read of the book, as stored when the reader closed it; hidden while it was never opened. */
    public final void bindProgress(String sha1) {
        BookInfo info = BookmarkStore.getInstance().getBookInfo(sha1);
        LinearProgressIndicator progressBar = binding.progressBar;
        if (info == null || info.getMaxPages() <= 0) {
            progressBar.setVisibility(View.INVISIBLE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(info.getMaxPages());
        progressBar.setProgress(info.getPage() + 1);
    }

    public final void showPlaceholder() {
        binding.cover.coverImage.setVisibility(View.INVISIBLE);
        binding.cover.placeholder.setVisibility(View.VISIBLE);
    }

    /** The size and date line, from CoverWorker kind 0. */
    public final void showInfo(String size, String date) {
        binding.infoText.setText(size.isEmpty() ? date : size + " · " + date);
    }

    /** The info button: the book's detail screen. */
    public final void handleClick(View view, BookFile2 book) {
        adapter.clickListener.activity.openBook(book, true, 1);
    }
}
