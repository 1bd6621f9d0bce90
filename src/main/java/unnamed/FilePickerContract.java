package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.io.File;

import io.github.obriza.androidfilepicker.ui.FilePickerActivity;

/**
 * The file picker as an activity-result contract: FilePickerActivity in file mode, titled by the
 * request and opened at the folder of its first book; returns the chosen file, or null.
 */
public final class FilePickerContract extends ActivityResultContract<CollectionPathsRequest, String> {
    /** The request of the last launch. */
    public CollectionPathsRequest request;

    @Override
    public final Intent createIntent(Context context, CollectionPathsRequest input) {
        request = input;
        Intent intent = new Intent(context, FilePickerActivity.class)
                .putExtra("arg_title", input.title)
                .putExtra("arg_file_pick", true);
        if (!input.paths.isEmpty()) {
            intent.putExtra(FilePickerActivity.ARG_START_PATH, new File((String) input.paths.get(0)).getParent());
        }
        return intent;
    }

    @Override
    public final String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra(FilePickerActivity.RESULT_FILE_PATH);
    }
}
