/*
 * Lists the page image files of one directory for a RecyclerView grid, each paired with a checked
 * flag, sorted by the number in the file name. A tap flips the flag, redraws only that row's
 * checkbox through the "UPDATE_ITEM" payload and hands the page to the listener. A full bind sets
 * the checkbox and starts a CoverImageLoader coroutine for the thumbnail in the host's lifecycle
 * scope. getSelectedPages rebuilds selectedPages from items on every call, so that list is only as
 * fresh as its last call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.PageImage;

/**
 * The image converter's page grid (screen 11): the files of directory ("<page>.jpg" or ".png") in
 * page order. A tap checks or unchecks a page and tells the listener; the checked pages are the
 * ones shared or exported.
 */
public final class PageImageAdapter extends RecyclerView.Adapter<ImageHolder> {
    public final String directory;
    public final ArrayList<PageImage> items = new ArrayList<>();
    /** The checked pages as of the last getSelectedPages (saved with the activity state). */
    public final ArrayList<PageImage> selectedPages = new ArrayList<>();
    public final ValueConsumer listener;

    /**
     * selected: the pages to start checked (restored state), matched by file name; with none given
     * every page starts checked, as the host's select-all state (loadingSearch) says.
     */
    public PageImageAdapter(String directory, List selected, ValueConsumer listener) {
        this.directory = directory;
        this.listener = listener;
        // File.list gives null when directory is not a readable directory; the grid then starts
        // empty rather than failing.
        String[] names = new File(directory).list();
        if (names != null) {
            // Names are ordered by the integer before the last dot, so "2.jpg" precedes "10.jpg".
            // A name with no dot or a non-numeric stem throws here, during construction.
            Arrays.sort(names, Comparator.comparingInt(name -> Integer.parseInt(name.substring(0, name.lastIndexOf('.')))));
            for (String name : names) {
                // A page starts checked when selected is empty, or when any selected page has this
                // exact file name. For example, with selected holding "3.jpg", only 3.jpg starts
                // checked.
                boolean checked = selected.isEmpty();
                for (Object page : selected) {
                    checked |= ((PageImage) page).getFilename().equals(name);
                }
                items.add(new PageImage(name, checked));
            }
        }
        // selectedPages is filled at once, so it matches items before any tap.
        getSelectedPages();
    }

    public final List<PageImage> getItems() {
        return items;
    }

    public final List<PageImage> getSelectedPages() {
        selectedPages.clear();
        for (PageImage page : items) {
            if (page.isChecked()) {
                selectedPages.add(page);
            }
        }
        return selectedPages;
    }

    public final void notifyItem(int position, Object payload) {
        notifyItemChanged(position, payload);
    }

    @Override
    public final ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_page_thumb, parent, false);
        ImageHolder holder = new ImageHolder(view, this);
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            // The position is NO_POSITION while the row is being removed or rebound; such a click
            // is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            PageImage page = items.get(position);
            page.setChecked(!page.isChecked());
            // The payload sends this row to the short bind path, which updates the checkbox
            // without reloading the thumbnail.
            notifyItem(position, "UPDATE_ITEM");
            listener.accept(page);
        });
        return holder;
    }

    @Override
    public final void onBindViewHolder(ImageHolder holder, int position, List<Object> payloads) {
        // Only a payload of "UPDATE_ITEM" takes the checkbox-only path; any other payload, or
        // none, gets a full bind.
        if (payloads.contains("UPDATE_ITEM")) {
            holder.view.checkBox.setChecked(items.get(position).isChecked());
            return;
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public final void onBindViewHolder(ImageHolder holder, int position) {
        holder.view.checkBox.setChecked(items.get(position).isChecked());
        // Holders are reused for other positions, so the previous thumbnail load is cancelled and
        // the image is cleared before the new load starts.
        if (holder.job != null) {
            holder.job.cancel(null);
        }
        holder.view.imageView.setImageBitmap(null);
        // The item view's context is cast to LifecycleOwner, so the grid must sit under such a
        // context; the loads end with that lifecycle's scope.
        holder.job = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) holder.itemView.getContext()),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CoverImageLoader(holder, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
