/*
 * Wires a large set of small provider objects into a dependency graph for one host component and
 * publishes selected nodes as public final fields. The constructor reads shared providers from the
 * component, builds factories bottom-up so that each one receives nodes created earlier, and
 * groups some of them into ProviderList, MapHolder or LinkedHashMap collections. Many nodes reuse
 * one shared instance: the ClientBridge, wiring, listener, componentPair, eventsResult and
 * loggerBinding each feed several consumers. The constructor passes this into several factories
 * before it finishes, so any field assigned after that point is still null until the constructor
 * returns. Construction order is the only call order the code needs.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Builds the provider graph for a host component. The byte arguments select
 * which binding each switching factory hands out.
 */
public final class ServiceGraph {
    /**
     * Field initializers run before the constructor body, so self already refers to this object
     * when the first statement of the constructor executes.
     */
    public final ServiceGraph self = this;
    /**
     * The constructor reads httpProvider, schedulerProvider, loggerProvider and other fields of
     * the component several times into separate locals. Each such local holds whatever the field
     * contained when that line ran.
     */
    public final HostComponent component;
    public final SettingsProvider settingsProvider;
    public final AppContext appContext;
    public final ServiceSettings serviceSettings;
    public final ClientBridge clientBridge;
    /**
     * A ContextHolder over clientBridge with selector 2. This one instance is shared by
     * bridgeView, wiring, tokenBinder, contextSettings and contextHolderDelegate. The constructor
     * also builds separate ContextHolder instances with selectors 3 and 4.
     */
    public final LazyProvider contextHolder;
    /**
     * One PairFactory over qualityCounter and screen, wrapped once. Every pairSwitch field, both
     * pairDelegate objects and inputsSwitch wrap this same instance, so they all share one
     * underlying pair factory.
     */
    public final LazyProvider componentPair;
    public final LazyProvider bridgeView;
    /**
     * Combines appContext with the HTTP provider under selector 9. Through the
     * contextCombinedLocal alias it feeds the chain, contextParams, requestWiring, cacheService,
     * contextView, the renderers and the signal providers.
     */
    public final LazyProvider contextCombined;
    /**
     * A one-element list holding ObjectsUtil.valueProvider. It is used both as a ParamFactory
     * argument and wrapped in a ConfigProvider with selector 28 inside the service list.
     */
    public final ProviderList singleProviders;
    public final LazyProvider tailConfigProvider;
    public final LazyProvider settingsSet;
    public final LazyProvider appMonitorPair;
    public final LazyProvider contextSettings;
    /**
     * Assigned without this. in the constructor, but it refers to this same field. It is built
     * from mapGraphProvider, the shared eventsScope, stateProvider and contextValue1.
     */
    public final LazyProvider adService;
    public final LazyProvider keyProvider;
    /**
     * A single cache built from logHandler. The same instance is passed to both cacheService and
     * recursiveRenderer, so those two share its state.
     */
    public final NetworkCache networkCache;
    public final LazyProvider rendererMap;
    /**
     * The outermost node of the graph. It joins monitorStream, settingsMaps, configBuilder,
     * eventsList, signalConfig, loggerService and networkMonitor, which makes it the last field
     * that depends on nearly everything built before it.
     */
    public final LazyProvider serviceBuilder;
    /**
     * The fields from here down are assigned at the end of the constructor. Most of them only pair
     * an already-built node (componentPair, listener, eventsResult, settingsProvider, keyed) with
     * a different byte selector, so they add no new dependencies.
     */
    public final FactoryOne pairSwitch25;
    public final ConstantHolder constant20;
    public final ValueProvider2 eventsValue16;
    public final FactoryOne pairSwitch23;
    /**
     * Across the constructor, ClockProvider wraps settingsProvider with each byte value from 0
     * through 14 exactly once. Some of these objects are public fields, and others are local
     * entries in provider lists.
     */
    public final ClockProvider settingsClock5;
    public final ContextRouteFactory contextRoute;
    public final ClockProvider settingsClock10;
    public final ValueProvider2 eventsValue15;
    public final LazyProvider listenerSwitch10;
    public final FactoryOne pairSwitch29;
    public final ClockProvider settingsClock1;
    public final ValueProvider2 eventsValue17;
    public final LazyProvider listenerSwitch12;
    public final DelegateProvider pairDelegate0;
    public final ClockProvider settingsClock4;
    public final ConstantHolder constant24;
    public final ConstantHolder constant26;
    public final ClockProvider settingsClock13;
    public final LazyProvider eventsValue18;
    public final LazyProvider tokenValue21;
    public final LazyProvider listenerSwitch14;
    public final LazyProvider keySwitch18;
    public final LazyProvider appMonitorDelegate5;
    public final LazyProvider networkDelegate10;
    public final ClockProvider settingsClock9;
    public final ConstantHolder constant22;
    public final LazyProvider pairSettingsList;
    public final ClockProvider settingsClock0;
    public final ConstantHolder constant27;
    public final ClockProvider settingsClock3;
    /**
     * Both registryHolder and sessionHolder are built directly from the serviceSettings
     * constructor argument and from nothing else in the graph.
     */
    public final RegistryHolder registryHolder;
    public final FactoryOne inputsSwitch;
    public final ClockProvider settingsClock6;
    public final ConstantHolder settingsConstant;
    public final ResourceSource resourceSource;
    public final ClockProvider settingsClock7;
    public final DelegateProvider bridgeViewDelegate2;
    public final SessionHolder sessionHolder;
    public final LazyProvider settingsList;
    public final ConstantHolder constant25;
    public final ConstantHolder constant23;

