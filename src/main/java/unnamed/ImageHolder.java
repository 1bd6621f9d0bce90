/*
 * A grid holder that keeps its adapter, the thumbnail and check-box views found once at
 * construction, and a Job slot for a thumbnail load.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Job;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;

/** A page of the converter's grid: its thumbnail (loaded by CoverImageLoader) and check mark. */
public final class ImageHolder extends RecyclerView.ViewHolder {
    public final PageImageAdapter adapter;
    public final Views view;
    /**
     * Starts null; nothing in this class sets or cancels it.
     */
    public Job job;

    public ImageHolder(View itemView, PageImageAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.view = new Views(itemView.findViewById(R.id.thumb_image), itemView.findViewById(R.id.thumb_check));
    }

    /**
     * Pairs the two child views so findViewById runs once per holder, not on every bind.
     */
    public static final class Views {
        public final ImageView imageView;
        public final CheckBox checkBox;

        public Views(ImageView imageView, CheckBox checkBox) {
            this.imageView = imageView;
            this.checkBox = checkBox;
        }
    }
}
