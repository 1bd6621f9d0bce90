package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import ru.quavilio.comic.archive.ComicArchive

/**
 * Decodes one page of the archive at screen size; null when it can't be read or decoded. kind is the
 * case the caller names (3, a page decode), the one case this task has.
 */
class PageDecodeTask(
    val archive: ComicArchive,
    val name: String,
    val config: Bitmap.Config,
    val kind: Int
) : suspend (CoroutineScope) -> Bitmap? {

    override suspend fun invoke(scope: CoroutineScope): Bitmap? {
        val metrics = Resources.getSystem().displayMetrics
        return try {
            // The pager decodes neighbouring pages at once; the archive reads one entry at a time.
            val bytes = synchronized(archive) { archive.readEntryBytes(name) }
            archive.decode(bytes, metrics.widthPixels, metrics.heightPixels, config)
        } catch (e: Exception) {
            null
        } catch (e: OutOfMemoryError) {
            null
        }
    }
}
