/*
 * Runs one of three jobs, chosen by kind, as a suspending function of a coroutine scope. Kind 0
 * passes the bitmap and owner's f, v, w and x to pd.s, then wraps the bitmap, the returned uri and
 * extra's g in gd for owner's a. Kind 1 writes the bitmap as PNG to the path in extra. Any other
 * kind passes target and extra to owner's a.v0.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.InputEvent
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BitmapSaveTask(
    val owner: Any,
    val target: Parcelable,
    val extra: Any,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                val bitmap = target as Bitmap
                val cropJob = owner as jd
                val uri = pd.s(cropJob.f, bitmap, cropJob.v, cropJob.w, cropJob.x)
                cropJob.a(gd(bitmap, uri, null, (extra as n4).g))
            }
            1 -> {
                val saver = owner as ImageSaver
                val bitmap = target as Bitmap
                FileOutputStream(extra as String).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                // This runs only after use has closed the stream, so the PNG is fully written
                // before the main-thread task starts; a failed write throws before it is reached.
                withContext(Dispatchers.Main, ImageSaverUiTask(saver, 1))
            }
            else -> {
                (owner as eh0).a.v0(target as Uri, extra as InputEvent)
            }
        }
    }
}
