package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The scan's steps on the main thread, chosen by kind: 0 a file the library already has, 1 the
 * pending batch goes to the library, 2 the scan starts (nothing found yet), 3 the scan ends.
 */
class ScanUiTask(private val scan: CoverCache, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> scan.activeCount.incrementAndGet()
            1 -> {
                val batch = ArrayList(scan.pendingCovers)
                scan.pendingCovers.removeAll(batch)
                scan.activeCount.addAndGet(batch.size)
                // New books join the "new added books" list only when the library had books before
                // the scan (running).
                if (batch.isNotEmpty()) scan.callback.onFilesFound(batch, scan.running.get())
            }
            2 -> scan.entries.clear()
            else -> scan.callback.onScanFinished(scan)
        }
    }
}
