/*
 * Builds a graph of provider objects in one constructor pass, then exposes a few entry points over
 * it. The inputs are a shared host component, a settings provider, an app context and three
 * per-instance arguments. Each provider is created once, and the same local instance goes to every
 * consumer that needs it, so many factories share upstream nodes such as the client service, the
 * pair provider and the binding provider. Several provider lists and string-keyed maps are
 * assembled along the way and fed into larger assemblies, ending in the presenter provider.
 * getPresenter reads that provider, while getHostContext and getSettings read the context and
 * settings objects directly.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Implements the three accessors of ComponentInterface. All other state is public final fields,
 * fixed once the constructor returns.
 */
public final class ComponentGraph implements ComponentInterface {
    /**
     * Set by a field initializer, which Java runs before the constructor body, so it already
     * refers to this instance while the constructor is still wiring providers.
     */
    public final ComponentGraph self = this;
    /**
     * Source of nearly every upstream provider in the graph. The constructor only reads its fields
     * and never replaces them.
     */
    public final HostComponent sharedModule;
    public final AppContext appContext;
    public final SettingsProvider settingsProvider;
    /**
     * One ClientBridge per graph, built from appContext. Many factories receive this same
     * instance, so they all share it.
     */
    public final ClientBridge contextHolder;
    public final LazyProvider byteFactoryProvider;
    public final LazyProvider bridgeFactoryProvider;
    public final LazyProvider cacheFactoryProvider;
    public final LazyProvider modulePairProvider;
    public final LazyProvider cookieProvider;
    public final LazyProvider contextBindingProvider;
    /**
     * Holds exactly one entry, the default constant, and is also wrapped by a ConfigProvider that
     * goes into the signal list.
     */
    public final ProviderList constantList;
    public final LazyProvider settingsBindingProvider;
    public final LazyProvider compositeProvider;
    public final LazyProvider sourceFactoryProvider;
    /**
     * Top-level assembly that getPresenter reads. Every presenter request goes through this one
     * provider.
     */
    public final LazyProvider presenterProvider;
    /**
     * This field and the other FactoryOne and DelegateProvider fields over the pair provider share
     * one upstream node and differ only in their byte argument.
     */
    public final FactoryOne pairFactory25;
    /**
     * Built from a byte alone, like constant22 through constant27. settingsConstant is the
     * exception and receives the settings provider instead.
     */
    public final ConstantHolder constant20;
    public final ValueProvider2 linkedValue16;
    public final FactoryOne pairFactory23;
    /**
     * Each settingsClock field wraps the same settingsProvider with a distinct byte argument, so
     * all of them read the one settings source.
     */
    public final ClockProvider settingsClock5;
    public final ConfigHolder2 configHolder;
    public final ClockProvider settingsClock10;
    public final ValueProvider2 linkedValue17;
    public final LazyProvider listenerFactory12;
    public final DelegateProvider pairDelegate0;
    public final ClockProvider settingsClock4;
    public final ConstantHolder constant22;
    public final ValueProvider2 linkedValue15;
    public final LazyProvider listenerFactory10;
    public final FactoryOne pairFactory29;
    public final ClockProvider settingsClock1;
    public final ConstantHolder constant24;
    public final ConstantHolder constant26;
    public final ClockProvider settingsClock13;
    public final LazyProvider linkedValue18;
    public final LazyProvider linkValue21;
    public final LazyProvider listenerFactory14;
    public final LazyProvider sourceFactory18;
    /**
     * Pairs the socket constructor argument with the shared pair provider. This is the only place
     * socket enters the graph.
     */
    public final FactoryOne socketPairFactory;
    public final ClockProvider settingsClock6;
    public final ConstantHolder settingsConstant;
    public final LazyProvider modulePairDelegate5;
    public final LazyProvider networkGraphDelegate10;
    public final LazyProvider pairListFactory14;
    public final ClockProvider settingsClock0;
    public final ConstantHolder constant27;
    public final ClockProvider settingsClock3;
    public final LazyProvider clockListFactory7;
    public final ConstantHolder constant25;
    public final ConstantHolder constant23;

