/*
 * Builds the request payload for a consent-information call, sent through the UMP SDK, as a
 * TabPagerBinding. The one static method reads the application from appContextHolder, stored
 * values from its value store, and the debug flag from debugSettings. It then collects locale,
 * device, screen and package details from the platform, and on API 28+ it also reads display
 * cutouts from the activity's window. Each step fills one field of the binding. Any failure,
 * including the missing-application-ID error, leaves through rethrow unchanged, so callers see the
 * original exception type.
 */
package unnamed;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;

public final class ConsentRequestFactory {
    /**
     * Supplies the Application, used for the package manager, resources and package name, and the
     * value store whose readAll result becomes storedValues.
     */
    public final ListBuilder appContextHolder;
    /**
     * Only its debugMessages flag is read; when set, the request asks for
     * PREVIEWING_DEBUG_MESSAGES.
     */
    public final ParseResult debugSettings;

    /**
     * Used only on API 28 and above, to reach the window's root insets for cutout data.
     */
    public final MainActivity activity;

    public ConsentRequestFactory(ListBuilder appContextHolder,
                                 MainActivity activity,
                                 ParseResult debugSettings, SortOrderResolver sortOrderResolver) {
        this.appContextHolder = appContextHolder;
        this.debugSettings = debugSettings;
        this.activity = activity;
    }


    /**
     * Fields are filled in a fixed order on one builder, which is returned. Nothing is caught and
     * swallowed except NameNotFoundException from the two package-manager lookups.
     */
    public static TabPagerBinding buildConsentRequest(ConsentRequestFactory consentRequestFactory) {
        try {
            TabPagerBinding paramsBuilder = new TabPagerBinding((byte) 6);
            paramsBuilder.storedValues = Collections.emptyMap();
            paramsBuilder.debugFeatures = Collections.emptyList();


            Application applicationContext = (Application) consentRequestFactory.appContextHolder.application;
            String appId = null;
            if (TextUtils.isEmpty(null)) {
                ApplicationInfo applicationInfo = null;
                try {
                    // 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // populated. If the package is not found, applicationInfo stays null, appId
                    // stays empty, and the exception below is thrown.
                    applicationInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 128);
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (applicationInfo != null && applicationInfo.metaData != null) {
                    appId = applicationInfo.metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
                }
                // A missing tag, a missing meta-data bundle and an empty string all end here. The
                // DataSupplier with code 3 passes through the outer catch and rethrow unchanged.
                if (TextUtils.isEmpty(appId)) {
                    throw new DataSupplier(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            } else {
                appId = null;
            }
            paramsBuilder.appId = appId;
            if (consentRequestFactory.debugSettings.debugMessages) {
                ArrayList debugFeatures = new ArrayList();
                debugFeatures.add(DebugFeature.PREVIEWING_DEBUG_MESSAGES);
                paramsBuilder.debugFeatures = debugFeatures;
            } else {
                paramsBuilder.debugFeatures = Collections.emptyList();
            }
            // Replaces the empty map set earlier with whatever the value store currently holds.
            paramsBuilder.storedValues = ((ValueStore) consentRequestFactory.appContextHolder.valueStore).readAll();
            paramsBuilder.optionFlag = Boolean.FALSE;
            // A BCP 47 tag such as "en-US", taken from the JVM default locale rather than from the
            // resources configuration.
            paramsBuilder.languageTag = Locale.getDefault().toLanguageTag();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.platform = 1;
            deviceInfo.apiLevel = Build.VERSION.SDK_INT;
            deviceInfo.model = Build.MODEL;
            deviceInfo.platform = 2;
            paramsBuilder.deviceInfo = deviceInfo;
            Configuration configuration = applicationContext.getResources().getConfiguration();
            applicationContext.getResources().getConfiguration();
            ScrollableListBinding scrollableListBinding = new ScrollableListBinding((byte) 20);
            scrollableListBinding.cutouts = Collections.emptyList();
            // Width and height come in dp from the configuration, while density is the
            // pixel-per-dp factor, for example 2.75 on many phones.
            scrollableListBinding.widthDp = configuration.screenWidthDp;
            scrollableListBinding.heightDp = configuration.screenHeightDp;
            scrollableListBinding.density = (double) applicationContext.getResources().getDisplayMetrics().density;
            ArrayList arrayList = null;

            // On older APIs, or when the window, decor view, insets or cutout is absent, arrayList
            // stays null and an empty cutout list is sent.
            if (Build.VERSION.SDK_INT >= 28) {
                Window window = consentRequestFactory.activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();

                DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();

                if (displayCutout != null) {
                    displayCutout.getSafeInsetBottom();
                    arrayList = new ArrayList();
                    // Each non-null bounding rectangle is copied edge by edge into an IntegerQuad
                    // in the same pixel coordinates. A cutout with no rectangles yields an empty
                    // list.
                    for (Rect rect : displayCutout.getBoundingRects()) {
                        if (rect != null) {
                            IntegerQuad integerQuad = new IntegerQuad();
                            int left = rect.left;
                            integerQuad.left = left;
                            int right = rect.right;
                            integerQuad.right = right;
                            integerQuad.top = rect.top;
                            integerQuad.bottom = rect.bottom;
                            arrayList.add(integerQuad);
                        }
                    }
                }
            }

            // This guarantees cutouts is never null in the payload.
            scrollableListBinding.cutouts = arrayList == null ? Collections.emptyList() : arrayList;

            paramsBuilder.screenInfo = scrollableListBinding;
            // If this lookup fails, versionCode is simply left unset, while package name and label
            // are still filled.
            PackageInfo packageInfo = null;
            try {
                packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused2) {
            }
            ScrollPanelBinding scrollPanelBinding = new ScrollPanelBinding((byte) 20, false);
            scrollPanelBinding.packageName = applicationContext.getPackageName();
            CharSequence applicationLabel = applicationContext.getPackageManager().getApplicationLabel(applicationContext.getApplicationInfo());
            scrollPanelBinding.appLabel = applicationLabel != null ? applicationLabel.toString() : null;
            if (packageInfo != null) {
                // On API 28+ the long version code also carries versionCodeMajor in its upper 32
                // bits. For example, versionCode 42 with no major part becomes "42".
                long versionCode = Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
                scrollPanelBinding.versionCode = Long.toString(versionCode);
            }
            paramsBuilder.appInfo = scrollPanelBinding;
            paramsBuilder.serializer = new ByteSerializer((byte) 6);
            return paramsBuilder;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The generic T is inferred as RuntimeException at the call site, so checked exceptions escape
     * without being declared or wrapped. It never returns, and the caller's throw only satisfies
     * the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
