/*
 * Rescans storage for books. It first runs a UI step with mode 2 on the main thread, then scans
 * the app's own download folder, then one mode chosen by settings. UI steps with modes 1 and 3 run
 * last, in that order.
 */
package unnamed

import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App

class DownloadFolderScanner(private val repository: CoverCache) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main, ScanUiTask(repository, 2))

        val appContext = App.getInstance().applicationContext
        // The app's own folder is scanned under every setting, before the chosen mode runs, and it
        // is skipped only when it doesn't exist.
        val projectDir = File(appContext.filesDir, "Comic Reader Downloads")
        if (projectDir.exists()) {
            repository.scanDirectory(projectDir)
        }

        val settings = AppSettings.getInstance()
        // Only one mode runs: scanAll wins over downloads, and downloads wins over the folder
        // list.
        if (settings.fileScanAll) {
            repository.scanAll()
        } else if (settings.fileScanDownloads) {
            val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (downloads.exists()) {
                repository.scanDirectory(downloads)
            }
        } else if (settings.fileScanFilter) {
            repository.scanFilter(settings.dirFilterList.map { it as String })
        }

        withContext(Dispatchers.Main, ScanUiTask(repository, 1))
        withContext(Dispatchers.Main, ScanUiTask(repository, 3))
    }
}
