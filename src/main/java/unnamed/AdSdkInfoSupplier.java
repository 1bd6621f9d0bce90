/*
 * Builds an ActivityBinding on demand: createInstance reads the Context and AdConfig from the two
 * injected providers and the shared SdkInfo, initializes the shared ads manager with them, and
 * binds a remote "getSdkConstants" call into the binding. Nothing is cached, so each call repeats
 * all of this.
 */
package unnamed;

import android.content.Context;

public final class AdSdkInfoSupplier implements InstanceProvider {
    public final ContextProvider contextProvider;
    public final LazyProvider configSupplier;

    public AdSdkInfoSupplier(
            ContextProvider contextProvider,
            LazyProvider configSupplier) {
        this.contextProvider = contextProvider;
        this.configSupplier = configSupplier;
    }

    @Override
    public final ActivityBinding createInstance() {
        Context context = contextProvider.getContext();
        AdConfig adConfig = (AdConfig) configSupplier.get();
        SdkInfo sdkInfo = SdkInfoHolder.sdkInfo;
        // The binding at the end takes sdkInfo, so SdkInfoHolder.sdkInfo must already be set
        // before createInstance runs, and it is checked before any ads manager work starts.
        CommonUtils.checkNotNull(sdkInfo);
        AppContext appContext = AppContext.instance;
        appContext.adsManager.initialize(context, PlatformInfo.newInstance(), adConfig);
        JsonConverter converter = JsonConverters.DEFAULT;
        // The same default converter is passed for both the request and the response of the
        // getSdkConstants call.
        RemoteFunction function = appContext.adsManager.initialize(context, PlatformInfo.newInstance(), adConfig)
                .call("google.afma.sdkConstants.getSdkConstants", converter, converter);
        return new ActivityBinding(context, function, PlatformInfo.newInstance(), sdkInfo);
    }
}
