package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import io.github.obriza.androidfilepicker.ui.FilePickerActivity;

/**
 * The folder picker as an activity-result contract: it opens FilePickerActivity at the given
 * start folder and returns the folder chosen there, or null when it was closed. Kind 7 takes its
 * start folder in a LaunchRequest, kind 8 as a plain path.
 */
public final class FolderPickerContract extends ActivityResultContract<Object, String> {
    public final byte kind;

    public FolderPickerContract(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context context, Object input) {
        String startPath = kind == 7 ? ((LaunchRequest) input).startPath : (String) input;
        return new Intent(context, FilePickerActivity.class).putExtra(FilePickerActivity.ARG_START_PATH, startPath);
    }

    @Override
    public final String parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null;
        }
        return intent.getStringExtra(FilePickerActivity.RESULT_FILE_PATH);
    }
}
