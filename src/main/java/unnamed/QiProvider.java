/*
 * Builds a new ScrollableListBinding on each get() call. It takes the application from the
 * MapBuilder, resolves Impl and Prefs from their providers at call time, and runs
 * ConfigHolder.INSTANCE through JsonUtils.validate before passing it in with tag 16.
 */
package unnamed;

import android.app.Application;

public final class QiProvider implements Provider {
    public final MapBuilder appHolder;
    public final ObjectProvider implProvider;
    public final ObjectProvider prefsProvider;

    public QiProvider(MapBuilder builder, ObjectProvider implProvider, ObjectProvider prefsProvider) {
        this.appHolder = builder;
        this.implProvider = implProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public final ScrollableListBinding get() {
        Application application = (Application) this.appHolder.application;
        Impl impl = (Impl) this.implProvider.get();
        Prefs prefs = (Prefs) this.prefsProvider.get();
        ConfigType config = ConfigHolder.INSTANCE;
        JsonUtils.validate(config);
        return new ScrollableListBinding(application, impl, prefs, config, (byte) 16);
    }
}