    // Wires the providers of this component.
    public ComponentGraph(HostComponent sharedModule, SocketModule socket, SettingsProvider settingsProvider, AppContext appContext, MapBuilder mapBuilder, RequestArgument requestArgument, OptionArgument optionArgument) {
        this.sharedModule = sharedModule;
        this.appContext = appContext;
        this.settingsProvider = settingsProvider;
        // ClientServiceFactory, SessionFactory, CacheFactory, the signal bindings and the
        // renderers all take this one ClientBridge.
        this.contextHolder = new ClientBridge(appContext);
        LazyProvider byteSource = sharedModule.byteSource;
        // Java rejects reading a blank final field, including through this, before it is
        // definitely assigned. This assignment and the next must therefore stay above the locals
        // byteFactory and bridgeFactory that copy them.
        this.byteFactoryProvider = LazyProvider.of(new ByteFactory(byteSource, (byte) 15));
        this.bridgeFactoryProvider = LazyProvider.of(new BridgeFactory(this.contextHolder, (byte) 2));
        HttpProvider http = sharedModule.httpProvider;
        LazyProvider serviceSource = sharedModule.serviceSource;
        StorageProvider storage = sharedModule.storageProvider;
        ConstantHolder defaultConstant = ViewBinder.INSTANCE;
        LazyProvider coreSource = sharedModule.coreSource;
        LazyProvider deviceTier = sharedModule.deviceTier;
        LazyProvider bridgeFactory = this.bridgeFactoryProvider;
        // clientService is one shared instance. SourceFactory, RequestFactory, the client
        // CollectionFactory, the storage CompositeFactory, the first-party renderer and
        // AppOpenFactory all receive this same object.
        LazyProvider clientService = LazyProvider.of(new ClientServiceFactory(http, serviceSource, storage, contextHolder, bridgeFactory, defaultConstant, coreSource, deviceTier));
        LazyProvider configSource = sharedModule.configSource;
        LazyProvider contextualLazy = LazyProvider.of(new ContextualFactory(configSource, storage, contextHolder));
        // linkedLazy takes contextualLazy as input, so contextualLazy must be built first.
        // linkedLazy then backs ValueProvider2 instances with bytes 15 through 20, ScopeFactory 14
        // and the storage composite.
        LazyProvider linkedLazy = LazyProvider.of(new LinkedFactory(configSource, contextualLazy, (byte) 1));
        ValueProvider2 linkedValue19 = new ValueProvider2(linkedLazy, (byte) 19);
        ConfigProvider httpConfig19 = new ConfigProvider(http, (byte) 19);
        LazyProvider versionLazy = LazyProvider.of(VersionUtils.INSTANCE);
        SchedulerProvider scheduler = sharedModule.schedulerProvider;
        ConstantHolder contextConstant = ContextBinder.INSTANCE;
        // graphLazy is shared by listenerLazy, the graph-and-sources CombinedFactory and the
        // render AssemblyFactory. versionLazy, built just above, is also passed on to
        // networkAssembly.
        LazyProvider graphLazy = LazyProvider.of(new GraphFactory(http, httpConfig19, scheduler, contextConstant, versionLazy, (byte) 7));
        // requestArgument enters the graph only through this wrapper, which feeds listenerLazy and
        // the ByteFactory with byte 9 in the signal list.
        InstanceProvider requestInstance = InstanceProvider.of(requestArgument);
        // FactoryOne instances with bytes 10 through 15 all wrap this same listenerLazy. Bytes 11
        // and 13 go into lists and the rest go into fields.
        LazyProvider listenerLazy = LazyProvider.of(new ListenerProvider(graphLazy, requestInstance, (byte) 1));
        LazyProvider listenerFactory15 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 15));
        NetworkProvider network = sharedModule.networkProvider;
        LazyProvider sessionSource = sharedModule.sessionSource;
        LazyProvider inspector = sharedModule.inspectorSource;
        LazyProvider byteFactory = this.byteFactoryProvider;
        // SessionFactory draws on byteSource and inspector from the host, and only ScopeFactory 11
        // consumes the result.
        LazyProvider sessionLazy = LazyProvider.of(new SessionFactory(http, contextHolder, scheduler, network, sessionSource, byteSource, inspector));
        LazyProvider sessionScope11 = LazyProvider.of(new ScopeFactory(sessionLazy, (byte) 11));
        LazyProvider eventSource = sharedModule.eventSource;
        LazyProvider eventConfig15 = LazyProvider.of(new ConfigProvider(eventSource, (byte) 15));
        // sourceLazy is wrapped by FactoryOne with bytes 16, 17 and 18, which end up in the core
        // list, the settings list and a field respectively.
        LazyProvider sourceLazy = LazyProvider.of(new SourceFactory(clientService, serviceSource, http, (byte) 2));
        LazyProvider sourceFactory16 = LazyProvider.of(new FactoryOne(sourceLazy, (byte) 16));
        LazyProvider pairSource = sharedModule.pairSource;
        InstanceProvider instances = sharedModule.instanceProvider;
        // pairLazy is the common source for FactoryOne 23, 24, 25, 27, 28 and 29, DelegateProvider
        // 0 and 1, and socketPairFactory. Changing how it is built affects every one of them.
        LazyProvider pairLazy = LazyProvider.of(new PairFactory(pairSource, instances, (byte) 4));
        FactoryOne pairFactory27 = new FactoryOne(pairLazy, (byte) 27);
        ClockProvider settingsClock11 = new ClockProvider(settingsProvider, (byte) 11);
        // Must be assigned before cacheDelegate3 and cacheLazy read it. cacheLazy later also feeds
        // cacheDelegate4 in the settings list.
        this.cacheFactoryProvider = LazyProvider.of(new CacheFactory(inspector, contextHolder, bridgeFactory));
        DelegateProvider cacheDelegate3 = new DelegateProvider(this.cacheFactoryProvider, (byte) 3);
        LazyProvider auxiliarySource = sharedModule.auxiliarySource;
        PairFactory httpAuxiliaryPair = new PairFactory(http, auxiliarySource, (byte) 6);
        LazyProvider cacheLazy = this.cacheFactoryProvider;
        LazyProvider auxiliaryWrapper19 = LazyProvider.of(new WrapperFactory(httpAuxiliaryPair, (byte) 19));
        LazyProvider moduleSource = sharedModule.moduleSource;
        // Assigned before modulePairDelegate6 and modulePair read it. modulePair later backs the
        // modulePairDelegate5 field.
        this.modulePairProvider = LazyProvider.of(new PairFactory(http, moduleSource, (byte) 5));
        LazyProvider modulePairDelegate6 = LazyProvider.of(new DelegateProvider(this.modulePairProvider, (byte) 6));
        LazyProvider modulePair = this.modulePairProvider;
        // The two builder arguments equal the counts of the add and addAll calls that follow:
        // eight add calls and two addAll calls here. Keep them in step when an entry is added or
        // removed.
        ListBuilder coreBuilder = ProviderList.builder(8, 2);
        coreBuilder.add(linkedValue19);
        coreBuilder.add(listenerFactory15);
        coreBuilder.add(sessionScope11);
        coreBuilder.add(eventConfig15);
        coreBuilder.add(sourceFactory16);
        coreBuilder.addAll(pairFactory27);
        coreBuilder.addAll(settingsClock11);
        coreBuilder.add(cacheDelegate3);
        coreBuilder.add(auxiliaryWrapper19);
        coreBuilder.add(modulePairDelegate6);
        ProviderList coreList = coreBuilder.build();
        // coreListFactory is one object used twice: directly by RequestFactory, and through
        // adapterList by the presenter assembly.
        ListFactory coreListFactory = new ListFactory(coreList, (byte) 11);
        LazyProvider dataSource = sharedModule.dataSource;
        LazyProvider optionSource = sharedModule.optionSource;
        // requestFactory is not wrapped by LazyProvider.of, and the presenter AssemblyFactory is
        // its only consumer.
        RequestFactory requestFactory = new RequestFactory(instances, http, scheduler, contextHolder, defaultConstant, byteFactory, clientService, dataSource, optionSource, coreListFactory);
        LazyProvider signalsLazy = LazyProvider.of(SignalsModule.INSTANCE);
        LazyProvider rendererLazy = LazyProvider.of(Defaults.INSTANCE);
        int defaultSize = ValueProvider.DEFAULT_SIZE;
        // newMap gets the number of entries put next, here two. The map is a LinkedHashMap, so
        // iteration follows insertion order, SIGNALS then RENDERER.
        LinkedHashMap sourceMap = CollectionUtils.newMap(2);
        sourceMap.put(SourceType.SIGNALS, signalsLazy);
        sourceMap.put(SourceType.RENDERER, rendererLazy);
        ValueProvider sourceValues = new ValueProvider(sourceMap);
        // graphSources pairs the shared graphLazy with the two-entry source map. Its wrapper
        // enters bindingList through addAll.
        CombinedFactory graphSources = new CombinedFactory(graphLazy, sourceValues, (byte) 20);
        LazyProvider graphSourcesWrapper = LazyProvider.of(new WrapperFactory(graphSources, (byte) 18));
        // Two plain add calls follow, matching builder(2, 0).
        ListBuilder utilBuilder = ProviderList.builder(2, 0);
        utilBuilder.add(JsonUtils.INSTANCE);
        utilBuilder.add(ObjectsUtil.INSTANCE);
        ProviderList utilList = utilBuilder.build();
        LazyProvider clientCollection = LazyProvider.of(new CollectionFactory(clientService, utilList, configSource));
        LazyProvider clientCollection20 = LazyProvider.of(new FactoryOne(clientCollection, (byte) 20));
        DelegateProvider pairDelegate1 = new DelegateProvider(pairLazy, (byte) 1);
        LazyProvider closerLazy = LazyProvider.of(Closer.INSTANCE);
        ConfigProvider httpConfig23 = new ConfigProvider(http, (byte) 23);
        LazyProvider endpointSource = sharedModule.endpointSource;
        // endpointConfig is nested in networkEndpoint, which is nested in closerEndpoint.
        // networkGraph later reuses the same endpointConfig instance, together with closerLazy and
        // network.
        CombinedFactory endpointConfig = new CombinedFactory(httpConfig23, endpointSource, (byte) 25);
        CombinedFactory networkEndpoint = new CombinedFactory(endpointConfig, network, (byte) 27);
        CombinedFactory closerEndpoint = new CombinedFactory(closerLazy, networkEndpoint, (byte) 28);
        LazyProvider closerWrapper20 = LazyProvider.of(new WrapperFactory(closerEndpoint, (byte) 20));
        // builder(2, 2) matches two add calls (clientCollection20, closerWrapper20) and two addAll
        // calls (graphSourcesWrapper, pairDelegate1).
        ListBuilder bindingBuilder = ProviderList.builder(2, 2);
        bindingBuilder.addAll(graphSourcesWrapper);
        bindingBuilder.add(clientCollection20);
        bindingBuilder.addAll(pairDelegate1);
        bindingBuilder.add(closerWrapper20);
        ProviderList bindingList = bindingBuilder.build();
        ListFactory bindingListFactory = new ListFactory(bindingList, (byte) 25);
        // bindingLazy joins dataSource with the binding list. cookieBinding, networkAssembly, both
        // LinkFactory renderers, AppOpenFactory and the presenter assembly all share it.
        LazyProvider bindingLazy = LazyProvider.of(new BindingFactory(dataSource, bindingListFactory));
        ProviderConfig providerConfig = sharedModule.providerConfig;
        ConfigProvider measurementNpa = new ConfigProvider(providerConfig, (byte) 9);
        ConfigProvider inspectorServerData = new ConfigProvider(inspector, (byte) 4);
        ConfigProvider deviceTierConfig = new ConfigProvider(deviceTier, (byte) 7);
        // Handler entries are keyed by exact strings, so the spelling and case of each key must
        // stay as written for a lookup to match. This map holds three entries, sized by the
        // argument to newMap.
        LinkedHashMap handlerMap = CollectionUtils.newMap(3);
        handlerMap.put("setAppMeasurementNPA", measurementNpa);
        handlerMap.put("setInspectorServerData", inspectorServerData);
        handlerMap.put("SetDeviceTier", deviceTierConfig);
        ValueProvider handlerValues = new ValueProvider(handlerMap);
        // Must be assigned before cookieValue and cookieLazy read it. Through cookieLazy it
        // reaches timerService, cookieBinding, both cookie ListenerProviders, renderAssembly, the
        // first-party renderer and cookieDelegate8.
        this.cookieProvider = LazyProvider.of(new CombinedFactory(appContext, http, (byte) 9));
        ValueProvider2 cookieValue = new ValueProvider2(this.cookieProvider, (byte) 5);
        LazyProvider browserRenderSource = sharedModule.browserRenderSource;
        ConfigProvider renderInBrowser = new ConfigProvider(browserRenderSource, (byte) 8);
        // contentUrlOptedOut and contentVerticalOptedOut both read network, with bytes 1 and 2.
        // Only the first is wrapped by LazyProvider.of before going into the handler map.
        LazyProvider contentUrlOptedOut = LazyProvider.of(new ConfigProvider(network, (byte) 1));
        ConfigProvider contentVerticalOptedOut = new ConfigProvider(network, (byte) 2);
        LazyProvider cookieLazy = this.cookieProvider;
        ConfigProvider measurementConsent = new ConfigProvider(http, (byte) 5);
        ConfigProvider inspectorGesture = new ConfigProvider(inspector, (byte) 3);
        ConfigProvider testMode = new ConfigProvider(inspector, (byte) 11);
        ProviderHolder privacyConsent = ProviderMap.of(StringUtils.INSTANCE);
        // httpConfig25 is used twice: wrapped as topicsApi for the handler map, and passed
        // unwrapped to networkService in the signal list.
        ConfigProvider httpConfig25 = new ConfigProvider(http, (byte) 25);
        WrapperFactory topicsApi = new WrapperFactory(httpConfig25, (byte) 1);
        ConfigProvider inflightAdLimit = new ConfigProvider(network, (byte) 10);
        ConfigProvider queueCapacity = new ConfigProvider(network, (byte) 6);
        // Sized for the eleven put calls that follow. Adding a handler means raising this number
        // too.
        MapBuilder handlerBuilder = new MapBuilder(11);
        handlerBuilder.put("setCookie", cookieValue);
        handlerBuilder.put("setRenderInBrowser", renderInBrowser);
        handlerBuilder.put("contentUrlOptedOutSetting", contentUrlOptedOut);
        handlerBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptedOut);
        handlerBuilder.put("setAppMeasurementConsentConfig", measurementConsent);
        handlerBuilder.put("setInspectorGesture", inspectorGesture);
        handlerBuilder.put("setTestMode", testMode);
        handlerBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        handlerBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsApi);
        handlerBuilder.put("setZenithTotalInflightAdLimit", inflightAdLimit);
        handlerBuilder.put("setZenithDefaultQueueCapacity", queueCapacity);
        ValueProvider builtHandlers = handlerBuilder.build();
        // allHandlers joins the three-entry map and the eleven-entry map into one provider, which
        // only the presenter assembly receives.
        CombinedFactory allHandlers = new CombinedFactory(handlerValues, builtHandlers, (byte) 1);
        LazyProvider formatSource = sharedModule.formatSource;
        LazyProvider querySource = sharedModule.querySource;
        TripleFactory formatQuery = new TripleFactory(formatSource, querySource, moduleSource, (byte) 0);
        // Must be set before mapGraph takes it as an argument. contextBinding then passes the same
        // provider to the recursive renderer, AppOpenFactory and the presenter assembly.
        this.contextBindingProvider = LazyProvider.of(new CombinedFactory(appContext, bridgeFactory, (byte) 8));
        GraphFactory mapGraph = new GraphFactory(mapBuilder, configSource, formatQuery, this.contextBindingProvider, optionSource, (byte) 12);
        LazyProvider contextBinding = this.contextBindingProvider;
        LazyProvider mapGraphLazy = LazyProvider.of(mapGraph);
        // storagePair is shared by storageDelegate13 in the settings list and by the storage
        // CompositeFactory in the signal list.
        LazyProvider storagePair = LazyProvider.of(new PairFactory(http, storage, (byte) 11));
        DelegateProvider storageDelegate13 = new DelegateProvider(storagePair, (byte) 13);
        // This provider and the next four reuse listenerLazy, sourceLazy, pairLazy,
        // settingsProvider and cacheLazy with new byte arguments. All five are collected into
        // settingsList further down.
        LazyProvider listenerFactory11 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 11));
        LazyProvider sourceFactory17 = LazyProvider.of(new FactoryOne(sourceLazy, (byte) 17));
        FactoryOne pairFactory24 = new FactoryOne(pairLazy, (byte) 24);
        ClockProvider settingsClock2 = new ClockProvider(settingsProvider, (byte) 2);
        DelegateProvider cacheDelegate4 = new DelegateProvider(cacheLazy, (byte) 4);
        LazyProvider cookieBinding = LazyProvider.of(new PairBinding(bindingLazy, cookieLazy, (byte) 11));
        // From here to signalBuilder, each local becomes one entry of signalList. Most combine a
        // host source with dataSource through BindingFactory, PairFactory, TripleFactory or
        // QuadFactory.
        LazyProvider deviceSource = sharedModule.deviceSource;
        LazyProvider featureSource = sharedModule.featureSource;
        ServiceSourceFactory deviceService = new ServiceSourceFactory(deviceSource, contextHolder, http, featureSource);
        BindingFactory deviceBinding0 = new BindingFactory(deviceService, dataSource, (byte) 0);
        ByteFactory httpBytes7 = new ByteFactory(http, (byte) 7);
        BindingFactory httpBinding10 = new BindingFactory(httpBytes7, dataSource, (byte) 10);
        LazyProvider requestSource = sharedModule.requestSource;
        LazyProvider environmentSource = sharedModule.environmentSource;
        TripleFactory requestTriple = new TripleFactory(requestSource, sessionSource, environmentSource, (byte) 1);
        BindingFactory requestBinding1 = new BindingFactory(requestTriple, dataSource, (byte) 1);
        ByteFactory httpBytes3 = new ByteFactory(http, (byte) 3);
        BindingFactory httpBinding5 = new BindingFactory(httpBytes3, dataSource, (byte) 5);
        SignalSampler signalSampler = sharedModule.signalSampler;
        LazyProvider signalSamplerInput = sharedModule.signalSamplerInput;
        // sharedSignal is one host provider passed to every sampler, source, reader, collector,
        // fetcher, scanner, gatherer and loader factory, and to packageTriple.
        LazyProvider sharedSignal = sharedModule.sharedSignalSource;
        TripleFactory samplerTriple = new TripleFactory(signalSampler, signalSamplerInput, sharedSignal, (byte) 5);
        SignalSource signalSource = sharedModule.signalSource;
        LazyProvider signalSourceInput = sharedModule.signalSourceInput;
        QuadFactory sourceQuad = new QuadFactory(signalSource, signalSourceInput, sharedSignal, dataSource, (byte) 2);
        SignalReader signalReader = sharedModule.signalReader;
        LazyProvider signalReaderInput = sharedModule.signalReaderInput;
        QuadFactory readerQuad = new QuadFactory(signalReader, signalReaderInput, sharedSignal, dataSource, (byte) 4);
        PairFactory devicePair8 = new PairFactory(deviceSource, dataSource, (byte) 8);
        SignalCollector signalCollector = sharedModule.signalCollector;
        LazyProvider signalCollectorInput = sharedModule.signalCollectorInput;
        QuadFactory collectorQuad = new QuadFactory(signalCollector, signalCollectorInput, sharedSignal, dataSource, (byte) 5);
        LazyProvider ownerSource = sharedModule.ownerSource;
        PairFactory ownerPair7 = new PairFactory(ownerSource, dataSource, (byte) 7);
        LazyProvider packageSource = sharedModule.packageSource;
        TripleFactory packageTriple = new TripleFactory(packageSource, sharedSignal, dataSource, (byte) 4);
        LazyProvider queueSource = sharedModule.queueSource;
        ByteFactory queueBytes8 = new ByteFactory(queueSource, (byte) 8);
        BindingFactory queueBinding11 = new BindingFactory(queueBytes8, dataSource, (byte) 11);
        PairFactory auxiliaryPair9 = new PairFactory(auxiliarySource, http, (byte) 9);
        BindingFactory auxiliaryBinding13 = new BindingFactory(auxiliaryPair9, dataSource, (byte) 13);
        ByteFactory dataBytes2 = new ByteFactory(dataSource, (byte) 2);
        ByteFactory browserBytes6 = new ByteFactory(browserRenderSource, (byte) 6);
        BindingFactory browserBinding9 = new BindingFactory(browserBytes6, dataSource, (byte) 9);
        SignalFetcher signalFetcher = sharedModule.signalFetcher;
        LazyProvider signalFetcherInput = sharedModule.signalFetcherInput;
        QuadFactory fetcherQuad = new QuadFactory(signalFetcher, signalFetcherInput, sharedSignal, dataSource, (byte) 0);
        ByteFactory httpBytes10 = new ByteFactory(http, (byte) 10);
        BindingFactory httpBinding14 = new BindingFactory(httpBytes10, dataSource, (byte) 14);
        // optionArgument enters the graph only here, as the ByteFactory input behind
        // optionBinding3.
        InstanceProvider optionInstance = InstanceProvider.of(optionArgument);
        ByteFactory optionBytes0 = new ByteFactory(optionInstance, (byte) 0);
        BindingFactory optionBinding3 = new BindingFactory(optionBytes0, dataSource, (byte) 3);
        LazyProvider adSource = sharedModule.adSource;
        ContextualFactory adContext = new ContextualFactory(adSource, contextHolder, defaultConstant, (byte) 2);
        BindingFactory adBinding4 = new BindingFactory(adContext, dataSource, (byte) 4);
        ByteFactory dataBytes1 = new ByteFactory(dataSource, (byte) 1);
        ByteFactory inspectorBytes5 = new ByteFactory(inspector, (byte) 5);
        BindingFactory inspectorBinding8 = new BindingFactory(inspectorBytes5, dataSource, (byte) 8);
        BridgeFactory bridgeFactory4 = new BridgeFactory(contextHolder, (byte) 4);
        BindingFactory bridgeBinding7 = new BindingFactory(bridgeFactory4, dataSource, (byte) 7);
        LazyProvider viewSource = sharedModule.viewSource;
        BridgePairFactory viewPair = new BridgePairFactory(contextHolder, viewSource, (byte) 1);
        CombinedFactory viewBinding29 = new CombinedFactory(viewPair, dataSource, (byte) 29);
        SignalScanner signalScanner = sharedModule.signalScanner;
        LazyProvider signalScannerInput = sharedModule.signalScannerInput;
        TripleFactory scannerTriple = new TripleFactory(signalScanner, signalScannerInput, sharedSignal, (byte) 3);
        ContextualFactory schedulerContext = new ContextualFactory(http, contextHolder, scheduler, (byte) 4);
        BindingFactory schedulerBinding12 = new BindingFactory(schedulerContext, dataSource, (byte) 12);
        SignalGatherer signalGatherer = sharedModule.signalGatherer;
        LazyProvider signalGathererInput = sharedModule.signalGathererInput;
        QuadFactory gathererQuad = new QuadFactory(signalGatherer, signalGathererInput, sharedSignal, dataSource, (byte) 1);
        ByteFactory httpBytes4 = new ByteFactory(http, (byte) 4);
        BindingFactory httpBinding6 = new BindingFactory(httpBytes4, http, (byte) 6);
        SignalLoader signalLoader = sharedModule.signalLoader;
        LazyProvider signalLoaderInput = sharedModule.signalLoaderInput;
        QuadFactory loaderQuad = new QuadFactory(signalLoader, signalLoaderInput, sharedSignal, dataSource, (byte) 3);
        ConfigProvider httpConfig29 = new ConfigProvider(http, (byte) 29);
        BindingFactory httpBinding2 = new BindingFactory(httpConfig29, dataSource, (byte) 2);
        // linkedScope14 is shared by the storage composite below and by compositeProvider.
        ScopeFactory linkedScope14 = new ScopeFactory(linkedLazy, (byte) 14);
        LazyProvider uiSource = sharedModule.uiSource;
        LazyProvider backgroundSource = sharedModule.backgroundSource;
        LazyProvider cacheSource = sharedModule.cacheSource;
        // storageComposite draws on linkedScope14, linkedLazy, storagePair and clientService. It
        // therefore shares upstream nodes with the settings list, compositeProvider and every
        // client service consumer.
        CompositeFactory storageComposite = new CompositeFactory(http, linkedScope14, uiSource, linkedLazy, storagePair, contextHolder, clientService, backgroundSource, cacheSource);
        ContextualFactory cacheContext = new ContextualFactory(configSource, contextHolder, cacheSource, (byte) 1);
        // A single add call follows, matching builder(1, 0). The built list is kept in the
        // constantList field and also read by constantConfig28.
        ListBuilder constantBuilder = ProviderList.builder(1, 0);
        constantBuilder.add(defaultConstant);
        this.constantList = constantBuilder.build();
        ConfigProvider constantConfig28 = new ConfigProvider(this.constantList, (byte) 28);
        AppContextFactory appContextFactory0 = new AppContextFactory(appContext, (byte) 0);
        WrapperFactory appContextWrapper21 = new WrapperFactory(appContextFactory0, (byte) 21);
        ByteFactory requestBytes9 = new ByteFactory(requestInstance, (byte) 9);
        BridgePairFactory storageBridge = new BridgePairFactory(contextHolder, storage, (byte) 2);
        // coreService has one consumer, coreLink.
        LazyProvider coreService = LazyProvider.of(new ServiceSourceFactory(coreSource, http, contextHolder, cacheSource));
        LinkedFactory coreLink = new LinkedFactory(coreService, dataSource, (byte) 12);
        // requestConfig26 is shared by timerService and requestLink, so both see the same provider
        // over requestSource.
        LazyProvider requestConfig26 = LazyProvider.of(new ConfigProvider(requestSource, (byte) 26));
        LazyProvider timerSource = sharedModule.timerSource;
        LazyProvider versionSource = sharedModule.versionSource;
        ClientServiceFactory timerService = new ClientServiceFactory(dataSource, defaultConstant, timerSource, cookieLazy, contextHolder, requestConfig26, requestSource, versionSource);
        DelegateProvider bridgeDelegate11 = new DelegateProvider(bridgeFactory, (byte) 11);
        TripleFactory featureTriple = new TripleFactory(http, featureSource, dataSource, (byte) 2);
        ServiceFactory networkService = new ServiceFactory(network, http, dataSource, httpConfig25, contextHolder, scheduler);
        // builder(39, 2) matches the thirty-nine add calls and two addAll calls (dataBytes1,
        // httpBinding6) that follow. Keep these counts in step with any change to the list.
        ListBuilder signalBuilder = ProviderList.builder(39, 2);
        signalBuilder.add(deviceBinding0);
        signalBuilder.add(httpBinding10);
        signalBuilder.add(requestBinding1);
        signalBuilder.add(httpBinding5);
        signalBuilder.add(samplerTriple);
        signalBuilder.add(sourceQuad);
        signalBuilder.add(readerQuad);
        signalBuilder.add(devicePair8);
        signalBuilder.add(collectorQuad);
        signalBuilder.add(ownerPair7);
        signalBuilder.add(packageTriple);
        signalBuilder.add(queueBinding11);
        signalBuilder.add(auxiliaryBinding13);
        signalBuilder.add(dataBytes2);
        signalBuilder.add(browserBinding9);
        signalBuilder.add(fetcherQuad);
        signalBuilder.add(httpBinding14);
        signalBuilder.add(optionBinding3);
        signalBuilder.add(adBinding4);
        signalBuilder.addAll(dataBytes1);
        signalBuilder.add(inspectorBinding8);
        signalBuilder.add(bridgeBinding7);
        signalBuilder.add(viewBinding29);
        signalBuilder.add(scannerTriple);
        signalBuilder.add(schedulerBinding12);
        signalBuilder.add(gathererQuad);
        signalBuilder.addAll(httpBinding6);
        signalBuilder.add(loaderQuad);
        signalBuilder.add(httpBinding2);
        signalBuilder.add(storageComposite);
        signalBuilder.add(cacheContext);
        signalBuilder.add(constantConfig28);
        signalBuilder.add(appContextWrapper21);
        signalBuilder.add(requestBytes9);
        signalBuilder.add(storageBridge);
        signalBuilder.add(coreLink);
        // This entry comes straight from the host module instead of being built in this
        // constructor.
        signalBuilder.add(sharedModule.defaultBinding);
        signalBuilder.add(timerService);
        signalBuilder.add(bridgeDelegate11);
        signalBuilder.add(featureTriple);
        signalBuilder.add(networkService);
        ProviderList signalList = signalBuilder.build();
        // signalCollection combines http, the whole signalList and the shared byteFactory, and
        // reaches the rest of the graph only through networkAssembly.
        CollectionFactory signalCollection = new CollectionFactory(http, signalList, byteFactory);
        // linkLazy backs both linkValue22 here and the linkValue21 field.
        LazyProvider linkLazy = LazyProvider.of(new LinkFactory(configSource, backgroundSource, contextHolder, bridgeFactory, (byte) 6));
        LazyProvider linkValue22 = LazyProvider.of(new ValueProvider2(linkLazy, (byte) 22));
        // builder(0, 1) matches the single addAll call.
        ListBuilder linkBuilder = ProviderList.builder(0, 1);
        linkBuilder.addAll(linkValue22);
        ProviderList linkList = linkBuilder.build();
        LazyProvider linkListFactory16 = LazyProvider.of(new ListFactory(linkList, (byte) 16));
        LazyProvider idSource = sharedModule.idSource;
        LazyProvider jobSource = sharedModule.jobSource;
        // The four casts to ProviderHolder are checked at run time. If a host object is not a
        // ProviderHolder, construction fails here with ClassCastException. networkAssembly is
        // later passed, as the same instance, to the presenter assembly.
        AssemblyFactory networkAssembly = new AssemblyFactory(bindingLazy, (ProviderHolder) scheduler, (ProviderHolder) idSource, httpConfig19, (ProviderHolder) jobSource, cookieBinding, (ProviderHolder) network, versionLazy, signalCollection, contextHolder, linkListFactory16);
        // networkGraph reuses closerLazy, endpointConfig and network, which closerWrapper20 in
        // bindingList also depends on.
        GraphFactory networkGraph = new GraphFactory(http, networkAssembly, closerLazy, endpointConfig, network, (byte) 8);
        LazyProvider networkGraphLazy = LazyProvider.of(new CombinedFactory(networkGraph, network, (byte) 26));
        // Two delegates read networkGraphLazy. This one, with byte 9, goes into settingsList, and
        // the one with byte 10 becomes the networkGraphDelegate10 field.
        LazyProvider networkGraphDelegate9 = LazyProvider.of(new DelegateProvider(networkGraphLazy, (byte) 9));
        // builder(5, 2) matches five add calls and two addAll calls (pairFactory24,
        // settingsClock2).
        ListBuilder settingsBuilder = ProviderList.builder(5, 2);
        settingsBuilder.add(storageDelegate13);
        settingsBuilder.add(listenerFactory11);
        settingsBuilder.add(sourceFactory17);
        settingsBuilder.addAll(pairFactory24);
        settingsBuilder.addAll(settingsClock2);
        settingsBuilder.add(cacheDelegate4);
        settingsBuilder.add(networkGraphDelegate9);
        ProviderList settingsList = settingsBuilder.build();
        // Must be assigned before settingsBinding copies it. AppOpenFactory is the only consumer
        // of that copy.
        this.settingsBindingProvider = LazyProvider.of(new CombinedFactory(settingsProvider, settingsList, (byte) 10));
        AppContextFactory appContextFactory1 = new AppContextFactory(appContext, (byte) 1);
        LazyProvider collectionLazy = LazyProvider.of(CollectionUtils.INSTANCE);
        LazyProvider settingsBinding = this.settingsBindingProvider;
        // compositeProvider reuses mapGraphLazy and linkedScope14. Through composite it reaches
        // rendererService and AppOpenFactory.
        this.compositeProvider = LazyProvider.of(new CompositeFactory(mapGraphLazy, scheduler, linkedScope14, uiSource, http, appContextFactory1, collectionLazy, configSource, coreSource));
        // wrap receives this while sourceFactoryProvider, presenterProvider and every field
        // assigned below are still null. Anything reached through selfInstance sees those fields
        // as null if it reads them before the constructor returns.
        InstanceProvider selfInstance = InstanceProvider.wrap(this);
        ListenerProvider cookieListener3 = new ListenerProvider(cookieLazy, selfInstance, (byte) 3);
        LinkedFactory requestLink = new LinkedFactory(requestConfig26, requestSource, (byte) 11);
        LazyProvider gatewaySource = sharedModule.gatewaySource;
        LinkFactory rtbRenderer = new LinkFactory(bindingLazy, gatewaySource, cookieListener3, requestLink, (byte) 3);
        // Must be assigned before renderAssembly takes it as an argument.
        this.sourceFactoryProvider = LazyProvider.of(new SourceFactory(http, dataSource, byteFactory));
        RequestQueue requestQueue = sharedModule.requestQueue;
        // requestQueue reaches the graph only through this ConfigProvider.
        ConfigProvider queueConfig17 = new ConfigProvider(requestQueue, (byte) 17);
        LinkProvider linkProvider = sharedModule.linkProvider;
        LazyProvider primarySource = sharedModule.primarySource;
        LazyProvider secondarySource = sharedModule.secondarySource;
        LazyProvider nameSource = sharedModule.nameSource;
        LazyProvider renderAssembly = LazyProvider.of(new AssemblyFactory(cookieLazy, coreSource, this.sourceFactoryProvider, scheduler, linkProvider, graphLazy, queueConfig17, primarySource, secondarySource, moduleSource, nameSource));
        LazyProvider contextSource = sharedModule.contextSource;
        LazyProvider composite = this.compositeProvider;
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, cookieLazy, contextSource, renderAssembly, contextHolder, scheduler, primarySource, clientService, moduleSource);
        AppContextFactory appContextFactory2 = new AppContextFactory(appContext, (byte) 2);
        ClockProvider settingsClock14 = new ClockProvider(settingsProvider, (byte) 14);
        // settingsClock14 has one consumer, this renderer. appContextFactory2 likewise feeds only
        // this renderer.
        GraphFactory recursiveRenderer = new GraphFactory(instances, appContextFactory2, settingsClock14, mapGraphLazy, contextBinding, (byte) 11);
        ListenerProvider cookieListener2 = new ListenerProvider(cookieLazy, selfInstance, (byte) 2);
        LazyProvider handlerSource = sharedModule.handlerSource;
        LinkFactory thirdPartyRenderer = new LinkFactory(bindingLazy, gatewaySource, handlerSource, cookieListener2, (byte) 14);
        // Four renderer factories, keyed by exact strings and sized for four entries. rtbRenderer
        // and thirdPartyRenderer both draw on bindingLazy and gatewaySource, but with different
        // cookie listeners (bytes 3 and 2).
        LinkedHashMap rendererMap = CollectionUtils.newMap(4);
        rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ValueProvider rendererValues = new ValueProvider(rendererMap);
        // rendererWrapper8 is shared by rendererService and AppOpenFactory.
        LazyProvider rendererWrapper8 = LazyProvider.of(new WrapperFactory(rendererValues, (byte) 8));
        // The casts of http and dataSource to ProviderHolder are checked at run time, so a host
        // object of another type fails here with ClassCastException.
        ServiceFactory rendererService = new ServiceFactory((ProviderHolder) http, byteFactory, (ProviderHolder) dataSource, rendererWrapper8, mapGraphLazy, composite);
        AppOpenFactory appOpen = new AppOpenFactory(http, bindingLazy, mapGraphLazy, settingsBinding, composite, optionSource, rendererWrapper8, dataSource, contextBinding, byteFactory, rendererService, clientService);
        ValueProvider2 linkedValue20 = new ValueProvider2(linkedLazy, (byte) 20);
        LazyProvider listenerFactory13 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 13));
        // builder(2, 0) matches the two add calls.
        ListBuilder presenterBuilder = ProviderList.builder(2, 0);
        presenterBuilder.add(linkedValue20);
        presenterBuilder.add(listenerFactory13);
        ProviderList presenterList = presenterBuilder.build();
        LazyProvider presenterListFactory15 = LazyProvider.of(new ListFactory(presenterList, (byte) 15));
        ConfigProvider httpConfig21 = new ConfigProvider(http, (byte) 21);
        ConfigHolder hostConfig = sharedModule.configHolder;
        ConfigProvider hostConfig22 = new ConfigProvider(hostConfig, (byte) 22);
        SettingsHolder settingsHolder = sharedModule.settingsHolder;
        LazyProvider accountSource = sharedModule.accountSource;
        LazyProvider webSource = sharedModule.webSource;
        // hostService is shared by hostServiceConfig and cookieService. It reads hostConfig22,
        // accountSource, byteSource and webSource.
        ServiceFactory hostService = new ServiceFactory(http, settingsHolder, hostConfig22, accountSource, byteSource, webSource);
        CombinedFactory hostServiceConfig = new CombinedFactory(httpConfig21, hostService, (byte) 24);
        DelegateProvider cookieDelegate8 = new DelegateProvider(cookieLazy, (byte) 8);
        CombinedFactory cookieService = new CombinedFactory(cookieDelegate8, hostService, (byte) 22);
        ServiceFactory networkAdapter = new ServiceFactory(http, contextHolder, cookieService, dataSource, closerLazy, byteFactory);
        // Sized for its single "Network" entry. The resulting map is joined with the same
        // coreListFactory that RequestFactory uses.
        LinkedHashMap adapterMap = CollectionUtils.newMap(1);
        adapterMap.put("Network", networkAdapter);
        MapHolder adapters = new MapHolder(adapterMap);
        CombinedFactory adapterList = new CombinedFactory(adapters, coreListFactory, (byte) 23);
        // InstanceProvider.EMPTY fills the seventh argument slot. This is the final consumer of
        // requestFactory, allHandlers, appOpen, hostServiceConfig, networkAssembly and
        // adapterList.
        this.presenterProvider = LazyProvider.of(new AssemblyFactory(requestFactory, contextHolder, bindingLazy, allHandlers, appOpen, presenterListFactory15, InstanceProvider.EMPTY, hostServiceConfig, networkAssembly, adapterList, contextBinding));
        // Each remaining field reuses a shared local such as pairLazy, linkedLazy, listenerLazy,
        // sourceLazy, linkLazy, modulePair, networkGraphLazy or settingsProvider. Every final
        // field must be assigned before the constructor ends, or the class does not compile.
        this.pairFactory25 = new FactoryOne(pairLazy, (byte) 25);
        this.constant20 = new ConstantHolder((byte) 20);
        this.linkedValue16 = new ValueProvider2(linkedLazy, (byte) 16);
        this.pairFactory23 = new FactoryOne(pairLazy, (byte) 23);
        this.settingsClock5 = new ClockProvider(settingsProvider, (byte) 5);
        // configHolder is built from appContext alone, independent of every other provider.
        this.configHolder = new ConfigHolder2(appContext);
        this.settingsClock10 = new ClockProvider(settingsProvider, (byte) 10);
        this.linkedValue17 = new ValueProvider2(linkedLazy, (byte) 17);
        this.listenerFactory12 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 12));
        this.pairDelegate0 = new DelegateProvider(pairLazy, (byte) 0);
        this.settingsClock4 = new ClockProvider(settingsProvider, (byte) 4);
        this.constant22 = new ConstantHolder((byte) 22);
        this.linkedValue15 = new ValueProvider2(linkedLazy, (byte) 15);
        this.listenerFactory10 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 10));
        this.pairFactory29 = new FactoryOne(pairLazy, (byte) 29);
        this.settingsClock1 = new ClockProvider(settingsProvider, (byte) 1);
        this.constant24 = new ConstantHolder((byte) 24);
        this.constant26 = new ConstantHolder((byte) 26);
        this.settingsClock13 = new ClockProvider(settingsProvider, (byte) 13);
        this.linkedValue18 = LazyProvider.of(new ValueProvider2(linkedLazy, (byte) 18));
        this.linkValue21 = LazyProvider.of(new ValueProvider2(linkLazy, (byte) 21));
        this.listenerFactory14 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 14));
        this.sourceFactory18 = LazyProvider.of(new FactoryOne(sourceLazy, (byte) 18));
        // Uses a two-argument FactoryOne constructor without a byte, pairing socket with pairLazy.
        this.socketPairFactory = new FactoryOne(socket, pairLazy);
        this.settingsClock6 = new ClockProvider(settingsProvider, (byte) 6);
        // Unlike the other ConstantHolder fields, this one receives settingsProvider instead of a
        // byte.
        this.settingsConstant = new ConstantHolder(settingsProvider);
        this.modulePairDelegate5 = LazyProvider.of(new DelegateProvider(modulePair, (byte) 5));
        this.networkGraphDelegate10 = LazyProvider.of(new DelegateProvider(networkGraphLazy, (byte) 10));
        FactoryOne pairFactory28 = new FactoryOne(pairLazy, (byte) 28);
        ClockProvider settingsClock12 = new ClockProvider(settingsProvider, (byte) 12);
        // builder(0, 2) matches the two addAll calls (pairFactory28, settingsClock12).
        ListBuilder pairListBuilder = ProviderList.builder(0, 2);
        pairListBuilder.addAll(pairFactory28);
        pairListBuilder.addAll(settingsClock12);
        ProviderList pairList = pairListBuilder.build();
        this.pairListFactory14 = LazyProvider.of(new ListFactory(pairList, (byte) 14));
        this.settingsClock0 = new ClockProvider(settingsProvider, (byte) 0);
        this.constant27 = new ConstantHolder((byte) 27);
        this.settingsClock3 = new ClockProvider(settingsProvider, (byte) 3);
        ClockProvider settingsClock8 = new ClockProvider(settingsProvider, (byte) 8);
        // builder(0, 1) matches the single addAll call.
        ListBuilder clockListBuilder = ProviderList.builder(0, 1);
        clockListBuilder.addAll(settingsClock8);
        ProviderList clockList = clockListBuilder.build();
        this.clockListFactory7 = LazyProvider.of(new ListFactory(clockList, (byte) 7));
        this.constant25 = new ConstantHolder((byte) 25);
        this.constant23 = new ConstantHolder((byte) 23);
    }

    /**
     * The cast runs on whatever presenterProvider.get() yields. A non-null value of another type
     * fails with ClassCastException, while null passes through the cast.
     */
    @Override
    public final PresenterType getPresenter() {
        return (PresenterType) presenterProvider.get();
    }

    /**
     * The cast runs before NullChecks.check, so a non-null value of the wrong type fails with
     * ClassCastException, and only a null value reaches the check.
     */
    @Override
    public final Service getHostContext() {
        Service service = (Service) appContext.service;
        NullChecks.check(service);
        return service;
    }

    /**
     * Reads settingsProvider.settings directly at call time rather than through any ClockProvider,
     * so it returns whatever that field holds at the moment of the call.
     */
    @Override
    public final SettingsType getSettings() {
        return settingsProvider.settings;
    }
}
