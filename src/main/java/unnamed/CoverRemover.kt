/*
 * Deletes each pending entry through the cache host, then removes it from the host's entries list.
 */
package unnamed

import java.util.ArrayList

class CoverRemover(
    private val pending: ArrayList<CoverEntry>,
    private val host: CoverCache
) {

    suspend fun invoke() {
        for (entry in pending) {
            host.deleteEntry(entry)
            host.entries.remove(entry)
        }
    }
}
