/*
 * Builds a graph of provider and factory objects in one constructor, from the HostComponent's
 * fields and the eight constructor arguments. Host bindings and modules are wrapped in small
 * factories. Those are gathered into ProviderList and MapHolder collections, and the collections
 * feed composite factories: the per-request signal aggregator, the loader assembly, the renderer
 * map and finally the pipeline ComponentFactory. Many objects, such as collector, collectorPair,
 * clockChain, listenerBinding and signalRunner, are built once and handed to several consumers, so
 * whatever state they hold is shared among them. The only ordering rule is that each object,
 * including fields read inside the constructor, must exist before the first factory that takes it.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Request-scoped component that wires its providers from the host component's bindings
 * and the modules handed to the constructor.
 */
public final class ServiceLocator {
    /**
     * Points at this same instance. Nothing in the constructor reads it; the factories that need
     * the locator get it through selfInstance instead.
     */
    public final ServiceLocator selfRef = this;
    /**
     * Stored at the start of the constructor, but the wiring below reads the component parameter
     * directly rather than this field.
     */
    public final HostComponent component;
    /**
     * Holds the SettingsProvider argument. The same object is passed to every SettingsFactory
     * built here, to the StaticFactory in settingsStatic and to the signalAggregate combination.
     */
    public final SettingsProvider appContext;
    /**
     * Wraps the RequestModule argument. It is assigned before anything else that uses it, because
     * requestDerived, collector, configSource and most per-request signal factories take this
     * exact instance.
     */
    public final RequestProvider requestProvider;
    /**
     * Built from requestProvider with RequestDerivedFactory. It is read by collector,
     * configSource, trackerRenderer, requestBinding and requestDerivedSignal, so all of them share
     * one wrapped object.
     */
    public final LazyProvider requestDerived;
    /**
     * Built from the host's adConfig together with requestProvider and requestDerived. It is read
     * twice, by configDelegate (settings signals) and configDelegate3 (loader signals), each
     * through a DelegateProvider with a different byte.
     */
    public final LazyProvider configSource;
    /**
     * Combines requestModule with the host context. It must be assigned before linkedRunner,
     * storageSignal, selfContext, the renderer factories and requestContextDelegate, which all
     * read this field.
     */
    public final LazyProvider requestContext;
    /**
     * One-entry list holding SignalDefaults.listenerProvider. listenerSetSignal wraps it and
     * places it in the per-request signal set.
     */
    public final ProviderList listenerSet;
    /**
     * Wraps component.scheduler and is assigned before signalAggregator reads it. The same object
     * also reaches pipelineFactory, loader, rendererLoader, loaderAssembly and networkAdapter.
     */
    public final LazyProvider schedulerSource;
    /**
     * Pairs settingsProvider with the seven-entry settingsSignals list. loaderAssembly is its only
     * reader inside the constructor.
     */
    public final LazyProvider signalAggregate;
    /**
     * Pairs context with the host's adLoaderState. Two DelegateProviders read it, one local (byte
     * 6, in the loader signals) and the adStateDelegate5 field (byte 5).
     */
    public final LazyProvider adStateSource;
    /**
     * Combines requestModule with requestDerived. The same instance goes into mapComposite,
     * loaderAssembly, recursiveRenderer and the pipeline.
     */
    public final LazyProvider requestBinding;
    /**
     * Built from mapComposite, clockWrapper and other host bindings. It is assigned before
     * rendererLoader and loaderAssembly, which both take it.
     */
    public final LazyProvider assembly;
    /**
     * Assigned before rendererComponent, which takes it as its third argument.
     */
    public final LazyProvider loader;
    /**
     * Outermost factory built by the constructor. It takes eleven inputs, including
     * pipelineFactory, signalRunner, the handler maps, loaderAssembly, networkBinding and
     * requestComponent. Nothing in this class reads it.
     */
    public final LazyProvider pipeline;
    /**
     * This field and every public field below it are assigned in the constructor's final block and
     * never read inside this class. Each wraps an object built earlier (collectorPair, clockChain,
     * listenerBinding, loaderProvider, trackerRenderer, adStateSource, adapterUiBinding or
     * settingsProvider) or is a StaticFactory holding only a byte.
     */
    public final SourceFactory collectorSource25;
    public final StaticFactory staticFactory20;
    public final TrackerFactory clockTracker16;
    public final SourceFactory collectorSource23;
    public final SettingsFactory settingsFactory5;
    public final WrapperFactory statusWrapper;
    public final RequestValueProvider requestValue;
    public final SettingsFactory settingsFactory10;
    public final TrackerFactory clockTracker17;
    public final LazyProvider listenerSource12;
    public final DelegateProvider collectorDelegate;
    public final SettingsFactory settingsFactory4;
    public final StaticFactory staticFactory22;
    public final TrackerFactory clockTracker15;
    public final LazyProvider listenerSource10;
    public final SourceFactory collectorSource29;
    public final SettingsFactory settingsFactory1;
    public final StaticFactory staticFactory24;
    public final StaticFactory staticFactory26;
    public final SettingsFactory settingsFactory13;
    /**
     * Unlike clockTracker15, clockTracker16 and clockTracker17, which are bare TrackerFactory
     * instances over clockChain, this one is wrapped in LazyProvider.of.
     */
    public final LazyProvider clockTracker18;
    public final LazyProvider rendererTracker;
    public final LazyProvider listenerSource14;
    public final LazyProvider loaderSource18;
    public final SourceFactory adapterCollector;
    public final SettingsFactory settingsFactory6;
    public final StaticFactory settingsStatic;
    public final LazyProvider adStateDelegate5;
    public final LazyProvider adapterDelegate10;
    /**
     * A ListFactory over a two-entry list, with both entries added through addAll:
     * collectorSource28 and settingsSource12.
     */
    public final LazyProvider collectorSettingsList;
    public final SettingsFactory settingsFactory0;
    public final StaticFactory staticFactory27;
    public final SettingsFactory settingsFactory3;
    /**
     * A ListFactory over a list whose only entry, added through addAll, is a SettingsFactory built
     * with byte 8.
     */
    public final LazyProvider settingsList;
    public final StaticFactory staticFactory25;
    public final StaticFactory staticFactory23;

