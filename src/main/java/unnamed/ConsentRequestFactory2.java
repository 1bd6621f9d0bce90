/*
 * Assembles a ConsentRequest from caller values and data read from the Application. buildRequest
 * fills RequestParams, nests them in RequestSettings with the application ID, form config, device
 * info, app info and stored preference tokens, then wraps the settings together with a timestamp.
 * The application ID, form config, device info and app info are kept in fields once obtained, so
 * later calls reuse them. Every write to a builder's instance is preceded by ensureMutable.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

public final class ConsentRequestFactory2 {

    public final Application application;

    /**
     * Null means the ID has not been found yet. An empty value stays cached and is not read again,
     * while a null from missing meta-data triggers a new lookup on each call.
     */
    public String applicationId = null;

    public FormConfig formConfig;
    public DeviceInfo deviceInfo;
    /**
     * Stays null when package info cannot be read, so buildAppInfo is tried again on the next
     * request.
     */
    public AppInfo appInfo = null;

    public ConsentRequestFactory2(Application application) {
        super();
        this.application = application;
    }

    /**
     * Builds a {@link ConsentRequest} from the given values and the cached application ID,
     * form, device and app data.
     *
     * @return a {@link ConsentRequest} instance.
     */
    public final ConsentRequest buildRequest(
            int numberOfTags,
            long primaryPhpTagForConsent,
            String debugDeviceHashedId) {

        final MessageBuilder requestBuilder = ConsentRequest.newBuilder();
        final MessageBuilder settingsBuilder = RequestSettings.newBuilder();
        final MessageBuilder returnRequestBuilder = RequestParams.newBuilder();

        returnRequestBuilder
                .ensureMutable();
        RequestParams.setNumberOfTags((RequestParams) returnRequestBuilder.instance,
                numberOfTags);

        // Optional fields are set only when they are given: a null hashed ID is left out, and so
        // is a tag of 0 or below, for example -1.
        if (debugDeviceHashedId != null) {
            returnRequestBuilder
                    .ensureMutable();
            RequestParams.setDebugDeviceHashedId((RequestParams) returnRequestBuilder.instance,
                    debugDeviceHashedId);
        }

        if (primaryPhpTagForConsent > 0) {
            returnRequestBuilder
                    .ensureMutable();
            RequestParams.setPrimaryPhpTag((RequestParams) returnRequestBuilder.instance,
                    primaryPhpTagForConsent);
        }

        // The params are built first so they can be stored inside the settings.
        RequestParams params = (RequestParams) returnRequestBuilder.build();
        settingsBuilder
                .ensureMutable();
        RequestSettings.setParams((RequestSettings) settingsBuilder.instance,
                params);

        // Reads the ID from the manifest meta-data only while no ID is held. A missing package or
        // missing meta-data leaves it null.
        if (applicationId == null) {
            BaseBundle metaData = null;
            try {
                metaData =
                        application
                                .getPackageManager()
                                .getApplicationInfo(
                                        application.getPackageName(),
                                        PackageManager.GET_META_DATA)
                                .metaData;
            } catch (PackageManager.NameNotFoundException e) {
                // no meta-data available; the ID stays unset
            }

            if (metaData != null) {
                applicationId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }

            // Warns whenever the ID is null or empty. A null ID is looked up again on the next
            // call, so the warning repeats.
            if (TextUtils.isEmpty(applicationId)) {
                Log.w(
                        "UserMessagingPlatform",
                        "The UMP SDK requires a valid application ID in your AndroidManifest.xml"
                                + " through a com.google.android.gms.ads.APPLICATION_ID meta-data tag."
                                + "\nExample AndroidManifest:"
                                + "\n"
                                + "    <meta-data\n"
                                + "        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n"
                                + "        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        // An empty ID is still set here; only null is left out.
        if (applicationId != null) {
            settingsBuilder
                    .ensureMutable();
            RequestSettings.setApplicationId((RequestSettings) settingsBuilder.instance, applicationId);
        }

        // The form config and device info are built on first use and then reused by every request.
        if (formConfig == null) {
            formConfig = buildFormConfig();
        }
        settingsBuilder
                .ensureMutable();
        RequestSettings.setFormConfig((RequestSettings) settingsBuilder.instance,
                formConfig);

        if (deviceInfo == null) {
            deviceInfo = buildDeviceInfo();
        }
        settingsBuilder
                .ensureMutable();
        RequestSettings.setDeviceInfo((RequestSettings) settingsBuilder.instance,
                deviceInfo);

        if (appInfo == null) {
            appInfo = buildAppInfo();
        }
        // The app info is omitted from the settings when the package info could not be read.
        if (appInfo != null) {
            settingsBuilder
                    .ensureMutable();
            RequestSettings.setAppInfo((RequestSettings) settingsBuilder.instance,
                    appInfo);
        }

        // Reads a string preference. When it is non-empty, TokenIterator splits it and each token
        // is added as a stored value in order.
        final String ext = PreferenceManager.getDefaultSharedPreferences(application).getString("", "");
        if (ext != null && !ext.isEmpty()){
            TokenIterator itr = new TokenIterator(ext);
            while (itr.hasNext()) {
                String str = (String) itr.next();
                settingsBuilder
                        .ensureMutable();
                RequestSettings.addStoredValue((RequestSettings)
                                settingsBuilder.instance,
                        str);
            }
        }
        RequestSettings settings = ((RequestSettings) settingsBuilder.build());

        requestBuilder
                .ensureMutable();
        ConsentRequest.setSettings(
                (ConsentRequest) requestBuilder.instance,
                settings);

        // The timestamp is taken per call, so each request carries its build time in milliseconds.
        long currentTime = System.currentTimeMillis();
        requestBuilder
                .ensureMutable();
        ConsentRequest.setTimestamp(
                (ConsentRequest) requestBuilder.instance,
                currentTime);

        return (ConsentRequest) requestBuilder.build();
    }

    /**
     * Builds a form config that holds only its default value; buildRequest caches it.
     */
    private FormConfig buildFormConfig() {
        final MessageBuilder formConfigBuilder = FormConfig.newBuilder();

        formConfigBuilder.ensureMutable();
        FormConfig.setDefaultValue((FormConfig) formConfigBuilder.instance);

        FormConfig formConfig = (FormConfig) formConfigBuilder.build();
        return formConfig;
    }

    /**
     * Builds device info, using Build.VERSION.SDK_INT as the API level.
     */
    private DeviceInfo buildDeviceInfo() {
        final MessageBuilder deviceBuilder = DeviceInfo.newBuilder();

        final int os = Build.VERSION.SDK_INT;
        deviceBuilder
                .ensureMutable();
        DeviceInfo.setApiLevel(
                (DeviceInfo) deviceBuilder.instance,
                os);

        final String modelName = Build.MODEL;
        deviceBuilder
                .ensureMutable();
        DeviceInfo.setModel(
                (DeviceInfo) deviceBuilder.instance);

        {
            deviceBuilder
                    .ensureMutable();
            DeviceInfo.setOsType(
                    (DeviceInfo) deviceBuilder.instance);
        }

        final String osVersion = Build.VERSION.RELEASE;
        deviceBuilder
                .ensureMutable();
        DeviceInfo.setOsVersion(
                (DeviceInfo) deviceBuilder.instance);

        final DeviceInfo deviceInfo = ((DeviceInfo) deviceBuilder.build());
        return deviceInfo;
    }

    private AppInfo buildAppInfo() {

        final String packageName = application.getPackageName();

        PackageInfo info = null;
        try {
            info = application.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // package not found; no app info is built
        }
        // Without package info no AppInfo is built, and the caller leaves the field out.
        if (info == null) {
            return null;
        }

        final MessageBuilder builder = AppInfo.newBuilder();

        // On API 28 and newer the long version code is used, and older releases use the int
        // versionCode. Either one is stored as a decimal string, for example 1042 becomes "1042".
        final String versionCode = Long.toString(
                Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
        builder.ensureMutable();
        AppInfo.setVersion((AppInfo) builder.instance, versionCode);

        builder.ensureMutable();
        AppInfo.setPackageName((AppInfo) builder.instance, packageName);

        return (AppInfo) builder.build();
    }


}
