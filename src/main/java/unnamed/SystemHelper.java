/*
 * Static helpers for platform-dependent work: converting screen width to dp, listing storage
 * volumes with their sizes and mount states, and checking or requesting broad storage access. It
 * also combines settings flags into a pro status and wraps a few window, input and accessibility
 * calls. Most methods branch on SDK_INT, with reflection as the path for older releases.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.ext.SdkExtensions;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public abstract class SystemHelper {
  /**
   * Window bounds are used on API 30 and above, display metrics below. The pixel width is divided
   * by density and truncated, so 1080 px at density 2.625 gives 411.43, returned as 411.
   */
  public static final int getDisplayWidthDp(Activity activity) {
    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
    int widthPx;
    if (Build.VERSION.SDK_INT >= 30) {
      WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
      widthPx = metrics.getBounds().width();
    } else {
      widthPx = dm.widthPixels;
    }
    return (int) ((float) widthPx / dm.density);
  }

  /**
   * Sizes stay 0 unless the state is exactly "mounted". Total and free space are measured in
   * separate try blocks, so a failure in one leaves the other intact.
   */
  public static StorageVolumeInfo createStorageVolumeInfo(String path, String state, boolean isRemovable) {
    long total = 0L;
    long free = 0L;
    if ("mounted".equals(state)) {
      StatFs statFs;
      try {
        statFs = new StatFs(path);
        // Bytes are block size times block count, for example 4096 × 1,000,000 = 4,096,000,000.
        total = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
      } catch (Exception e) {
      }

      try {
        statFs = new StatFs(path);
        free = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
      } catch (Exception e) {
      }
    }

    MountState mountState;
    // This calls equals on state, so state must not be null; both callers skip null states before
    // calling. Any string other than "mounted" or "unmounted" maps to UNKNOWN.
    if (state.equals("mounted")) {
      mountState = MountState.MOUNTED;
    } else if (state.equals("unmounted")) {
      mountState = MountState.UNMOUNTED;
    } else {
      mountState = MountState.UNKNOWN;
    }

    return new StorageVolumeInfo(path, mountState, isRemovable, total, free);
  }

  /**
   * This wrapper and the window-metrics, state-description, decor-fits and surrounding-text
   * wrappers below call framework methods added in API 30, so callers must check the SDK first.
   */
  public static Icon createAdaptiveIcon(Uri uri) {
    return Icon.createWithAdaptiveBitmapContentUri(uri);
  }

  public static Rect getWindowBounds(WindowManager windowManager) {
    return windowManager.getCurrentWindowMetrics().getBounds();
  }

  public static void queryExtensionVersion(int extension) {
    SdkExtensions.getExtensionVersion(extension);
  }

  public static CharSequence getNodeStateDescription(AccessibilityNodeInfo info) {
    return info.getStateDescription();
  }

  public static final List<StorageVolumeInfo> getStorageVolumes(Context context) {
    StorageManager storageManager = (StorageManager) context.getSystemService("storage");
    // The public volume list is used here. Volumes with no directory or no state are left out
    // rather than reported as unknown.
    if (Build.VERSION.SDK_INT >= 30) {
      List<StorageVolumeInfo> volumes = new ArrayList<>();
      for (StorageVolume volume : storageManager.getStorageVolumes()) {
        File directory = volume.getDirectory();
        String state = volume.getState();
        String path = directory != null ? directory.getAbsolutePath() : null;
        if (path != null && state != null) {
          volumes.add(createStorageVolumeInfo(path, state, volume.isRemovable()));
        }
      }
      return volumes;
    }

    // Below API 30 the volume list is read through reflection. Any exception stops the loop, and
    // the volumes collected up to that point are still returned.
    List<StorageVolumeInfo> volumes = new ArrayList<>();
    try {
      // hidden StorageManager/StorageVolume API on older releases
      Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
      Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
      Method getPath = storageVolumeClazz.getMethod("getPath");
      Method isRemovable = storageVolumeClazz.getMethod("isRemovable");

      // getState is optional. When it is absent, the state is taken from Environment for the
      // volume's path instead.
      Method getState = null;
      try {
        getState = storageVolumeClazz.getMethod("getState");
      } catch (NoSuchMethodException e) {
      }

      Object volumeArray = getVolumeList.invoke(storageManager);
      if (volumeArray != null) {
        int length = Array.getLength(volumeArray);
        for (int i = 0; i < length; i++) {
          Object storageVolume = Array.get(volumeArray, i);
          String path = (String) getPath.invoke(storageVolume);
          if (path != null) {
            Object removable = isRemovable.invoke(storageVolume);
            // A result that is not a Boolean, including null, counts as not removable.
            Boolean removableValue = removable instanceof Boolean ? (Boolean) removable : null;
            boolean isRemovableResult = removableValue != null ? removableValue : false;
            String state;
            if (getState != null) {
              state = (String) getState.invoke(storageVolume);
            } else {
              state = Environment.getExternalStorageState(new File(path));
            }

            if (state != null) {
              volumes.add(createStorageVolumeInfo(path, state, isRemovableResult));
            }
          }
        }
      }
    } catch (Exception e) {
    }

    return volumes;
  }

  /**
   * API 30 and above asks whether the app is the external storage manager. Older releases compare
   * the write permission check against 0, the granted result.
   */
  public static boolean hasAllFilesAccess(Context context) {
    boolean granted;
    if (Build.VERSION.SDK_INT >= 30) {
      granted = Environment.isExternalStorageManager();
    } else {
      granted = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    return granted;
  }

  /**
   * && binds tighter than ||, so pro is (activated and disabling ads), or ads removed, or an
   * active reward. adsRemoved alone is enough.
   */
  public static final boolean isProEnabled() {
    return AppSettings.getInstance().proActivated && AppSettings.getInstance().disablingAds
        || AppSettings.getInstance().adsRemoved || AppSettings.getInstance().isRewardedActive();
  }

  /**
   * The first intent targets this package's own settings page through a "package:" URI.
   */
  public static void requestAllFilesAccess(Activity activity, ActivityResultLauncher requester) {
    Uri uri = Uri.parse("package:" + activity.getPackageName());
    Intent intent = (new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")).addCategory("android.intent.category.DEFAULT").setData(uri);

    try {
      requester.launch(intent);
    } catch (Exception e) {
      // If launching fails, the general all-files list without data is tried. If that also fails,
      // a long toast reports the error.
      Intent fallback = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");

      try {
        requester.launch(fallback);
      } catch (Exception e1) {
        Toast.makeText(activity.getApplicationContext(), R.string.error_open_all_files_access, 1).show();
      }
    }
  }

  /**
   * On API 30 and above, the all-files-access flow runs through the withRationale launcher and the
   * runtime permission is never requested.
   */
  public static void requestStoragePermission(MainActivity activity, ActivityResultLauncher withRationale, ActivityResultLauncher withoutRationale, boolean isSdkWorkaround) {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 30) {
      requestAllFilesAccess(activity, withRationale);
      return;
    }

    // The rationale check runs only when the workaround flag is set. Otherwise the permission is
    // requested directly at the end.
    if (isSdkWorkaround) {
      boolean showRationale;
      if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_EXTERNAL_STORAGE")) {
        showRationale = false;
      } else if (sdk >= 32) {
        showRationale = activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
      } else if (sdk == 31) {
        try {
          PackageManager packageManager = activity.getApplication().getPackageManager();
          Method method = PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class);
          showRationale = (Boolean) method.invoke(packageManager, "android.permission.WRITE_EXTERNAL_STORAGE");
        } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
          showRationale = activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
        }
      } else {
        showRationale = activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
      }

      // When a rationale is due, the confirm dialog receives both launchers. Otherwise the write
      // permission is requested straight away.
      if (showRationale) {
        ActionController.getInstance().showConfirmDialog(activity, withRationale, withoutRationale);
      } else {
        withoutRationale.launch("android.permission.WRITE_EXTERNAL_STORAGE");
      }
      return;
    }

    withoutRationale.launch("android.permission.WRITE_EXTERNAL_STORAGE");
  }

  public static void enableEdgeToEdge(Window window) {
    View decorView = window.getDecorView();
    // OR-ing keeps every flag already set and adds 256. Decor fitting is then turned off so
    // content can draw behind the system bars.
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 256);
    window.setDecorFitsSystemWindows(false);
  }

  public static void disableFitsSystemWindows(Window window) {
    window.setDecorFitsSystemWindows(false);
  }

  public static void setSurroundingText(EditorInfo info, CharSequence text) {
    // The whole text is passed as surrounding text with an initial offset of 0.
    info.setInitialSurroundingSubText(text, 0);
  }

  public static void setNodeStateDescription(AccessibilityNodeInfo info, CharSequence value) {
    info.setStateDescription(value);
  }
}
