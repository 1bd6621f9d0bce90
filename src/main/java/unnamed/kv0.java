package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Picks a picture (any image type) for the collection at the given position; returns its Uri, or
 * null when nothing was chosen.
 */
public final class kv0 extends ActivityResultContract<Integer, Uri> {
    /** The position of the last launch. */
    public int position;

    @Override
    public final Intent createIntent(Context context, Integer input) {
        position = input;
        return new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
    }

    @Override
    public final Uri parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
