/*
 * Loads one page of a comic archive into a page view. It shows the progress bar and decodes the
 * page named at position on the IO dispatcher through PageDecodeTask. It then shows the bitmap,
 * and when the adapter's state cache holds a state for that position, it posts ViewRunnable with
 * that state to the image.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import android.widget.ProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.quavilio.comic.archive.ComicArchive
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView

class PageLoadTask(
    val binding: PageBinding,
    val archive: ComicArchive,
    val position: Int,
    val adapter: PageAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progress: View = binding.progress as ProgressBar
        val image = binding.image as PageImageView
        progress.visibility = View.VISIBLE
        image.visibility = View.INVISIBLE
        // A position outside the page list ends the task, leaving the progress bar shown and the
        // image hidden.
        val name = archive.pages.getOrNull(position) ?: return
        // The memory saver setting picks RGB_565, which uses two bytes per pixel instead of four.
        val config = if (AppSettings.getInstance().memorySaver) Bitmap.Config.RGB_565 else Bitmap.Config.ARGB_8888
        val bitmap: Bitmap? = withContext(Dispatchers.IO, PageDecodeTask(archive, name, config, 3))
        // the page is shown only if the loading scope was not cancelled meanwhile
        if (scope.isActive) {
            progress.visibility = View.INVISIBLE
            image.visibility = View.VISIBLE
            image.setImageBitmap(bitmap)
            val cache = adapter.stateCache
            if (cache != null) {
                val state = cache.states[position]
                if (state != null) {
                    // post queues the restore on the view's message queue, so it runs after the
                    // bitmap has been set.
                    image.post(ViewRunnable(image, state, 26))
                }
            }
        }
    }
}
