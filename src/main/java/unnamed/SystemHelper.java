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

import org.json.JSONObject;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

/**
 * Width is returned in dp, truncated; on API 30 and later it is the current window's width, so in
 * split screen it can be less than the display.
 */
public abstract class SystemHelper {
  public static final int getDisplayWidthDp(Activity activity) {
    DisplayMetrics dm = activity.getResources().getDisplayMetrics();
    int widthPx;
    if (Build.VERSION.SDK_INT >= 30) {
      WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
      widthPx = metrics.getBounds().width();
    } else {
      widthPx = dm.widthPixels;
    }
    // Pixels are divided by density, e.g. 1080 px at density 2.625 gives 411.43, returned as 411.
    return (int) ((float) widthPx / dm.density);
  }

  /**
   * Returns only ANR exits of this same process at or after since; gives an empty list below API
   * 30 or when the query throws.
   */
  public static List getAnrExitReasonsSince(Context context, long since) {
    if (Build.VERSION.SDK_INT >= 30) {
      ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
      List<ApplicationExitInfo> exitReasons;
      try {
        // Pid 0 and max count 0 ask for every recorded exit of the package, not a single pid.
        exitReasons = activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0);
      } catch (Exception e) {
        return EmptyLists.EMPTY;
      }

      String processName = ProcessNameUtils.getProcessName(context);
      List list = new ArrayList<>();
      for (ApplicationExitInfo info : exitReasons) {
        // reason 6 is an ANR of this process
        if (info.getTimestamp() >= since && info.getReason() == 6 && Checks.areEqual(info.getProcessName(), processName)) {
          list.add(info);
        }
      }
      return list;
    }
    return EmptyLists.EMPTY;
  }

  /**
   * Sizes are measured only for the "mounted" state and otherwise stay 0; each StatFs read is
   * guarded separately, so one failing leaves just that value at 0.
   */
  public static StorageVolumeInfo createStorageVolumeInfo(String path, String state, boolean isRemovable) {
    long total = 0L;
    long free = 0L;
    if ("mounted".equals(state)) {
      StatFs statFs;
      try {
        statFs = new StatFs(path);
        // Block size times count, e.g. 4096 * 1,000,000 blocks = 4,096,000,000 bytes.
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
    // State must not be null here; both callers drop volumes whose state is null.
    if (state.equals("mounted")) {
      mountState = MountState.MOUNTED;
    } else if (state.equals("unmounted")) {
      mountState = MountState.UNMOUNTED;
    } else {
      mountState = MountState.UNKNOWN;
    }

    return new StorageVolumeInfo(path, mountState, isRemovable, total, free);
  }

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

  /**
   * On API 30 and later, volumes without a directory or state are skipped. Older releases go
   * through reflection, where any failure ends the scan and returns only the volumes gathered so
   * far.
   */
  public static final qc0 getStorageVolumes(Context context) {
    StorageManager storageManager = (StorageManager) context.getSystemService("storage");
    if (Build.VERSION.SDK_INT >= 30) {
      qc0 volumes = ThemeUtils.createList();
      for (StorageVolume volume : storageManager.getStorageVolumes()) {
        File directory = volume.getDirectory();
        String state = volume.getState();
        String path = directory != null ? directory.getAbsolutePath() : null;
        if (path != null && state != null) {
          volumes.add(createStorageVolumeInfo(path, state, volume.isRemovable()));
        }
      }
      return ThemeUtils.toList(volumes);
    }

    qc0 volumes = ThemeUtils.createList();
    try {
      // hidden StorageManager/StorageVolume API on older releases
      Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
      Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
      Method getPath = storageVolumeClazz.getMethod("getPath");
      Method isRemovable = storageVolumeClazz.getMethod("isRemovable");

      // GetState is optional; without it the state comes from Environment for the volume path.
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
            // A result that is not a Boolean counts as not removable.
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

    return ThemeUtils.toList(volumes);
  }

  /**
   * API 30 and later ask for all-files access; older releases check the WRITE_EXTERNAL_STORAGE
   * grant instead.
   */
  public static boolean hasAllFilesAccess(Context context) {
    boolean granted;
    if (Build.VERSION.SDK_INT >= 30) {
      granted = Environment.isExternalStorageManager();
    } else {
      granted = h8.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
    }

    return granted;
  }

  /**
   * && binds tighter than ||, so this is (proActivated and disablingAds), or adsRemoved, or an
   * active reward.
   */
  public static final boolean isProEnabled() {
    return AppSettings.getInstance().proActivated && AppSettings.getInstance().disablingAds
        || AppSettings.getInstance().adsRemoved || AppSettings.getInstance().isRewardedActive();
  }

  /**
   * The per-app settings screen is tried first; if handing it to requester throws, the general
   * all-files screen is tried, and if that also throws a long toast is shown.
   */
  public static void requestAllFilesAccess(Activity activity, vp2 requester) {
    Uri uri = Uri.parse("package:" + activity.getPackageName());
    Intent intent = (new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")).addCategory("android.intent.category.DEFAULT").setData(uri);

    try {
      requester.p(intent, null);
    } catch (Exception e) {
      Intent fallback = new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");

      try {
        requester.p(fallback, null);
      } catch (Exception e1) {
        Toast.makeText(activity.getApplicationContext(), R.string.error_open_all_files_access, 1).show();
      }
    }
  }

  /**
   * Only entries with a non-empty trace are reported, and an entry is skipped when the session has
   * no details. A null tag list returns at once and drops the remaining entries. Does nothing
   * below API 30.
   */
  public static void reportAnrTraces(ReportSession session, ScrollableListBinding rm, SessionProvider sessionProvider, ReportSender reportSender, SnapshotConfig config, List anrList) {
    if (Build.VERSION.SDK_INT >= 30) {
      for (ApplicationExitInfo info : (List<ApplicationExitInfo>) anrList) {
        String trace;
        try {
          InputStream traceStream = info.getTraceInputStream();
          if (traceStream == null) {
            trace = null;
          } else {
            // The reader is closed on both the success and failure paths; any read error counts as
            // no trace.
            BufferedReader reader = new BufferedReader(new InputStreamReader(traceStream, oh.a), 8192);
            String text;
            try {
              text = StreamUtils.readAll(reader);
            } catch (Throwable t) {
              CloseableUtils.closeFinally(reader, t);
              throw t;
            }
            reader.close();
            trace = text;
          }
        } catch (Exception e) {
          trace = null;
        }

        if (trace != null && trace.length() != 0) {
          long anrTimestamp = info.getTimestamp();
          session.ensureReady();
          ReportDetails details = session.details;
          if (details == null) {
            continue;
          }

          long anrTimeMs = info.getTimestamp();
          Context context = config.context;
          String processName = ProcessNameUtils.getProcessName(context);
          String tracerDirName;
          // Non-main processes get a separate directory: ':' becomes '-' and the name is
          // URI-encoded, e.g. "app:sync" gives "tracer-app-sync".
          if (processName.equals(context.getPackageName())) {
            tracerDirName = "tracer";
          } else {
            tracerDirName = "tracer-" + Uri.encode(processName.replace(':', '-'));
          }

          File tracerDir = FileUtils2.subDir(new File(context.getCacheDir(), tracerDirName), "main_snapshots");
          List snapshotList = EmptyLists.EMPTY;
          if (tracerDir.exists() && tracerDir.isDirectory()) {
            try {
              File[] files = tracerDir.listFiles();
              // This throw lands in the catch below, so the directory is deleted.
              if (files == null) {
                throw new IllegalArgumentException("Required value was null.");
              }

              if (files.length > 1) {
                // Files sort by path, that is by name within one directory, so the order is by
                // string rather than by number.
                Arrays.sort(files);
              }

              // newest snapshot first
              for (int i = 0, j = files.length - 1; i < j; i++, j--) {
                File swap = files[i];
                files[i] = files[j];
                files[j] = swap;
              }

              qc0 snapshots = ThemeUtils.createList();
              for (File file : files) {
                String name = file.getName();
                Matcher matcher = ((Pattern) SnapshotConfig.FILE_PATTERN.pattern).matcher(name);
                RegexMatch match = matcher.matches() ? new RegexMatch(matcher, name) : null;
                if (match != null) {
                  MatchGroupValues groupValues = (MatchGroupValues) match.groupValues;
                  if (groupValues == null) {
                    groupValues = new MatchGroupValues(match);
                    match.groupValues = groupValues;
                  }
                  // A non-numeric group 1 throws here and also drops the whole directory.
                  long timestamp = Long.parseLong((String) groupValues.get(1));
                  snapshots.add(new TraceSnapshot(FileUtils2.readText(file), timestamp));
                }
              }

              snapshotList = ThemeUtils.toList(snapshots);
            } catch (Throwable t) {
              // unreadable snapshots are dropped together with their directory
              FileUtils2.deleteRecursively(tracerDir);
            }
          }

          if (!snapshotList.isEmpty()) {
            int sectionStart = e01.H(trace, "\nDALVIK THREADS", 0, false, 6);
            int insertPos = -1;
            if (sectionStart >= 0) {
              int mainThreadStart = e01.H(trace, "\n\"main\"", sectionStart, false, 4);
              if (mainThreadStart < 0) {
                int lineEnd = e01.H(trace, "\n", sectionStart + 1, false, 4);
                if (lineEnd >= 0) {
                  insertPos = lineEnd + 1;
                }
              } else {
                insertPos = e01.H(trace, "\n\n\"", mainThreadStart + 1, false, 4) + 2;
              }
            }

            // A negative insertPos leaves the trace unchanged. Otherwise each snapshot becomes a
            // pseudo thread block, and the rest of the original trace follows after one blank
            // line.
            if (insertPos >= 0) {
              StringBuilder sb = new StringBuilder();
              sb.append(trace, 0, insertPos);
              for (TraceSnapshot snap : (List<TraceSnapshot>) snapshotList) {
                sb.append("\"SNAPSHOT main\" tid=1 (");
                // Age relative to the ANR, e.g. ANR at 10,000 ms and snapshot at 9,250 ms gives
                // "750ms before".
                sb.append(anrTimeMs - snap.timestamp);
                sb.append("ms before)\n");
                sb.append(snap.content);
                sb.append('\n');
              }

              trace = sb.append('\n').append(trace, insertPos, trace.length()).toString();
            }
          }

          byte[] traceBytes = trace.getBytes(oh.a);
          // Returning here skips every ANR entry after the current one as well.
          rm.resetTags(2);
          List tagList = (List) rm.tags;
          if (tagList == null) {
            Logger.warn("Cannot get prev tags after clear");
            return;
          }

          JSONObject report = ReportBuilder.build(details, tagList, new Date(info.getTimestamp()), null, 0L, 0L, 244);
          RequestOptions options = sessionProvider.createOptions();
          reportSender.send(10, traceBytes, report, EmptyCollection.INSTANCE, options);
        } else {
          info.getDescription();
        }
      }
    }
  }

  /**
   * On API 30 and later this always opens all-files settings with withRationale as requester.
   * Without isSdkWorkaround the permission is requested directly, with no rationale check.
   */
  public static void requestStoragePermission(MainActivity activity, vp2 withRationale, vp2 withoutRationale, boolean isSdkWorkaround) {
    int sdk = Build.VERSION.SDK_INT;
    if (sdk >= 30) {
      requestAllFilesAccess(activity, withRationale);
      return;
    }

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

      // With a rationale due, the confirm dialog receives both requesters; otherwise the
      // permission is requested at once.
      if (showRationale) {
        DialogManager.getInstance().showConfirmDialog(activity, withRationale, withoutRationale);
      } else {
        withoutRationale.p("android.permission.WRITE_EXTERNAL_STORAGE", null);
      }
      return;
    }

    withoutRationale.p("android.permission.WRITE_EXTERNAL_STORAGE", null);
  }

  public static void enableEdgeToEdge(Window window) {
    View decorView = window.getDecorView();
    // 256 is SYSTEM_UI_FLAG_LAYOUT_STABLE; OR keeps the flags already set.
    decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 256);
    window.setDecorFitsSystemWindows(false);
  }

  public static void disableFitsSystemWindows(Window window) {
    window.setDecorFitsSystemWindows(false);
  }

  public static void setSurroundingText(EditorInfo info, CharSequence text) {
    // The text is reported as beginning at offset 0 of the editor content.
    info.setInitialSurroundingSubText(text, 0);
  }

  public static void setNodeStateDescription(AccessibilityNodeInfo info, CharSequence value) {
    info.setStateDescription(value);
  }

  public static void setFrameRateCompat(Surface surface, float surfaceFrameRate) {
    // A rate of exactly 0 uses default compatibility (0); any other rate is marked fixed-source
    // (1).
    int frameRateCompatibility = surfaceFrameRate == 0.0F ? 0 : 1;

    try {
      surface.setFrameRate(surfaceFrameRate, frameRateCompatibility);
    } catch (IllegalStateException e) {
      Logger2.logError("VideoFrameReleaseHelper", "Failed to call Surface.setFrameRate", e);
    }
  }
}
