package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Picks a picture (any image type) for a collection's cover; the input is the collection's id.
 * Returns the picture's Uri, or null when nothing was chosen.
 */
public final class CoverPictureContract extends ActivityResultContract<Integer, Uri> {
    @Override
    public final Intent createIntent(Context context, Integer input) {
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
