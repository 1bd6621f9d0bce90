/*
 * Assembles, in a single constructor, a graph of provider and factory objects from the host
 * component's sources, the app context, the settings provider and four configuration arguments.
 * Intermediate nodes live in locals and are shared by reference, so one construction such as
 * chainedStorage, sharedBinding or rootBinding feeds many later nodes. The graph converges on
 * pairFactoryProvider, whose get() result pairFactory() returns; service() and settingsConfig()
 * instead read straight from the app context and settings provider. Many further nodes are exposed
 * as public final fields. Because every node must exist before it is passed on, statement order
 * follows dependency order throughout.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Every public final field must be assigned exactly once in the constructor, as Java enforces for
 * final fields, so a new field needs one assignment placed after all the locals it reads.
 */
public final class AppComponent implements ComponentInterface {

    /**
     * Holds the same reference as this; the three accessor methods read their fields through it,
     * so inside this class self and this are interchangeable.
     */
    public final AppComponent self = this;

    /**
     * Stored as given; the constructor also reads dozens of its source fields, and
     * host.bindingRoot, host.httpProvider and host.pairFactoryHolder each reach many separate
     * nodes.
     */
    public final HostComponent host;
    /**
     * service() reads appContext.service on every call, and the constructor passes appContext into
     * clientBridge, contextHttpBinding, contextBridgeBinding, contextConfig and three QuadProvider
     * nodes tagged 0, 1 and 2.
     */
    public final AppContext appContext;
    /**
     * settingsConfig() reads this on every call; the constructor also builds thirteen
     * ClockProvider nodes over it, one for each tag from 0 to 14 except 7 and 9, plus
     * settingsCombined and settingsConstant.
     */
    public final SettingsProvider settingsProvider;

    /**
     * Created once from appContext and shared by reference with every bridge factory, binding,
     * extension and assembly below that takes a bridge, so all of them hold the same instance.
     */
    public final ClientBridge clientBridge;
    /**
     * The tag-1 factory over clientBridge; it is the single element of bridgeFactories and is also
     * passed directly to wiring, serviceFactory, bridgeConfigBinding and recordWiring.
     */
    public final BridgeFactory bridgeFactory;
    /**
     * A ValueProvider over host.valueSource with tag 15, wrapped once; serviceFactory,
     * signalAggregate, resourceBinding, rendererComposite, requestPipeline and networkHandler all
     * receive this same wrapper.
     */
    public final LazyProvider cachedValue;
    /**
     * The tag-2 factory over clientBridge; unlike bridgeFactory it is handed on only inside a
     * LazyProvider.of wrapper, which goes to wiring, scopedBridge, contextBridgeBinding,
     * layeredBase and lazyBridgeDelegate.
     */
    public final LazyProvider lazyBridgeFactory;
    /**
     * The tag-0 factory over clientBridge, consumed only by the ClockFactory held in the local
     * clock.
     */
    public final BridgeFactory baseBridgeFactory;

    /**
     * Each of these fields is assigned in the constructor before the first local that reads it:
     * contextHttpBinding precedes cookieHandler, scopedBridge precedes scopedDelegate, and
     * httpPairBinding precedes pairDelegate, for example.
     */
    public final LazyProvider scopedBridge;
    public final LazyProvider httpPairBinding;
    public final LazyProvider contextHttpBinding;
    public final LazyProvider contextBridgeBinding;
    /**
     * A one-element list holding bridgeFactory, built with builder(1, 0); it is also wrapped by
     * bridgeFactoriesScheduler, tag 28, inside the signal list.
     */
    public final ProviderList bridgeFactories;
    public final LazyProvider settingsBinding;
    public final LazyProvider defaultBinding;
    /**
     * Read by rendererComposite and requestPipeline, so it is assigned before either of them is
     * built.
     */
    public final LazyProvider configuredClient;
    public final LazyProvider resourceBinding;
    /**
     * The top of the graph; pairFactory() casts its get() result, and every other local the
     * constructor builds feeds this node directly or through others.
     */
    public final LazyProvider pairFactoryProvider;
    /**
     * Exposed nodes reuse shared locals: sharedFactory fields wrap sharedBinding, storageValue
     * fields wrap chainedStorage, engineFactory fields wrap engineHolder and settingsClock fields
     * wrap settingsProvider, each tag distinct among nodes of the same class over the same source.
     */
    public final FactoryOne sharedFactory25;
    /**
     * ConstantHolder fields take only a tag (20 and 22 through 27) and depend on nothing else
     * built here; settingsConstant is the one built from settingsProvider instead of a tag.
     */
    public final ConstantHolder constant20;
    public final ValueProvider2 storageValue16;
    public final FactoryOne sharedFactory23;
    public final ClockProvider settingsClock5;
    public final FactoryOne closerFactory;
    /**
     * Built straight from appContext with no tag and no other input.
     */
    public final ConfigHolder2 contextConfig;
    public final ClockProvider settingsClock10;
    public final ValueProvider2 storageValue17;
    public final LazyProvider engineFactory12;
    public final DelegateProvider sharedDelegate;
    public final ClockProvider settingsClock4;
    public final ConstantHolder constant22;
    public final ValueProvider2 storageValue15;
    public final LazyProvider engineFactory10;
    public final FactoryOne sharedFactory29;
    public final ClockProvider settingsClock1;
    public final ConstantHolder constant24;
    public final ConstantHolder constant26;
    public final ClockProvider settingsClock13;
    public final LazyProvider storageValue18;
    public final LazyProvider layeredValue21;
    public final LazyProvider engineFactory14;
    public final LazyProvider resourceFactory18;
    public final FactoryOne moduleFactory;
    public final ClockProvider settingsClock6;
    public final ConstantHolder settingsConstant;
    public final LazyProvider pairDelegate5;
    public final LazyProvider networkDelegate10;
    public final LazyProvider settingsList14;
    public final ClockProvider settingsClock0;
    public final ConstantHolder constant27;
    public final ClockProvider settingsClock3;
    public final LazyProvider settingsList7;
    public final ConstantHolder constant25;
    public final ConstantHolder constant23;

