/*
 * Builds one of three processor setups on each get call, chosen by the variant byte. Instance
 * providers are read directly through their instance field. The two lazy providers are asked with
 * get each time. The same provider slots are cast to different types per variant, so each slot
 * must hold the matching type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.Map;

public final class ProviderFactory implements ValueProvider {
    public final byte variant;
    public final InstanceProvider providerContextProvider;
    public final BaseLazyProvider networkSourceProvider;
    public final InstanceProvider viewProvider;
    public final InstanceProvider contextProvider;
    public final BaseLazyProvider serviceLocatorProvider;

    public ProviderFactory(InstanceProvider providerContextProvider, LazyProvider networkSourceProvider, InstanceProvider viewProvider, InstanceProvider contextProvider, LazyProvider serviceLocatorProvider, byte variant) {
        this.variant = variant;
        this.providerContextProvider = providerContextProvider;
        this.networkSourceProvider = networkSourceProvider;
        this.viewProvider = viewProvider;
        this.contextProvider = contextProvider;
        this.serviceLocatorProvider = serviceLocatorProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // Variant 0: the view slot holds a View and the context slot holds an Activity.
                return new PrimaryProcessor((ProviderContext) this.providerContextProvider.instance, (NetworkSource) this.networkSourceProvider.get(), (View) this.viewProvider.instance, (Activity) this.contextProvider.instance, (ServiceLocator) this.serviceLocatorProvider.get());
            case 1:
                // Variant 1: the view slot holds a Map and the context slot a Context, and a
                // SecondaryProcessor is built with a trailing flag of 0.
                return new SecondaryProcessor((ProviderContext) this.providerContextProvider.instance, (NetworkSource) this.networkSourceProvider.get(), (Map) this.viewProvider.instance, (Context) this.contextProvider.instance, (ServiceLocator) this.serviceLocatorProvider.get(), (byte) 0);
        }
        // Any other variant: the view slot holds a ViewSource and the context slot a Map.
        return new PrimaryProcessor((ProviderContext) this.providerContextProvider.instance, (NetworkSource) this.networkSourceProvider.get(), (ViewSource) this.viewProvider.instance, (Map) this.contextProvider.instance, (ServiceLocator) this.serviceLocatorProvider.get());
    }
}
