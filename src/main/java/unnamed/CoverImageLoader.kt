/*
 * Loads a cover bitmap by running BitmapLoadTask for the holder and position under Dispatchers.IO,
 * then sets the result, which may be null, on the holder's image view.
 */
package unnamed

import android.graphics.Bitmap
import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverImageLoader(
    private val imageHolder: ImageHolder,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // загрузка bitmap в фоновом потоке (Dispatchers.IO)
        val bitmap: Bitmap? = withContext(Dispatchers.IO) {
            BitmapLoadTask(imageHolder, position).invoke()
        }

        (imageHolder.view.imageView as ImageView).setImageBitmap(bitmap)
    }
}
