/*
 * Produces one dependency object per get call, chosen by the id byte given at construction. Each
 * branch fetches a value from the lazy source, casts it to the type that branch expects, and wraps
 * it, mostly in a ScopedProvider tied to the main, background or immediate scope; some branches
 * return a wrapper class or a one-element set instead. Nothing is cached in this class, so each
 * call builds a new wrapper.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;

public final class ValueProvider2 implements ValueProvider {
    /**
     * Selects the branch in get; as a signed byte, any value outside 0 to 28, negatives included,
     * falls to the default branch.
     */
    public final byte id;
    public final LazyProvider source;

    public ValueProvider2(LazyProvider lazyProvider, byte b) {
        this.id = b;
        this.source = lazyProvider;
    }

    /**
     * The binding argument is not kept; this behaves exactly like the two-argument constructor.
     */
    public ValueProvider2(PanelBinding panelBinding, LazyProvider lazyProvider, byte b) {
        this.id = b;
        this.source = lazyProvider;
    }

    @Override
    public final Object get() {
        Object obj;
        byte b = this.id;
        LazyProvider lazyProvider = this.source;
        // Every branch calls source.get() exactly once, and a value of a different type than the
        // one the branch casts to throws ClassCastException.
        switch (b) {
            case 0:
                // Main-scope branches check Scopes.main through NullChecks before building the
                // ScopedProvider; cases 0, 4, 11, 13, 14, 23 to 28 and the default follow this
                // pattern.
                Persistence persistence = (Persistence) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(persistence, Scopes.main);
            case 1:
                FlagSource flagSource = (FlagSource) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                // The flag is read on every call, so the result switches between a one-element set
                // and the empty set as the flag changes; the source is fetched even when the empty
                // set is returned.
                if (((Boolean) FlagsHolder.config.flagStore.get(FlagKeys.flagKey)).booleanValue()) {
                    obj = Collections.singleton(new ScopedProvider(flagSource, Scopes.main));
                } else {
                    obj = Collections.EMPTY_SET;
                }
                NullChecks.checkProvided(obj);
                return obj;
            case 2:
                return new SourceWrapper((Source) lazyProvider.get());
            case 3:
                return new SourceDecorator((Source) lazyProvider.get());
            case 4:
                DataSource dataSource = (DataSource) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedDataSource(dataSource, Scopes.main);
            case 5:
                return new ContextHolder((Context) lazyProvider.get());
            case 6: {
                // Cases 6, 21 and 22 wrap a background-scoped provider in LazyWrapper instead of
                // returning it directly.
                ScopedProvider provider = new ScopedProvider((Flow) lazyProvider.get(), Scopes.background);
                int capacity = Defaults.capacity;
                return new LazyWrapper(provider);
            }
            case 7:
                // Cases 7 and 10 return a one-element set holding a background-scoped provider,
                // checked through NullChecks.
                Object singleton = Collections.singleton(new ScopedProvider((Flow) lazyProvider.get(), Scopes.background));
                NullChecks.checkProvided(singleton);
                return singleton;
            case 8:
                // Cases 8 and 9 build the same immediate-scope provider.
                return new ScopedProvider((Repository) lazyProvider.get(), Scopes.immediate);
            case 9:
                return new ScopedProvider((Repository) lazyProvider.get(), Scopes.immediate);
            case 10:
                obj = Collections.singleton(new ScopedProvider((Flow) lazyProvider.get(), Scopes.background));
                NullChecks.checkProvided(obj);
                return obj;
            case 11:
                Ticker ticker = (Ticker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(ticker, Scopes.main);
            case 12:
                return new CounterWrapper((Counter) lazyProvider.get());
            case 13:
                Emitter emitter = (Emitter) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(emitter, Scopes.main);
            case 14:
                Emitter emitter2 = (Emitter) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(emitter2, Scopes.main);
            case 15:
                // Cases 15 to 20 each wrap a Monitor in a background-scoped provider.
                return new ScopedProvider((Monitor) lazyProvider.get(), Scopes.background);
            case 16:
                return new ScopedProvider((Monitor) lazyProvider.get(), Scopes.background);
            case 17:
                return new ScopedProvider((Monitor) lazyProvider.get(), Scopes.background);
            case 18:
                return new ScopedProvider((Monitor) lazyProvider.get(), Scopes.background);
            case 19:
                return new ScopedProvider((Monitor) lazyProvider.get(), Scopes.background);
            case 20:
                return new ScopedProvider((Monitor) lazyProvider.get(), Scopes.background);
            case 21: {
                ScopedProvider provider = new ScopedProvider((Feed) lazyProvider.get(), Scopes.background);
                int capacity = Defaults.capacity;
                return new LazyWrapper(provider);
            }
            case 22: {
                ScopedProvider provider = new ScopedProvider((Feed) lazyProvider.get(), Scopes.background);
                int capacity = Defaults.capacity;
                return new LazyWrapper(provider);
            }
            case 23:
                Observer observer = (Observer) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(observer, Scopes.main);
            case 24:
                Tracker tracker = (Tracker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(tracker, Scopes.main);
            case 25:
                Tracker tracker2 = (Tracker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(tracker2, Scopes.main);
            case 26:
                Tracker tracker3 = (Tracker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(tracker3, Scopes.main);
            case 27:
                Tracker tracker4 = (Tracker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(tracker4, Scopes.main);
            case 28:
                Tracker tracker5 = (Tracker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(tracker5, Scopes.main);
            // Also reached for any id beyond 28 and any negative id, whose source is then expected
            // to yield a Tracker.
            default:
                Tracker tracker6 = (Tracker) lazyProvider.get();
                NullChecks.checkProvided(Scopes.main);
                return new ScopedProvider(tracker6, Scopes.main);
        }
    }
}