    /**
     * The parameters binding, inputs, mapBuilder, delegatingWrapper, logHandler, schedulerSource
     * and featureToggles are used only inside the constructor and are not stored as fields.
     * schedulerSource and featureToggles go through InstanceProvider.ofNullable, while the this
     * reference goes through InstanceProvider.of.
     */
    public ServiceGraph(
            HostComponent component,
            EmptyStateBinding binding,
            ServiceSettings serviceSettings,
            ServiceInputs inputs,
            SettingsProvider settingsProvider,
            AppContext appContext,
            MapBuilder mapBuilder,
            DelegatingWrapper delegatingWrapper,
            LogHandler logHandler,
            SchedulerSource schedulerSource,
            FeatureToggles featureToggles) {
        // These four fields are assigned first because later lines read this.component,
        // this.settingsProvider, this.appContext and this.serviceSettings only through the
        // parameters, and the fields must hold the same objects.
        this.component = component;
        this.settingsProvider = settingsProvider;
        this.appContext = appContext;
        this.serviceSettings = serviceSettings;
        HttpProvider http = component.httpProvider;
        StorageProvider storage = component.storageProvider;
        // storagePair is shared by two consumers: storageDelegate, which enters the settings list,
        // and adServiceFactory, which enters the service list.
        LazyProvider storagePair = LazyProvider.of(new PairFactory(http, storage, (byte) 11));
        DelegateProvider storageDelegate = new DelegateProvider(storagePair, (byte) 13);
        ConfigProvider httpConfig19 = new ConfigProvider(http, (byte) 19);
        LazyProvider requestDefaults = LazyProvider.of(RequestDefaults.instance);
        SchedulerProvider scheduler = component.schedulerProvider;
        ConstantHolder jsonValue = JsonUtils.valueProvider;
        // graph combines HTTP, httpConfig19, the scheduler, a JSON value and requestDefaults. It
        // is shared by listener, graphRenderer and cacheService. httpConfig19 and requestDefaults
        // are also passed again to loggerService.
        LazyProvider graph = LazyProvider.of(new GraphFactory(http, httpConfig19, scheduler, jsonValue, requestDefaults, (byte) 7));
        InstanceProvider schedulerSourceInstance = InstanceProvider.ofNullable(schedulerSource);
        // listener is the single base for every listenerSwitch object, whose selectors run from 10
        // through 15. Only selector 11 enters the settings list, selector 15 enters the monitor
        // list and selector 13 enters the events list.
        LazyProvider listener = LazyProvider.of(new ListenerProvider(graph, schedulerSourceInstance, (byte) 1));
        LazyProvider listenerSwitch11 = LazyProvider.of(new FactoryOne(listener, (byte) 11));
        // clientBridge must be assigned before the next line, because contextHolder, wiring and
        // bridgeView read this.clientBridge. Moving this line lower would hand null to those
        // factories.
        this.clientBridge = new ClientBridge(appContext);
        this.contextHolder = LazyProvider.of(new ContextHolder(this.clientBridge, (byte) 2));
        LazyProvider json = component.jsonProvider;
        ConstantHolder objectsValue = ObjectsUtil.valueProvider;
        LazyProvider schedulerLazy = component.schedulerLazy;
        LazyProvider schedulerWrapper = component.schedulerWrapper;
        // wiring is one of the most widely shared nodes. It is reused by keyed, wiringBinding,
        // adServiceFactory, monitorStream, firstPartyState and configBuilder.
        LazyProvider wiring = LazyProvider.of(new WiringFactory(http, json, storage, this.clientBridge, this.contextHolder, objectsValue, schedulerLazy, schedulerWrapper));
        // keyed is the base for keySwitch16, keySwitch17 and keySwitch18. These go to the monitor
        // list, the settings list and a public field, respectively.
        LazyProvider keyed = LazyProvider.of(new KeyFactory(wiring, json, http, (byte) 2));
        LazyProvider keySwitch17 = LazyProvider.of(new FactoryOne(keyed, (byte) 17));
        LazyProvider qualityCounter = component.qualityCounter;
        InstanceProvider screen = component.screenInstance;
        this.componentPair = LazyProvider.of(new PairFactory(qualityCounter, screen, (byte) 4));
        FactoryOne pairSwitch24 = new FactoryOne(this.componentPair, (byte) 24);
        ClockProvider settingsClock2 = new ClockProvider(settingsProvider, (byte) 2);
        LazyProvider config = component.configProvider;
        // bridgeView joins the configuration provider, clientBridge and contextHolder. Its
        // DelegateProvider wrappers with selectors 2, 3 and 4 go to a public field, the monitor
        // list and the settings list.
        this.bridgeView = LazyProvider.of(new ViewFactory(config, this.clientBridge, this.contextHolder));
        DelegateProvider bridgeViewDelegate4 = new DelegateProvider(this.bridgeView, (byte) 4);
        LazyProvider signals = LazyProvider.of(DefaultProvider.instance);
        RendererConfig rendererDefaults = Defaults.renderer;
        LazyProvider bridgeViewLocal = this.bridgeView;
        LazyProvider renderer = LazyProvider.of(rendererDefaults);
        int mapSize = MapHolder.defaultSize;
        // The capacity 2 matches the two entries put into the map. The map is keyed by MapKey
        // constants rather than strings.
        LinkedHashMap rendererProviders = ViewBinder.newLinkedMap(2);
        rendererProviders.put(MapKey.SIGNALS, signals);
        rendererProviders.put(MapKey.RENDERER, renderer);
        MapHolder rendererMapHolder = new MapHolder(rendererProviders);
        CombinedFactory graphRenderer = new CombinedFactory(graph, rendererMapHolder, (byte) 20);
        LazyProvider graphRendererWrapper = LazyProvider.of(new WrapperFactory(graphRenderer, (byte) 18));
        // In every ProviderList.builder call in this constructor, the first argument equals the
        // number of add calls that follow and the second equals the number of addCollection calls.
        // For example, builder(2, 0) here is followed by two adds, so these counts must be kept in
        // step when entries change.
        ListBuilder jsonSet = ProviderList.builder(2, 0);
        jsonSet.add(JsonUtils.setProvider);
        jsonSet.add(ObjectsUtil.setProvider);
        ProviderList jsonProviders = jsonSet.build();
        LazyProvider events = component.eventsProvider;
        LazyProvider wiringBinding = LazyProvider.of(new ServiceBinding(wiring, jsonProviders, events));
        LazyProvider wiringSwitch20 = LazyProvider.of(new FactoryOne(wiringBinding, (byte) 20));
        DelegateProvider pairDelegate1 = new DelegateProvider(this.componentPair, (byte) 1);
        LazyProvider closer = LazyProvider.of(Closer.instance);
        LazyProvider componentPairLocal = this.componentPair;
        HttpProvider http2 = component.httpProvider;
        ConfigProvider httpConfig23 = new ConfigProvider(http2, (byte) 23);
        LazyProvider debugLogger = component.debugLogger;
        // This builds a three-level nest: debugConfig pairs httpConfig23 with debugLogger,
        // networkConfig adds the network provider and closerConfig adds closer. debugConfig is
        // also reused directly by networkGraph further down.
        CombinedFactory debugConfig = new CombinedFactory(httpConfig23, debugLogger, (byte) 25);
        NetworkProvider network = component.networkProvider;
        CombinedFactory networkConfig = new CombinedFactory(debugConfig, network, (byte) 27);
        CombinedFactory closerConfig = new CombinedFactory(closer, networkConfig, (byte) 28);
        LazyProvider closerWrapper = LazyProvider.of(new WrapperFactory(closerConfig, (byte) 20));
        // builder(2, 2) matches the two adds (wiringSwitch20, closerWrapper) and the two
        // addCollection calls (graphRendererWrapper, pairDelegate1) below.
        ListBuilder rendererSet = ProviderList.builder(2, 2);
        rendererSet.addCollection(graphRendererWrapper);
        rendererSet.add(wiringSwitch20);
        rendererSet.addCollection(pairDelegate1);
        rendererSet.add(closerWrapper);
        ProviderList rendererProviderList = rendererSet.build();
        ListFactory rendererList = new ListFactory(rendererProviderList, (byte) 25);
        LazyProvider logger = component.loggerProvider;
        // loggerBinding joins the logger with the renderer list. It is shared by chain,
        // loggerService, rtbRenderer, thirdPartyRenderer, customRenderer, configBuilder and
        // serviceBuilder.
        LazyProvider loggerBinding = LazyProvider.of(new BindingFactory(logger, rendererList));
        this.contextCombined = LazyProvider.of(new CombinedFactory(appContext, http2, (byte) 9));
        LazyProvider chain = LazyProvider.of(new ChainFactory(loggerBinding, this.contextCombined, (byte) 11));
        // The same bindingWrapper instance over the binding argument is used by bridgeParams,
        // contextParams and recursiveRenderer.
        WrapperFactory bindingWrapper = new WrapperFactory(binding, (byte) 2);
        ParamFactory bridgeParams = new ParamFactory(http2, this.clientBridge, bindingWrapper, (byte) 13);
        CombinedFactory bridgeParamsLogger = new CombinedFactory(bridgeParams, logger, (byte) 3);
        // This is a separate ContextHolder with selector 3, distinct from the shared contextHolder
        // field.
        ContextHolder contextHolder3 = new ContextHolder(this.clientBridge, (byte) 3);
        CombinedFactory contextHolderLogger = new CombinedFactory(contextHolder3, logger, (byte) 4);
        ListBuilder singleSet = ProviderList.builder(1, 0);
        singleSet.add(objectsValue);
        this.singleProviders = singleSet.build();
        ParamFactory contextParams = new ParamFactory(bindingWrapper, this.contextCombined, this.singleProviders, (byte) 25);
        // Most of the service-list bindings below pass logger2 as their last dependency. logger2
        // is a second read of the component's logger field.
        LazyProvider logger2 = component.loggerProvider;
        LazyProvider contextCombinedLocal = this.contextCombined;
        CombinedFactory contextParamsLogger = new CombinedFactory(contextParams, logger2, (byte) 5);
        LazyProvider configuration = component.configurationProvider;
        HttpProvider http3 = component.httpProvider;
        LazyProvider nameManager = component.nameManager;
        PairProvider configurationPair = new PairProvider(configuration, this.clientBridge, http3, nameManager);
        BindingFactory configurationBinding = new BindingFactory(configurationPair, logger2, (byte) 0);
        // This pattern repeats through the service list: a ByteFactory picks a variant of one
        // provider by selector, and a BindingFactory pairs that result with logger2 under its own
        // selector.
        ByteFactory httpByte7 = new ByteFactory(http3, (byte) 7);
        BindingFactory httpByte7Binding = new BindingFactory(httpByte7, logger2, (byte) 10);
        LazyProvider request = component.requestProvider;
        LazyProvider cookieProcessor = component.cookieProcessor;
        LazyProvider cookieStore = component.cookieStore;
        TripleFactory cookieTriple = new TripleFactory(request, cookieProcessor, cookieStore, (byte) 1);
        BindingFactory cookieBinding = new BindingFactory(cookieTriple, logger2, (byte) 1);
        ByteFactory httpByte3 = new ByteFactory(http3, (byte) 3);
        BindingFactory httpByte3Binding = new BindingFactory(httpByte3, logger2, (byte) 5);
        LazyProvider listProvider = component.listProvider;
        LazyProvider staticFacade = component.staticFacade;
        ComboFactory combo = new ComboFactory(listProvider, staticFacade, http3);
        LazyProvider factoryProvider = component.factoryProvider;
        LazyProvider baseProvider = component.baseProvider;
        TripleFactory comboTriple = new TripleFactory(combo, factoryProvider, baseProvider, (byte) 5);
        TokenSource tokenSource = new TokenSource(http3);
        LazyProvider processor = component.processorProvider;
        // Several QuadFactory entries share baseProvider and logger2 and differ only in their
        // first two dependencies and their selector, which are 0 through 5 across the entries in
        // this list.
        QuadFactory tokenQuad = new QuadFactory(tokenSource, processor, baseProvider, logger2, (byte) 2);
        SchedulerProvider scheduler2 = component.schedulerProvider;
        RouteSource routeSource = component.routeSource;
        RouterFactory router = new RouterFactory(http3, scheduler2, routeSource);
        LazyProvider decorated = component.decoratedProvider;
        QuadFactory routerQuad = new QuadFactory(router, decorated, baseProvider, logger2, (byte) 4);
        PairFactory configurationPair8 = new PairFactory(configuration, logger2, (byte) 8);
        ContextBinder contextBinder = new ContextBinder(http3);
        LazyProvider exceptionProvider = component.exceptionProvider;
        QuadFactory contextQuad = new QuadFactory(contextBinder, exceptionProvider, baseProvider, logger2, (byte) 5);
        LazyProvider userAgent = component.userAgentProvider;
        PairFactory userAgentPair = new PairFactory(userAgent, logger2, (byte) 7);
        LazyProvider oauth = component.oauthProvider;
        TripleFactory oauthTriple = new TripleFactory(oauth, baseProvider, logger2, (byte) 4);
        LazyProvider cookieManager = component.cookieManager;
        ByteFactory cookieManagerByte = new ByteFactory(cookieManager, (byte) 8);
        BindingFactory cookieManagerBinding = new BindingFactory(cookieManagerByte, logger2, (byte) 11);
        LazyProvider platform = component.platformService;
        PairFactory platformPair = new PairFactory(platform, http3, (byte) 9);
        BindingFactory platformBinding = new BindingFactory(platformPair, logger2, (byte) 13);
        ByteFactory loggerByte2 = new ByteFactory(logger2, (byte) 2);
        LazyProvider localBus = component.localBus;
        ByteFactory localBusByte = new ByteFactory(localBus, (byte) 6);
        BindingFactory localBusBinding = new BindingFactory(localBusByte, logger2, (byte) 9);
        LifecycleFactory lifecycle = new LifecycleFactory(nameManager);
        LazyProvider tagManager = component.tagManager;
        QuadFactory lifecycleQuad = new QuadFactory(lifecycle, tagManager, baseProvider, logger2, (byte) 0);
        ByteFactory httpByte10 = new ByteFactory(http3, (byte) 10);
        BindingFactory httpByte10Binding = new BindingFactory(httpByte10, logger2, (byte) 14);
        // featureToggles may arrive as null. It is wrapped with ofNullable before being handed to
        // ByteFactory, as schedulerSource is above.
        InstanceProvider featureTogglesInstance = InstanceProvider.ofNullable(featureToggles);
        ByteFactory featureTogglesByte = new ByteFactory(featureTogglesInstance, (byte) 0);
        BindingFactory featureTogglesBinding = new BindingFactory(featureTogglesByte, logger2, (byte) 3);
        LazyProvider analytics = component.analyticsProvider;
        PairHolder2 analyticsHolder = new PairHolder2(analytics, this.clientBridge, objectsValue, (byte) 2);
        BindingFactory analyticsBinding = new BindingFactory(analyticsHolder, logger2, (byte) 4);
        ByteFactory loggerByte1 = new ByteFactory(logger2, (byte) 1);
        ByteFactory configByte = new ByteFactory(config, (byte) 5);
        BindingFactory configBinding = new BindingFactory(configByte, logger2, (byte) 8);
        ContextHolder contextHolder4 = new ContextHolder(this.clientBridge, (byte) 4);
        BindingFactory contextHolderBinding = new BindingFactory(contextHolder4, logger2, (byte) 7);
        LazyProvider lifecycleAdapter = component.lifecycleAdapter;
        RouteHolder lifecycleRoute = new RouteHolder(this.clientBridge, lifecycleAdapter, (byte) 1);
        CombinedFactory lifecycleRouteLogger = new CombinedFactory(lifecycleRoute, logger2, (byte) 29);
        ReaderFactory reader = new ReaderFactory(http3);
        LazyProvider jsonProcessor = component.jsonProcessor;
        TripleFactory readerTriple = new TripleFactory(reader, jsonProcessor, baseProvider, (byte) 3);
        PairHolder2 schedulerHolder = new PairHolder2(http3, this.clientBridge, scheduler2, (byte) 4);
        BindingFactory schedulerBinding = new BindingFactory(schedulerHolder, logger2, (byte) 12);
        ReportFactory report = new ReportFactory(scheduler2);
        LazyProvider logWriter = component.logWriter;
        QuadFactory reportQuad = new QuadFactory(report, logWriter, baseProvider, logger2, (byte) 1);
        ByteFactory httpByte4 = new ByteFactory(http3, (byte) 4);
        BindingFactory httpByte4Binding = new BindingFactory(httpByte4, http3, (byte) 6);
        LazyProvider launcher = component.launcher;
        LinkFactory launcherLink = new LinkFactory(http3, launcher);
        LazyProvider launchConfig = component.launchConfig;
        QuadFactory launcherQuad = new QuadFactory(launcherLink, launchConfig, baseProvider, logger2, (byte) 3);
        ConfigProvider httpConfig29 = new ConfigProvider(http3, (byte) 29);
        BindingFactory httpConfig29Binding = new BindingFactory(httpConfig29, logger2, (byte) 2);
        StorageProvider storage2 = component.storageProvider;
        // eventsHolder and eventsResult both depend on the events provider. eventsResult is the
        // common base for eventsValue15 through eventsValue20 and for eventsScope.
        LazyProvider eventsHolder = LazyProvider.of(new PairHolder2(events, storage2, this.clientBridge));
        ClientBridge bridge = this.clientBridge;
        LazyProvider eventsResult = LazyProvider.of(new ResultBinder(events, eventsHolder, (byte) 1));
        // eventsScope is created once and passed to both AdServiceFactory instances: the one in
        // the service list and the one behind the adService field.
        ScopeFactory eventsScope = new ScopeFactory(eventsResult, (byte) 14);
        LazyProvider stateProvider = component.stateProvider;
        LazyProvider layer = component.layerProvider;
        LazyProvider feature = component.featureProvider;
        // This AdServiceFactory instance is an entry in the service list. The adService field
        // holds a different AdServiceFactory built from other arguments.
        AdServiceFactory adServiceFactory = new AdServiceFactory(http3, eventsScope, stateProvider, eventsResult, storagePair, bridge, wiring, layer, feature);
        PairHolder2 featureHolder = new PairHolder2(events, bridge, feature, (byte) 1);
        ConfigProvider singleProvidersConfig = new ConfigProvider(this.singleProviders, (byte) 28);
        ContextValueFactory contextValue0 = new ContextValueFactory(appContext, (byte) 0);
        WrapperFactory contextValueWrapper = new WrapperFactory(contextValue0, (byte) 21);
        ByteFactory schedulerSourceByte = new ByteFactory(schedulerSourceInstance, (byte) 9);
        RouteHolder storageRoute = new RouteHolder(bridge, storage2, (byte) 2);
        LazyProvider schedulerLazy2 = component.schedulerLazy;
        LazyProvider schedulerPair = LazyProvider.of(new PairProvider(schedulerLazy2, http3, bridge, feature));
        ResultBinder schedulerResult = new ResultBinder(schedulerPair, logger2, (byte) 12);
        LazyProvider requestConfig = LazyProvider.of(new ConfigProvider(request, (byte) 26));
        LazyProvider transport = component.transportProvider;
        LazyProvider version = component.versionProvider;
        // requestWiring reuses the WiringFactory type with request-side dependencies.
        // requestConfig is also shared with requestResult, which feeds rtbRenderer.
        WiringFactory requestWiring = new WiringFactory(logger2, objectsValue, transport, contextCombinedLocal, bridge, requestConfig, request, version);
        DelegateProvider contextHolderDelegate = new DelegateProvider(this.contextHolder, (byte) 11);
        TripleFactory nameTriple = new TripleFactory(http3, nameManager, logger2, (byte) 2);
        ConfigProvider httpConfig25 = new ConfigProvider(http3, (byte) 25);
        NetworkProvider network2 = component.networkProvider;
        ViewStore networkStore = new ViewStore(network2, http3, logger2, httpConfig25, bridge, scheduler2);
        // builder(42, 2) matches the 42 add calls and the two addCollection calls, for loggerByte1
        // and httpByte4Binding, that follow.
        ListBuilder serviceSet = ProviderList.builder(42, 2);
        serviceSet.add(bridgeParamsLogger);
        serviceSet.add(contextHolderLogger);
        serviceSet.add(contextParamsLogger);
        serviceSet.add(configurationBinding);
        serviceSet.add(httpByte7Binding);
        serviceSet.add(cookieBinding);
        serviceSet.add(httpByte3Binding);
        serviceSet.add(comboTriple);
        serviceSet.add(tokenQuad);
        serviceSet.add(routerQuad);
        serviceSet.add(configurationPair8);
        serviceSet.add(contextQuad);
        serviceSet.add(userAgentPair);
        serviceSet.add(oauthTriple);
        serviceSet.add(cookieManagerBinding);
        serviceSet.add(platformBinding);
        serviceSet.add(loggerByte2);
        serviceSet.add(localBusBinding);
        serviceSet.add(lifecycleQuad);
        serviceSet.add(httpByte10Binding);
        serviceSet.add(featureTogglesBinding);
        serviceSet.add(analyticsBinding);
        serviceSet.addCollection(loggerByte1);
        serviceSet.add(configBinding);
        serviceSet.add(contextHolderBinding);
        serviceSet.add(lifecycleRouteLogger);
        serviceSet.add(readerTriple);
        serviceSet.add(schedulerBinding);
        serviceSet.add(reportQuad);
        serviceSet.addCollection(httpByte4Binding);
        serviceSet.add(launcherQuad);
        serviceSet.add(httpConfig29Binding);
        serviceSet.add(adServiceFactory);
        serviceSet.add(featureHolder);
        serviceSet.add(singleProvidersConfig);
        serviceSet.add(contextValueWrapper);
        serviceSet.add(schedulerSourceByte);
        serviceSet.add(storageRoute);
        serviceSet.add(schedulerResult);
        // pluginProvider is added straight from the component without a selector wrapper.
        serviceSet.add(component.pluginProvider);
        serviceSet.add(requestWiring);
        serviceSet.add(contextHolderDelegate);
        serviceSet.add(nameTriple);
        serviceSet.add(networkStore);
        ProviderList serviceProviders = serviceSet.build();
        LazyProvider tailConfig = component.tailConfig;
        // tailConfigProvider is a ByteFactory over the component's tail config with selector 15.
        // Through tailConfigLocal it reaches serviceBinding, keyProvider, monitorStream,
        // rendererStore, configBuilder and networkSignals.
        this.tailConfigProvider = LazyProvider.of(new ByteFactory(tailConfig, (byte) 15));
        // serviceBinding joins HTTP, the whole 42-plus-2 service list and tailConfigProvider. It
        // reaches the rest of the graph only through loggerService.
        ServiceBinding serviceBinding = new ServiceBinding(http2, serviceProviders, this.tailConfigProvider);
        LazyProvider layer2 = component.layerProvider;
        // tokenBinder is the base for tokenValue22, which sits in the token list, and for the
        // tokenValue21 field.
        LazyProvider tokenBinder = LazyProvider.of(new TokenBinder(events, layer2, bridge, this.contextHolder, (byte) 6));
        LazyProvider tokenValue22 = LazyProvider.of(new ValueProvider2(tokenBinder, (byte) 22));
        ListBuilder tokenSet = ProviderList.builder(0, 1);
        tokenSet.addCollection(tokenValue22);
        ProviderList tokenProviders = tokenSet.build();
        LazyProvider tokenList = LazyProvider.of(new ListFactory(tokenProviders, (byte) 16));
        SchedulerProvider scheduler3 = component.schedulerProvider;
        LazyProvider listProvider2 = component.listProvider;
        LazyProvider staticFacade2 = component.staticFacade;
        NetworkProvider network3 = component.networkProvider;
        // The casts to KeyHolder are checked at run time. If the component's scheduler, list,
        // facade or network object does not implement KeyHolder, construction fails here with a
        // ClassCastException.
        ServiceBuilder loggerService = new ServiceBuilder(loggerBinding, (KeyHolder) scheduler3, (KeyHolder) listProvider2, httpConfig19, (KeyHolder) staticFacade2, chain, (KeyHolder) network3, requestDefaults, serviceBinding, bridge,
                tokenList);
        HttpProvider http4 = component.httpProvider;
        // networkGraph builds on loggerService, closer and debugConfig. The resulting
        // networkCombined is shared by networkDelegate9, which is in the settings list, and the
        // networkDelegate10 field.
        GraphFactory networkGraph = new GraphFactory(http4, loggerService, closer, debugConfig, network3, (byte) 8);
        LazyProvider networkCombined = LazyProvider.of(new CombinedFactory(networkGraph, network3, (byte) 26));
        LazyProvider networkDelegate9 = LazyProvider.of(new DelegateProvider(networkCombined, (byte) 9));
        // builder(5, 2) matches the five adds and the two addCollection calls, for pairSwitch24
        // and settingsClock2, that follow.
        ListBuilder settingsSetBuilder = ProviderList.builder(5, 2);
        settingsSetBuilder.add(storageDelegate);
        settingsSetBuilder.add(listenerSwitch11);
        settingsSetBuilder.add(keySwitch17);
        settingsSetBuilder.addCollection(pairSwitch24);
        settingsSetBuilder.addCollection(settingsClock2);
        settingsSetBuilder.add(bridgeViewDelegate4);
        settingsSetBuilder.add(networkDelegate9);
        ProviderList settingsProviders = settingsSetBuilder.build();
        // settingsSet joins settingsProvider with the seven-entry settings list. It is used by
        // configBuilder through settingsSetLocal.
        this.settingsSet = LazyProvider.of(new CombinedFactory(settingsProvider, settingsProviders, (byte) 10));
        ValueProvider2 eventsValue19 = new ValueProvider2(eventsResult, (byte) 19);
        LazyProvider listenerSwitch15 = LazyProvider.of(new FactoryOne(listener, (byte) 15));
        HttpProvider http5 = component.httpProvider;
        SchedulerProvider scheduler4 = component.schedulerProvider;
        NetworkProvider network4 = component.networkProvider;
        LazyProvider cookieProcessor2 = component.cookieProcessor;
        LazyProvider tailConfig2 = component.tailConfig;
        LazyProvider config2 = component.configProvider;
        // bridgeState is built only to be wrapped by bridgeStateScope with selector 11, which
        // enters the monitor list.
        LazyProvider bridgeState = LazyProvider.of(new StateFactory(http5, bridge, scheduler4, network4, cookieProcessor2, tailConfig2, config2));
        LazyProvider settingsSetLocal = this.settingsSet;
        LazyProvider tailConfigLocal = this.tailConfigProvider;
        LazyProvider bridgeStateScope = LazyProvider.of(new ScopeFactory(bridgeState, (byte) 11));
        LazyProvider networkInterface = component.networkInterface;
        LazyProvider networkInterfaceConfig = LazyProvider.of(new ConfigProvider(networkInterface, (byte) 15));
        LazyProvider keySwitch16 = LazyProvider.of(new FactoryOne(keyed, (byte) 16));
        FactoryOne pairSwitch27 = new FactoryOne(componentPairLocal, (byte) 27);
        ClockProvider settingsClock11 = new ClockProvider(settingsProvider, (byte) 11);
        DelegateProvider bridgeViewDelegate3 = new DelegateProvider(bridgeViewLocal, (byte) 3);
        PairFactory platformPair6 = new PairFactory(http5, platform, (byte) 6);
        LazyProvider platformWrapper = LazyProvider.of(new WrapperFactory(platformPair6, (byte) 19));
        LazyProvider appMonitor = component.appMonitor;
        // appMonitorPair is shared by appMonitorDelegate6, which is in the monitor list, and the
        // appMonitorDelegate5 field.
        this.appMonitorPair = LazyProvider.of(new PairFactory(http5, appMonitor, (byte) 5));
        LazyProvider appMonitorDelegate6 = LazyProvider.of(new DelegateProvider(this.appMonitorPair, (byte) 6));
        LazyProvider appMonitorPairLocal = this.appMonitorPair;
        LazyProvider logProvider0 = LazyProvider.of(new LogProviderFactory(logHandler, (byte) 0));
        // builder(9, 2) matches the nine adds and the two addCollection calls, for pairSwitch27
        // and settingsClock11, that follow.
        ListBuilder monitorSet = ProviderList.builder(9, 2);
        monitorSet.add(eventsValue19);
        monitorSet.add(listenerSwitch15);
        monitorSet.add(bridgeStateScope);
        monitorSet.add(networkInterfaceConfig);
        monitorSet.add(keySwitch16);
        monitorSet.addCollection(pairSwitch27);
        monitorSet.addCollection(settingsClock11);
        monitorSet.add(bridgeViewDelegate3);
        monitorSet.add(platformWrapper);
        monitorSet.add(appMonitorDelegate6);
        monitorSet.add(logProvider0);
        ProviderList monitorProviders = monitorSet.build();
        // monitorList is shared by monitorStream and networkMonitor, so both see the same eleven
        // providers.
        ListFactory monitorList = new ListFactory(monitorProviders, (byte) 11);
        InstanceProvider screen2 = component.screenInstance;
        HttpProvider http6 = component.httpProvider;
        SchedulerProvider scheduler5 = component.schedulerProvider;
        LazyProvider logger3 = component.loggerProvider;
        LazyProvider task = component.taskProvider;
        ConstantHolder objectsValue2 = ObjectsUtil.valueProvider;
        StreamFactory monitorStream = new StreamFactory(screen2, http6, scheduler5, bridge, objectsValue2, tailConfigLocal, wiring, logger3, task, monitorList);
        DisplaySource displayInfo = component.displayInfo;
        ConfigProvider displayConfig = new ConfigProvider(displayInfo, (byte) 9);
        ConfigProvider configConfig4 = new ConfigProvider(config, (byte) 4);
        LazyProvider schedulerWrapper2 = component.schedulerWrapper;
        ConfigProvider schedulerWrapperConfig = new ConfigProvider(schedulerWrapper2, (byte) 7);
        // The capacity 3 matches the three string-keyed entries. Each value is a ConfigProvider
        // over a different source with its own selector.
        MapBuilder deviceSettings = MapHolder.builder(3);
        deviceSettings.put("setAppMeasurementNPA", displayConfig);
        deviceSettings.put("setInspectorServerData", configConfig4);
        deviceSettings.put("SetDeviceTier", schedulerWrapperConfig);
        MapHolder deviceSettingsMap = deviceSettings.build();
        ValueProvider2 contextValue5 = new ValueProvider2(contextCombinedLocal, (byte) 5);
        ConfigProvider localBusConfig = new ConfigProvider(localBus, (byte) 8);
        LazyProvider networkConfig1 = LazyProvider.of(new ConfigProvider(network, (byte) 1));
        ConfigProvider networkConfig2 = new ConfigProvider(network, (byte) 2);
        ConfigProvider httpConfig5 = new ConfigProvider(http2, (byte) 5);
        ConfigProvider configConfig3 = new ConfigProvider(config, (byte) 3);
        ConfigProvider configConfig11 = new ConfigProvider(config, (byte) 11);
        // Unlike its neighbours, this entry is a KeyHolder produced by CachedProvider.of rather
        // than a ConfigProvider.
        KeyHolder consent = CachedProvider.of(ConsentDefaults.provider);
        WrapperFactory httpConfig25Wrapper = new WrapperFactory(httpConfig25, (byte) 1);
        ConfigProvider networkConfig10 = new ConfigProvider(network, (byte) 10);
        ConfigProvider networkConfig6 = new ConfigProvider(network, (byte) 6);
        // The capacity 11 matches the eleven string-keyed entries put below. The entries draw on
        // network, config, HTTP, localBus and contextCombined providers with different selectors.
        MapBuilder sdkSettings = MapHolder.builder(11);
        sdkSettings.put("setCookie", contextValue5);
        sdkSettings.put("setRenderInBrowser", localBusConfig);
        sdkSettings.put("contentUrlOptedOutSetting", networkConfig1);
        sdkSettings.put("contentVerticalOptedOutSetting", networkConfig2);
        sdkSettings.put("setAppMeasurementConsentConfig", httpConfig5);
        sdkSettings.put("setInspectorGesture", configConfig3);
        sdkSettings.put("setTestMode", configConfig11);
        sdkSettings.put("setPrivacyPreservingApiConsent", consent);
        sdkSettings.put("invokeGetTopicsApiWithRecordObservation", httpConfig25Wrapper);
        sdkSettings.put("setZenithTotalInflightAdLimit", networkConfig10);
        sdkSettings.put("setZenithDefaultQueueCapacity", networkConfig6);
        MapHolder sdkSettingsMap = sdkSettings.build();
        // settingsMaps pairs the two string-keyed maps under selector 1 and is passed into
        // serviceBuilder.
        CombinedFactory settingsMaps = new CombinedFactory(deviceSettingsMap, sdkSettingsMap, (byte) 1);
        LazyProvider windowProvider = component.windowProvider;
        LazyProvider factoryInstantiator = component.factoryInstantiator;
        TripleFactory windowTriple = new TripleFactory(windowProvider, factoryInstantiator, appMonitor, (byte) 0);
        // contextSettings joins appContext with contextHolder. It is used by mapGraph,
        // recursiveRenderer, configBuilder and serviceBuilder.
        this.contextSettings = LazyProvider.of(new CombinedFactory(appContext, this.contextHolder, (byte) 8));
        LazyProvider events2 = component.eventsProvider;
        LazyProvider task2 = component.taskProvider;
        // mapGraph receives the mapBuilder constructor argument. Its single wrapped form,
        // mapGraphProvider, is shared by adService, recursiveRenderer, rendererStore and
        // configBuilder.
        GraphFactory mapGraph = new GraphFactory(mapBuilder, events2, windowTriple, this.contextSettings, task2, (byte) 12);
        LazyProvider contextSettingsLocal = this.contextSettings;
        LazyProvider mapGraphProvider = LazyProvider.of(mapGraph);
        ContextValueFactory contextValue1 = new ContextValueFactory(appContext, (byte) 1);
        LazyProvider mapDefaults = LazyProvider.of(ViewBinder.sharedProvider);
        SchedulerProvider scheduler6 = component.schedulerProvider;
        LazyProvider stateProvider2 = component.stateProvider;
        HttpProvider http7 = component.httpProvider;
        LazyProvider schedulerLazy3 = component.schedulerLazy;
        adService = LazyProvider.of(new AdServiceFactory(mapGraphProvider, scheduler6, eventsScope, stateProvider2, http7, contextValue1, mapDefaults, events2, schedulerLazy3));
        // The instance is handed out before the constructor returns. Fields assigned after this
        // line, such as keyProvider, networkCache, rendererMap, serviceBuilder and every selector
        // field below, still hold null if anything reads them through selfInstance during
        // construction.
        InstanceProvider selfInstance = InstanceProvider.of(this);
        ListenerProvider contextListener = new ListenerProvider(contextCombinedLocal, selfInstance, (byte) 4);
        LazyProvider request2 = component.requestProvider;
        ResultBinder requestResult = new ResultBinder(requestConfig, request2, (byte) 11);
        LazyProvider dataProvider = component.dataProvider;
        // rtbRenderer and thirdPartyRenderer share loggerBinding and dataProvider, and differ in
        // their third and fourth dependencies and their selector (4 versus 14).
        TokenBinder rtbRenderer = new TokenBinder(loggerBinding, dataProvider, contextListener, requestResult, (byte) 4);
        this.keyProvider = LazyProvider.of(new KeyFactory(http2, logger, tailConfigLocal));
        this.networkCache = new NetworkCache(logHandler);
        LazyProvider schedulerLazy4 = component.schedulerLazy;
        SchedulerProvider scheduler7 = component.schedulerProvider;
        LayoutSource layout = component.layoutSource;
        LazyProvider interceptor = component.interceptorProvider;
        LazyProvider queue = component.queueProvider;
        LazyProvider appMonitor2 = component.appMonitor;
        LazyProvider adContext = component.adContext;
        // cacheService gathers graph, keyProvider, networkCache and many component providers. It
        // is used only by firstPartyState.
        LazyProvider cacheService = LazyProvider.of(new ServiceBuilder(contextCombinedLocal, schedulerLazy4, this.keyProvider, scheduler7, layout, graph, this.networkCache, interceptor, queue, appMonitor2, adContext));
        LazyProvider contextView = LazyProvider.of(new ViewFactory(contextCombinedLocal, scheduler7, bridge));
        LazyProvider api = component.apiProvider;
        StateFactory firstPartyState = new StateFactory(selfInstance, contextCombinedLocal, api, cacheService, bridge, contextView, wiring);
        WrapperFactory firstPartyRenderer = new WrapperFactory(firstPartyState, (byte) 6);
        ContextValueFactory contextValue2 = new ContextValueFactory(appContext, (byte) 2);
        ContextFactory wrapperContext1 = new ContextFactory(delegatingWrapper, (byte) 1);
        ClockProvider settingsClock14 = new ClockProvider(settingsProvider, (byte) 14);
        WrapperFactory settingsWrapper = new WrapperFactory(serviceSettings, (byte) 10);
        LazyProvider logProvider1 = LazyProvider.of(new LogProviderFactory(logHandler, (byte) 1));
        InstanceProvider screen3 = component.screenInstance;
        // The same recursiveRenderer instance is stored under its own renderer key and also inside
        // rendererSwitcher, which is likewise true of thirdPartyRenderer.
        StreamFactory recursiveRenderer = new StreamFactory(screen3, contextValue2, wrapperContext1, settingsClock14, settingsWrapper, this.networkCache, bindingWrapper, logProvider1, mapGraphProvider, contextSettingsLocal);
        ActionFactory contextAction = new ActionFactory(contextCombinedLocal, selfInstance, api, (byte) 0);
        LazyProvider showAds = component.showAdsProvider;
        TokenBinder thirdPartyRenderer = new TokenBinder(loggerBinding, dataProvider, showAds, contextAction, (byte) 14);
        CombinedFactory rendererSwitcher = new CombinedFactory(recursiveRenderer, thirdPartyRenderer, (byte) 6);
        ContextFactory wrapperContext0 = new ContextFactory(delegatingWrapper, (byte) 0);
        GraphFactory customRenderer = new GraphFactory(contextCombinedLocal, selfInstance, loggerBinding, dataProvider, wrapperContext0);
        // The capacity 6 matches the six renderer entries. The renderer key names are fixed string
        // literals.
        MapBuilder renderers = MapHolder.builder(6);
        renderers.put("RtbRendererBanner", rtbRenderer);
        renderers.put("FirstPartyRendererBanner", firstPartyRenderer);
        renderers.put("RecursiveRendererSwitcher", rendererSwitcher);
        renderers.put("ThirdPartyRendererBanner", thirdPartyRenderer);
        renderers.put("CustomRenderer", customRenderer);
        renderers.put("RecursiveRendererBanner", recursiveRenderer);
        MapHolder rendererHolder = renderers.build();
        // rendererMap is shared by rendererStore and configBuilder and is also published as a
        // field.
        rendererMap = LazyProvider.of(new WrapperFactory(rendererHolder, (byte) 8));
        HttpProvider http8 = component.httpProvider;
        LazyProvider logger4 = component.loggerProvider;
        ViewStore rendererStore = new ViewStore((KeyHolder) http8, tailConfigLocal, (KeyHolder) logger4, rendererMap, mapGraphProvider, adService);
        LazyProvider task3 = component.taskProvider;
        // configBuilder gathers settingsSet, adService, rendererMap, rendererStore,
        // mapGraphProvider and wiring, joining the settings, ad and renderer branches into one
        // node for serviceBuilder.
        ConfigBuilder configBuilder = new ConfigBuilder(http8, loggerBinding, mapGraphProvider, settingsSetLocal, adService, task3, rendererMap, logger4, contextSettingsLocal, tailConfigLocal, rendererStore, wiring);
        ValueProvider2 eventsValue20 = new ValueProvider2(eventsResult, (byte) 20);
        LazyProvider listenerSwitch13 = LazyProvider.of(new FactoryOne(listener, (byte) 13));
        ListBuilder eventsSet = ProviderList.builder(2, 0);
        eventsSet.add(eventsValue20);
        eventsSet.add(listenerSwitch13);
        ProviderList eventsProviders = eventsSet.build();
        LazyProvider eventsList = LazyProvider.of(new ListFactory(eventsProviders, (byte) 15));
        // This wraps a literal null and passes it to serviceBuilder as one of its dependencies.
        InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
        HttpProvider http9 = component.httpProvider;
        ConfigProvider httpConfig21 = new ConfigProvider(http9, (byte) 21);
        ModuleSource moduleBuilder = component.moduleBuilder;
        ConfigProvider moduleConfig = new ConfigProvider(moduleBuilder, (byte) 22);
        SignalSource applicationSignals = component.applicationSignals;
        LazyProvider envProvider = component.envProvider;
        LazyProvider tailConfig3 = component.tailConfig;
        LazyProvider audience = component.audienceProvider;
        // signalStore is shared by signalConfig, which pairs it with httpConfig21, and
        // contextSignals, which pairs it with contextDelegate8.
        ViewStore signalStore = new ViewStore(http9, applicationSignals, moduleConfig, envProvider, tailConfig3, audience);
        CombinedFactory signalConfig = new CombinedFactory(httpConfig21, signalStore, (byte) 24);
        DelegateProvider contextDelegate8 = new DelegateProvider(contextCombinedLocal, (byte) 8);
        CombinedFactory contextSignals = new CombinedFactory(contextDelegate8, signalStore, (byte) 22);
        LazyProvider logger5 = component.loggerProvider;
        ViewStore networkSignals = new ViewStore(http9, bridge, contextSignals, logger5, closer, tailConfigLocal);
        // The capacity 1 matches the single "Network" entry. The map is then paired with
        // monitorList in networkMonitor.
        LinkedHashMap networkProviders = ViewBinder.newLinkedMap(1);
        networkProviders.put("Network", networkSignals);
        StringMapHolder networkMap = new StringMapHolder(networkProviders);
        CombinedFactory networkMonitor = new CombinedFactory(networkMap, monitorList, (byte) 23);
        this.serviceBuilder = LazyProvider.of(new ServiceBuilder(monitorStream, bridge, loggerBinding, settingsMaps, configBuilder, eventsList, emptyInstance, signalConfig, loggerService, networkMonitor, contextSettingsLocal));
        // From here on, nodes that already exist are wrapped with the remaining selectors and
        // published. None of these wrappers is used by another node built in this constructor.
        this.pairSwitch25 = new FactoryOne(componentPairLocal, (byte) 25);
        this.constant20 = new ConstantHolder((byte) 20);
        this.eventsValue16 = new ValueProvider2(eventsResult, (byte) 16);
        this.pairSwitch23 = new FactoryOne(componentPairLocal, (byte) 23);
        this.settingsClock5 = new ClockProvider(settingsProvider, (byte) 5);
        this.contextRoute = new ContextRouteFactory(appContext);
        settingsClock10 = new ClockProvider(settingsProvider, (byte) 10);
        eventsValue15 = new ValueProvider2(eventsResult, (byte) 15);
        listenerSwitch10 = LazyProvider.of(new FactoryOne(listener, (byte) 10));
        pairSwitch29 = new FactoryOne(componentPairLocal, (byte) 29);
        settingsClock1 = new ClockProvider(settingsProvider, (byte) 1);
        eventsValue17 = new ValueProvider2(eventsResult, (byte) 17);
        listenerSwitch12 = LazyProvider.of(new FactoryOne(listener, (byte) 12));
        pairDelegate0 = new DelegateProvider(componentPairLocal, (byte) 0);
        settingsClock4 = new ClockProvider(settingsProvider, (byte) 4);
        constant24 = new ConstantHolder((byte) 24);
        constant26 = new ConstantHolder((byte) 26);
        settingsClock13 = new ClockProvider(settingsProvider, (byte) 13);
        eventsValue18 = LazyProvider.of(new ValueProvider2(eventsResult, (byte) 18));
        tokenValue21 = LazyProvider.of(new ValueProvider2(tokenBinder, (byte) 21));
        listenerSwitch14 = LazyProvider.of(new FactoryOne(listener, (byte) 14));
        keySwitch18 = LazyProvider.of(new FactoryOne(keyed, (byte) 18));
        appMonitorDelegate5 = LazyProvider.of(new DelegateProvider(appMonitorPairLocal, (byte) 5));
        networkDelegate10 = LazyProvider.of(new DelegateProvider(networkCombined, (byte) 10));
        settingsClock9 = new ClockProvider(settingsProvider, (byte) 9);
        constant22 = new ConstantHolder((byte) 22);
        FactoryOne pairSwitch28 = new FactoryOne(componentPairLocal, (byte) 28);
        ClockProvider settingsClock12 = new ClockProvider(settingsProvider, (byte) 12);
        // builder(0, 2) matches the two addCollection calls; pairSettingsList holds only these two
        // entries under selector 14.
        ListBuilder pairSettingsSet = ProviderList.builder(0, 2);
        pairSettingsSet.addCollection(pairSwitch28);
        pairSettingsSet.addCollection(settingsClock12);
        ProviderList pairSettingsProviders = pairSettingsSet.build();
        pairSettingsList = LazyProvider.of(new ListFactory(pairSettingsProviders, (byte) 14));
        settingsClock0 = new ClockProvider(settingsProvider, (byte) 0);
        constant27 = new ConstantHolder((byte) 27);
        settingsClock3 = new ClockProvider(settingsProvider, (byte) 3);
        registryHolder = new RegistryHolder(serviceSettings);
        // This FactoryOne constructor takes the inputs argument and componentPair instead of a
        // byte selector.
        inputsSwitch = new FactoryOne(inputs, componentPairLocal);
        this.settingsClock6 = new ClockProvider(settingsProvider, (byte) 6);
        // settingsConstant and resourceSource both wrap settingsProvider directly, without a
        // selector.
        this.settingsConstant = new ConstantHolder(settingsProvider);
        this.resourceSource = new ResourceSource(settingsProvider);
        this.settingsClock7 = new ClockProvider(settingsProvider, (byte) 7);
        this.bridgeViewDelegate2 = new DelegateProvider(bridgeViewLocal, (byte) 2);
        sessionHolder = new SessionHolder(serviceSettings);
        ClockProvider settingsClock8 = new ClockProvider(settingsProvider, (byte) 8);
        // builder(0, 1) matches the single addCollection of settingsClock8. settingsList is the
        // last multi-node field built before the remaining constants.
        ListBuilder settingsListSet = ProviderList.builder(0, 1);
        settingsListSet.addCollection(settingsClock8);
        ProviderList settingsListProviders = settingsListSet.build();
        this.settingsList = LazyProvider.of(new ListFactory(settingsListProviders, (byte) 7));
        this.constant25 = new ConstantHolder((byte) 25);
        constant23 = new ConstantHolder((byte) 23);
    }
}
