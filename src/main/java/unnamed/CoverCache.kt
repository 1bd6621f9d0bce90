/*
 * Finds book files in Downloads (when enabled), in the media store and on each storage volume, and
 * saves a cover for each one. scanAll drives the scan, and every path found goes through scanFile.
 * scanFile skips hidden files and sends known paths to the main thread. It adds new ones to
 * entries and pendingCovers. saveEntries drops entries already in queuedCovers and launches
 * CoverBatchTask on the IO dispatcher. queueCover saves one cover through BookFiles.saveCover when
 * none exists yet.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.quavilio.comic.Utils
import ru.quavilio.comic.archive.ZipException
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity

/**
 * Walks storage for book files, collecting entries for the list in batches and saving their covers
 * under filesDir/covers.
 */
class CoverCache(
    activity: MainActivity,
    @JvmField val callback: CoverCacheListener
) {
    companion object {
        /**
         * This is read once, when the companion is first used; scanAll walks it only when no
         * storage volume paths come back.
         */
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
            return try {
                // There is one placeholder per mime type, so three types give "mime_type IN
                // (?,?,?)", with the types array bound as arguments; rows come newest first.
                resolver.query(uri, projection, "mime_type IN (${types.joinToString(",") { "?" }})", types, sortOrder)
            } catch (e: Exception) {
                // Cancellation is rethrown so a cancelled coroutine stops; any other failure makes
                // the query yield null, and the media scan then does nothing.
                if (e is CancellationException) {
                    throw e
                }
                null
            }
        }
    }

    @JvmField val holder = ActivityHolder(activity)
    @JvmField val scope: CoroutineScope = activity.lifecycleScope
    @JvmField val activeCount = AtomicInteger(0)
    @JvmField val running = AtomicBoolean(false)
    @JvmField var job: Job? = null

    /**
     * queuedCovers keeps every entry already passed to saveEntries, so each is launched only once;
     * the code here only ever adds to pendingCovers and entries.
     */
    @JvmField val pendingCovers = CopyOnWriteArrayList<CoverEntry>()
    @JvmField val queuedCovers = CopyOnWriteArrayList<CoverEntry>()
    /** The new files the current scan found. */
    @JvmField val entries = CopyOnWriteArrayList<CoverEntry>()

    /**
     * Sources are scanned in a fixed order: Downloads when the setting is on, then the media
     * store, then each storage volume (or rootPath).
     */
    suspend fun scanAll() {
        if (AppSettings.getInstance().fileScanDownloads) {
            val downloads = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )
            if (downloads.exists()) {
                scanDirectory(downloads)
            }
        }

        scanMedia()

        val externalDirs = SystemHelper.getStorageVolumes(App.getInstance().applicationContext)
            .map { it.path }
        val paths = externalDirs.ifEmpty { listOf(rootPath) }
        scanFilter(paths)
    }

    suspend fun scanFilter(paths: List<String>) = paths.forEach { scanDirectory(File(it)) }

    /**
     * This returns null when queryImages gives no cursor. Cursor errors inside the loop end the
     * scan early instead of propagating, and use closes the cursor either way.
     */
    suspend fun scanMedia(): Unit? =
        try {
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
        // An already known path creates no entry; only ScanUiTask with kind 0 runs, on the main
        // thread.
        if (BookRepository.getInstance().paths.contains(path)) {
            withContext(Dispatchers.Main, ScanUiTask(this, 0))
            return
        }
        val cover = BookFiles.fromPath(path)
        if (cover != null) {
            entries.add(cover)
            pendingCovers.add(cover)
            // pending entries are handed on in batches of three or more
            if (pendingCovers.size >= 3) {
                withContext(Dispatchers.Main, ScanUiTask(this, 1))
            }
        }
    }

    suspend fun scanDirectory(dir: File) {
        // An explicit stack replaces recursion, so a deep tree cannot overflow the call stack; a
        // directory whose listFiles gives null counts as empty.
        val directories = Stack<File>()
        val fileFilter = ScanFileFilter()
        directories.push(dir)
        while (!directories.empty()) {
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
            // An existing cover file ends the call, so repeated requests for the same sha1 open no
            // archive.
            if (BookFiles.getCoverFile(App.getInstance().applicationContext, cover.sha1).exists()) return
            val type = Utils.getExt(cover.path)
            val archive = archiveOf(cover.path, type) ?: return
            val saved = BookFiles.saveCover(cover.sha1, archive)
            // The main-thread update runs only when saveCover reports success; with no archive,
            // nothing is saved.
            if (saved) {
                withContext(Dispatchers.Main, UiUpdateCoroutine(this, cover, null, 1) as suspend CoroutineScope.() -> Unit)
            }
        } catch (e: ZipException) {
            // the cover is skipped on failure
        } catch (e: ImageDecodeException) {
            // the cover is skipped on failure
        }
    }

    /** The archive of the book, by extension or else by its first bytes; null when neither is a comic type. */
    private fun archiveOf(path: String, type: String) =
        (ru.quavilio.comic.ComicDocument(path, type).archive()
            ?: ru.quavilio.comic.ComicDocument(path, Utils.getExtByMagicBytes(path)).archive())

    /** Deletes the saved cover of the entry. */
    fun deleteEntry(entry: CoverEntry) {
        // The result of delete is ignored, so a missing cover is not an error.
        BookFiles.getCoverFile(App.getInstance().applicationContext, entry.sha1).delete()
    }

    fun saveEntries(covers: AbstractList<CoverEntry>) {
        val alreadyQueued = queuedCovers
        val result = ArrayList<CoverEntry>()
        // covers is copied first so the loop reads a snapshot. Equal entries within one call both
        // pass, because queuedCovers is updated only after the loop.
        for (cover in covers.toList()) {
            if (!alreadyQueued.contains(cover)) {
                result.add(cover)
            }
        }
        // Entries are marked queued before the launch, so a later call skips them even if the
        // batch has not started.
        alreadyQueued.addAll(result)
        // This runs in the activity's lifecycle scope, so the batch is cancelled along with the
        // activity.
        scope.launch(Dispatchers.IO, block = CoverBatchTask(result, this))
    }
}
