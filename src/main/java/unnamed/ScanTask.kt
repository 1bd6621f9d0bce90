package unnamed

import android.database.Cursor
import android.database.CursorIndexOutOfBoundsException
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import java.io.File
import java.util.AbstractList
import java.util.EmptyStackException
import java.util.Stack
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity

/**
 * Walks storage for book files, collecting entries for the list in batches and saving their covers
 * through coverStore.
 */
class ScanTask(
    activity: MainActivity,
    val callback: ScanListener
) {
    companion object {
        val rootPath: String = Environment.getExternalStorageDirectory().absolutePath

        fun queryImages(): Cursor? {
            val resolver = App.getInstance().applicationContext.contentResolver
            val uri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
            // mime types of every known format
            val types = FileType.entries
                .filter { it != FileType.UNKNOWN }
                .map { it.mimeTypes }
                .flatMap { it.asList() }
                .toTypedArray()
            // Cancellation is rethrown so the coroutine still stops; any other query failure gives
            // null, which callers treat as no results.
            return try {
                resolver.query(uri, projection, "mime_type =?", types, sortOrder)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    throw e
                }
                null
            }
        }
    }

    val scope = activity.lifecycleScope
    val activeCount = AtomicInteger(0)
    val running = AtomicBoolean(false)
    var job: Job? = null

    val pendingCovers = CopyOnWriteArrayList<CoverEntry>()
    val queuedCovers = CopyOnWriteArrayList<CoverEntry>()

    val coverStore = ArchiveReader(App.readerConfig, ReaderMode.SCANNING)

    /**
     * Order is Downloads (only when the setting is on), then the media index, then every storage
     * root.
     */
    suspend fun scanDownloads() {
        if (AppSettings.getInstance().fileScanDownloads) {
            val downloads = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            if (downloads.exists()) {
                scanDirectory(downloads)
            }
        }

        scanMedia()

        val externalDirs = StorageHelper.getStorageDirs(App.getInstance().applicationContext)
            .map { it.path }
        // With no storage directories reported, the whole external storage root is walked instead.
        val paths = externalDirs.ifEmpty { listOf(rootPath) }
        scanPaths(paths)
    }

    suspend fun scanPaths(paths: List<String>) = paths.forEach { scanDirectory(File(it)) }

    suspend fun scanMedia(): Unit? =
        try {
            // use closes the cursor even when the loop throws.
            queryImages()?.use { cursor ->
                while (cursor.moveToNext()) {
                    val column = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (column == -1) {
                        continue
                    }
                    scanFile(cursor.getString(column))
                }
            }
        } catch (e: CursorIndexOutOfBoundsException) {
            Unit
        } catch (e: IllegalStateException) {
            Unit
        }

    suspend fun scanFile(path: String) {
        val file = File(path)
        val parent = file.parentFile
        // hidden files and files in hidden folders are skipped unless hidden files are scanned
        if (!AppSettings.getInstance().fileScanHidden &&
            (file.name.startsWith(".") || parent?.name?.startsWith(".") == true))
            return
        // A path the repository already holds is not parsed again; only the UI step with code 0
        // runs.
        if (BookRepository.getInstance().paths.contains(path)) {
            withContext(Dispatchers.Main, ScanUiTask(this, 0))
            return
        }
        val cover = BookFiles.fromPath(path)
        if (cover != null) {
            pendingCovers.add(cover)
            // pending entries are handed on in batches of three or more
            if (pendingCovers.size >= 3) {
                withContext(Dispatchers.Main, ScanUiTask(this, 1))
            }
        }
    }

    /**
     * Depth-first walk with an explicit stack, so deep folder trees cannot overflow the call
     * stack.
     */
    suspend fun scanDirectory(dir: File) {
        val directories = Stack<File>()
        val fileFilter = ScanFileFilter()
        directories.push(dir)
        while (!directories.empty()) {
            // listFiles gives null for unreadable folders or non-directories; these count as
            // empty.
            val files = directories.pop().listFiles(fileFilter) ?: arrayOf()
            try {
                for (child in files) {
                    if (child.isDirectory) directories.push(child) else scanFile(child.absolutePath)
                }
            } catch (e: EmptyStackException) {
                // the walk goes on with the remaining directories
            }
        }
    }

    suspend fun queueCover(cover: CoverEntry) {
        try {
            val archive = coverStore.open(cover.path)
            // A file under filesDir/covers named by the entry id means the cover exists, so
            // nothing is written.
            if (File(File(App.getInstance().applicationContext.filesDir, "covers"), cover.sha1).exists()) return
            val saved = BookFiles.saveCover(cover.sha1, archive)
            if (saved) {
                withContext(Dispatchers.Main, CoverUiTask(this, cover, 1))
            }
        } catch (e: IllegalStateException) {
            // the cover is skipped on failure
        }
    }

    fun queueCovers(covers: AbstractList<CoverEntry>) {
        val alreadyQueued = queuedCovers
        val result = ArrayList<CoverEntry>()
        for (item in hj.n0(covers)) {
            val cover = item as CoverEntry
            if (!alreadyQueued.contains(cover)) {
                result.add(cover)
            }
        }
        // Entries are recorded before the batch starts, so a call made while it runs will not
        // queue them again.
        alreadyQueued.addAll(result)
        scope.launch(Dispatchers.IO, block = CoverBatchTask(result, this))
    }
}