    /**
     * Every object is built and connected inside this constructor; no other method exists. Locals
     * are declared in dependency order, so moving a line above the factory it feeds makes the code
     * stop compiling. Moving a field assignment below its first read would instead pass a null
     * field value along.
     */
    public ServiceLocator(HostComponent component, AdapterModule adapterModule, SettingsProvider settingsProvider,
            RequestModule requestModule, MapBuilder mapBuilder, RendererModule rendererModule,
            ListenerModule listenerModule, ExtrasModule extrasModule) {
        // The two fields are stored first. Of the two, only requestProvider (assigned further
        // down) is read by later factories; the wiring uses the component and settingsProvider
        // parameters directly.
        this.component = component;
        this.appContext = settingsProvider;
        ContextModule context = component.context;
        ClockModule clock = component.clock;
        // Built once and shared. clockDelegate wraps it here, and assemblySignal receives the same
        // pair as an argument.
        LazyProvider clockPair = LazyProvider.of(new PairFactory(context, clock, (byte) 11));
        DelegateProvider clockDelegate = new DelegateProvider(clockPair, (byte) 13);
        // contextSource reaches coreComposite and later requestComponent. networkContext and the
        // other SingleFactory wrappers of context carry different bytes and are separate objects.
        SingleFactory contextSource = new SingleFactory(context, (byte) 19);
        LazyProvider coreProvider = LazyProvider.of(CoreSingletons.provider);
        ExecutorModule executor = component.executor;
        StaticFactory rendererStatic = RendererSingletons.factory;
        // coreComposite is shared by listenerBinding, slotBinding and rendererComponent, so all
        // three see the same instance.
        LazyProvider coreComposite = LazyProvider.of(new CompositeFactory(context, contextSource, executor, rendererStatic, coreProvider, (byte) 7));
        // Both listenerModule here and extrasModule below pass through InstanceHolder.ofNullable.
        // By contrast, the locator itself is wrapped later with InstanceHolder.of.
        InstanceHolder listenerInstance = InstanceHolder.ofNullable(listenerModule);
        // listenerBinding is the common input to six SourceFactory wrappers, built with bytes 11,
        // 15, 13, 12, 10 and 14. They differ only in that byte.
        LazyProvider listenerBinding = LazyProvider.of(new ContextualFactory(coreComposite, listenerInstance, (byte) 1));
        // Placed in the settings signal list (settingsSignals), where it sits next to loaderSource
        // and clockDelegate.
        LazyProvider listenerSource = LazyProvider.of(new SourceFactory(listenerBinding, (byte) 11));
        this.requestProvider = new RequestProvider(requestModule);
        this.requestDerived = LazyProvider.of(new RequestDerivedFactory(this.requestProvider, (byte) 2));
        LazyProvider webViewFactory = component.webViewFactory;
        SimpleProvider signalListener = SignalDefaults.listenerProvider;
        LazyProvider deviceInfo = component.deviceInfo;
        LazyProvider networkInfo = component.networkInfo;
        // The collector takes eight inputs, among them requestProvider, requestDerived and the
        // host's device and network info. The same object then feeds loaderProvider,
        // collectorAggregate, assemblySignal, pipelineFactory, firstPartyRenderer and
        // loaderAssembly.
        LazyProvider collector = LazyProvider.of(new CollectorFactory(context, webViewFactory, clock, this.requestProvider, this.requestDerived, signalListener, deviceInfo, networkInfo));
        // loaderProvider is wrapped by three SourceFactory instances: byte 17 for settings
        // signals, byte 16 for loader signals and byte 18 for the loaderSource18 field.
        LazyProvider loaderProvider = LazyProvider.of(new LoaderFactory(collector, webViewFactory, context, (byte) 2));
        LazyProvider loaderSource = LazyProvider.of(new SourceFactory(loaderProvider, (byte) 17));
        LazyProvider signalCollector = component.signalCollector;
        InstanceHolder applicationInstance = component.applicationInstance;
        // collectorPair joins signalCollector with the host's applicationInstance. Eight
        // SourceFactory or DelegateProvider wrappers reuse it: bytes 24, 1, 27, 25, 23, 0, 29 and
        // 28, plus adapterCollector.
        LazyProvider collectorPair = LazyProvider.of(new PairFactory(signalCollector, applicationInstance, (byte) 4));
        SourceFactory collectorSource24 = new SourceFactory(collectorPair, (byte) 24);
        SettingsFactory settingsSource2 = new SettingsFactory(settingsProvider, (byte) 2);
        LazyProvider adConfig = component.adConfig;
        this.configSource = LazyProvider.of(new ConfigFactory(adConfig, this.requestProvider, this.requestDerived));
        DelegateProvider configDelegate = new DelegateProvider(this.configSource, (byte) 4);
        LazyProvider signalsProvider = LazyProvider.of(SignalSources.signalsProvider);
        SimpleProvider rendererDefault = RendererSources.rendererProvider;
        LazyProvider rendererProvider = LazyProvider.of(rendererDefault);
        int mapSize = MapHolder.defaultSize;
        // A two-entry map keyed by SlotType: SIGNALS maps to signalsProvider and RENDERER to
        // rendererProvider. slotBinding then combines it with coreComposite.
        LinkedHashMap slotMap = CollectionHelper.newLinkedHashMap(2);
        slotMap.put(SlotType.SIGNALS, signalsProvider);
        slotMap.put(SlotType.RENDERER, rendererProvider);
        MapHolder slotProviders = new MapHolder(slotMap);
        CombiningFactory slotBinding = new CombiningFactory(coreComposite, slotProviders, (byte) 20);
        LazyProvider slotSource = LazyProvider.of(new ForwardingFactory(slotBinding, (byte) 18));
        // The builder arguments (2, 0) equal the number of add and addAll calls that follow. The
        // same holds for every ProviderList builder in this constructor, so both counts must be
        // updated when an entry is added or removed.
        ListBuilder configListenerBuilder = ProviderList.builder(2, 0);
        configListenerBuilder.add(PrimaryConfigListener.instance);
        configListenerBuilder.add(SecondaryConfigListener.instance);
        ProviderList configListeners = configListenerBuilder.build();
        LazyProvider backgroundExecutor = component.backgroundExecutor;
        // collectorAggregate combines the collector with the two config listeners and the host's
        // backgroundExecutor. It enters the provider list built below through aggregateSource.
        LazyProvider collectorAggregate = LazyProvider.of(new AggregatorFactory(collector, configListeners, backgroundExecutor));
        LazyProvider aggregateSource = LazyProvider.of(new SourceFactory(collectorAggregate, (byte) 20));
        DelegateProvider collectorPairDelegate = new DelegateProvider(collectorPair, (byte) 1);
        LazyProvider adapterProvider = LazyProvider.of(AdapterDefaults.adapterProvider);
        SingleFactory adapterContext = new SingleFactory(context, (byte) 23);
        LazyProvider sharedPreferences = component.sharedPreferences;
        // preferenceBinding, uiBinding and adapterBinding nest: context with sharedPreferences,
        // then that with uiExecutor, then adapterProvider with that. preferenceBinding alone is
        // reused later by adapterComposite.
        CombiningFactory preferenceBinding = new CombiningFactory(adapterContext, sharedPreferences, (byte) 25);
        UiModule uiExecutor = component.uiExecutor;
        CombiningFactory uiBinding = new CombiningFactory(preferenceBinding, uiExecutor, (byte) 27);
        CombiningFactory adapterBinding = new CombiningFactory(adapterProvider, uiBinding, (byte) 28);
        LazyProvider adapterSource = LazyProvider.of(new ForwardingFactory(adapterBinding, (byte) 20));
        // builder(2, 2) matches the two add calls (aggregateSource and adapterSource) and the two
        // addAll calls (slotSource and collectorPairDelegate) that follow.
        ListBuilder signalSourceBuilder = ProviderList.builder(2, 2);
        signalSourceBuilder.addAll(slotSource);
        signalSourceBuilder.add(aggregateSource);
        signalSourceBuilder.addAll(collectorPairDelegate);
        signalSourceBuilder.add(adapterSource);
        ProviderList signalSources = signalSourceBuilder.build();
        ListFactory signalSourceList = new ListFactory(signalSources, (byte) 25);
        LazyProvider taskExecutor = component.taskExecutor;
        // signalRunner binds the host's taskExecutor to that list. It is one of the most shared
        // objects here: linkedRunner, requestComponent, three RendererFactory instances,
        // loaderAssembly and the pipeline all take this instance.
        LazyProvider signalRunner = LazyProvider.of(new ExecutorBoundFactory(taskExecutor, signalSourceList));
        this.requestContext = LazyProvider.of(new CombiningFactory(requestModule, context, (byte) 9));
        LazyProvider linkedRunner = LazyProvider.of(new LinkedFactory(signalRunner, this.requestContext, (byte) 11));
        LazyProvider adInfo = component.adInfo;
        LazyProvider screenInfo = component.screenInfo;
        // From here until the signal set is built, each per-request source is a factory over one
        // host binding. Most are paired with taskExecutor through ExecutorBoundFactory; the
        // TimedSignalFactory, TernaryFactory and PairFactory entries take scheduledExecutor or
        // taskExecutor directly.
        InfoFactory adInfoFactory = new InfoFactory(adInfo, this.requestProvider, context, screenInfo);
        ExecutorBoundFactory adInfoSignal = new ExecutorBoundFactory(adInfoFactory, taskExecutor, (byte) 0);
        UnaryFactory contextSource7 = new UnaryFactory(context, (byte) 7);
        ExecutorBoundFactory contextSignal7 = new ExecutorBoundFactory(contextSource7, taskExecutor, (byte) 10);
        LazyProvider packageInfo = component.packageInfo;
        LazyProvider versionInfo = component.versionInfo;
        LazyProvider adIdInfo = component.adIdInfo;
        TernaryFactory packageSource = new TernaryFactory(packageInfo, versionInfo, adIdInfo, (byte) 1);
        ExecutorBoundFactory packageSignal = new ExecutorBoundFactory(packageSource, taskExecutor, (byte) 1);
        UnaryFactory contextSource3 = new UnaryFactory(context, (byte) 3);
        ExecutorBoundFactory contextSignal3 = new ExecutorBoundFactory(contextSource3, taskExecutor, (byte) 5);
        AppSetModule appSetSource = component.appSetSource;
        LazyProvider appSetClient = component.appSetClient;
        LazyProvider scheduledExecutor = component.scheduledExecutor;
        TernaryFactory appSetSignal = new TernaryFactory(appSetSource, appSetClient, scheduledExecutor, (byte) 5);
        AttestationModule attestationSource = component.attestationSource;
        LazyProvider attestationClient = component.attestationClient;
        // Each TimedSignalFactory takes the same four-part shape: a host module, its matching
        // client, scheduledExecutor, then taskExecutor. The five instances (attestation, cache,
        // topics, consent, integrity, privacy) differ in their module, client and byte.
        TimedSignalFactory attestationSignal = new TimedSignalFactory(attestationSource, attestationClient, scheduledExecutor, taskExecutor, (byte) 2);
        CacheModule cacheSource = component.cacheSource;
        LazyProvider cacheClient = component.cacheClient;
        TimedSignalFactory cacheSignal = new TimedSignalFactory(cacheSource, cacheClient, scheduledExecutor, taskExecutor, (byte) 4);
        PairFactory adInfoPair = new PairFactory(adInfo, taskExecutor, (byte) 8);
        TopicsModule topicsSource = component.topicsSource;
        LazyProvider topicsClient = component.topicsClient;
        TimedSignalFactory topicsSignal = new TimedSignalFactory(topicsSource, topicsClient, scheduledExecutor, taskExecutor, (byte) 5);
        LazyProvider locationInfo = component.locationInfo;
        PairFactory locationSignal = new PairFactory(locationInfo, taskExecutor, (byte) 7);
        LazyProvider batteryInfo = component.batteryInfo;
        TernaryFactory batterySignal = new TernaryFactory(batteryInfo, scheduledExecutor, taskExecutor, (byte) 4);
        LazyProvider memoryInfo = component.memoryInfo;
        UnaryFactory memorySource = new UnaryFactory(memoryInfo, (byte) 8);
        ExecutorBoundFactory memorySignal = new ExecutorBoundFactory(memorySource, taskExecutor, (byte) 11);
        LazyProvider audioInfo = component.audioInfo;
        PairFactory audioSource = new PairFactory(audioInfo, context, (byte) 9);
        ExecutorBoundFactory audioSignal = new ExecutorBoundFactory(audioSource, taskExecutor, (byte) 13);
        // executorSignal (byte 2) is added with add, while executorSignals (byte 1) is added with
        // addAll. Both are UnaryFactory over taskExecutor.
        UnaryFactory executorSignal = new UnaryFactory(taskExecutor, (byte) 2);
        LazyProvider browserInfo = component.browserInfo;
        UnaryFactory browserSource = new UnaryFactory(browserInfo, (byte) 6);
        ExecutorBoundFactory browserSignal = new ExecutorBoundFactory(browserSource, taskExecutor, (byte) 9);
        ConsentModule consentSource = component.consentSource;
        LazyProvider consentClient = component.consentClient;
        TimedSignalFactory consentSignal = new TimedSignalFactory(consentSource, consentClient, scheduledExecutor, taskExecutor, (byte) 0);
        UnaryFactory contextSource10 = new UnaryFactory(context, (byte) 10);
        ExecutorBoundFactory contextSignal10 = new ExecutorBoundFactory(contextSource10, taskExecutor, (byte) 14);
        InstanceHolder extrasInstance = InstanceHolder.ofNullable(extrasModule);
        UnaryFactory extrasSource = new UnaryFactory(extrasInstance, (byte) 0);
        ExecutorBoundFactory extrasSignal = new ExecutorBoundFactory(extrasSource, taskExecutor, (byte) 3);
        LazyProvider telephonyInfo = component.telephonyInfo;
        TripleFactory telephonySource = new TripleFactory(telephonyInfo, this.requestProvider, signalListener, (byte) 2);
        ExecutorBoundFactory telephonySignal = new ExecutorBoundFactory(telephonySource, taskExecutor, (byte) 4);
        UnaryFactory executorSignals = new UnaryFactory(taskExecutor, (byte) 1);
        UnaryFactory adConfigSource = new UnaryFactory(adConfig, (byte) 5);
        ExecutorBoundFactory adConfigSignal = new ExecutorBoundFactory(adConfigSource, taskExecutor, (byte) 8);
        RequestDerivedFactory requestSource = new RequestDerivedFactory(this.requestProvider, (byte) 4);
        ExecutorBoundFactory requestSignal = new ExecutorBoundFactory(requestSource, taskExecutor, (byte) 7);
        LazyProvider gmsInfo = component.gmsInfo;
        RequestPairFactory gmsSource = new RequestPairFactory(this.requestProvider, gmsInfo, (byte) 1);
        CombiningFactory gmsSignal = new CombiningFactory(gmsSource, taskExecutor, (byte) 29);
        MeasurementModule measurementSource = component.measurementSource;
        LazyProvider measurementClient = component.measurementClient;
        TernaryFactory measurementSignal = new TernaryFactory(measurementSource, measurementClient, scheduledExecutor, (byte) 3);
        TripleFactory requestExecutorSource = new TripleFactory(context, this.requestProvider, executor, (byte) 4);
        ExecutorBoundFactory requestExecutorSignal = new ExecutorBoundFactory(requestExecutorSource, taskExecutor, (byte) 12);
        IntegrityModule integritySource = component.integritySource;
        LazyProvider integrityClient = component.integrityClient;
        TimedSignalFactory integritySignal = new TimedSignalFactory(integritySource, integrityClient, scheduledExecutor, taskExecutor, (byte) 1);
        UnaryFactory contextSource4 = new UnaryFactory(context, (byte) 4);
        // Unlike the other ExecutorBoundFactory entries, the second argument here is context
        // rather than taskExecutor. This entry also goes into the signal set through addAll.
        ExecutorBoundFactory contextSignals4 = new ExecutorBoundFactory(contextSource4, context, (byte) 6);
        PrivacyModule privacySource = component.privacySource;
        LazyProvider privacyClient = component.privacyClient;
        TimedSignalFactory privacySignal = new TimedSignalFactory(privacySource, privacyClient, scheduledExecutor, taskExecutor, (byte) 3);
        SingleFactory contextSource29 = new SingleFactory(context, (byte) 29);
        ExecutorBoundFactory contextSignal29 = new ExecutorBoundFactory(contextSource29, taskExecutor, (byte) 2);
        // clockRequest and clockChain both start from backgroundExecutor. clockChain is then
        // reused by clockWrapper, assemblySignal and every clock TrackerFactory (bytes 19, 20, 16,
        // 17, 15, 18).
        LazyProvider clockRequest = LazyProvider.of(new TripleFactory(backgroundExecutor, clock, this.requestProvider));
        LazyProvider clockChain = LazyProvider.of(new ChainedFactory(backgroundExecutor, clockRequest, (byte) 1));
        // clockWrapper is shared between assemblySignal in the signal set and the assembly field
        // built later.
        WrapperFactory clockWrapper = new WrapperFactory(clockChain, (byte) 14);
        LazyProvider eventLogger = component.eventLogger;
        LazyProvider requestTracker = component.requestTracker;
        LazyProvider flagsProvider = component.flagsProvider;
        AssemblyFactory assemblySignal = new AssemblyFactory(context, clockWrapper, eventLogger, clockChain, clockPair, this.requestProvider, collector, requestTracker, flagsProvider);
        TripleFactory flagsSignal = new TripleFactory(backgroundExecutor, this.requestProvider, flagsProvider, (byte) 1);
        // builder(1, 0) matches the single add that follows.
        ListBuilder listenerSetBuilder = ProviderList.builder(1, 0);
        listenerSetBuilder.add(signalListener);
        this.listenerSet = listenerSetBuilder.build();
        SingleFactory listenerSetSignal = new SingleFactory(this.listenerSet, (byte) 28);
        RequestFieldProvider requestField0 = new RequestFieldProvider(requestModule, (byte) 0);
        ForwardingFactory requestFieldSignal = new ForwardingFactory(requestField0, (byte) 21);
        UnaryFactory listenerInstanceSignal = new UnaryFactory(listenerInstance, (byte) 9);
        RequestPairFactory requestClockSignal = new RequestPairFactory(this.requestProvider, clock, (byte) 2);
        // deviceInfoSource wraps InfoFactory in LazyProvider.of. deviceInfoSignal then chains it
        // onto taskExecutor.
        LazyProvider deviceInfoSource = LazyProvider.of(new InfoFactory(deviceInfo, context, this.requestProvider, flagsProvider));
        ChainedFactory deviceInfoSignal = new ChainedFactory(deviceInfoSource, taskExecutor, (byte) 12);
        // packageSource26 is shared by storageSignal and by packageChain, which feeds
        // rtbInterstitialRenderer.
        LazyProvider packageSource26 = LazyProvider.of(new SingleFactory(packageInfo, (byte) 26));
        LazyProvider storageInfo = component.storageInfo;
        LazyProvider displayInfo = component.displayInfo;
        CollectorFactory storageSignal = new CollectorFactory(taskExecutor, signalListener, storageInfo, this.requestContext, this.requestProvider, packageSource26, packageInfo, displayInfo);
        DelegateProvider requestDerivedSignal = new DelegateProvider(this.requestDerived, (byte) 11);
        TernaryFactory screenSignal = new TernaryFactory(context, screenInfo, taskExecutor, (byte) 2);
        SingleFactory topicsContext = new SingleFactory(context, (byte) 25);
        // topicsContext is reused by topicsHandler in the handler map, so the signal and the
        // handler see the same SingleFactory.
        MultiFactory uiSignal = new MultiFactory(uiExecutor, context, taskExecutor, topicsContext, this.requestProvider, executor);
        // Signal sources collected for every request.
        ListBuilder signalSetBuilder = ProviderList.builder(39, 2);
        // builder(39, 2) matches 39 add calls and two addAll calls; the addAll entries are
        // executorSignals and contextSignals4. Inserting a source means raising the matching
        // count.
        signalSetBuilder.add(adInfoSignal);
        signalSetBuilder.add(contextSignal7);
        signalSetBuilder.add(packageSignal);
        signalSetBuilder.add(contextSignal3);
        signalSetBuilder.add(appSetSignal);
        signalSetBuilder.add(attestationSignal);
        signalSetBuilder.add(cacheSignal);
        signalSetBuilder.add(adInfoPair);
        signalSetBuilder.add(topicsSignal);
        signalSetBuilder.add(locationSignal);
        signalSetBuilder.add(batterySignal);
        signalSetBuilder.add(memorySignal);
        signalSetBuilder.add(audioSignal);
        signalSetBuilder.add(executorSignal);
        signalSetBuilder.add(browserSignal);
        signalSetBuilder.add(consentSignal);
        signalSetBuilder.add(contextSignal10);
        signalSetBuilder.add(extrasSignal);
        signalSetBuilder.add(telephonySignal);
        signalSetBuilder.addAll(executorSignals);
        signalSetBuilder.add(adConfigSignal);
        signalSetBuilder.add(requestSignal);
        signalSetBuilder.add(gmsSignal);
        signalSetBuilder.add(measurementSignal);
        signalSetBuilder.add(requestExecutorSignal);
        signalSetBuilder.add(integritySignal);
        signalSetBuilder.addAll(contextSignals4);
        signalSetBuilder.add(privacySignal);
        signalSetBuilder.add(contextSignal29);
        signalSetBuilder.add(assemblySignal);
        signalSetBuilder.add(flagsSignal);
        signalSetBuilder.add(listenerSetSignal);
        signalSetBuilder.add(requestFieldSignal);
        signalSetBuilder.add(listenerInstanceSignal);
        signalSetBuilder.add(requestClockSignal);
        signalSetBuilder.add(deviceInfoSignal);
        // This is the one entry taken straight from a host field rather than built by a factory in
        // this constructor.
        signalSetBuilder.add(component.extraSignal);
        signalSetBuilder.add(storageSignal);
        signalSetBuilder.add(requestDerivedSignal);
        signalSetBuilder.add(screenSignal);
        signalSetBuilder.add(uiSignal);
        ProviderList signalSet = signalSetBuilder.build();
        LazyProvider scheduler = component.scheduler;
        this.schedulerSource = LazyProvider.of(new UnaryFactory(scheduler, (byte) 15));
        // signalAggregator collects the signal set on behalf of context, using schedulerSource. It
        // is consumed only by requestComponent.
        AggregatorFactory signalAggregator = new AggregatorFactory(context, signalSet, this.schedulerSource);
        // trackerRenderer is shared by trackerSource, which ends up in trackerList, and by the
        // rendererTracker field.
        LazyProvider trackerRenderer = LazyProvider.of(new RendererFactory(backgroundExecutor, requestTracker, this.requestProvider, this.requestDerived, (byte) 6));
        LazyProvider trackerSource = LazyProvider.of(new TrackerFactory(trackerRenderer, (byte) 22));
        // builder(0, 1) matches the single addAll of trackerSource.
        ListBuilder trackerSetBuilder = ProviderList.builder(0, 1);
        trackerSetBuilder.addAll(trackerSource);
        ProviderList trackerSet = trackerSetBuilder.build();
        LazyProvider trackerList = LazyProvider.of(new ListFactory(trackerSet, (byte) 16));
        LazyProvider requestQueue = component.requestQueue;
        LazyProvider responseParser = component.responseParser;
        // The casts to InstanceProvider choose the parameter type this ComponentFactory
        // constructor takes. An argument whose runtime class does not implement InstanceProvider
        // would throw ClassCastException here. requestComponent is later reused by
        // adapterComposite and by the pipeline.
        ComponentFactory requestComponent = new ComponentFactory(signalRunner, (InstanceProvider) executor, (InstanceProvider) requestQueue, contextSource, (InstanceProvider) responseParser, linkedRunner, (InstanceProvider) uiExecutor, coreProvider, signalAggregator, this.requestProvider, trackerList);
        CompositeFactory adapterComposite = new CompositeFactory(context, requestComponent, adapterProvider, preferenceBinding, uiExecutor, (byte) 8);
        // adapterUiBinding feeds two DelegateProviders: adapterDelegate (byte 9, in the settings
        // signals) and the adapterDelegate10 field.
        LazyProvider adapterUiBinding = LazyProvider.of(new CombiningFactory(adapterComposite, uiExecutor, (byte) 26));
        LazyProvider adapterDelegate = LazyProvider.of(new DelegateProvider(adapterUiBinding, (byte) 9));
        // builder(5, 2) matches five add calls and two addAll calls (collectorSource24 and
        // settingsSource2).
        ListBuilder settingsSignalBuilder = ProviderList.builder(5, 2);
        settingsSignalBuilder.add(clockDelegate);
        settingsSignalBuilder.add(listenerSource);
        settingsSignalBuilder.add(loaderSource);
        settingsSignalBuilder.addAll(collectorSource24);
        settingsSignalBuilder.addAll(settingsSource2);
        settingsSignalBuilder.add(configDelegate);
        settingsSignalBuilder.add(adapterDelegate);
        ProviderList settingsSignals = settingsSignalBuilder.build();
        this.signalAggregate = LazyProvider.of(new CombiningFactory(settingsProvider, settingsSignals, (byte) 10));
        TrackerFactory clockTracker = new TrackerFactory(clockChain, (byte) 19);
        LazyProvider listenerSource15 = LazyProvider.of(new SourceFactory(listenerBinding, (byte) 15));
        // environment takes seven host bindings. environmentWrapper wraps it, and that wrapper is
        // one of the loader signals.
        EnvironmentFactory environment = new EnvironmentFactory(context, this.requestProvider, executor, uiExecutor, versionInfo, scheduler, adConfig);
        LazyProvider environmentProvider = LazyProvider.of(environment);
        LazyProvider environmentWrapper = LazyProvider.of(new WrapperFactory(environmentProvider, (byte) 11));
        LazyProvider appStateInfo = component.appStateInfo;
        LazyProvider appStateSource = LazyProvider.of(new SingleFactory(appStateInfo, (byte) 15));
        LazyProvider loaderSource16 = LazyProvider.of(new SourceFactory(loaderProvider, (byte) 16));
        SourceFactory collectorSource27 = new SourceFactory(collectorPair, (byte) 27);
        SettingsFactory settingsSource11 = new SettingsFactory(settingsProvider, (byte) 11);
        DelegateProvider configDelegate3 = new DelegateProvider(this.configSource, (byte) 3);
        PairFactory audioPair = new PairFactory(context, audioInfo, (byte) 6);
        LazyProvider audioForwarding = LazyProvider.of(new ForwardingFactory(audioPair, (byte) 19));
        LazyProvider adLoaderState = component.adLoaderState;
        this.adStateSource = LazyProvider.of(new PairFactory(context, adLoaderState, (byte) 5));
        LazyProvider adStateDelegate = LazyProvider.of(new DelegateProvider(this.adStateSource, (byte) 6));
        // builder(8, 2) matches eight add calls and two addAll calls (collectorSource27 and
        // settingsSource11).
        ListBuilder loaderSignalBuilder = ProviderList.builder(8, 2);
        loaderSignalBuilder.add(clockTracker);
        loaderSignalBuilder.add(listenerSource15);
        loaderSignalBuilder.add(environmentWrapper);
        loaderSignalBuilder.add(appStateSource);
        loaderSignalBuilder.add(loaderSource16);
        loaderSignalBuilder.addAll(collectorSource27);
        loaderSignalBuilder.addAll(settingsSource11);
        loaderSignalBuilder.add(configDelegate3);
        loaderSignalBuilder.add(audioForwarding);
        loaderSignalBuilder.add(adStateDelegate);
        ProviderList loaderSignals = loaderSignalBuilder.build();
        // loaderSignalList is shared by pipelineFactory and by adapterMapBinding, so both work
        // over the same list.
        ListFactory loaderSignalList = new ListFactory(loaderSignals, (byte) 11);
        LazyProvider errorReporter = component.errorReporter;
        // pipelineFactory takes ten inputs, ending with loaderSignalList. It is passed as the
        // first argument of the pipeline ComponentFactory.
        PipelineFactory pipelineFactory = new PipelineFactory(applicationInstance, context, executor, this.requestProvider, signalListener, this.schedulerSource, collector, taskExecutor, errorReporter, loaderSignalList);
        MeasurementSettingsModule measurementSettings = component.measurementSettings;
        SingleFactory npaHandler = new SingleFactory(measurementSettings, (byte) 9);
        SingleFactory inspectorDataHandler = new SingleFactory(adConfig, (byte) 4);
        SingleFactory deviceTierHandler = new SingleFactory(networkInfo, (byte) 7);
        // Three string-keyed handlers: npaHandler, inspectorDataHandler and deviceTierHandler.
        // Because the map is a LinkedHashMap, its iteration order is the insertion order shown.
        LinkedHashMap handlerMap = CollectionHelper.newLinkedHashMap(3);
        handlerMap.put("setAppMeasurementNPA", npaHandler);
        handlerMap.put("setInspectorServerData", inspectorDataHandler);
        handlerMap.put("SetDeviceTier", deviceTierHandler);
        MapHolder singleHandlers = new MapHolder(handlerMap);
        // cookieHandler reads the requestContext field, so that field must already be assigned at
        // this point, as it is.
        TrackerFactory cookieHandler = new TrackerFactory(this.requestContext, (byte) 5);
        SingleFactory renderInBrowserHandler = new SingleFactory(browserInfo, (byte) 8);
        LazyProvider contentUrlHandler = LazyProvider.of(new SingleFactory(uiExecutor, (byte) 1));
        SingleFactory contentVerticalHandler = new SingleFactory(uiExecutor, (byte) 2);
        SingleFactory measurementConsentHandler = new SingleFactory(context, (byte) 5);
        SingleFactory inspectorGestureHandler = new SingleFactory(adConfig, (byte) 3);
        SingleFactory testModeHandler = new SingleFactory(adConfig, (byte) 11);
        // This is the only handler built by CachedProvider.wrap over a static instance rather than
        // by a factory over a host binding.
        InstanceProvider privacyConsentHandler = CachedProvider.wrap(PrivacyConsentHandler.instance);
        ForwardingFactory topicsHandler = new ForwardingFactory(topicsContext, (byte) 1);
        SingleFactory inflightLimitHandler = new SingleFactory(uiExecutor, (byte) 10);
        SingleFactory queueCapacityHandler = new SingleFactory(uiExecutor, (byte) 6);
        // The capacity 11 equals the number of put calls that follow. The keys are distinct, so
        // none replaces another.
        MapBuilder handlerBuilder = new MapBuilder(11);
        handlerBuilder.put("setCookie", cookieHandler);
        handlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        handlerBuilder.put("contentUrlOptedOutSetting", contentUrlHandler);
        handlerBuilder.put("contentVerticalOptedOutSetting", contentVerticalHandler);
        handlerBuilder.put("setAppMeasurementConsentConfig", measurementConsentHandler);
        handlerBuilder.put("setInspectorGesture", inspectorGestureHandler);
        handlerBuilder.put("setTestMode", testModeHandler);
        handlerBuilder.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        handlerBuilder.put("setZenithTotalInflightAdLimit", inflightLimitHandler);
        handlerBuilder.put("setZenithDefaultQueueCapacity", queueCapacityHandler);
        MapHolder multiHandlers = handlerBuilder.build();
        // handlerBinding combines the three-entry single map with the eleven-entry builder map.
        // The pipeline receives it as its fourth argument.
        CombiningFactory handlerBinding = new CombiningFactory(singleHandlers, multiHandlers, (byte) 1);
        LazyProvider offlineStore = component.offlineStore;
        LazyProvider cookieManager = component.cookieManager;
        // offlineFactory joins offlineStore, cookieManager and adLoaderState, and feeds
        // mapComposite.
        TernaryFactory offlineFactory = new TernaryFactory(offlineStore, cookieManager, adLoaderState, (byte) 0);
        this.requestBinding = LazyProvider.of(new CombiningFactory(requestModule, this.requestDerived, (byte) 8));
        // mapComposite is the only place the mapBuilder constructor argument is used. The same
        // instance reaches assembly, recursiveRenderer, rendererLoader and loaderAssembly.
        LazyProvider mapComposite = LazyProvider.of(new CompositeFactory(mapBuilder, backgroundExecutor, offlineFactory, this.requestBinding, errorReporter, (byte) 12));
        RequestFieldProvider requestField1 = new RequestFieldProvider(requestModule, (byte) 1);
        LazyProvider defaultProvider = LazyProvider.of(CollectionHelper.defaultProvider);
        this.assembly = LazyProvider.of(new AssemblyFactory(mapComposite, executor, clockWrapper, eventLogger, context, requestField1, defaultProvider, backgroundExecutor, deviceInfo));
        // The holder captures this while loader, pipeline and every field assigned after this line
        // are still null. Factories given selfInstance (selfContext, thirdPartyFactory,
        // firstPartyRenderer, selfBound, customTabsRenderer) should only read locator fields after
        // the constructor returns.
        InstanceHolder selfInstance = InstanceHolder.of(this);
        ContextualFactory selfContext = new ContextualFactory(this.requestContext, selfInstance, (byte) 5);
        ChainedFactory packageChain = new ChainedFactory(packageSource26, packageInfo, (byte) 11);
        LazyProvider rtbAdapter = component.rtbAdapter;
        // rtbInterstitialRenderer, thirdPartyRenderer and customRenderer each take signalRunner
        // and rtbAdapter first. They differ in their last two arguments and their byte.
        RendererFactory rtbInterstitialRenderer = new RendererFactory(signalRunner, rtbAdapter, selfContext, packageChain, (byte) 7);
        ThirdPartyFactory thirdPartyFactory = new ThirdPartyFactory(this.requestContext, executor, selfInstance, (byte) 1);
        LazyProvider mediationAdapter = component.mediationAdapter;
        RendererFactory thirdPartyRenderer = new RendererFactory(signalRunner, rtbAdapter, mediationAdapter, thirdPartyFactory, (byte) 14);
        // loader must be assigned here, before rendererComponent takes the field.
        this.loader = LazyProvider.of(new LoaderFactory(context, taskExecutor, this.schedulerSource));
        RendererSourceModule rendererSourceModule = component.rendererSource;
        SingleFactory rendererSourceFactory = new SingleFactory(rendererSourceModule, (byte) 17);
        WebViewModule webViewSource = component.webViewSource;
        LazyProvider omidSession = component.omidSession;
        LazyProvider omidPartner = component.omidPartner;
        LazyProvider adViewState = component.adViewState;
        LazyProvider rendererComponent = LazyProvider.of(new ComponentFactory(this.requestContext, deviceInfo, this.loader, executor, webViewSource, coreComposite, rendererSourceFactory, omidSession, omidPartner, adLoaderState, adViewState));
        LazyProvider customTabsHelper = component.customTabsHelper;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.requestContext, executor, this.requestProvider, customTabsHelper, selfInstance, rendererComponent, omidSession, collector, adLoaderState, (byte) 1);
        // rendererModule is wrapped twice: byte 0 for customRenderer and byte 1 for
        // recursiveRenderer.
        RendererModuleFactory customRendererSource = new RendererModuleFactory(rendererModule, (byte) 0);
        SelfBoundFactory selfBound = new SelfBoundFactory(selfInstance, (byte) 1);
        RendererFactory customRenderer = new RendererFactory(signalRunner, rtbAdapter, customRendererSource, selfBound, (byte) 15);
        CompositeFactory customTabsRenderer = new CompositeFactory(this.requestContext, customTabsHelper, selfInstance, browserInfo, adLoaderState);
        RequestFieldProvider requestField2 = new RequestFieldProvider(requestModule, (byte) 2);
        RendererModuleFactory recursiveRendererSource = new RendererModuleFactory(rendererModule, (byte) 1);
        SettingsFactory settingsSource14 = new SettingsFactory(settingsProvider, (byte) 14);
        MultiFactory recursiveRenderer = new MultiFactory(applicationInstance, requestField2, recursiveRendererSource, settingsSource14, mapComposite, this.requestBinding, (byte) 8);
        // builder(6) matches the six putProvider calls. The string keys name each renderer.
        MapBuilder rendererBuilder = MapHolder.builder(6);
        rendererBuilder.putProvider("RtbRendererInterstitial", rtbInterstitialRenderer);
        rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
        rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.putProvider("CustomRenderer", customRenderer);
        rendererBuilder.putProvider("CustomTabsRenderer", customTabsRenderer);
        rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        MapHolder renderers = rendererBuilder.build();
        // rendererForwarding is shared by rendererLoader and loaderAssembly.
        LazyProvider rendererForwarding = LazyProvider.of(new ForwardingFactory(renderers, (byte) 8));
        // These casts select the InstanceProvider parameters of this MultiFactory constructor,
        // just as the casts on requestComponent do.
        MultiFactory rendererLoader = new MultiFactory((InstanceProvider) context, this.schedulerSource, (InstanceProvider) taskExecutor, rendererForwarding, mapComposite, this.assembly);
        // loaderAssembly reads the signalAggregate, assembly, requestBinding and schedulerSource
        // fields, all of which are assigned above. It is passed as the pipeline's fifth argument.
        LoaderAssemblyFactory loaderAssembly = new LoaderAssemblyFactory(context, signalRunner, mapComposite, this.signalAggregate, this.assembly, errorReporter, rendererForwarding, taskExecutor, this.requestBinding, this.schedulerSource, rendererLoader, collector);
        TrackerFactory clockTracker20 = new TrackerFactory(clockChain, (byte) 20);
        LazyProvider listenerSource13 = LazyProvider.of(new SourceFactory(listenerBinding, (byte) 13));
        // builder(2, 0) matches clockTracker20 and listenerSource13, both added through add.
        ListBuilder trackerSignalBuilder = ProviderList.builder(2, 0);
        trackerSignalBuilder.add(clockTracker20);
        trackerSignalBuilder.add(listenerSource13);
        ProviderList trackerSignals = trackerSignalBuilder.build();
        LazyProvider trackerSignalList = LazyProvider.of(new ListFactory(trackerSignals, (byte) 15));
        // emptyInstance is built from a literal null. It fills the seventh argument of the
        // pipeline ComponentFactory.
        InstanceHolder emptyInstance = InstanceHolder.ofNullable(null);
        SingleFactory networkContext = new SingleFactory(context, (byte) 21);
        NetworkModule networkSource = component.networkSource;
        SingleFactory networkSourceFactory = new SingleFactory(networkSource, (byte) 22);
        HttpModule httpSource = component.httpSource;
        LazyProvider httpClient = component.httpClient;
        LazyProvider connectivity = component.connectivity;
        // httpFactory is shared by networkBinding, which goes straight to the pipeline, and by
        // requestHttpBinding, which goes through networkAdapter.
        MultiFactory httpFactory = new MultiFactory(context, httpSource, networkSourceFactory, httpClient, scheduler, connectivity);
        CombiningFactory networkBinding = new CombiningFactory(networkContext, httpFactory, (byte) 24);
        DelegateProvider requestContextDelegate = new DelegateProvider(this.requestContext, (byte) 8);
        CombiningFactory requestHttpBinding = new CombiningFactory(requestContextDelegate, httpFactory, (byte) 22);
        MultiFactory networkAdapter = new MultiFactory(context, this.requestProvider, requestHttpBinding, taskExecutor, adapterProvider, this.schedulerSource);
        // A one-entry map whose only key is "Network", pointing at networkAdapter.
        // adapterMapBinding pairs it with loaderSignalList.
        LinkedHashMap adapterMap = CollectionHelper.newLinkedHashMap(1);
        adapterMap.put("Network", networkAdapter);
        ProviderMapHolder adapters = new ProviderMapHolder(adapterMap);
        CombiningFactory adapterMapBinding = new CombiningFactory(adapters, loaderSignalList, (byte) 23);
        // Every argument is built above. requestComponent, signalRunner and requestBinding reach
        // the pipeline both directly and through the nested factories.
        this.pipeline = LazyProvider.of(new ComponentFactory(pipelineFactory, this.requestProvider, signalRunner, handlerBinding, loaderAssembly, trackerSignalList, emptyInstance, networkBinding, requestComponent, adapterMapBinding, this.requestBinding));
        // The remaining statements fill the exposed public fields. Nothing later in the
        // constructor reads them, so their order among themselves does not matter.
        this.collectorSource25 = new SourceFactory(collectorPair, (byte) 25);
        this.staticFactory20 = new StaticFactory((byte) 20);
        this.clockTracker16 = new TrackerFactory(clockChain, (byte) 16);
        this.collectorSource23 = new SourceFactory(collectorPair, (byte) 23);
        this.settingsFactory5 = new SettingsFactory(settingsProvider, (byte) 5);
        LazyProvider statusProvider = LazyProvider.of(AdapterDefaults.statusProvider);
        this.statusWrapper = new WrapperFactory(statusProvider, (byte) 29);
        this.requestValue = new RequestValueProvider(requestModule);
        this.settingsFactory10 = new SettingsFactory(settingsProvider, (byte) 10);
        this.clockTracker17 = new TrackerFactory(clockChain, (byte) 17);
        this.listenerSource12 = LazyProvider.of(new SourceFactory(listenerBinding, (byte) 12));
        this.collectorDelegate = new DelegateProvider(collectorPair, (byte) 0);
        this.settingsFactory4 = new SettingsFactory(settingsProvider, (byte) 4);
        this.staticFactory22 = new StaticFactory((byte) 22);
        this.clockTracker15 = new TrackerFactory(clockChain, (byte) 15);
        this.listenerSource10 = LazyProvider.of(new SourceFactory(listenerBinding, (byte) 10));
        this.collectorSource29 = new SourceFactory(collectorPair, (byte) 29);
        this.settingsFactory1 = new SettingsFactory(settingsProvider, (byte) 1);
        this.staticFactory24 = new StaticFactory((byte) 24);
        this.staticFactory26 = new StaticFactory((byte) 26);
        this.settingsFactory13 = new SettingsFactory(settingsProvider, (byte) 13);
        this.clockTracker18 = LazyProvider.of(new TrackerFactory(clockChain, (byte) 18));
        this.rendererTracker = LazyProvider.of(new TrackerFactory(trackerRenderer, (byte) 21));
        this.listenerSource14 = LazyProvider.of(new SourceFactory(listenerBinding, (byte) 14));
        this.loaderSource18 = LazyProvider.of(new SourceFactory(loaderProvider, (byte) 18));
        // This is the only use of the adapterModule constructor argument, paired with
        // collectorPair.
        this.adapterCollector = new SourceFactory(adapterModule, collectorPair);
        this.settingsFactory6 = new SettingsFactory(settingsProvider, (byte) 6);
        // Unlike the other StaticFactory fields, which take only a byte, this one takes
        // settingsProvider.
        this.settingsStatic = new StaticFactory(settingsProvider);
        this.adStateDelegate5 = LazyProvider.of(new DelegateProvider(this.adStateSource, (byte) 5));
        this.adapterDelegate10 = LazyProvider.of(new DelegateProvider(adapterUiBinding, (byte) 10));
        SourceFactory collectorSource28 = new SourceFactory(collectorPair, (byte) 28);
        SettingsFactory settingsSource12 = new SettingsFactory(settingsProvider, (byte) 12);
        // builder(0, 2) matches the two addAll calls: collectorSource28 and settingsSource12.
        ListBuilder collectorSettingsBuilder = ProviderList.builder(0, 2);
        collectorSettingsBuilder.addAll(collectorSource28);
        collectorSettingsBuilder.addAll(settingsSource12);
        ProviderList collectorSettings = collectorSettingsBuilder.build();
        this.collectorSettingsList = LazyProvider.of(new ListFactory(collectorSettings, (byte) 14));
        this.settingsFactory0 = new SettingsFactory(settingsProvider, (byte) 0);
        this.staticFactory27 = new StaticFactory((byte) 27);
        this.settingsFactory3 = new SettingsFactory(settingsProvider, (byte) 3);
        SettingsFactory settingsSource8 = new SettingsFactory(settingsProvider, (byte) 8);
        // builder(0, 1) matches the single addAll of settingsSource8.
        ListBuilder settingsBuilder = ProviderList.builder(0, 1);
        settingsBuilder.addAll(settingsSource8);
        ProviderList settingsSet = settingsBuilder.build();
        this.settingsList = LazyProvider.of(new ListFactory(settingsSet, (byte) 7));
        this.staticFactory25 = new StaticFactory((byte) 25);
        this.staticFactory23 = new StaticFactory((byte) 23);
    }
}
