package unnamed;

import java.util.Locale;

public final class FileExtensions {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /** A byte count in binary units, e.g. 1536 gives "1.5 KB" (one decimal above bytes). */
    public static String formatSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), unit == 0 ? "%.0f %s" : "%.1f %s", value, UNITS[unit]);
    }
}
