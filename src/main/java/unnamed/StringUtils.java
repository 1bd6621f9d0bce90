package unnamed;

import android.content.Context;

import java.io.File;

public final class StringUtils {

    /** The picture the user chose as app background (BackgroundImage.CUSTOM_IMAGE). */
    public static File getCustomBackgroundFile(Context context) {
        return new File(context.getFilesDir(), "custom_background");
    }
}
