/*
 * Builds this component's whole object graph in one constructor. It takes the host component's
 * provider fields plus a few per-instance inputs and composes them into factories, lazy wrappers,
 * provider lists and string-keyed maps, then exposes selected results as public final fields.
 * Apart from the handle to this root passed through selfInstance, each object receives only
 * objects already built above it or fields of host, so statement order is dependency order.
 * Several objects, such as clientBridge, sourceLazy, mergeLazy, versionPairLazy, timeBinding and
 * rendererBindingLazy, are shared by reference across many branches. The outermost result is
 * rootProvider; the fields assigned after it are further wrappers over the same shared sources.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * Wires this component's providers and factories from the host component's dependencies.
 */
public final class AppComponentRoot {
	/**
	 * Holds the same reference as this. Field initializers run before the constructor body, so
	 * this field is already set when the body starts, including for anything reached through
	 * selfInstance during construction.
	 */
	public final AppComponentRoot self = this;
	/**
	 * The constructor reads many provider fields from this host while it runs. Each one is
	 * captured as the reference it holds at that moment, so a value the host assigns later is not
	 * seen by the graph built here.
	 */
	public final HostComponent host;
	public final ServiceSettings serviceSettings;
	public final ClientBridge clientBridge;
	/**
	 * Built over host.timeProvider. The same instance goes to the manager, the signal policy,
	 * setProvider, the renderer callback, the coordinator and the network handler, so all of them
	 * wrap one object.
	 */
	public final LazyProvider timeBinding;
	/**
	 * Lazy wrapper over a FactoryThree on clientBridge. sourceLazy, statusLazy, appBridgeProvider,
	 * the signal renderer and bridgeDelegate all reuse it, so each of them has to be built after
	 * this assignment.
	 */
	public final LazyProvider bridgeProvider;
	/**
	 * Pairs host.contextProvider with host.measurementProvider. It is read right after assignment
	 * by pairDelegateLazy and again at the end by lazyDelegate5; the two DelegateProvider wrappers
	 * differ only in their byte argument.
	 */
	public final LazyProvider pairProvider;
	/**
	 * Combines appContext with host.contextProvider and is one of the most widely shared objects.
	 * The cookie handler, rendererGroupLazy, emptyStateSignals, idlessSource, both ProviderFactory
	 * instances, componentProvider, nativeComponentLazy, the assembler, firstPartyRenderer and
	 * appDelegate all receive it.
	 */
	public final LazyProvider appProvider;
	/**
	 * Pairs appContext with bridgeProvider. It is passed to requestGraphLazy, recursiveRenderer,
	 * the coordinator and the root component.
	 */
	public final LazyProvider appBridgeProvider;
	/**
	 * Built from serviceSettings. It is used both inside sessionWrapper and directly by
	 * rendererGraphLazy, so the two see the same holder.
	 */
	public final SessionHolder sessionHolder;
	/**
	 * Built from one collection entry (sessionWrapper) and one plain entry
	 * (ViewBinder.DEFAULT_BINDER). emptyStateSignals and providerListSignals both take it, so both
	 * are created after it.
	 */
	public final ProviderList providerList;
	/**
	 * Combines settingsSource with settingsSet, the seven-entry list built just before it. The
	 * coordinator consumes it.
	 */
	public final LazyProvider settingsProvider;
	/**
	 * Built over requestGraphLazy, mergeScope and host providers. The renderer callback and the
	 * coordinator consume it.
	 */
	public final LazyProvider sessionProvider;
	/**
	 * Separate from the local setLazy: it is built from host context, the task executor and
	 * timeBinding. Within this constructor only componentProvider reads it.
	 */
	public final LazyProvider setProvider;
	/**
	 * Read by nativeComponentLazy and by the assembler, so both components share one instance.
	 */
	public final LazyProvider componentProvider;
	/**
	 * Top of the graph. It combines the manager, the handler maps, the coordinator, the listener
	 * list, the network wiring, the request component and appBridgeProvider.
	 */
	public final LazyProvider rootProvider;
	/**
	 * The fields from here to the end are assigned in the constructor's last block, after
	 * rootProvider, and nothing else in the constructor reads them. Many are the same class over
	 * the same source that differ only in the byte argument; for example, ClockProvider over
	 * settingsSource appears here with 0, 1, 3, 4, 5, 6, 7, 10 and 13.
	 */
	public final FactoryOne factoryOne25;
	public final ConstantHolder constantHolder;
	public final ValueProvider2 valueProvider;
	public final FactoryOne factoryOne23;
	public final ClockProvider clock5;
	public final ConfigHolder2 configHolder;
	public final ClockProvider clock10;
	public final ValueProvider2 value15;
	public final LazyProvider lazyFactoryOne10;
	public final FactoryOne factoryOne29;
	public final ClockProvider clock1;
	public final ValueProvider2 value17;
	public final LazyProvider lazyFactoryOne12;
	public final DelegateProvider delegate0;
	public final ClockProvider clock4;
	public final ConstantHolder constant24;
	public final ConstantHolder constant26;
	public final ClockProvider clock13;
	public final LazyProvider lazyValue18;
	public final LazyProvider lazyValue21;
	public final LazyProvider lazyFactoryOne14;
	public final LazyProvider lazyFactoryOne18;
	public final FactoryOne appInfoFactory;
	public final ClockProvider clock6;
	public final ConstantHolder settingsConstant;
	public final LazyProvider lazyDelegate5;
	public final LazyProvider lazyDelegate10;
	public final LazyProvider lazyList14;
	public final ClockProvider clock0;
	public final ConstantHolder constant27;
	public final ClockProvider clock3;
	public final SettingsHolder settingsHolder;
	public final ClockProvider clock7;
	public final DelegateProvider delegate2;
	public final ConstantHolder constant25;
	public final LazyProvider lazyList7;
	public final ConstantHolder constant22;

