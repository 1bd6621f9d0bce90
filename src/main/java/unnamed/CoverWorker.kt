/*
 * Runs one of several cover jobs chosen by caseIndex, reading value and payload as the types that
 * branch expects. Each branch does its file and bitmap work on the caller's dispatcher, then
 * switches to Dispatchers.Main to hand the result to a repository, cache, collection holder, panel
 * or cropper, some through UiUpdateCoroutine with a mode number.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2

// Несколько корутинных блоков в одном классе; caseIndex выбирает исполняемую ветку.
class CoverWorker(
    private var value: Any?,
    private var payload: Any?,
    private var caseIndex: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No branch is written for 3, so caseIndex 3, any value above 5 and any negative value all
        // reach the else branch and treat payload as a CoverCropper.
        when (this.caseIndex.toInt()) {
            0 -> {
                val repository = this.payload as CoverRepository
                val book = this.value as BookFile2
                val firstPath = book.firstPath
                // An empty first path shows an empty size string; otherwise the file's byte length
                // is formatted, and File.length gives 0 for a file that doesn't exist.
                val size = if (firstPath.length == 0)
                    ""
                else
                    FileExtensions.formatSize(File(firstPath).length())

                val lastModified = PopupHelper.formatDate(book.lastModified)
                withContext(Dispatchers.Main) { repository.showInfo(size, lastModified) }
            }

            1 -> {
                val repository = this.payload as CoverRepository
                val name = this.value as String
                // The cover is decoded at a sixth of the screen in each dimension, so 1080 x 2400
                // gives 180 x 400; a missing file leaves bitmap null, which still goes to the UI
                // step with mode 0.
                val width = UiUtils.getScreenWidth() / 6
                val height = UiUtils.getScreenHeight() / 6
                val context = App.getInstance().applicationContext
                val file = BookFiles.getCoverFile(context, name)
                var bitmap: Bitmap? = null
                if (file.exists()) {
                    bitmap = BitmapDecoder.decodeSampled(
                        file.absolutePath,
                        width, height, true
                    )
                }
                withContext(Dispatchers.Main, UiUpdateCoroutine(bitmap, repository, null, 0) as suspend CoroutineScope.() -> Unit)
            }

            2 -> {
                val cache = this.payload as CoverCache
                val entries = this.value as ArrayList<CoverEntry>
                val context = App.getInstance()
                // имена уже сохранённых обложек
                val existing: Set<String> = File(context.filesDir, "covers").list()?.toHashSet() ?: emptySet()

                // An entry counts as missing when its path is empty or its sha1 is not a file name
                // in the covers folder; a folder that can't be listed makes every entry missing.
                // With covers holding only abc, entries abc and def leave just def.
                val missing = entries.filter { it.path.length == 0 || !existing.contains(it.sha1) }

                if (missing.isNotEmpty()) {
                    withContext(Dispatchers.Main, UiUpdateCoroutine(cache, missing, null, 2) as suspend CoroutineScope.() -> Unit)
                }
            }

            4 -> {
                val holder = this.payload as ListDisplayModel.CollectionHolder
                val sha1s = this.value as List<*>
                // A chosen cover picture wins over the collage of the books' covers.
                val custom = BookFiles.getCoverFile(App.getInstance(), "collection_" + holder.collectionId)
                // Collections whose books have no saved cover yet get no collage.
                val bitmap = if (custom.exists()) {
                    BitmapDecoder.decodeSampled(custom.absolutePath, 500, 500, false)
                } else try {
                    // Only IllegalArgumentException is caught and gives a null cover; any other
                    // failure propagates.
                    CoverCollage.fromPaths(sha1s)
                } catch (e: IllegalArgumentException) {
                    null
                }
                withContext(Dispatchers.Main) { holder.showCover(bitmap) }
            }

            5 -> {
                val panel = this.payload as CollectionPanel
                val uri = this.value as Uri
                // The picture goes to a local file, which the cropper (screen 16) opens; one that
                // can't be read gives a null path and a message.
                val file = File(App.getInstance().cacheDir, "cover_" + panel.collectionId)
                val path = if (BookFiles.saveCoverPicture(uri, file)) file.path else null
                // The path is null when the save failed, and it still reaches
                // CoverLoadContinuation on the main thread.
                withContext(Dispatchers.Main, CoverLoadContinuation(panel.collectionId, null, panel, path) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                val cropper = this.payload as CoverCropper
                val path = this.value as String
                // The cropper source uses half the screen size, so 1080 x 2400 gives 540 x 1200.
                val reqWidth = UiUtils.getScreenWidth() / 2
                val reqHeight = UiUtils.getScreenHeight() / 2
                val bitmap = BitmapDecoder.decodeSampled(path, reqWidth, reqHeight, false)
                withContext(Dispatchers.Main, UiUpdateCoroutine(cropper, bitmap, null, 3) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
