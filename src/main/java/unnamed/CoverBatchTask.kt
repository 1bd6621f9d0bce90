package unnamed

import kotlinx.coroutines.CoroutineScope

/** Saves the covers of the entries one after another, off the main thread. */
class CoverBatchTask(
    private val covers: List<CoverEntry>,
    private val scan: CoverCache
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (cover in covers) {
            scan.queueCover(cover)
        }
    }
}