	/**
	 * Every final field is assigned exactly once, and each statement uses only locals declared
	 * above or already-assigned fields. Moving a statement above something it depends on therefore
	 * fails to compile, or reads a final field before its assignment. appContext, settingsSource
	 * and serviceSettings feed several branches, while emptyStateBinding, appInfo, mapBuilder,
	 * requestSource and configSource are each used in exactly one place.
	 */
	public AppComponentRoot(
		final HostComponent host,
		final EmptyStateBinding emptyStateBinding,
		final ServiceSettings serviceSettings,
		final AppInfo appInfo,
		final SettingsProvider settingsSource,
		final AppContext appContext,
		final MapBuilder mapBuilder,
		final RequestSource requestSource,
		final ConfigSource configSource
	) {
		this.host = host;
		this.serviceSettings = serviceSettings;
		// A single ClientBridge for this root, built from appContext. The same instance is passed
		// to many factories below, so whatever state they share through it lives in this one
		// object.
		clientBridge = new ClientBridge(appContext);
		timeBinding = LazyProvider.of(new ByteFactory(host.timeProvider, (byte) 15));
		bridgeProvider = LazyProvider.of(new FactoryThree(clientBridge, (byte) 2));
		// Combines host context, config, flags, logger and device-tier providers with clientBridge
		// and bridgeProvider. The same sourceLazy later goes to setLazy, the manager, policyLazy,
		// signalCacheSession, nativeComponentLazy, firstPartyRenderer and the assembler, and is
		// also passed directly to assemblerCombined and assemblerHandler.
		LazyProvider sourceLazy = LazyProvider.of(new SourceFactory(host.contextProvider, host.configProvider, host.flagsProvider, clientBridge, bridgeProvider, ViewBinder.DEFAULT_BINDER, host.loggerProvider, host.deviceTierProvider));
		LazyProvider chainLazy = LazyProvider.of(new ChainFactory(host.mainExecutor, host.flagsProvider, clientBridge));
		// Chains host.mainExecutor over chainLazy. ValueProvider2 wraps it with arguments 19, 20,
		// 16, 15, 17 and 18 at different points, and mergeScope and signalCacheSession also take
		// it directly.
		LazyProvider mergeLazy = LazyProvider.of(new MergeFactory(host.mainExecutor, chainLazy, (byte) 1));
		ValueProvider2 mergeValue = new ValueProvider2(mergeLazy, (byte) 19);
		// Shared between graphLazy and requestComponent.
		SchedulerProvider2 contextScheduler = new SchedulerProvider2(host.contextProvider, (byte) 19);
		// The same lazy permission requester is later handed to requestComponent.
		LazyProvider permissionLazy = LazyProvider.of(PermissionRequester.INSTANCE);
		// Feeds listenerLazy, graphComponents, componentProvider and the assembler.
		LazyProvider graphLazy = LazyProvider.of(new GraphFactory(host.contextProvider, contextScheduler, host.schedulerProvider, ContextFactory.INSTANCE, permissionLazy, (byte) 7));
		// requestSource goes through ofNullable, the same call later used with a literal null for
		// emptyInstance. This one wrapper is reused by listenerLazy and requestSourceSignal.
		InstanceProvider requestSourceInstance = InstanceProvider.ofNullable(requestSource);
		// FactoryOne wraps this listener provider six times, with arguments 15, 11, 13, 10, 12 and
		// 14. The wrappers end up in baseSet, settingsSet, listenerSet and three public fields.
		LazyProvider listenerLazy = LazyProvider.of(new ListenerProvider(graphLazy, requestSourceInstance, (byte) 1));
		LazyProvider listenerFactoryLazy = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 15));
		LazyProvider displayLazy = LazyProvider.of(new DisplayFactory(host.contextProvider, clientBridge, host.schedulerProvider, host.settingsStore, host.storageProvider, host.timeProvider, host.inspectorProvider));
		LazyProvider scopeLazy = LazyProvider.of(new ScopeFactory(displayLazy, (byte) 11));
		LazyProvider eventSchedulerLazy = LazyProvider.of(new SchedulerProvider2(host.eventProvider, (byte) 15));
		// FactoryOne wraps setLazy with 16 (baseSet), 17 (settingsSet) and 18 (lazyFactoryOne18).
		LazyProvider setLazy = LazyProvider.of(new SetFactory(sourceLazy, host.configProvider, host.contextProvider, (byte) 2));
		LazyProvider setFactoryLazy = LazyProvider.of(new FactoryOne(setLazy, (byte) 16));
		// Pairs host.versionProvider with host.applicationInstance. It is the shared source for
		// FactoryOne wrappers with 27, 24, 25, 23, 29 and 28, for appInfoFactory, and for
		// DelegateProvider wrappers with 1 and 0.
		LazyProvider versionPairLazy = LazyProvider.of(new PairFactory(host.versionProvider, host.applicationInstance, (byte) 4));
		FactoryOne versionFactory = new FactoryOne(versionPairLazy, (byte) 27);
		ClockProvider settingsClock = new ClockProvider(settingsSource, (byte) 11);
		// Wrapped by DelegateProvider three times, with 3 (baseSet), 4 (settingsSet) and 2
		// (delegate2).
		LazyProvider statusLazy = LazyProvider.of(new StatusFactory(host.inspectorProvider, clientBridge, bridgeProvider));
		DelegateProvider statusDelegate = new DelegateProvider(statusLazy, (byte) 3);
		// The pair itself is not lazy; only its WrapperFactory on the next line is wrapped with
		// LazyProvider.of.
		PairFactory networkPair = new PairFactory(host.contextProvider, host.networkProvider, (byte) 6);
		LazyProvider networkWrapperLazy = LazyProvider.of(new WrapperFactory(networkPair, (byte) 19));
		// Assigned here because pairDelegateLazy reads it on the next line; the final field cannot
		// be read by name before this assignment.
		pairProvider = LazyProvider.of(new PairFactory(host.contextProvider, host.measurementProvider, (byte) 5));
		LazyProvider pairDelegateLazy = LazyProvider.of(new DelegateProvider(pairProvider, (byte) 6));
		// The builder's two arguments match the entries that follow: eight addProvider calls and
		// two addCollectionProvider calls. Every ProviderList.builder call in this constructor
		// keeps that rule (41 and 2 for the signal list, 0 and 1 for the single-clock list), so an
		// added or removed entry goes with a change to the matching number.
		ListBuilder baseSetBuilder = ProviderList.builder(8, 2);
		baseSetBuilder.addProvider(mergeValue);
		baseSetBuilder.addProvider(listenerFactoryLazy);
		baseSetBuilder.addProvider(scopeLazy);
		baseSetBuilder.addProvider(eventSchedulerLazy);
		baseSetBuilder.addProvider(setFactoryLazy);
		baseSetBuilder.addCollectionProvider(versionFactory);
		baseSetBuilder.addCollectionProvider(settingsClock);
		baseSetBuilder.addProvider(statusDelegate);
		baseSetBuilder.addProvider(networkWrapperLazy);
		baseSetBuilder.addProvider(pairDelegateLazy);
		ProviderList baseSet = baseSetBuilder.build();
		// Shared by the manager and networkListCombined, so both wrap the same ten-entry list.
		ListFactory baseListFactory = new ListFactory(baseSet, (byte) 11);
		// Within this constructor only rootProvider receives this manager.
		ManagerFactory manager = new ManagerFactory(host.applicationInstance, host.contextProvider, host.schedulerProvider, clientBridge, ViewBinder.DEFAULT_BINDER, timeBinding, sourceLazy, host.taskExecutor, host.clientInfoProvider, baseListFactory);
		LazyProvider signalSourceLazy = LazyProvider.of(SignalSource.INSTANCE);
		LazyProvider defaultsLazy = LazyProvider.of(Defaults.INSTANCE);
		int defaultCapacity = MapHolder.defaultCapacity;
		// LinkedHashMap keeps insertion order, so iteration yields SIGNALS before RENDERER. A
		// second put with an equal key would replace the earlier value rather than add an entry.
		LinkedHashMap componentMap = ViewBinder.newLinkedHashMap(2);
		componentMap.put(ComponentType.SIGNALS, signalSourceLazy);
		componentMap.put(ComponentType.RENDERER, defaultsLazy);
		MapHolder componentProviders = new MapHolder(componentMap);
		// Attaches the two-entry component map to graphLazy. The wrapped result becomes a
		// collection entry of rendererSet.
		CombinedFactory graphComponents = new CombinedFactory(graphLazy, componentProviders, (byte) 20);
		LazyProvider graphWrapperLazy = LazyProvider.of(new WrapperFactory(graphComponents, (byte) 18));
		// Two plain entries and no collection entries; both are singleton INSTANCE values, and the
		// list goes into policyLazy along with sourceLazy and the main executor.
		ListBuilder ruleSetBuilder = ProviderList.builder(2, 0);
		ruleSetBuilder.addProvider(DefaultRule.INSTANCE);
		ruleSetBuilder.addProvider(FallbackRule.INSTANCE);
		ProviderList ruleSet = ruleSetBuilder.build();
		LazyProvider policyLazy = LazyProvider.of(new PolicyFactory(sourceLazy, ruleSet, host.mainExecutor));
		LazyProvider policyFactoryLazy = LazyProvider.of(new FactoryOne(policyLazy, (byte) 20));
		DelegateProvider versionDelegate = new DelegateProvider(versionPairLazy, (byte) 1);
		// The close chain nests three CombinedFactory layers: closeScheduler with
		// host.uiThreadProvider, then host.settingsStore, then closerLazy as the outer partner.
		// closeCombined, the inner layer, is reused on its own by requestGraph, and closerLazy is
		// reused by requestGraph and networkHandler.
		LazyProvider closerLazy = LazyProvider.of(Closer.INSTANCE);
		SchedulerProvider2 closeScheduler = new SchedulerProvider2(host.contextProvider, (byte) 23);
		CombinedFactory closeCombined = new CombinedFactory(closeScheduler, host.uiThreadProvider, (byte) 25);
		CombinedFactory closeSettings = new CombinedFactory(closeCombined, host.settingsStore, (byte) 27);
		CombinedFactory closerCombined = new CombinedFactory(closerLazy, closeSettings, (byte) 28);
		LazyProvider closerWrapperLazy = LazyProvider.of(new WrapperFactory(closerCombined, (byte) 20));
		// Two collection entries (graphWrapperLazy, versionDelegate) and two plain ones
		// (policyFactoryLazy, closerWrapperLazy). The list reaches rendererBindingLazy through
		// rendererListFactory.
		ListBuilder rendererSetBuilder = ProviderList.builder(2, 2);
		rendererSetBuilder.addCollectionProvider(graphWrapperLazy);
		rendererSetBuilder.addProvider(policyFactoryLazy);
		rendererSetBuilder.addCollectionProvider(versionDelegate);
		rendererSetBuilder.addProvider(closerWrapperLazy);
		ProviderList rendererSet = rendererSetBuilder.build();
		ListFactory rendererListFactory = new ListFactory(rendererSet, (byte) 25);
		// Binds the renderer list to host.taskExecutor. rendererGroupLazy, requestComponent, both
		// external renderers, the coordinator and the root component all share this instance.
		LazyProvider rendererBindingLazy = LazyProvider.of(new BindingFactory(host.taskExecutor, rendererListFactory));
		SchedulerProvider2 npaHandler = new SchedulerProvider2(host.npaProvider, (byte) 9);
		SchedulerProvider2 inspectorServerDataHandler = new SchedulerProvider2(host.inspectorProvider, (byte) 4);
		SchedulerProvider2 deviceTierHandler = new SchedulerProvider2(host.deviceTierProvider, (byte) 7);
		// Three string keys. String keys compare case-sensitively, so SetDeviceTier, with its
		// capital S, is a different key from setDeviceTier.
		LinkedHashMap earlyHandlerMap = ViewBinder.newLinkedHashMap(3);
		earlyHandlerMap.put("setAppMeasurementNPA", npaHandler);
		earlyHandlerMap.put("setInspectorServerData", inspectorServerDataHandler);
		earlyHandlerMap.put("SetDeviceTier", deviceTierHandler);
		MapHolder earlyHandlers = new MapHolder(earlyHandlerMap);
		// Assigned here because the cookie handler reads it on the next line, and the final field
		// cannot be read by name earlier.
		appProvider = LazyProvider.of(new CombinedFactory(appContext, host.contextProvider, (byte) 9));
		ValueProvider2 cookieHandler = new ValueProvider2(appProvider, (byte) 5);
		SchedulerProvider2 renderInBrowserHandler = new SchedulerProvider2(host.renderInBrowserProvider, (byte) 8);
		// Both content opt-out handlers use host.settingsStore with arguments 1 and 2, but only
		// the URL handler is wrapped with LazyProvider.of.
		LazyProvider contentUrlOptOutHandler = LazyProvider.of(new SchedulerProvider2(host.settingsStore, (byte) 1));
		SchedulerProvider2 contentVerticalOptOutHandler = new SchedulerProvider2(host.settingsStore, (byte) 2);
		SchedulerProvider2 consentConfigHandler = new SchedulerProvider2(host.contextProvider, (byte) 5);
		SchedulerProvider2 inspectorGestureHandler = new SchedulerProvider2(host.inspectorProvider, (byte) 3);
		SchedulerProvider2 testModeHandler = new SchedulerProvider2(host.inspectorProvider, (byte) 11);
		KeyProvider privacyApiConsentHandler = KeyFactory.of(StringUtils.INSTANCE);
		// Shared by topicsHandler and settingsCallback, so the topics entry and the settings
		// callback wrap one scheduler.
		SchedulerProvider2 topicsScheduler = new SchedulerProvider2(host.contextProvider, (byte) 25);
		WrapperFactory topicsHandler = new WrapperFactory(topicsScheduler, (byte) 1);
		SchedulerProvider2 inflightLimitHandler = new SchedulerProvider2(host.settingsStore, (byte) 10);
		SchedulerProvider2 queueCapacityHandler = new SchedulerProvider2(host.settingsStore, (byte) 6);
		// Sized for the eleven puts that follow. Together with the three early handlers this gives
		// fourteen keys, with none repeated between the two maps.
		MapBuilder handlerMapBuilder = new MapBuilder(11);
		handlerMapBuilder.put("setCookie", cookieHandler);
		handlerMapBuilder.put("setRenderInBrowser", renderInBrowserHandler);
		handlerMapBuilder.put("contentUrlOptedOutSetting", contentUrlOptOutHandler);
		handlerMapBuilder.put("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
		handlerMapBuilder.put("setAppMeasurementConsentConfig", consentConfigHandler);
		handlerMapBuilder.put("setInspectorGesture", inspectorGestureHandler);
		handlerMapBuilder.put("setTestMode", testModeHandler);
		handlerMapBuilder.put("setPrivacyPreservingApiConsent", privacyApiConsentHandler);
		handlerMapBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsHandler);
		handlerMapBuilder.put("setZenithTotalInflightAdLimit", inflightLimitHandler);
		handlerMapBuilder.put("setZenithDefaultQueueCapacity", queueCapacityHandler);
		MapHolder lateHandlers = handlerMapBuilder.build();
		// Joins the early and late handler maps. Only rootProvider receives the combination.
		CombinedFactory handlerCombined = new CombinedFactory(earlyHandlers, lateHandlers, (byte) 1);
		TripleFactory webViewTriple = new TripleFactory(host.webViewProvider, host.queueProvider, host.measurementProvider, (byte) 0);
		appBridgeProvider = LazyProvider.of(new CombinedFactory(appContext, bridgeProvider, (byte) 8));
		// The only use of the mapBuilder argument. sessionProvider, recursiveRenderer,
		// rendererCallbackLazy, rendererCallback and the coordinator all share this lazy graph.
		LazyProvider requestGraphLazy = LazyProvider.of(new GraphFactory(mapBuilder, host.mainExecutor, webViewTriple, appBridgeProvider, host.clientInfoProvider, (byte) 12));
		// Shared by flagsDelegate and signalCacheSession.
		LazyProvider flagsPairLazy = LazyProvider.of(new PairFactory(host.contextProvider, host.flagsProvider, (byte) 11));
		DelegateProvider flagsDelegate = new DelegateProvider(flagsPairLazy, (byte) 13);
		// A second round of wrappers over the same shared sources; they differ from the baseSet
		// wrappers only in the byte argument. The five built here all go into settingsSet.
		LazyProvider listenerFactoryLazy11 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 11));
		LazyProvider setFactoryLazy17 = LazyProvider.of(new FactoryOne(setLazy, (byte) 17));
		FactoryOne versionFactory24 = new FactoryOne(versionPairLazy, (byte) 24);
		ClockProvider settingsClock2 = new ClockProvider(settingsSource, (byte) 2);
		DelegateProvider statusDelegate4 = new DelegateProvider(statusLazy, (byte) 4);
		// Groups rendererBindingLazy with appProvider. Only requestComponent takes it.
		LazyProvider rendererGroupLazy = LazyProvider.of(new GroupFactory(rendererBindingLazy, appProvider, (byte) 11));
		// Signal sources start here. Many are paired with host.taskExecutor in a BindingFactory,
		// while each QuadFactory and the attestation and consent TripleFactory take a source, its
		// provider and host.timeoutExecutor. Every signal object is added once to
		// signalListBuilder, in the order declared.
		ConfigFactory signalConfig = new ConfigFactory(host.signalProvider, clientBridge, host.contextProvider, host.packageInfoProvider);
		BindingFactory signalConfigSignals = new BindingFactory(signalConfig, host.taskExecutor, (byte) 0);
		ByteFactory contextSignal = new ByteFactory(host.contextProvider, (byte) 7);
		BindingFactory contextSignals = new BindingFactory(contextSignal, host.taskExecutor, (byte) 10);
		TripleFactory adIdSignal = new TripleFactory(host.adIdProvider, host.storageProvider, host.appSetIdProvider, (byte) 1);
		BindingFactory adIdSignals = new BindingFactory(adIdSignal, host.taskExecutor, (byte) 1);
		ByteFactory contextDetailSignal = new ByteFactory(host.contextProvider, (byte) 3);
		BindingFactory contextDetailSignals = new BindingFactory(contextDetailSignal, host.taskExecutor, (byte) 5);
		TripleFactory attestationSignals = new TripleFactory(host.attestationSource, host.attestationProvider, host.timeoutExecutor, (byte) 5);
		QuadFactory deviceSignals = new QuadFactory(host.deviceSignalSource, host.deviceSignalProvider, host.timeoutExecutor, host.taskExecutor, (byte) 2);
		QuadFactory locationSignals = new QuadFactory(host.locationSource, host.locationProvider, host.timeoutExecutor, host.taskExecutor, (byte) 4);
		PairFactory signalExecutorSignals = new PairFactory(host.signalProvider, host.taskExecutor, (byte) 8);
		QuadFactory telephonySignals = new QuadFactory(host.telephonySource, host.telephonyProvider, host.timeoutExecutor, host.taskExecutor, (byte) 5);
		PairFactory batterySignals = new PairFactory(host.batteryProvider, host.taskExecutor, (byte) 7);
		TripleFactory audioSignals = new TripleFactory(host.audioProvider, host.timeoutExecutor, host.taskExecutor, (byte) 4);
		ByteFactory displaySignal = new ByteFactory(host.displayProvider, (byte) 8);
		BindingFactory displaySignals = new BindingFactory(displaySignal, host.taskExecutor, (byte) 11);
		PairFactory networkSignal = new PairFactory(host.networkProvider, host.contextProvider, (byte) 9);
		BindingFactory networkSignals = new BindingFactory(networkSignal, host.taskExecutor, (byte) 13);
		ByteFactory executorSignals = new ByteFactory(host.taskExecutor, (byte) 2);
		ByteFactory renderInBrowserSignal = new ByteFactory(host.renderInBrowserProvider, (byte) 6);
		BindingFactory renderInBrowserSignals = new BindingFactory(renderInBrowserSignal, host.taskExecutor, (byte) 9);
		QuadFactory cacheSignals = new QuadFactory(host.cacheSource, host.cacheProvider, host.timeoutExecutor, host.taskExecutor, (byte) 0);
		ByteFactory contextExtraSignal = new ByteFactory(host.contextProvider, (byte) 10);
		BindingFactory contextExtraSignals = new BindingFactory(contextExtraSignal, host.taskExecutor, (byte) 14);
		// configSource is wrapped with ofNullable and used only by configSignal.
		InstanceProvider configSourceInstance = InstanceProvider.ofNullable(configSource);
		ByteFactory configSignal = new ByteFactory(configSourceInstance, (byte) 0);
		BindingFactory configSignals = new BindingFactory(configSignal, host.taskExecutor, (byte) 3);
		ChainFactory sessionStateSignal = new ChainFactory(host.sessionStateProvider, clientBridge, ViewBinder.DEFAULT_BINDER, (byte) 2);
		BindingFactory sessionStateSignals = new BindingFactory(sessionStateSignal, host.taskExecutor, (byte) 4);
		ByteFactory executorSignalSet = new ByteFactory(host.taskExecutor, (byte) 1);
		ByteFactory inspectorSignal = new ByteFactory(host.inspectorProvider, (byte) 5);
		BindingFactory inspectorSignals = new BindingFactory(inspectorSignal, host.taskExecutor, (byte) 8);
		FactoryThree bridgeSignal = new FactoryThree(clientBridge, (byte) 4);
		BindingFactory bridgeSignals = new BindingFactory(bridgeSignal, host.taskExecutor, (byte) 7);
		EventFactory userAgentEvent = new EventFactory(clientBridge, host.userAgentProvider, (byte) 1);
		CombinedFactory userAgentSignals = new CombinedFactory(userAgentEvent, host.taskExecutor, (byte) 29);
		TripleFactory consentSignals = new TripleFactory(host.consentSource, host.consentProvider, host.timeoutExecutor, (byte) 3);
		ChainFactory schedulerChain = new ChainFactory(host.contextProvider, clientBridge, host.schedulerProvider, (byte) 4);
		BindingFactory schedulerSignals = new BindingFactory(schedulerChain, host.taskExecutor, (byte) 12);
		QuadFactory appStateSignals = new QuadFactory(host.appStateSource, host.appStateProvider, host.timeoutExecutor, host.taskExecutor, (byte) 1);
		ByteFactory contextStateSignal = new ByteFactory(host.contextProvider, (byte) 4);
		BindingFactory contextStateSignals = new BindingFactory(contextStateSignal, host.contextProvider, (byte) 6);
		QuadFactory gmsSignals = new QuadFactory(host.gmsSource, host.gmsProvider, host.timeoutExecutor, host.taskExecutor, (byte) 3);
		SchedulerProvider2 contextScheduledSignal = new SchedulerProvider2(host.contextProvider, (byte) 29);
		BindingFactory contextScheduledSignals = new BindingFactory(contextScheduledSignal, host.taskExecutor, (byte) 2);
		ChainFactory requestConfigSignals = new ChainFactory(clientBridge, host.requestConfigProvider, host.settingsStore);
		WrapperFactory emptyStateWrapper = new WrapperFactory(emptyStateBinding, (byte) 2);
		// Assigned before sessionWrapper reads it on the next line.
		sessionHolder = new SessionHolder(serviceSettings);
		WrapperFactory sessionWrapper = new WrapperFactory(sessionHolder, (byte) 11);
		ListBuilder sessionSetBuilder = ProviderList.builder(1, 1);
		sessionSetBuilder.addCollectionProvider(sessionWrapper);
		sessionSetBuilder.addProvider(ViewBinder.DEFAULT_BINDER);
		providerList = sessionSetBuilder.build();
		// Reads providerList, so it must follow the providerList assignment.
		HandlerFactory emptyStateSignals = new HandlerFactory(emptyStateWrapper, appProvider, providerList, (byte) 25);
		ScopeFactory mergeScope = new ScopeFactory(mergeLazy, (byte) 14);
		// Reuses mergeScope, mergeLazy, flagsPairLazy, sourceLazy and clientBridge, so this
		// session sees the same merge and flags objects as the lists built earlier.
		SessionFactory signalCacheSession = new SessionFactory(host.contextProvider, mergeScope, host.adLoaderProvider, mergeLazy, flagsPairLazy, clientBridge, sourceLazy, host.signalCacheProvider, host.signalTimeoutProvider);
		ChainFactory signalTimeoutChain = new ChainFactory(host.mainExecutor, clientBridge, host.signalTimeoutProvider, (byte) 1);
		SchedulerProvider2 providerListSignals = new SchedulerProvider2(providerList, (byte) 28);
		AppContextFactory contextFactory = new AppContextFactory(appContext, (byte) 0);
		WrapperFactory contextWrapper = new WrapperFactory(contextFactory, (byte) 21);
		ByteFactory requestSourceSignal = new ByteFactory(requestSourceInstance, (byte) 9);
		EventFactory flagsEvent = new EventFactory(clientBridge, host.flagsProvider, (byte) 2);
		LazyProvider loggerConfigLazy = LazyProvider.of(new ConfigFactory(host.loggerProvider, host.contextProvider, clientBridge, host.signalTimeoutProvider));
		MergeFactory loggerSignals = new MergeFactory(loggerConfigLazy, host.taskExecutor, (byte) 12);
		LazyProvider adIdSchedulerLazy = LazyProvider.of(new SchedulerProvider2(host.adIdProvider, (byte) 26));
		SourceFactory idlessSource = new SourceFactory(host.taskExecutor, ViewBinder.DEFAULT_BINDER, host.idlessProvider, appProvider, clientBridge, adIdSchedulerLazy, host.adIdProvider, host.trackingProvider);
		DelegateProvider bridgeDelegate = new DelegateProvider(bridgeProvider, (byte) 11);
		TripleFactory packageSignals = new TripleFactory(host.contextProvider, host.packageInfoProvider, host.taskExecutor, (byte) 2);
		CallbackFactory settingsCallback = new CallbackFactory(host.settingsStore, host.contextProvider, host.taskExecutor, topicsScheduler, clientBridge, host.schedulerProvider);
		// Forty-three entries in declared order: forty-one plain and two collection entries
		// (executorSignalSet and contextStateSignals).
		ListBuilder signalListBuilder = ProviderList.builder(41, 2);
		signalListBuilder.addProvider(signalConfigSignals);
		signalListBuilder.addProvider(contextSignals);
		signalListBuilder.addProvider(adIdSignals);
		signalListBuilder.addProvider(contextDetailSignals);
		signalListBuilder.addProvider(attestationSignals);
		signalListBuilder.addProvider(deviceSignals);
		signalListBuilder.addProvider(locationSignals);
		signalListBuilder.addProvider(signalExecutorSignals);
		signalListBuilder.addProvider(telephonySignals);
		signalListBuilder.addProvider(batterySignals);
		signalListBuilder.addProvider(audioSignals);
		signalListBuilder.addProvider(displaySignals);
		signalListBuilder.addProvider(networkSignals);
		signalListBuilder.addProvider(executorSignals);
		signalListBuilder.addProvider(renderInBrowserSignals);
		signalListBuilder.addProvider(cacheSignals);
		signalListBuilder.addProvider(contextExtraSignals);
		signalListBuilder.addProvider(configSignals);
		signalListBuilder.addProvider(sessionStateSignals);
		signalListBuilder.addCollectionProvider(executorSignalSet);
		signalListBuilder.addProvider(inspectorSignals);
		signalListBuilder.addProvider(bridgeSignals);
		signalListBuilder.addProvider(userAgentSignals);
		signalListBuilder.addProvider(consentSignals);
		signalListBuilder.addProvider(schedulerSignals);
		signalListBuilder.addProvider(appStateSignals);
		signalListBuilder.addCollectionProvider(contextStateSignals);
		signalListBuilder.addProvider(gmsSignals);
		signalListBuilder.addProvider(contextScheduledSignals);
		signalListBuilder.addProvider(requestConfigSignals);
		signalListBuilder.addProvider(emptyStateSignals);
		signalListBuilder.addProvider(signalCacheSession);
		signalListBuilder.addProvider(signalTimeoutChain);
		signalListBuilder.addProvider(providerListSignals);
		signalListBuilder.addProvider(contextWrapper);
		signalListBuilder.addProvider(requestSourceSignal);
		signalListBuilder.addProvider(flagsEvent);
		signalListBuilder.addProvider(loggerSignals);
		// The host's extraSignalProvider goes in as is, with no wrapper built here.
		signalListBuilder.addProvider(host.extraSignalProvider);
		signalListBuilder.addProvider(idlessSource);
		signalListBuilder.addProvider(bridgeDelegate);
		signalListBuilder.addProvider(packageSignals);
		signalListBuilder.addProvider(settingsCallback);
		ProviderList signalList = signalListBuilder.build();
		// Combines the full signal list with timeBinding. Only requestComponent receives it.
		PolicyFactory signalPolicy = new PolicyFactory(host.contextProvider, signalList, timeBinding);
		// Shared by signalRendererValueLazy (22) and the public lazyValue21 (21).
		LazyProvider signalRendererLazy = LazyProvider.of(new RendererFactory(host.mainExecutor, host.signalCacheProvider, clientBridge, bridgeProvider, (byte) 6));
		LazyProvider signalRendererValueLazy = LazyProvider.of(new ValueProvider2(signalRendererLazy, (byte) 22));
		ListBuilder signalRendererSetBuilder = ProviderList.builder(0, 1);
		signalRendererSetBuilder.addCollectionProvider(signalRendererValueLazy);
		ProviderList signalRendererSet = signalRendererSetBuilder.build();
		LazyProvider signalRendererListLazy = LazyProvider.of(new ListFactory(signalRendererSet, (byte) 16));
		// The KeyProvider casts need these host values to be KeyProvider instances at run time;
		// otherwise a ClassCastException is thrown during construction.
		ComponentFactory requestComponent = new ComponentFactory(rendererBindingLazy, (KeyProvider) host.schedulerProvider, (KeyProvider) host.adRequestProvider, contextScheduler, (KeyProvider) host.requestConfigProvider, rendererGroupLazy, (KeyProvider) host.settingsStore, permissionLazy, signalPolicy, clientBridge, signalRendererListLazy);
		// Reuses closerLazy and closeCombined, so the close chain here and the one inside
		// closerCombined share instances.
		GraphFactory requestGraph = new GraphFactory(host.contextProvider, requestComponent, closerLazy, closeCombined, host.settingsStore, (byte) 8);
		// The delegate over this lazy graph appears twice, with 9 in settingsSet and 10 in
		// lazyDelegate10.
		LazyProvider requestGraphCombinedLazy = LazyProvider.of(new CombinedFactory(requestGraph, host.settingsStore, (byte) 26));
		LazyProvider requestGraphDelegateLazy = LazyProvider.of(new DelegateProvider(requestGraphCombinedLazy, (byte) 9));
		// Five plain entries and two collection entries (versionFactory24, settingsClock2).
		ListBuilder settingsSetBuilder = ProviderList.builder(5, 2);
		settingsSetBuilder.addProvider(flagsDelegate);
		settingsSetBuilder.addProvider(listenerFactoryLazy11);
		settingsSetBuilder.addProvider(setFactoryLazy17);
		settingsSetBuilder.addCollectionProvider(versionFactory24);
		settingsSetBuilder.addCollectionProvider(settingsClock2);
		settingsSetBuilder.addProvider(statusDelegate4);
		settingsSetBuilder.addProvider(requestGraphDelegateLazy);
		ProviderList settingsSet = settingsSetBuilder.build();
		settingsProvider = LazyProvider.of(new CombinedFactory(settingsSource, settingsSet, (byte) 10));
		AppContextFactory sessionContextFactory = new AppContextFactory(appContext, (byte) 1);
		LazyProvider viewBinderLazy = LazyProvider.of(ViewBinder.DEFAULT_FACTORY);
		sessionProvider = LazyProvider.of(new SessionFactory(requestGraphLazy, host.schedulerProvider, mergeScope, host.adLoaderProvider, host.contextProvider, sessionContextFactory, viewBinderLazy, host.mainExecutor, host.loggerProvider));
		// serviceSettingsWrapper, recursiveContextFactory and recursiveClock are each passed to
		// both recursiveRenderer and rendererCallbackLazy, in a different argument order in each.
		WrapperFactory serviceSettingsWrapper = new WrapperFactory(serviceSettings, (byte) 10);
		AppContextFactory recursiveContextFactory = new AppContextFactory(appContext, (byte) 2);
		ClockProvider recursiveClock = new ClockProvider(settingsSource, (byte) 14);
		CallbackFactory recursiveRenderer = new CallbackFactory(host.applicationInstance, serviceSettingsWrapper, recursiveContextFactory, recursiveClock, requestGraphLazy, appBridgeProvider, (byte) 7);
		// Holds the single RecursiveRendererNative entry. rendererGraphLazy later merges it with
		// the external and first-party maps, giving four renderer keys in all.
		MapBuilder recursiveBuilder = MapHolder.builder(1);
		recursiveBuilder.put("RecursiveRendererNative", recursiveRenderer);
		MapHolder recursiveRenderers = recursiveBuilder.build();
		// Hands out this root while the constructor is still running. Every field assigned below,
		// including componentProvider and rootProvider, still holds null until the constructor
		// returns, and the rest of the graph gets its handle to the root through this instance.
		InstanceProvider selfInstance = InstanceProvider.of(this);
		// The two external renderers share rendererBindingLazy, host.thirdPartyRendererProvider
		// and byte 14. They differ in their third argument (host.thirdPartyAdapterProvider versus
		// rtbMerge) and in their ProviderFactory.
		ProviderFactory thirdPartyProvider = new ProviderFactory(appProvider, selfInstance, host.rendererRegistryProvider, (byte) 2);
		RendererFactory thirdPartyRenderer = new RendererFactory(rendererBindingLazy, host.thirdPartyRendererProvider, host.thirdPartyAdapterProvider, thirdPartyProvider, (byte) 14);
		MergeFactory rtbMerge = new MergeFactory(adIdSchedulerLazy, host.adIdProvider, (byte) 11);
		ProviderFactory rtbProvider = new ProviderFactory(appProvider, selfInstance, host.schedulerProvider, (byte) 3);
		RendererFactory rtbRenderer = new RendererFactory(rendererBindingLazy, host.thirdPartyRendererProvider, rtbMerge, rtbProvider, (byte) 14);
		MapBuilder externalRendererBuilder = MapHolder.builder(2);
		externalRendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyRenderer);
		externalRendererBuilder.putProvider("RtbRendererNative", rtbRenderer);
		MapHolder externalRenderers = externalRendererBuilder.build();
		// contextSingle feeds contextExecutorSingle, which is used only by the assembler.
		KeyProvider contextSingle = KeyFactory.of(new SchedulerProvider2(host.contextProvider, (byte) 0));
		KeyProvider contextExecutorSingle = KeyFactory.of(new PairFactory(contextSingle, host.mainExecutor, (byte) 3));
		// Assigned before componentProvider reads it two lines below.
		setProvider = LazyProvider.of(new SetFactory(host.contextProvider, host.taskExecutor, timeBinding));
		SchedulerProvider2 webViewScheduler = new SchedulerProvider2(host.webViewFactory, (byte) 17);
		componentProvider = LazyProvider.of(new ComponentFactory(appProvider, host.loggerProvider, setProvider, host.schedulerProvider, host.adConfigParser, graphLazy, webViewScheduler, host.nativeAssetProvider, host.imageLoaderProvider, host.measurementProvider, host.nativeAdViewProvider));
		LazyProvider observableLazy = LazyProvider.of(ObservableUtils.INSTANCE);
		LazyProvider nativeComponentLazy = LazyProvider.of(new ComponentFactory(clientBridge, host.rendererRegistryProvider, componentProvider, appProvider, host.measurementProvider, host.clientInfoProvider, host.videoControllerProvider, observableLazy, sourceLazy, host.displayProvider, host.omidProvider));
		// Combines appProvider, graphLazy, componentProvider, nativeComponentLazy and many host
		// providers. Several of these, such as the measurement, video controller and image loader
		// providers, are also inside componentProvider or nativeComponentLazy.
		Assembler assembler = new Assembler(appProvider, contextExecutorSingle, host.loggerProvider, host.schedulerProvider, host.adConfigParser, graphLazy, clientBridge, nativeComponentLazy, componentProvider, host.taskExecutor, host.measurementProvider, host.clientInfoProvider, host.videoControllerProvider, observableLazy, host.nativeAssetProvider,
			host.imageLoaderProvider, sourceLazy, host.displayProvider, host.omidProvider);
		CombinedFactory assemblerCombined = new CombinedFactory(assembler, sourceLazy, (byte) 16);
		// The handler takes the assembler twice: directly, and inside assemblerCombined together
		// with sourceLazy.
		HandlerFactory assemblerHandler = new HandlerFactory(assembler, assemblerCombined, sourceLazy, (byte) 7);
		// Receives selfInstance along with assemblerHandler, so this renderer gets the root's
		// handle.
		DisplayFactory firstPartyRenderer = new DisplayFactory(selfInstance, assemblerHandler, host.firstPartyRendererProvider, observableLazy, sourceLazy, host.schedulerProvider, appProvider);
		MapBuilder firstPartyBuilder = MapHolder.builder(1);
		firstPartyBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
		MapHolder firstPartyRenderers = firstPartyBuilder.build();
		LazyProvider rendererCallbackLazy = LazyProvider.of(new CallbackFactory(host.applicationInstance, recursiveContextFactory, recursiveClock, serviceSettingsWrapper, host.webViewFactory, requestGraphLazy));
		// Merges the recursive, external and first-party renderer maps with rendererCallbackLazy
		// and sessionHolder.
		LazyProvider rendererGraphLazy = LazyProvider.of(new GraphFactory(recursiveRenderers, externalRenderers, firstPartyRenderers, rendererCallbackLazy, sessionHolder, (byte) 5));
		CallbackFactory rendererCallback = new CallbackFactory((KeyProvider) host.contextProvider, timeBinding, (KeyProvider) host.taskExecutor, rendererGraphLazy, requestGraphLazy, sessionProvider);
		// Reads settingsProvider and sessionProvider, both of which must be assigned above this
		// line.
		Coordinator coordinator = new Coordinator(host.contextProvider, rendererBindingLazy, requestGraphLazy, settingsProvider, sessionProvider, host.clientInfoProvider, rendererGraphLazy, host.taskExecutor, appBridgeProvider, timeBinding, rendererCallback, sourceLazy);
		ValueProvider2 mergeValue20 = new ValueProvider2(mergeLazy, (byte) 20);
		LazyProvider listenerFactoryLazy13 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 13));
		// Two plain entries that are fresh wrappers (20 and 13) over mergeLazy and listenerLazy,
		// not the instances used in baseSet.
		ListBuilder listenerSetBuilder = ProviderList.builder(2, 0);
		listenerSetBuilder.addProvider(mergeValue20);
		listenerSetBuilder.addProvider(listenerFactoryLazy13);
		ProviderList listenerSet = listenerSetBuilder.build();
		LazyProvider listenerListLazy = LazyProvider.of(new ListFactory(listenerSet, (byte) 15));
		// Built from a literal null and passed to the root component.
		InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
		SchedulerProvider2 networkScheduler = new SchedulerProvider2(host.contextProvider, (byte) 21);
		SchedulerProvider2 networkRequestScheduler = new SchedulerProvider2(host.networkRequestSource, (byte) 22);
		// networkCallback is shared by networkCombined and appNetworkCombined; networkHandler then
		// sits under the single Network key.
		CallbackFactory networkCallback = new CallbackFactory(host.contextProvider, host.httpClient, networkRequestScheduler, host.responseParserProvider, host.timeProvider, host.cookieProvider);
		CombinedFactory networkCombined = new CombinedFactory(networkScheduler, networkCallback, (byte) 24);
		DelegateProvider appDelegate = new DelegateProvider(appProvider, (byte) 8);
		CombinedFactory appNetworkCombined = new CombinedFactory(appDelegate, networkCallback, (byte) 22);
		CallbackFactory networkHandler = new CallbackFactory(host.contextProvider, clientBridge, appNetworkCombined, host.taskExecutor, closerLazy, timeBinding);
		LinkedHashMap networkMap = ViewBinder.newLinkedHashMap(1);
		networkMap.put("Network", networkHandler);
		MapProvider networkProviders = new MapProvider(networkMap);
		// Reuses baseListFactory, so the network entry and the manager wrap the same base list.
		CombinedFactory networkListCombined = new CombinedFactory(networkProviders, baseListFactory, (byte) 23);
		// Built only after all eleven of its inputs exist.
		rootProvider = LazyProvider.of(new ComponentFactory(manager, clientBridge, rendererBindingLazy, handlerCombined, coordinator, listenerListLazy, emptyInstance, networkCombined, requestComponent, networkListCombined, appBridgeProvider));
		factoryOne25 = new FactoryOne(versionPairLazy, (byte) 25);
		constantHolder = new ConstantHolder((byte) 20);
		valueProvider = new ValueProvider2(mergeLazy, (byte) 16);
		factoryOne23 = new FactoryOne(versionPairLazy, (byte) 23);
		clock5 = new ClockProvider(settingsSource, (byte) 5);
		configHolder = new ConfigHolder2(appContext);
		clock10 = new ClockProvider(settingsSource, (byte) 10);
		value15 = new ValueProvider2(mergeLazy, (byte) 15);
		lazyFactoryOne10 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 10));
		factoryOne29 = new FactoryOne(versionPairLazy, (byte) 29);
		clock1 = new ClockProvider(settingsSource, (byte) 1);
		value17 = new ValueProvider2(mergeLazy, (byte) 17);
		lazyFactoryOne12 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 12));
		delegate0 = new DelegateProvider(versionPairLazy, (byte) 0);
		clock4 = new ClockProvider(settingsSource, (byte) 4);
		constant24 = new ConstantHolder((byte) 24);
		constant26 = new ConstantHolder((byte) 26);
		clock13 = new ClockProvider(settingsSource, (byte) 13);
		lazyValue18 = LazyProvider.of(new ValueProvider2(mergeLazy, (byte) 18));
		lazyValue21 = LazyProvider.of(new ValueProvider2(signalRendererLazy, (byte) 21));
		lazyFactoryOne14 = LazyProvider.of(new FactoryOne(listenerLazy, (byte) 14));
		lazyFactoryOne18 = LazyProvider.of(new FactoryOne(setLazy, (byte) 18));
		// Unlike the other FactoryOne instances, this one is built from appInfo and
		// versionPairLazy with no byte argument. It is the only use of the appInfo argument.
		appInfoFactory = new FactoryOne(appInfo, versionPairLazy);
		clock6 = new ClockProvider(settingsSource, (byte) 6);
		// settingsSource also goes straight into a ConstantHolder here and into a SettingsHolder
		// below, besides all the ClockProvider wrappers.
		settingsConstant = new ConstantHolder(settingsSource);
		lazyDelegate5 = LazyProvider.of(new DelegateProvider(pairProvider, (byte) 5));
		lazyDelegate10 = LazyProvider.of(new DelegateProvider(requestGraphCombinedLazy, (byte) 10));
		FactoryOne versionFactory28 = new FactoryOne(versionPairLazy, (byte) 28);
		ClockProvider settingsClock12 = new ClockProvider(settingsSource, (byte) 12);
		// No plain entries and two collection entries, both over settingsSource-related sources
		// (28 and 12).
		ListBuilder versionSetBuilder = ProviderList.builder(0, 2);
		versionSetBuilder.addCollectionProvider(versionFactory28);
		versionSetBuilder.addCollectionProvider(settingsClock12);
		ProviderList versionSet = versionSetBuilder.build();
		lazyList14 = LazyProvider.of(new ListFactory(versionSet, (byte) 14));
		clock0 = new ClockProvider(settingsSource, (byte) 0);
		constant27 = new ConstantHolder((byte) 27);
		clock3 = new ClockProvider(settingsSource, (byte) 3);
		settingsHolder = new SettingsHolder(settingsSource);
		clock7 = new ClockProvider(settingsSource, (byte) 7);
		delegate2 = new DelegateProvider(statusLazy, (byte) 2);
		constant25 = new ConstantHolder((byte) 25);
		ClockProvider settingsClock8 = new ClockProvider(settingsSource, (byte) 8);
		// A single collection entry, a ClockProvider with 8, wrapped by ListFactory with 7.
		ListBuilder clockSetBuilder = ProviderList.builder(0, 1);
		clockSetBuilder.addCollectionProvider(settingsClock8);
		ProviderList clockSet = clockSetBuilder.build();
		lazyList7 = LazyProvider.of(new ListFactory(clockSet, (byte) 7));
		constant22 = new ConstantHolder((byte) 22);
	}
}
