package unnamed

import android.graphics.Bitmap
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2

// Несколько корутинных блоков в одном классе; caseIndex выбирает исполняемую ветку.
internal class CoverWorker(
    private var caseIndex: Byte,
    private var payload: Any?,
    private var value: Any?
) {
    suspend fun invoke(): Any? {
        when (this.caseIndex.toInt()) {
            0 -> {
                val repository = this.payload as CoverRepository
                val book = this.value as BookFile2
                val firstPath = book.firstPath
                // An empty path gives an empty size string instead of measuring File("").
                val size = if (firstPath.length == 0)
                    ""
                else
                    FileExtensions.formatSize(File(firstPath).length())

                val lastModified = PopupHelper.formatDate(book.lastModified)
                // Size and date are computed here; only the result delivery runs on the main
                // thread.
                withContext(Dispatchers.Main) { CoverSizeTask(repository, size, lastModified, 0).invoke() }
            }

            1 -> {
                val repository = this.payload as CoverRepository
                val name = this.value as String
                // Decodes at one sixth of the screen size, e.g. 1080x1920 gives 180x320.
                val width = UiUtils.getScreenWidth() / 6
                val height = UiUtils.getScreenHeight() / 6
                val context = App.getInstance().applicationContext
                val file = CoverFiles.findFile(context, name)
                var bitmap: Bitmap? = null
                if (file != null && file.exists()) {
                    bitmap = BitmapDecoder.decodeSampled(
                        file.absolutePath,
                        width, height, true
                    )
                }
                // Posted even when the file is absent, so the receiver can get a null bitmap.
                withContext(Dispatchers.Main) { UiUpdateCoroutine(bitmap, repository, 0).invoke() }
            }

            2 -> {
                val cache = this.payload as CoverCache
                val entries = this.value as ArrayList<CoverEntry>
                val context = App.getInstance()
                // имена уже сохранённых обложек
                val existing: Set<String> = File(context.filesDir, "covers").list()?.toHashSet() ?: emptySet()

                // An entry is missing when its path is empty or has no file of that name in
                // covers.
                val missing = entries.filter { it.path.length == 0 || !existing.contains(it.path) }

                // The main thread is only called when something is missing.
                if (missing.isNotEmpty()) {
                    withContext(Dispatchers.Main) { UiUpdateCoroutine(cache, missing, 2).invoke() }
                }
            }

            3 -> {
                val cropper = this.payload as CoverCropper
                val path = this.value as String
                // Half screen size, larger than the one-sixth thumbnails in case 1.
                val reqWidth = UiUtils.getScreenWidth() / 2
                val reqHeight = UiUtils.getScreenHeight() / 2
                val bitmap = BitmapDecoder.decodeSampled(path, reqWidth, reqHeight, false)
                withContext(Dispatchers.Main) { UiUpdateCoroutine(cropper, bitmap, 3).invoke() }
            }

            4 -> {
                val item = this.value as ReportItem
                val list = this.payload as List<*>
                Closeables.reportBuilder.build(list, item)
            }

            5 -> {
                val holder = this.value as UriLoader
                val uri = this.payload as Uri
                holder.loader.loadFromUri(uri)
            }

            6 -> {
                val store = this.payload as jy0
                val stateFlow = store.e
                val collector = this.value as z10
                val state = stateFlow.b() as qz0
                // A current state that is not pr is passed to store.g before collecting starts.
                if (state !is pr) {
                    store.g.p(tx0(state))
                }

                val predicate = UiUpdateCoroutine(state, 8)
                val mapper = DataStoreCollector(1, collector)
                val matched = dr0()
                // Values are dropped while predicate (built from the current state) returns true,
                // then unwrapped by DataStoreCollector kind 1.
                stateFlow.a(TakeWhileCollector(matched, mapper, predicate))
            }

            7 -> {
                // Cases 7 and 8 return their call's result; every other case returns Unit.
                return (this.value as suspend (Any?) -> Any?).invoke(this.payload)
            }

            8 -> return (this.value as ServiceHolder).service.process(this.payload as Request)
            else -> (this.value as StringEmitter).emit(this.payload as String)
        }
        return Unit
    }
}