    /**
     * Four parameters each feed a single node: module only moduleFactory, callableEngine only
     * engineClockFactory, provEngine only engineInstance and driver only driverInstance; the rest
     * are stored or read throughout.
     */
    public AppComponent(
            final HostComponent host,
            final ModuleConfig module,
            final SettingsProvider settingsProvider,
            final AppContext appContext,
            final MapBuilder callableEngine,
            final EngineConfig provEngine,
            final DriverConfig driver
    ) {
        this.host = host;
        this.appContext = appContext;
        this.settingsProvider = settingsProvider;
        // clientBridge and bridgeFactory are created before anything else because wiring,
        // serviceFactory and most later bridges take one or both.
        this.clientBridge = new ClientBridge(appContext);
        this.bridgeFactory = new BridgeFactory(this.clientBridge, (byte) 1);

        this.cachedValue = LazyProvider.of(new ValueProvider(host.valueSource, (byte) 15));
        this.lazyBridgeFactory = LazyProvider.of(new BridgeFactory(this.clientBridge, (byte) 2));

        HttpProvider http = host.httpProvider;
        StorageProvider storage = host.storageProvider;
        // One shared wrapper read by serviceFactory, wiringResource, wiringAggregate,
        // clientConfigSignal, firstPartyRenderer and requestPipeline; it takes both bridgeFactory
        // and lazyBridgeFactory, so both must already exist.
        LazyProvider wiring = LazyProvider.of(new WiringFactory(http, host.wiringSource, storage, this.clientBridge, this.lazyBridgeFactory, this.bridgeFactory, host.contextSource, host.deviceTierSource));

        LazyProvider baseSource = host.baseSource;
        // storageBinding feeds chainedStorage, which is the common input of wrappedStorage,
        // clientConfigSignal, rtb-free storage nodes and six ValueProvider2 nodes tagged 15
        // through 20, chainedValue among them.
        LazyProvider storageBinding = LazyProvider.of(new BridgeBinding(baseSource, storage, this.clientBridge));
        LazyProvider chainedStorage = LazyProvider.of(new ChainedFactory(baseSource, storageBinding, (byte) 1));
        ValueProvider2 chainedValue = new ValueProvider2(chainedStorage, (byte) 19);

        // The tag-19 scheduler over http is shared by clock and signalAssembly; other schedulers
        // over http use tags 5, 21, 23, 25 and 29.
        SchedulerProvider httpScheduler = new SchedulerProvider(http, (byte) 19);

        this.baseBridgeFactory = new BridgeFactory(this.clientBridge, (byte) 0);

        // defaultFactory wraps BaseFactories.instance once and is passed to both clock and
        // signalAssembly.
        LazyProvider defaultFactory = LazyProvider.of(BaseFactories.instance);
        PairFactoryHolder pairHolder = host.pairFactoryHolder;

        // clock is read by engineHolder, clockKinds and firstPartyAssembly, so all three see the
        // same wrapped ClockFactory.
        LazyProvider clock = LazyProvider.of(new ClockFactory(http, httpScheduler, pairHolder, this.baseBridgeFactory, defaultFactory, (byte) 7));
        // createNullable is the same factory this constructor later calls with a literal null for
        // emptyInstance, so provEngine goes through the path built for absent values.
        InstanceProvider engineInstance = InstanceProvider.createNullable(provEngine);
        // engineHolder pairs clock with the engine instance and is the source of six FactoryOne
        // nodes tagged 10 through 15, three held in locals and three in fields.
        LazyProvider engineHolder = LazyProvider.of(new ProviderHolder(clock, engineInstance, (byte) 1));
        LazyProvider engineFactory = LazyProvider.of(new FactoryOne(engineHolder, (byte) 15));

        NetworkProvider network = host.networkProvider;
        LazyProvider inspectorSource = host.inspectorSource;

        // clientSetup reaches the provider list only through wrappedSetup, a WrappingFactory with
        // tag 11.
        LazyProvider clientSetup = LazyProvider.of(new ClientSetupFactory(
                http,
                this.clientBridge,
                pairHolder,
                network,
                host.timingSource,
                host.valueSource,
                inspectorSource
        ));

        LazyProvider wrappedSetup = LazyProvider.of(new WrappingFactory(clientSetup, (byte) 11));

        LazyProvider scheduler = LazyProvider.of(new SchedulerProvider(host.schedulerSource, (byte) 15));

        // wiringResource is the source of three FactoryOne nodes tagged 16, 17 and 18:
        // resourceFactory, resourceHolderFactory and the resourceFactory18 field.
        LazyProvider wiringResource = LazyProvider.of(new ResourceFactory(wiring, host.wiringSource, http, (byte) 2));
        LazyProvider resourceFactory = LazyProvider.of(new FactoryOne(wiringResource, (byte) 16));
        // sharedBinding pairs host.sharedSource with host.instanceProvider and feeds FactoryOne
        // nodes tagged 23, 24, 25, 27, 28 and 29, DelegateProvider nodes tagged 0 and 1, and the
        // untagged moduleFactory.
        LazyProvider sharedBinding = LazyProvider.of(new PairBindingFactory(host.sharedSource, host.instanceProvider, (byte) 4));
        FactoryOne sharedFactory = new FactoryOne(sharedBinding, (byte) 27);
        ClockProvider settingsClock = new ClockProvider(settingsProvider, (byte) 11);

        // Assigned here because scopedDelegate, tag 3, reads it on the next line;
        // scopedBridgeDelegate, tag 4, reads it later for the settings list.
        this.scopedBridge = LazyProvider.of(new ScopedBridgeFactory(inspectorSource, this.clientBridge, this.lazyBridgeFactory));
        DelegateProvider scopedDelegate = new DelegateProvider(this.scopedBridge, (byte) 3);

        LazyProvider bindingSource = host.bindingSource;
        PairBindingFactory httpBinding = new PairBindingFactory(http, bindingSource, (byte) 6);
        LazyProvider httpBindingFactory = LazyProvider.of(new SingleFactory(httpBinding, (byte) 19));

        LazyProvider pairSource = host.pairSource;
        // httpPairBinding feeds two delegates, pairDelegate with tag 6 in the provider list and
        // the pairDelegate5 field with tag 5.
        this.httpPairBinding = LazyProvider.of(new PairBindingFactory(http, pairSource, (byte) 5));
        LazyProvider pairDelegate = LazyProvider.of(new DelegateProvider(this.httpPairBinding, (byte) 6));

        // The two builder arguments equal the number of addProvider and addCollectionProvider
        // calls that follow, here 8 and 2; every builder in this constructor keeps that match, so
        // adding an entry means raising the matching count.
        ListBuilder providersBuilder = ProviderList.builder(8, 2);

        providersBuilder.addProvider(chainedValue);
        providersBuilder.addProvider(engineFactory);
        providersBuilder.addProvider(wrappedSetup);
        providersBuilder.addProvider(scheduler);
        providersBuilder.addProvider(resourceFactory);
        providersBuilder.addCollectionProvider(sharedFactory);
        providersBuilder.addCollectionProvider(settingsClock);
        providersBuilder.addProvider(scopedDelegate);
        providersBuilder.addProvider(httpBindingFactory);
        providersBuilder.addProvider(pairDelegate);

        ProviderList providers = providersBuilder.build();

        // providerListFactory is shared by serviceFactory and networkHandlerList, so both read the
        // same ten-entry list.
        ListFactory providerListFactory = new ListFactory(providers, (byte) 11);

        // serviceFactory's only consumer is pairFactoryProvider; it reads host.bindingRoot
        // directly, the same value later held in the local bindingRoot.
        ServiceFactory serviceFactory = new ServiceFactory(
                host.instanceProvider,
                host.httpProvider,
                host.pairFactoryHolder,
                this.clientBridge,
                this.bridgeFactory,
                this.cachedValue,
                wiring,
                host.bindingRoot,
                host.optionsSource,
                providerListFactory
        );

        LazyProvider signals = LazyProvider.of(SignalDefaults.instance);
        LazyProvider renderer = LazyProvider.of(Defaults.instance);
        int defaultCapacity = MapHolder.defaultCapacity;
        // A LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER; the
        // requested size of 2 matches the two puts.
        LinkedHashMap kindMap = ViewBinder.newLinkedHashMap(2);

        kindMap.put(ProviderKind.SIGNALS, signals);
        kindMap.put(ProviderKind.RENDERER, renderer);

        MapHolder kindProviders = new MapHolder(kindMap);

        // clockKinds combines clock with the two-entry kind map and reaches bindingBuilder as a
        // collection provider through clockKindFactory.
        CombinedFactory clockKinds = new CombinedFactory(clock, kindProviders, (byte) 20);
        LazyProvider clockKindFactory = LazyProvider.of(new SingleFactory(clockKinds, (byte) 18));

        ListBuilder utilBuilder = ProviderList.builder(2, 0);

        utilBuilder.addProvider(JsonUtils.instance);
        utilBuilder.addProvider(ObjectsUtil.instance);

        ProviderList utilProviders = utilBuilder.build();

        // wiringAggregate joins wiring, the two utility providers and baseSource, and enters
        // bindingBuilder through aggregateFactory, a FactoryOne tagged 20.
        LazyProvider wiringAggregate =
                LazyProvider.of(new AggregateFactory(
                                wiring,
                                utilProviders,
                                baseSource
                        )
                );

        LazyProvider aggregateFactory =
                LazyProvider.of(
                        new FactoryOne(
                                wiringAggregate,
                                (byte) 20
                        ));

        DelegateProvider sharedBindingDelegate = new DelegateProvider(sharedBinding, (byte) 1);
        // Closer.primary is wrapped once and shared by closeablePersistence, assemblyClock and
        // networkHandler; Closer.secondary is wrapped separately and used only by closerFactory.
        LazyProvider closer = LazyProvider.of(Closer.primary);

        SchedulerProvider httpTaskScheduler = new SchedulerProvider(http, (byte) 23);
        // Persistence is layered outward: the http scheduler with tag 23, then
        // host.persistenceSource, then network, then closer; scheduledPersistence is reused later
        // by assemblyClock.
        CombinedFactory scheduledPersistence = new CombinedFactory(httpTaskScheduler, host.persistenceSource, (byte) 25);

        CombinedFactory networkedPersistence = new CombinedFactory(scheduledPersistence, network, (byte) 27);
        CombinedFactory closeablePersistence = new CombinedFactory(
                closer,
                networkedPersistence,
                (byte) 28
        );

        LazyProvider persistenceFactory = LazyProvider.of(new SingleFactory(closeablePersistence, (byte) 20));

        // Collection and single providers alternate here, two of each, matching builder(2, 2).
        ListBuilder bindingBuilder = ProviderList.builder(2, 2);
        bindingBuilder.addCollectionProvider(clockKindFactory);
        bindingBuilder.addProvider(aggregateFactory);
        bindingBuilder.addCollectionProvider(sharedBindingDelegate);
        bindingBuilder.addProvider(persistenceFactory);

        ProviderList bindingProviders = bindingBuilder.build();
        ListFactory bindingListFactory = new ListFactory(bindingProviders, (byte) 25);

        LazyProvider bindingRoot = host.bindingRoot;
        // rootBinding joins host.bindingRoot with the four-entry binding list and is read by
        // rootContextBinding, signalAssembly, the three LayeredFactory renderers, requestPipeline
        // and pairFactoryProvider.
        LazyProvider rootBinding = LazyProvider.of(new BindingFactory(bindingRoot, bindingListFactory));

        // Setter handlers keyed by method name
        SchedulerProvider measurementNpaHandler = new SchedulerProvider(host.measurementSettings, (byte) 9);
        SchedulerProvider inspectorServerDataHandler = new SchedulerProvider(inspectorSource, (byte) 4);
        SchedulerProvider deviceTierHandler = new SchedulerProvider(host.deviceTierSource, (byte) 7);

        // Three setter handlers go into an insertion-ordered map sized for exactly three entries.
        LinkedHashMap setterMap = ViewBinder.newLinkedHashMap(3);

        setterMap.put("setAppMeasurementNPA", measurementNpaHandler);
        setterMap.put("setInspectorServerData", inspectorServerDataHandler);
        setterMap.put("SetDeviceTier", deviceTierHandler);

        MapHolder setters = new MapHolder(setterMap);
        // Assigned before the handler map because cookieHandler reads it; later readers include
        // rootContextBinding, recordWiring, both RendererFactory nodes, rtbHolder,
        // firstPartyAssembly, firstPartyRenderer and contextHttpDelegate.
        this.contextHttpBinding =
                LazyProvider.of(
                        new CombinedFactory(
                                appContext,
                                http,
                                (byte) 9
                        )
                );

        ValueProvider2 cookieHandler = new ValueProvider2(this.contextHttpBinding, (byte) 5);
        LazyProvider renderInBrowserSource = host.renderInBrowserSource;
        SchedulerProvider renderInBrowserHandler = new SchedulerProvider(renderInBrowserSource, (byte) 8);
        LazyProvider contentUrlOptOutHandler = LazyProvider.of(new SchedulerProvider(network, (byte) 1));
        SchedulerProvider contentVerticalOptOutHandler = new SchedulerProvider(network, (byte) 2);
        SchedulerProvider consentConfigHandler = new SchedulerProvider(http, (byte) 5);
        SchedulerProvider inspectorGestureHandler = new SchedulerProvider(inspectorSource, (byte) 3);
        SchedulerProvider testModeHandler = new SchedulerProvider(inspectorSource, (byte) 11);
        KeyProvider privacyConsentHandler = ProviderHolder2.create(StringUtils.instance);
        // topicsScheduler, tag 25, is shared: topicsHandler wraps it for the handler map and
        // networkComposite takes it directly.
        SchedulerProvider topicsScheduler = new SchedulerProvider(http, (byte) 25);
        SingleFactory topicsHandler = new SingleFactory(topicsScheduler, (byte) 1);
        SchedulerProvider inflightLimitHandler = new SchedulerProvider(network, (byte) 10);
        SchedulerProvider queueCapacityHandler = new SchedulerProvider(network, (byte) 6);

        // MapBuilder is sized 11, matching the eleven put calls that follow.
        MapBuilder handlerBuilder = new MapBuilder(11);

        handlerBuilder.put("setCookie", cookieHandler);
        handlerBuilder.put("setRenderInBrowser", renderInBrowserHandler);
        handlerBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
        handlerBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
        handlerBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
        handlerBuilder.put("setInspectorGesture", inspectorGestureHandler);
        handlerBuilder.put("setTestMode", testModeHandler);
        handlerBuilder.put("setPrivacyPreservingApiConsent", privacyConsentHandler);
        handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
        handlerBuilder.put("setZenithTotalInflightAdLimit", inflightLimitHandler);
        handlerBuilder.put("setZenithDefaultQueueCapacity", queueCapacityHandler);

        MapHolder handlers = handlerBuilder.build();

        // Merges the three-entry setter map with the eleven-entry handler map; the two key sets do
        // not overlap, so the result has fourteen distinct keys.
        CombinedFactory allHandlers =
                new CombinedFactory(
                        setters,
                        handlers,
                        (byte) 1
                );

        TripleFactory queryTriple = new TripleFactory(host.queueSource, host.querySource, pairSource, (byte) 0);

        // Assigned before engineClockFactory, which takes it; recursiveRenderer, requestPipeline
        // and pairFactoryProvider read it as well.
        this.contextBridgeBinding = LazyProvider.of(new CombinedFactory(appContext, this.lazyBridgeFactory, (byte) 8));

        // callableEngine enters the graph only here, together with queryTriple,
        // contextBridgeBinding and host.optionsSource; engineClock is then shared by
        // configuredClient, recursiveRenderer, rendererComposite and requestPipeline.
        ClockFactory engineClockFactory = new ClockFactory(callableEngine, baseSource, queryTriple, this.contextBridgeBinding, host.optionsSource, (byte) 12);
        LazyProvider engineClock = LazyProvider.of(engineClockFactory);

        // httpStorageBinding, tag 11, feeds both storageDelegate in the settings list and
        // clientConfigSignal in the signal list.
        LazyProvider httpStorageBinding = LazyProvider.of(new PairBindingFactory(http, storage, (byte) 11));
        DelegateProvider storageDelegate = new DelegateProvider(httpStorageBinding, (byte) 13);

        LazyProvider engineHolderFactory = LazyProvider.of(new FactoryOne(engineHolder, (byte) 11));

        LazyProvider resourceHolderFactory = LazyProvider.of(new FactoryOne(wiringResource, (byte) 17));
        FactoryOne sharedHolderFactory = new FactoryOne(sharedBinding, (byte) 24);

        ClockProvider settingsTimer = new ClockProvider(settingsProvider, (byte) 2);

        DelegateProvider scopedBridgeDelegate = new DelegateProvider(this.scopedBridge, (byte) 4);

        // rootContextBinding links rootBinding to contextHttpBinding and is consumed only by
        // signalAssembly.
        LazyProvider rootContextBinding = LazyProvider.of(new LinkedBinding(rootBinding, this.contextHttpBinding, (byte) 11));

        // Signal bindings
        LazyProvider contextDataSource = host.contextDataSource;
        LazyProvider flagSource = host.flagSource;
        ContextFactory contextFactory = new ContextFactory(contextDataSource, this.clientBridge, http, flagSource);
        // Signal nodes mostly wrap a source in a BindingFactory over bindingRoot; those tags run 0
        // to 5 and 7 to 14, while the tag-6 BindingFactory, httpInfoBinding, binds against http
        // instead.
        BindingFactory contextSignal = new BindingFactory(contextFactory, bindingRoot, (byte) 0);

        ValueProvider httpValue = new ValueProvider(http, (byte) 7);
        BindingFactory httpSignal = new BindingFactory(httpValue, bindingRoot, (byte) 10);

        LazyProvider recordSource = host.recordSource;
        TripleFactory recordTriple = new TripleFactory(
                recordSource,
                host.timingSource,
                host.eventSource,
                (byte) 1
        );

        BindingFactory recordSignal = new BindingFactory(recordTriple, bindingRoot, (byte) 1);

        ValueProvider httpState = new ValueProvider(http, (byte) 3);

        BindingFactory httpStateSignal = new BindingFactory(httpState, bindingRoot, (byte) 5);

        LazyProvider signalSettings = host.signalSettings;

        TripleFactory tripleSignal5 =
                new TripleFactory(
                        host.tripleSignalSource5,
                        host.tripleSignalConfig5,
                        signalSettings,
                        (byte) 5
                );

        // QuadFactory nodes 0 to 5 each take host.quadSignalSourceN and host.quadSignalConfigN
        // with the same N as their tag, plus signalSettings and bindingRoot.
        QuadFactory quadSignal2 =
                new QuadFactory(
                        host.quadSignalSource2,
                        host.quadSignalConfig2,
                        signalSettings,
                        bindingRoot,
                        (byte) 2
                );

        QuadFactory quadSignal4 =
                new QuadFactory(
                        host.quadSignalSource4,
                        host.quadSignalConfig4,
                        signalSettings,
                        bindingRoot,
                        (byte) 4
                );

        PairBindingFactory contextDataSignal = new PairBindingFactory(contextDataSource, bindingRoot, (byte) 8);

        QuadFactory quadSignal5 =
                new QuadFactory(
                        host.quadSignalSource5,
                        host.quadSignalConfig5,
                        signalSettings,
                        bindingRoot,
                        (byte) 5
                );

        PairBindingFactory pairSignal = new PairBindingFactory(host.pairSignalSource, bindingRoot, (byte) 7);

        TripleFactory tripleSignal4 =
                new TripleFactory(
                        host.tripleSignalSource4,
                        signalSettings,
                        bindingRoot,
                        (byte) 4
                );

        ValueProvider signalValue = new ValueProvider(host.valueSignalSource, (byte) 8);
        BindingFactory valueSignal = new BindingFactory(signalValue, bindingRoot, (byte) 11);

        PairBindingFactory bindingHttpPair = new PairBindingFactory(bindingSource, http, (byte) 9);

        BindingFactory bindingSignal = new BindingFactory(bindingHttpPair, bindingRoot, (byte) 13);

        // rootValue and rootState are both ValueProvider nodes over bindingRoot, tags 2 and 1;
        // rootValue is added as a single provider and rootState as a collection provider.
        ValueProvider rootValue = new ValueProvider(bindingRoot, (byte) 2);
        ValueProvider renderInBrowserValue = new ValueProvider(renderInBrowserSource, (byte) 6);
        BindingFactory renderInBrowserSignal = new BindingFactory(renderInBrowserValue, bindingRoot, (byte) 9);

        QuadFactory quadSignal0 =
                new QuadFactory(
                        host.quadSignalSource0,
                        host.quadSignalConfig0,
                        signalSettings,
                        bindingRoot,
                        (byte) 0
                );

        ValueProvider httpDetail = new ValueProvider(http, (byte) 10);

        BindingFactory httpDetailSignal = new BindingFactory(httpDetail, bindingRoot, (byte) 14);

        // driver follows the same createNullable path as provEngine, so the driver signal is built
        // from whatever value was passed.
        InstanceProvider driverInstance = InstanceProvider.createNullable(driver);
        ValueProvider driverValue = new ValueProvider(driverInstance, (byte) 0);

        BindingFactory driverSignal = new BindingFactory(driverValue, bindingRoot, (byte) 3);

        BridgeBinding bridgeConfigBinding = new BridgeBinding(host.bridgeConfigSource, this.clientBridge, this.bridgeFactory, (byte) 2);
        BindingFactory bridgeConfigSignal = new BindingFactory(bridgeConfigBinding, bindingRoot, (byte) 4);

        ValueProvider rootState = new ValueProvider(bindingRoot, (byte) 1);
        ValueProvider inspectorValue = new ValueProvider(inspectorSource, (byte) 5);
        BindingFactory inspectorSignal = new BindingFactory(inspectorValue, bindingRoot, (byte) 8);

        BridgeFactory signalBridgeFactory = new BridgeFactory(this.clientBridge, (byte) 4);
        BindingFactory bridgeSignal = new BindingFactory(signalBridgeFactory, bindingRoot, (byte) 7);

        BridgeExtension bridgeExtension = new BridgeExtension(this.clientBridge, host.bridgeExtraSource, (byte) 1);
        // The bridge extension signal uses CombinedFactory with tag 29 rather than BindingFactory,
        // still against bindingRoot.
        CombinedFactory bridgeExtensionSignal = new CombinedFactory(bridgeExtension, bindingRoot, (byte) 29);

        TripleFactory tripleSignal3 =
                new TripleFactory(
                        host.tripleSignalSource3,
                        host.tripleSignalConfig3,
                        signalSettings,
                        (byte) 3
                );

        BridgeBinding httpBridgeBinding = new BridgeBinding(http, this.clientBridge, host.pairFactoryHolder, (byte) 4);
        BindingFactory httpBridgeSignal = new BindingFactory(httpBridgeBinding, bindingRoot, (byte) 12);

        QuadFactory quadSignal1 =
                new QuadFactory(
                        host.quadSignalSource1,
                        host.quadSignalConfig1,
                        signalSettings,
                        bindingRoot,
                        (byte) 1
                );

        ValueProvider httpInfo = new ValueProvider(http, (byte) 4);
        BindingFactory httpInfoBinding = new BindingFactory(httpInfo, http, (byte) 6);

        QuadFactory quadSignal3 =
                new QuadFactory(
                        host.quadSignalSource3,
                        host.quadSignalConfig3,
                        signalSettings,
                        bindingRoot,
                        (byte) 3
                );

        SchedulerProvider httpSignalScheduler = new SchedulerProvider(http, (byte) 29);
        BindingFactory scheduledSignal = new BindingFactory(httpSignalScheduler, bindingRoot, (byte) 2);

        // wrappedStorage, a WrappingFactory with tag 14 over chainedStorage, is shared by
        // clientConfigSignal and configuredClient.
        WrappingFactory wrappedStorage = new WrappingFactory(chainedStorage, (byte) 14);
        LazyProvider clientSource = host.clientSource;
        LazyProvider layerSource = host.layerSource;
        LazyProvider clientConfigSource = host.clientConfigSource;
        ClientConfigFactory clientConfigSignal = new ClientConfigFactory(http, wrappedStorage, clientSource, chainedStorage, httpStorageBinding, this.clientBridge, wiring, layerSource, clientConfigSource);
        BridgeBinding baseBridgeBinding = new BridgeBinding(baseSource, this.clientBridge, clientConfigSource, (byte) 1);

        ListBuilder bridgeFactoriesBuilder = ProviderList.builder(1, 0);

        bridgeFactoriesBuilder.addProvider(this.bridgeFactory);

        this.bridgeFactories = bridgeFactoriesBuilder.build();

        SchedulerProvider bridgeFactoriesScheduler = new SchedulerProvider(this.bridgeFactories, (byte) 28);
        QuadProvider contextQuad = new QuadProvider(appContext, (byte) 0);

        SingleFactory contextQuadFactory = new SingleFactory(contextQuad, (byte) 21);

        ValueProvider engineValue = new ValueProvider(engineInstance, (byte) 9);

        BridgeExtension storageExtension = new BridgeExtension(this.clientBridge, storage, (byte) 2);

        LazyProvider contextBinding = LazyProvider.of(new ContextFactory(host.contextSource, http, this.clientBridge, clientConfigSource));
        ChainedFactory chainedContext = new ChainedFactory(contextBinding, bindingRoot, (byte) 12);

        // recordScheduler, tag 26 over recordSource, is wrapped once and shared by recordWiring
        // and rtbChain.
        LazyProvider recordScheduler = LazyProvider.of(new SchedulerProvider(recordSource, (byte) 26));
        WiringFactory recordWiring = new WiringFactory(bindingRoot, this.bridgeFactory, host.recordTimingSource, this.contextHttpBinding, this.clientBridge, recordScheduler, recordSource, host.recordValueSource);
        DelegateProvider lazyBridgeDelegate = new DelegateProvider(this.lazyBridgeFactory, (byte) 11);
        TripleFactory httpFlagTriple =
                new TripleFactory(
                        http,
                        flagSource,
                        bindingRoot,
                        (byte) 2
                );

        CompositeFactory networkComposite = new CompositeFactory(network, http, bindingRoot, topicsScheduler, this.clientBridge, host.pairFactoryHolder);

        // Thirty-nine single and two collection providers follow, rootState and httpInfoBinding
        // being the two collection entries; host.extraSignal is added as given, without local
        // wrapping.
        ListBuilder signalBuilder = ProviderList.builder(39, 2);

        signalBuilder.addProvider(contextSignal);
        signalBuilder.addProvider(httpSignal);
        signalBuilder.addProvider(recordSignal);
        signalBuilder.addProvider(httpStateSignal);
        signalBuilder.addProvider(tripleSignal5);
        signalBuilder.addProvider(quadSignal2);
        signalBuilder.addProvider(quadSignal4);
        signalBuilder.addProvider(contextDataSignal);
        signalBuilder.addProvider(quadSignal5);
        signalBuilder.addProvider(pairSignal);
        signalBuilder.addProvider(tripleSignal4);
        signalBuilder.addProvider(valueSignal);
        signalBuilder.addProvider(bindingSignal);
        signalBuilder.addProvider(rootValue);
        signalBuilder.addProvider(renderInBrowserSignal);
        signalBuilder.addProvider(quadSignal0);
        signalBuilder.addProvider(httpDetailSignal);
        signalBuilder.addProvider(driverSignal);
        signalBuilder.addProvider(bridgeConfigSignal);
        signalBuilder.addCollectionProvider(rootState);
        signalBuilder.addProvider(inspectorSignal);
        signalBuilder.addProvider(bridgeSignal);
        signalBuilder.addProvider(bridgeExtensionSignal);
        signalBuilder.addProvider(tripleSignal3);
        signalBuilder.addProvider(httpBridgeSignal);
        signalBuilder.addProvider(quadSignal1);
        signalBuilder.addCollectionProvider(httpInfoBinding);
        signalBuilder.addProvider(quadSignal3);
        signalBuilder.addProvider(scheduledSignal);
        signalBuilder.addProvider(clientConfigSignal);
        signalBuilder.addProvider(baseBridgeBinding);
        signalBuilder.addProvider(bridgeFactoriesScheduler);
        signalBuilder.addProvider(contextQuadFactory);
        signalBuilder.addProvider(engineValue);
        signalBuilder.addProvider(storageExtension);
        signalBuilder.addProvider(chainedContext);
        signalBuilder.addProvider(host.extraSignal);
        signalBuilder.addProvider(recordWiring);
        signalBuilder.addProvider(lazyBridgeDelegate);
        signalBuilder.addProvider(httpFlagTriple);
        signalBuilder.addProvider(networkComposite);

        ProviderList signalProviders = signalBuilder.build();

        // signalAggregate combines http, the signal list and cachedValue, and is consumed only by
        // signalAssembly.
        AggregateFactory signalAggregate = new AggregateFactory(http, signalProviders, this.cachedValue);

        // layeredBase feeds two ValueProvider2 nodes: tag 22 for the layered list and tag 21 for
        // the layeredValue21 field.
        LazyProvider layeredBase = LazyProvider.of(new LayeredFactory(baseSource, layerSource, this.clientBridge, this.lazyBridgeFactory, (byte) 6));

        LazyProvider layeredValue = LazyProvider.of(new ValueProvider2(layeredBase, (byte) 22));

        ListBuilder layeredBuilder = ProviderList.builder(0, 1);

        layeredBuilder.addCollectionProvider(layeredValue);

        ProviderList layeredProviders = layeredBuilder.build();

        LazyProvider layeredListFactory = LazyProvider.of(new ListFactory(layeredProviders, (byte) 16));

        // These casts are checked at run time, so each cast host value and network must implement
        // KeyProvider or construction throws ClassCastException; signalAssembly feeds both
        // assemblyClock and pairFactoryProvider.
        AssemblyFactory signalAssembly = new AssemblyFactory(rootBinding, (KeyProvider) host.pairFactoryHolder, (KeyProvider) host.assemblySource, httpScheduler, (KeyProvider) host.assemblyConfigSource, rootContextBinding, (KeyProvider) network, defaultFactory, signalAggregate, this.clientBridge, layeredListFactory);

        ClockFactory assemblyClock = new ClockFactory(http, signalAssembly, closer, scheduledPersistence, network, (byte) 8);

        // networkClock, combining assemblyClock and network with tag 26, feeds
        // networkClockDelegate, tag 9, in the settings list and the networkDelegate10 field.
        LazyProvider networkClock = LazyProvider.of(new CombinedFactory(assemblyClock, network, (byte) 26));
        LazyProvider networkClockDelegate = LazyProvider.of(new DelegateProvider(networkClock, (byte) 9));

        // Five single and two collection providers follow, matching builder(5, 2); settingsBinding
        // then combines this list with settingsProvider.
        ListBuilder settingsBuilder = ProviderList.builder(5, 2);

        settingsBuilder.addProvider(storageDelegate);
        settingsBuilder.addProvider(engineHolderFactory);
        settingsBuilder.addProvider(resourceHolderFactory);
        settingsBuilder.addCollectionProvider(sharedHolderFactory);
        settingsBuilder.addCollectionProvider(settingsTimer);
        settingsBuilder.addProvider(scopedBridgeDelegate);
        settingsBuilder.addProvider(networkClockDelegate);

        ProviderList settingsProviders = settingsBuilder.build();

        CombinedFactory settingsCombined = new CombinedFactory(settingsProvider, settingsProviders, (byte) 10);

        this.settingsBinding = LazyProvider.of(settingsCombined);

        QuadProvider contextQuery = new QuadProvider(appContext, (byte) 1);
        // defaultBinding is assigned before configuredClient, which takes it as one of its nine
        // inputs.
        this.defaultBinding = LazyProvider.of(ViewBinder.defaultFactory);

        this.configuredClient = LazyProvider.of(new ClientConfigFactory(engineClock, host.pairFactoryHolder, wrappedStorage, clientSource, http, contextQuery, this.defaultBinding, baseSource, host.contextSource));

        // Wraps this component so RendererFactory, DirectRendererFactory and rtbHolder can reach
        // it; create is used here, not createNullable, and this is never null.
        InstanceProvider selfInstance = InstanceProvider.create(this);

        LazyProvider coreSource = host.coreSource;
        // Third-party and fallback renderer factories differ only in tag, 5 and 4; each feeds a
        // LayeredFactory tagged 14 over rootBinding and rendererSource with its own host source.
        RendererFactory thirdPartyRendererFactory = new RendererFactory(this.contextHttpBinding, coreSource, selfInstance, (byte) 5);
        LazyProvider rendererSource = host.rendererSource;

        LayeredFactory thirdPartyRenderer = new LayeredFactory(rootBinding, rendererSource, host.thirdPartySource, thirdPartyRendererFactory, (byte) 14);

        RendererFactory fallbackRendererFactory = new RendererFactory(this.contextHttpBinding, coreSource, selfInstance, (byte) 4);

        LayeredFactory fallbackRenderer = new LayeredFactory(rootBinding, rendererSource, host.fallbackRendererSource, fallbackRendererFactory, (byte) 14);
        // The selector holds both layered renderers plus clientBridge and is registered under the
        // ThirdPartyRenderer key.
        RendererSelector thirdPartyRendererSelector = new RendererSelector(thirdPartyRenderer, fallbackRenderer, this.clientBridge, (byte) 8);

        ProviderHolder rtbHolder = new ProviderHolder(this.contextHttpBinding, selfInstance, (byte) 6);

        ChainedFactory rtbChain = new ChainedFactory(recordScheduler, recordSource, (byte) 11);

        LayeredFactory rtbRenderer = new LayeredFactory(rootBinding, rendererSource, rtbHolder, rtbChain, (byte) 11);

        // resourceBinding is assigned before firstPartyAssembly, which takes it; it shares
        // cachedValue with the other consumers of that wrapper.
        this.resourceBinding =
                LazyProvider.of(
                        new ResourceFactory(
                                http,
                                bindingRoot,
                                this.cachedValue
                        )
                );

        SchedulerProvider quadScheduler = new SchedulerProvider(host.quadSource, (byte) 17);

        LazyProvider firstPartySource = host.firstPartySource;

        LazyProvider firstPartyAssembly = LazyProvider.of(new AssemblyFactory(
                this.contextHttpBinding,
                host.contextSource,
                this.resourceBinding,
                host.pairFactoryHolder,
                host.linkSource,
                clock,
                quadScheduler,
                firstPartySource,
                host.firstPartyConfigSource,
                pairSource,
                host.firstPartyExtraSource));

        // The first-party renderer reads firstPartyAssembly and also receives firstPartySource and
        // pairSource directly.
        DirectRendererFactory firstPartyRenderer = new DirectRendererFactory(this.contextHttpBinding, host.pairFactoryHolder, this.clientBridge, coreSource, selfInstance, firstPartyAssembly, firstPartySource, wiring, pairSource, (byte) 2);

        QuadProvider contextRecursion = new QuadProvider(appContext, (byte) 2);
        ClockProvider recursiveClock = new ClockProvider(settingsProvider, (byte) 14);

        // recursiveRenderer reuses contextQuery, the tag-1 QuadProvider over appContext that
        // configuredClient also takes.
        CompositeFactory recursiveRenderer = new CompositeFactory(host.instanceProvider, contextRecursion, recursiveClock, contextQuery, engineClock, this.contextBridgeBinding, (byte) 9);

        // Renderers keyed by renderer type
        MapBuilder rendererBuilder = MapHolder.builder(4);

        // Four renderer types are registered, matching MapHolder.builder(4); rendererFactory wraps
        // the built map and is shared by rendererComposite and requestPipeline.
        rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRendererSelector);
        rendererBuilder.putProvider("RtbRendererRewarded", rtbRenderer);
        rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);

        MapHolder renderers = rendererBuilder.build();

        SingleFactory rendererSingle = new SingleFactory(renderers, (byte) 8);
        LazyProvider rendererFactory = LazyProvider.of(rendererSingle);

        // The http and bindingRoot arguments are cast to KeyProvider, a check made at run time
        // that throws ClassCastException on mismatch.
        CompositeFactory rendererComposite = new CompositeFactory((KeyProvider) http, this.cachedValue, (KeyProvider) bindingRoot, rendererFactory, engineClock, this.configuredClient);

        RequestPipelineFactory requestPipeline = new RequestPipelineFactory(http, rootBinding, engineClock, this.settingsBinding, this.configuredClient, host.optionsSource, rendererFactory, bindingRoot, this.contextBridgeBinding, this.cachedValue, rendererComposite, wiring);

        ValueProvider2 storageValue = new ValueProvider2(chainedStorage, (byte) 20);

        LazyProvider engineSecondaryFactory = LazyProvider.of(new FactoryOne(engineHolder, (byte) 13));

        ListBuilder storageBuilder = ProviderList.builder(2, 0);

        storageBuilder.addProvider(storageValue);
        storageBuilder.addProvider(engineSecondaryFactory);

        ProviderList storageProviders = storageBuilder.build();

        // storageListFactory holds the tag-20 storage value and the tag-13 engine factory, and is
        // consumed only by pairFactoryProvider.
        LazyProvider storageListFactory = LazyProvider.of(new ListFactory(storageProviders, (byte) 15));

        InstanceProvider emptyInstance = InstanceProvider.createNullable(null);

        SchedulerProvider networkScheduler = new SchedulerProvider(http, (byte) 21);

        SchedulerProvider networkConfigScheduler = new SchedulerProvider(host.networkConfigSource, (byte) 22);

        // networkSetup is shared by two combinations: scheduledNetwork, tag 24, goes to
        // pairFactoryProvider, and delegatedNetwork, tag 22, goes into networkHandler.
        CompositeFactory networkSetup = new CompositeFactory(http, host.networkOptionsSource, networkConfigScheduler, host.networkDataSource, host.valueSource, host.networkValueSource);

        CombinedFactory scheduledNetwork = new CombinedFactory(networkScheduler, networkSetup, (byte) 24);

        DelegateProvider contextHttpDelegate = new DelegateProvider(this.contextHttpBinding, (byte) 8);

        CombinedFactory delegatedNetwork = new CombinedFactory(contextHttpDelegate, networkSetup, (byte) 22);

        CompositeFactory networkHandler = new CompositeFactory(http, this.clientBridge, delegatedNetwork, bindingRoot, closer, this.cachedValue);
        // A one-entry insertion-ordered map registering networkHandler under the Network key;
        // networkHandlerList then combines it with providerListFactory.
        LinkedHashMap networkMap = ViewBinder.newLinkedHashMap(1);

        networkMap.put("Network", networkHandler);

        MapHolderList networkHandlers = new MapHolderList(networkMap);

        CombinedFactory networkHandlerList = new CombinedFactory(networkHandlers, providerListFactory, (byte) 23);

        // Built last among the graph locals because it takes serviceFactory, allHandlers,
        // requestPipeline, storageListFactory, scheduledNetwork, signalAssembly and
        // networkHandlerList, each already complete.
        this.pairFactoryProvider =
                LazyProvider.of(
                        new AssemblyFactory(
                                serviceFactory,
                                this.clientBridge,
                                rootBinding,
                                allHandlers,
                                requestPipeline,
                                storageListFactory,
                                emptyInstance,
                                scheduledNetwork,
                                signalAssembly,
                                networkHandlerList,
                                this.contextBridgeBinding
                        ));

        // The remaining fields reuse locals built above, so they can be assigned in any order
        // relative to each other but must stay after those locals.
        this.sharedFactory25 = new FactoryOne(sharedBinding, (byte) 25);

        this.constant20 = new ConstantHolder((byte) 20);

        this.storageValue16 = new ValueProvider2(chainedStorage, (byte) 16);

        this.sharedFactory23 = new FactoryOne(sharedBinding, (byte) 23);

        this.settingsClock5 = new ClockProvider(settingsProvider, (byte) 5);

        LazyProvider secondaryCloser = LazyProvider.of(Closer.secondary);
        this.closerFactory = new FactoryOne(secondaryCloser, (byte) 8);

        this.contextConfig = new ConfigHolder2(appContext);

        this.settingsClock10 = new ClockProvider(settingsProvider, (byte) 10);

        this.storageValue17 = new ValueProvider2(chainedStorage, (byte) 17);

        this.engineFactory12 = LazyProvider.of(new FactoryOne(engineHolder, (byte) 12));

        this.sharedDelegate = new DelegateProvider(sharedBinding, (byte) 0);

        this.settingsClock4 = new ClockProvider(settingsProvider, (byte) 4);

        this.constant22 = new ConstantHolder((byte) 22);

        this.storageValue15 = new ValueProvider2(chainedStorage, (byte) 15);

        this.engineFactory10 = LazyProvider.of(new FactoryOne(engineHolder, (byte) 10));

        this.sharedFactory29 = new FactoryOne(sharedBinding, (byte) 29);

        this.settingsClock1 = new ClockProvider(settingsProvider, (byte) 1);

        this.constant24 = new ConstantHolder((byte) 24);

        this.constant26 = new ConstantHolder((byte) 26);

        this.settingsClock13 = new ClockProvider(settingsProvider, (byte) 13);

        this.storageValue18 = LazyProvider.of(new ValueProvider2(chainedStorage, (byte) 18));

        this.layeredValue21 = LazyProvider.of(new ValueProvider2(layeredBase, (byte) 21));

        this.engineFactory14 = LazyProvider.of(new FactoryOne(engineHolder, (byte) 14));

        this.resourceFactory18 = LazyProvider.of(new FactoryOne(wiringResource, (byte) 18));

        // moduleFactory is the one FactoryOne built from a parameter and sharedBinding with no
        // tag, and is the only use of module.
        this.moduleFactory = new FactoryOne(module, sharedBinding);

        this.settingsClock6 = new ClockProvider(settingsProvider, (byte) 6);

        this.settingsConstant = new ConstantHolder(settingsProvider);

        this.pairDelegate5 = LazyProvider.of(new DelegateProvider(this.httpPairBinding, (byte) 5));

        this.networkDelegate10 = LazyProvider.of(new DelegateProvider(networkClock, (byte) 10));

        FactoryOne sharedCollectionFactory = new FactoryOne(sharedBinding, (byte) 28);

        ClockProvider settingsCollectionClock = new ClockProvider(settingsProvider, (byte) 12);

        // Two collection providers and no single ones, matching builder(0, 2); the list is exposed
        // as settingsList14 through a ListFactory tagged 14.
        ListBuilder settingsListBuilder = ProviderList.builder(0, 2);

        settingsListBuilder.addCollectionProvider(sharedCollectionFactory);
        settingsListBuilder.addCollectionProvider(settingsCollectionClock);

        ProviderList settingsList = settingsListBuilder.build();

        ListFactory settingsListFactory = new ListFactory(settingsList, (byte) 14);

        this.settingsList14 = LazyProvider.of(settingsListFactory);

        this.settingsClock0 = new ClockProvider(settingsProvider, (byte) 0);

        this.constant27 = new ConstantHolder((byte) 27);

        this.settingsClock3 = new ClockProvider(settingsProvider, (byte) 3);

        ClockProvider settingsListClock = new ClockProvider(settingsProvider, (byte) 8);

        // A single collection provider, the tag-8 settings clock, matching builder(0, 1); the list
        // is exposed as settingsList7 through a ListFactory tagged 7.
        ListBuilder clockListBuilder = ProviderList.builder(0, 1);

        clockListBuilder.addCollectionProvider(settingsListClock);

        ProviderList clockList = clockListBuilder.build();

        this.settingsList7 = LazyProvider.of(new ListFactory(clockList, (byte) 7));

        this.constant25 = new ConstantHolder((byte) 25);

        this.constant23 = new ConstantHolder((byte) 23);

    }

    /**
     * The cast runs before the null check, so a value of the wrong type fails with
     * ClassCastException, while null passes the cast and reaches Checks.checkNotNull.
     */
    @Override
    public final Service service() {
        Service service = (Service) self.appContext.service;
        Checks.checkNotNull(service);
        return service;
    }

    /**
     * Calls get() on the shared pairFactoryProvider wrapper each time and casts the result to
     * PairFactory, so a non-PairFactory result throws ClassCastException.
     */
    @Override
    public final PairFactory pairFactory() {
        return (PairFactory) self.pairFactoryProvider.get();
    }

    /**
     * Returns the config field of settingsProvider as it stands at call time, read afresh on every
     * call.
     */
    @Override
    public final SettingsConfig settingsConfig() {
        return self.settingsProvider.config;
    }
}
