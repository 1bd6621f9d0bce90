/*
 * Builds an ad request by filling a builder configuration with the call's service, extras and a
 * views object, then assembling a component graph and running its presenter. The configuration is
 * a field reused across calls, so each call overwrites the values left by the previous one.
 * Signals are set only while the ATTACH_SIGNALS flag is on; when it is off, the field keeps
 * whatever value it already held.
 */
package unnamed;

import android.os.Bundle;

public final class AdRequestFactory extends RequestFactoryBase {
    public final HostComponent requestSource;
    public final NestedPanelBinding builderConfig;
    public final SettingsProvider eventLogger;
    public final AdapterFactory adapterFactory;
    public final SignalsSource signalsProvider;

    public AdRequestFactory(HostComponent requestSource, NestedPanelBinding builderConfig, SettingsProvider eventLogger, AdapterFactory adapterFactory, SignalsSource signalsProvider) {
        this.requestSource = requestSource;
        this.builderConfig = builderConfig;
        this.eventLogger = eventLogger;
        this.adapterFactory = adapterFactory;
        this.signalsProvider = signalsProvider;
    }

    @Override
    public final AdRequest createAdRequest(RequestService service, Bundle extras, SequenceOrder order, AdRequestCallback callback) {
        // объявляем обработчики запроса
        this.builderConfig.service = service;
        this.builderConfig.extras = extras;
        // The views object combines this call's callback and order with the shared adapter
        // factory.
        this.builderConfig.views = new DisplayTypeViews(callback, order, this.adapterFactory, (byte) 21);
        if ((Boolean) FlagsHolder.flags.values.getValue(FlagKeys.ATTACH_SIGNALS)) {
            this.builderConfig.signals = this.signalsProvider;
        }

        // конфигурируем и строим требуемые зависимости
        HostComponent component = this.requestSource.component;
        // AppContext is created only after the configuration is filled, so it sees this call's
        // service, extras and views.
        AppContext requestFactory = new AppContext(this.builderConfig);
        Utils.requireInstance(this.eventLogger, SettingsProvider.class);
        ComponentGraph graph = new ComponentGraph(component, new FactoryModule((byte) 4), this.eventLogger, requestFactory, new MapBuilder(), null, null);
        Presenter presenter = graph.getPresenter();
        // prepare must run first; its result goes straight into execute, whose return value is the
        // request.
        return presenter.execute(presenter.prepare());
    }
}
