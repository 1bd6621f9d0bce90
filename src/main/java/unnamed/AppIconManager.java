package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class AppIconManager {

    /**
     * The icon whose alias was enabled by setAppIcon. While none was, the manifest default
     * (DEFAULT, the only alias enabled there) is the current one.
     */
    public static PageLayout getCurrentIcon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        for (PageLayout icon : PageLayout.values()) {
            int state = packageManager.getComponentEnabledSetting(new ComponentName(context, icon.componentName));
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return icon;
            }
        }
        return PageLayout.DEFAULT;
    }
}
