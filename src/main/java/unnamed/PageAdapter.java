package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.LinkedHashSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;

/**
 * The horizontal reader's pages: one PageImageView per page of the open archive, each decoded by
 * PageLoadTask. Taps on a page go to the reader's gesture detector (its tap zones).
 */
public final class PageAdapter extends PagerAdapter {
    public final Context context;
    public final GestureDetector gestureDetector;
    public final ComicViewModel viewModel;
    /** The pages the pager holds now. */
    public final LinkedHashSet<ComicPageHolder> pages = new LinkedHashSet<>();
    /** The open book; null while none is shown. */
    public ComicArchive archive;
    /** The saved page states of the open book. */
    public ViewState stateCache;
    /** Parent of the page loads of the open book; cancelling it stops them all. */
    public Job loadTask;

    public PageAdapter(Context context, GestureDetector gestureDetector, ComicViewModel viewModel) {
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.viewModel = viewModel;
    }

    /** Shows the pages of a newly opened archive. */
    public final void setArchive(ComicArchive archive) {
        this.archive = archive;
        stateCache = viewModel.state;
        notifyDataSetChanged();
    }

    /** Closes the open archive and drops its pages. */
    public final void clearCache() {
        if (archive != null) {
            archive.close();
        }
        archive = null;
        stateCache = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return archive == null ? 0 : archive.pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ComicPageHolder) object).binding.root;
    }

    /** Every page is built again after the archive changes. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ComicPageHolder holder = new ComicPageHolder(PageBinding.inflate(LayoutInflater.from(context), container));
        PageImageView image = (PageImageView) holder.binding.image;
        image.setOnTouchListener(new TouchListener(gestureDetector, (byte) 0));
        applyBorders(holder);
        container.addView((View) holder.binding.root);
        pages.add(holder);
        loadPage(holder, position, archive);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ComicPageHolder holder = (ComicPageHolder) object;
        if (holder.task != null) {
            holder.task.cancel(null);
        }
        recycle(holder);
        ((PageImageView) holder.binding.image).setImageBitmap(null);
        container.removeView((View) holder.binding.root);
        pages.remove(holder);
    }

    public final void loadPage(ComicPageHolder holder, int position, ComicArchive archive) {
        if (loadTask == null) {
            loadTask = JobKt.Job(null);
        }
        holder.position = position;
        holder.needsReload = false;
        holder.task = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(loadTask)),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageLoadTask(holder.binding, archive, position, this));
    }

    /** Saves the page's zoom and offsets and frees its bitmap. */
    public final void recycle(ComicPageHolder holder) {
        PageImageView image = (PageImageView) holder.binding.image;
        Drawable drawable = image.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            if (stateCache != null) {
                Point translation = image.getTranslation();
                stateCache.states.put(holder.position, new DocState(image.currentScale, translation.x, translation.y));
            }
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }

    /** Pads each page by the border setting, on the axis the page is fitted to. */
    public final void applyScaleSettings() {
        for (ComicPageHolder holder : pages) {
            applyBorders(holder);
        }
    }

    /** Fits each page again, for a changed fit mode or border. */
    public final void redraw() {
        for (ComicPageHolder holder : pages) {
            ((PageImageView) holder.binding.image).fit();
        }
    }

    private static void applyBorders(ComicPageHolder holder) {
        AppSettings settings = AppSettings.getInstance();
        ActionController.applyPadding((View) holder.binding.image, settings.useHorizontalBorders, settings.horizontalBorders, settings.horizontalScaleType);
    }
}
