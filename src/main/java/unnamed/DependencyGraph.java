/*
 * Wires one screen's object graph by hand from a host component, a service graph, a pager binding
 * and a panel binding. The constructor creates providers in dependency order: shared factories
 * first, then providers wrapped with LazyProvider.of, then provider lists that each pair
 * single-value contributions with collection contributions, then the public fields, ending with
 * rootProvider. A ByteFactory is created empty and given its delegate later, so the session
 * factory and the graph factory that needs it can refer to each other. buildReaderController calls
 * buildSetBindings, then reads these providers and both bindings' holders to assemble a
 * ReaderController on each call.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every field is final and assigned only in the constructor; the two build methods read fields and
 * call get on providers but never reassign anything.
 */
public final class DependencyGraph extends BaseComponent2 {
    /**
     * Host component whose providers and value holders (http, schedulers, configValue,
     * bindingSource and others) feed many factories; buildReaderController reads qualityValue and
     * configValue from it.
     */
    public final HostComponent appModule;
    /**
     * Service graph supplying the contribution providers placed into the provider lists, plus
     * clockSource, which both build methods cast to Context.
     */
    public final ServiceGraph activityModule;
    /**
     * Panel binding: buildSetBindings turns its finished ValueSet into a BindingSet through
     * toBindingSet, and buildReaderController reads adapter, view, list and group from it.
     */
    public final PanelBinding contextHolder;
    /**
     * Pager binding that buildReaderController reads for pageLoader, sequenceOrder, title and
     * bundle; buildSetBindings also reads its sequenceOrder.
     */
    public final PagerBinding lifecycleHolder;
    /**
     * CompositeProvider over cacheMapper, httpPair, configValue, composedLink and fileSource;
     * LinkProvider pairs it with keyedProvider under tags 5, 4 and 6 for the primary, history and
     * sync lists, and rootProvider takes it directly.
     */
    public final LazyProvider sessionProvider;
    /**
     * List provider (tag 3) read as a ProgressProvider by buildReaderController and also passed to
     * ControllerFactory.
     */
    public final LazyProvider primaryProvider;
    /**
     * Wraps the fixed PermissionRequester.INSTANCE; buildReaderController reads it as
     * NetworkState, and eight PairProviders combine it with the host configValue, one for each tag
     * from 3 to 10.
     */
    public final LazyProvider sourceProvider;
    /**
     * ConvertProvider over orderFactory (tag 9); read as PreferenceSource by buildReaderController
     * and passed to viewModelProvider, ControllerFactory and rootProvider.
     */
    public final LazyProvider readerProvider;
    /**
     * ScopedProvider over sixteen inputs; ValueProvider2 wraps it with tags 24 to 29 and
     * MappedProvider with tag 0 to feed seven lists, and buildSetBindings reads it as
     * ContextValue.
     */
    public final LazyProvider viewModelProvider;
    /**
     * List provider (tag 4) with four value and two set contributions; permissionProvider consumes
     * it through ValueProvider2 (12) and MappedProvider (2), and rootProvider takes it directly.
     */
    public final LazyProvider settingsProvider;
    /**
     * List provider (tag 0) with five values and three sets, among them the service graph's
     * loggerProvider and flagProvider and the flag aggregate mapped with tag 6.
     */
    public final LazyProvider navigationProvider;
    /**
     * GraphFactory over host http and schedulers; it must be assigned before storageProvider,
     * which takes it.
     */
    public final LazyProvider cacheProvider;
    /**
     * GraphFactory built on cacheProvider; the history list uses it through ValueProvider2 (8),
     * and buildSetBindings keys its value under SOURCE_KEY.
     */
    public final LazyProvider storageProvider;
    /**
     * List provider (tag 2) of ten values and three sets; combinedProvider is its only consumer in
     * this constructor.
     */
    public final LazyProvider historyProvider;
    /**
     * List over viewModelProvider mapped with tag 0 plus bookmarkSource; read as NavigationSource
     * by buildReaderController and passed to ControllerFactory.
     */
    public final LazyProvider bookmarkProvider;
    /**
     * List over a dialog stream (tags 1 then 23) and downloadSource; passed to SessionFactory and
     * read as DataProvider by buildReaderController.
     */
    public final LazyProvider downloadProvider;
    public final LazyProvider searchProvider;
    /**
     * Read as SettingsValue by buildSetBindings and paired there with SERVICE_KEY.
     */
    public final LazyProvider combinedProvider;
    public final LazyProvider themeProvider;
    public final LazyProvider permissionProvider;
    /**
     * List with no value contributions and a single set, layoutSource.
     */
    public final LazyProvider layoutProvider;
    /**
     * List (tag 13) whose only set contribution is combinedProvider's value.
     */
    public final LazyProvider filterProvider;
    public final LazyProvider exportProvider;
    /**
     * Filled in only after SessionFactory has been handed it; see the setDelegate call.
     */
    public final ByteFactory deferredProvider;
    public final LazyProvider syncProvider;
    public final LazyProvider rootProvider;

    /**
     * Stores the four inputs, then builds every provider. The public fields are final, so reading
     * one through this before its assignment fails to compile; any statement that consumes a field
     * must stay below the line assigning it.
     */
    public DependencyGraph(HostComponent hostComponent, ServiceGraph serviceGraph, PagerBinding pagerBinding, PanelBinding panelBinding) {
        this.appModule = hostComponent;
        this.activityModule = serviceGraph;
        this.contextHolder = panelBinding;
        this.lifecycleHolder = pagerBinding;
        // pagerFactory, panelFactory and orderFactory are single objects reused by many providers
        // below; the same classes are instantiated again with other byte tags (PagerFactory 1 and
        // 2, PanelFactory 0, 1 and 2) as separate objects.
        PagerFactory pagerFactory = new PagerFactory(pagerBinding, (byte) 0);
        PanelFactory panelFactory = new PanelFactory(panelBinding, (byte) 3);
        PagerFactory orderFactory = new PagerFactory(pagerBinding, (byte) 3);
        // aggregateProvider is shared: MappedProvider wraps it with tag 9 for the primary list, 8
        // for the history list and 10 for themeProvider.
        LazyProvider aggregateProvider = LazyProvider.of(new AggregateProvider(serviceGraph.clockSource, pagerFactory, panelFactory, orderFactory, hostComponent.fileSource, hostComponent.bindingSource, hostComponent.keyHolder));
        LazyProvider mappedAggregate = LazyProvider.of(new MappedProvider(aggregateProvider, (byte) 9));
        LazyProvider cacheMapper = LazyProvider.of(new ValueMapper(hostComponent.cacheValue, (byte) 12));
        LazyProvider keyedProvider = LazyProvider.of(new KeyedProvider(pagerFactory, (byte) 0));
        // The same ObjectsUtil.DEFAULT holder also goes into flagAggregate.
        ConstantHolder constantHolder = ObjectsUtil.DEFAULT;
        LazyProvider composedProvider = LazyProvider.of(new ComposedProvider(hostComponent.schedulers, keyedProvider, constantHolder, (byte) 1));
        LazyProvider httpPair = LazyProvider.of(new PairProvider(hostComponent.http, composedProvider, (byte) 0));
        LazyProvider composedLink = LazyProvider.of(new LinkProvider(composedProvider, cacheMapper, (byte) 3));
        // sessionProvider reaches composedProvider twice, through httpPair and through
        // composedLink, and reaches cacheMapper both directly and through composedLink.
        this.sessionProvider = LazyProvider.of(new CompositeProvider(cacheMapper, httpPair, hostComponent.configValue, composedLink, hostComponent.fileSource));
        LazyProvider sessionLink = LazyProvider.of(new LinkProvider(this.sessionProvider, keyedProvider, (byte) 5));
        ConvertProvider convertProvider = new ConvertProvider(panelFactory, (byte) 15);
        ConvertProvider convertProvider2 = new ConvertProvider(convertProvider, (byte) 16);
        // A ProviderList takes a values list and a sets list; the add calls below interleave, but
        // only the order within each list reaches the ProviderList. Initial capacities equal the
        // final sizes, here two values and three sets.
        List primaryValues = new ArrayList<>(2);
        List primarySets = new ArrayList<>(3);
        primarySets.add(serviceGraph.locationProvider);
        primarySets.add(serviceGraph.deviceInfo);
        primaryValues.add(mappedAggregate);
        primarySets.add(sessionLink);
        primaryValues.add(convertProvider2);
        ProviderList primaryProviders = new ProviderList(primaryValues, primarySets);
        this.primaryProvider = LazyProvider.of(new ListFactory(primaryProviders, (byte) 3));
        this.sourceProvider = LazyProvider.of(PermissionRequester.INSTANCE);
        // This local is the host configValue, not serviceGraph.configValue, which
        // buildReaderController reads as a String.
        LazyProvider configValue = hostComponent.configValue;
        LazyProvider sourceSettingsPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 4));
        PagerFactory pagerLoaderFactory = new PagerFactory(pagerBinding, (byte) 2);
        LazyProvider httpMapper = LazyProvider.of(new ValueMapper(hostComponent.http, (byte) 24));
        LazyProvider defaultProvider = LazyProvider.of(ProviderConstants.DEFAULT);
        // mergedHttp feeds mergedDialog here and rootProvider at the end; defaultProvider likewise
        // goes to rootProvider.
        LazyProvider mergedHttp = LazyProvider.of(new MergeProvider(hostComponent.http, hostComponent.clientBridge, httpMapper, defaultProvider, hostComponent.localeSource, hostComponent.rootValue));
        LazyProvider mergedDialog = LazyProvider.of(new MergeProvider(hostComponent.dialogFactory, hostComponent.dialogConfig, pagerFactory, pagerLoaderFactory, mergedHttp, serviceGraph.loaderFactory));
        PanelFactory adapterFactory = new PanelFactory(panelBinding, (byte) 0);
        LazyProvider sourceTimerPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 9));
        List timerValues = new ArrayList<>(1);
        List timerSets = new ArrayList<>(1);
        timerSets.add(serviceGraph.timerSource);
        timerValues.add(sourceTimerPair);
        ProviderList timerProviders = new ProviderList(timerValues, timerSets);
        // timerChoice is shared by viewModelProvider and by ValueProvider2 wrappers with tags 13
        // and 14 in the history and filter lists.
        LazyProvider timerChoice = LazyProvider.of(new ChoiceProvider(timerProviders, pagerFactory, orderFactory, (byte) 4));
        // readerProvider is assigned before viewModelProvider because the ScopedProvider on the
        // next line takes it as an input.
        this.readerProvider = LazyProvider.of(new ConvertProvider(orderFactory, (byte) 9));
        this.viewModelProvider = LazyProvider.of(new ScopedProvider(hostComponent.http, hostComponent.configValue, hostComponent.rootValue, orderFactory, pagerFactory, serviceGraph.sessionProvider, mergedDialog, adapterFactory, panelFactory, hostComponent.extraValue, serviceGraph.cacheProvider, serviceGraph.loaderFactory, serviceGraph.requestCounter, timerChoice, this.readerProvider, serviceGraph.serviceList));
        ValueProvider2 viewModelValue = new ValueProvider2(this.viewModelProvider, (byte) 25);
        // storageStream reaches the settings list only through a MappedProvider with tag 13 that
        // is not itself wrapped by LazyProvider.of.
        LazyProvider storageStream = LazyProvider.of(new StreamProvider(pagerFactory, hostComponent.storage, (byte) 0));
        MappedProvider mappedStorage = new MappedProvider(storageStream, (byte) 13);
        List settingsValues = new ArrayList<>(4);
        List settingsSets = new ArrayList<>(2);
        settingsValues.add(serviceGraph.userStore);
        settingsSets.add(serviceGraph.screenSource);
        settingsSets.add(serviceGraph.sizeProvider);
        settingsValues.add(sourceSettingsPair);
        settingsValues.add(viewModelValue);
        settingsValues.add(mappedStorage);
        ProviderList settingsProviders = new ProviderList(settingsValues, settingsSets);
        this.settingsProvider = LazyProvider.of(new ListFactory(settingsProviders, (byte) 4));
        // flagAggregate is wrapped by MappedProvider five times, with tags 6, 7, 3, 5 and 1, for
        // the navigation, history, export, filter-chain and export-choice lists.
        LazyProvider flagAggregate = LazyProvider.of(new AggregateProvider(hostComponent.http, hostComponent.flagValue, hostComponent.bindingSource, orderFactory, pagerFactory, hostComponent.limitValue, constantHolder));
        LazyProvider mappedFlags = LazyProvider.of(new MappedProvider(flagAggregate, (byte) 6));
        LazyProvider sourceNavigationPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 3));
        LazyProvider bundleBinder = LazyProvider.of(new SourceBinder(hostComponent.bundleValue, serviceGraph.settingsSource, (byte) 1));
        LazyProvider mappedBundle = LazyProvider.of(new MappedProvider(bundleBinder, (byte) 4));
        ValueProvider2 viewModelNavigation = new ValueProvider2(this.viewModelProvider, (byte) 24);
        List navigationValues = new ArrayList<>(5);
        List navigationSets = new ArrayList<>(3);
        navigationValues.add(serviceGraph.loggerProvider);
        navigationValues.add(serviceGraph.flagProvider);
        navigationSets.add(serviceGraph.featureGate);
        navigationSets.add(serviceGraph.featureSet);
        navigationValues.add(mappedFlags);
        navigationValues.add(sourceNavigationPair);
        navigationSets.add(mappedBundle);
        navigationValues.add(viewModelNavigation);
        ProviderList navigationProviders = new ProviderList(navigationValues, navigationSets);
        this.navigationProvider = LazyProvider.of(new ListFactory(navigationProviders, (byte) 0));
        this.cacheProvider = LazyProvider.of(new GraphFactory(hostComponent.http, hostComponent.schedulers, pagerFactory, panelFactory, hostComponent.bindingSource, (byte) 9));
        this.storageProvider = LazyProvider.of(new GraphFactory(hostComponent.http, panelFactory, pagerFactory, hostComponent.schedulers, this.cacheProvider, (byte) 1));
        ValueProvider2 storageValue = new ValueProvider2(this.storageProvider, (byte) 8);
        // panelChoice and the ConvertProvider over it (tag 4) are plain objects added straight to
        // the history list.
        ChoiceProvider panelChoice = new ChoiceProvider(panelFactory, hostComponent.bindingSource, pagerFactory, (byte) 1);
        ConvertProvider convertedChoice = new ConvertProvider(panelChoice, (byte) 4);
        LazyProvider mappedFlagsHistory = LazyProvider.of(new MappedProvider(flagAggregate, (byte) 7));
        LazyProvider historyAggregate = LazyProvider.of(new MappedProvider(aggregateProvider, (byte) 8));
        LazyProvider sourceHistoryPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 6));
        LazyProvider remoteMapper = LazyProvider.of(new ValueMapper(serviceGraph.remoteStore, (byte) 14));
        ValueProvider2 timerValue = new ValueProvider2(timerChoice, (byte) 13);
        ValueProvider2 viewModelHistory = new ValueProvider2(this.viewModelProvider, (byte) 27);
        LazyProvider sessionKeyLink = LazyProvider.of(new LinkProvider(this.sessionProvider, keyedProvider, (byte) 4));
        // Ten values and three sets; sessionKeyLink, added last, becomes the third set after
        // accountProvider and modeProvider.
        List historyValues = new ArrayList<>(10);
        List historySets = new ArrayList<>(3);
        historyValues.add(serviceGraph.lifecycleProvider);
        historyValues.add(serviceGraph.sourceProvider);
        historySets.add(serviceGraph.accountProvider);
        historySets.add(serviceGraph.modeProvider);
        historyValues.add(storageValue);
        historyValues.add(convertedChoice);
        historyValues.add(mappedFlagsHistory);
        historyValues.add(historyAggregate);
        historyValues.add(sourceHistoryPair);
        historyValues.add(remoteMapper);
        historyValues.add(timerValue);
        historyValues.add(viewModelHistory);
        historySets.add(sessionKeyLink);
        ProviderList historyProviders = new ProviderList(historyValues, historySets);
        this.historyProvider = LazyProvider.of(new ListFactory(historyProviders, (byte) 2));
        MappedProvider mappedViewModel = new MappedProvider(this.viewModelProvider, (byte) 0);
        List bookmarkValues = new ArrayList<>(1);
        List bookmarkSets = new ArrayList<>(1);
        bookmarkSets.add(serviceGraph.bookmarkSource);
        bookmarkValues.add(mappedViewModel);
        ProviderList bookmarkProviders = new ProviderList(bookmarkValues, bookmarkSets);
        this.bookmarkProvider = LazyProvider.of(new ListFactory(bookmarkProviders, (byte) 19));
        LazyProvider dialogStream = LazyProvider.of(new StreamProvider(pagerFactory, hostComponent.dialogFactory, (byte) 1));
        ValueProvider2 dialogValue = new ValueProvider2(dialogStream, (byte) 23);
        List downloadValues = new ArrayList<>(1);
        List downloadSets = new ArrayList<>(1);
        downloadSets.add(serviceGraph.downloadSource);
        downloadValues.add(dialogValue);
        ProviderList downloadProviders = new ProviderList(downloadValues, downloadSets);
        this.downloadProvider = LazyProvider.of(new ListFactory(downloadProviders, (byte) 21));
        LazyProvider sourceSearchPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 10));
        List searchValues = new ArrayList<>(1);
        List searchSets = new ArrayList<>(1);
        searchSets.add(serviceGraph.searchSource);
        searchValues.add(sourceSearchPair);
        ProviderList searchProviders = new ProviderList(searchValues, searchSets);
        this.searchProvider = LazyProvider.of(new ListFactory(searchProviders, (byte) 20));
        LazyProvider sourceFilterPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 7));
        ValueProvider2 timerFilterValue = new ValueProvider2(timerChoice, (byte) 14);
        List filterValues = new ArrayList<>(2);
        List filterSets = new ArrayList<>(1);
        filterSets.add(serviceGraph.filterSource);
        filterValues.add(sourceFilterPair);
        filterValues.add(timerFilterValue);
        ProviderList filterProviders = new ProviderList(filterValues, filterSets);
        // filterList and exportList stay local; they reach callers only through combinedProvider.
        LazyProvider filterList = LazyProvider.of(new ListFactory(filterProviders, (byte) 8));
        LazyProvider mappedFlagsExport = LazyProvider.of(new MappedProvider(flagAggregate, (byte) 3));
        ValueProvider2 viewModelExport = new ValueProvider2(this.viewModelProvider, (byte) 29);
        List exportValues = new ArrayList<>(2);
        List exportSets = new ArrayList<>(1);
        exportSets.add(serviceGraph.exportSource);
        exportValues.add(mappedFlagsExport);
        exportValues.add(viewModelExport);
        ProviderList exportProviders = new ProviderList(exportValues, exportSets);
        LazyProvider exportList = LazyProvider.of(new ListFactory(exportProviders, (byte) 10));
        // CombinedFactory needs historyProvider assigned, so this line must stay below it;
        // filterProvider later reads combinedProvider through combinedValue.
        this.combinedProvider = LazyProvider.of(new CombinedFactory(pagerFactory, this.historyProvider, filterList, exportList));
        this.themeProvider = LazyProvider.of(new MappedProvider(aggregateProvider, (byte) 10));
        LazyProvider settingsValue = LazyProvider.of(new ValueProvider2(this.settingsProvider, (byte) 12));
        MappedProvider mappedSettings = new MappedProvider(settingsValue, (byte) 2);
        LazyProvider sourcePermissionPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 8));
        List permissionValues = new ArrayList<>(2);
        List permissionSets = new ArrayList<>(1);
        permissionSets.add(serviceGraph.permissionSource);
        permissionValues.add(mappedSettings);
        permissionValues.add(sourcePermissionPair);
        ProviderList permissionProviders = new ProviderList(permissionValues, permissionSets);
        this.permissionProvider = LazyProvider.of(new ListFactory(permissionProviders, (byte) 9));
        // Collections.EMPTY_LIST is immutable, so add on it throws UnsupportedOperationException;
        // a value contribution here needs a new ArrayList in its place.
        List layoutValues = Collections.EMPTY_LIST;
        List layoutSets = new ArrayList<>(1);
        layoutSets.add(serviceGraph.layoutSource);
        ProviderList layoutProviders = new ProviderList(layoutValues, layoutSets);
        this.layoutProvider = LazyProvider.of(new ListFactory(layoutProviders, (byte) 24));
        ValueProvider2 combinedValue = new ValueProvider2(this.combinedProvider, (byte) 6);
        LazyProvider mappedFlagsFilter = LazyProvider.of(new MappedProvider(flagAggregate, (byte) 5));
        List filterChainValues = new ArrayList<>(1);
        List filterChainSets = new ArrayList<>(1);
        filterChainSets.add(combinedValue);
        filterChainValues.add(mappedFlagsFilter);
        ProviderList filterChainProviders = new ProviderList(filterChainValues, filterChainSets);
        this.filterProvider = LazyProvider.of(new ListFactory(filterChainProviders, (byte) 13));
        LazyProvider sourceExtraPair = LazyProvider.of(new PairProvider(this.sourceProvider, configValue, (byte) 5));
        ValueProvider2 viewModelExtra = new ValueProvider2(this.viewModelProvider, (byte) 26);
        List extraValues = new ArrayList<>(2);
        List extraSets = new ArrayList<>(1);
        extraSets.add(serviceGraph.extraSource);
        extraValues.add(sourceExtraPair);
        extraValues.add(viewModelExtra);
        ProviderList extraProviders = new ProviderList(extraValues, extraSets);
        // extraList is not wrapped by LazyProvider.of and goes straight into the ChoiceProvider
        // that becomes exportProvider.
        ListFactory extraList = new ListFactory(extraProviders, (byte) 1);
        LazyProvider mappedFlagsExtra = LazyProvider.of(new MappedProvider(flagAggregate, (byte) 1));
        List exportExtraValues = new ArrayList<>(1);
        // The export-choice list has one value and no sets; this list is immutable like
        // layoutValues.
        List exportExtraSets = Collections.EMPTY_LIST;
        exportExtraValues.add(mappedFlagsExtra);
        ProviderList exportExtraProviders = new ProviderList(exportExtraValues, exportExtraSets);
        this.exportProvider = LazyProvider.of(new ChoiceProvider(extraList, exportExtraProviders, hostComponent.rootValue, (byte) 3));
        // These ValueProvider2 calls take panelBinding as an extra first argument, unlike the
        // two-argument calls elsewhere.
        ValueProvider2 panelCombinedValue = new ValueProvider2(panelBinding, this.combinedProvider, (byte) 7);
        ValueProvider2 panelStorageValue = new ValueProvider2(panelBinding, this.storageProvider, (byte) 9);
        AssetFactory assetFactory = new AssetFactory(panelBinding, serviceGraph.clockSource, hostComponent.schedulers, pagerFactory, serviceGraph.settingsSource);
        ValueProvider2 viewModelGroup = new ValueProvider2(this.viewModelProvider, (byte) 28);
        // Nine values and five sets. buildSetBindings adds fourteen contributions in this same
        // interleaved order, with a single add wherever this code adds to groupValues and an
        // addAll wherever it adds to groupSets, so the two sequences can be compared entry by
        // entry.
        List groupValues = new ArrayList<>(9);
        List groupSets = new ArrayList<>(5);
        groupValues.add(serviceGraph.launcherProvider);
        groupSets.add(serviceGraph.dispatchProvider);
        groupValues.add(serviceGraph.httpProvider);
        groupValues.add(serviceGraph.sinkProvider);
        groupSets.add(serviceGraph.pageSource);
        groupSets.add(serviceGraph.viewSource);
        groupSets.add(serviceGraph.controlSource);
        groupValues.add(serviceGraph.storeProvider);
        groupValues.add(serviceGraph.retryPolicy);
        groupSets.add(panelCombinedValue);
        groupValues.add(panelStorageValue);
        groupValues.add(assetFactory);
        groupValues.add(this.themeProvider);
        groupValues.add(viewModelGroup);
        ProviderList groupProviders = new ProviderList(groupValues, groupSets);
        // groupFactory (tag 2) reaches callers only through ControllerFactory.
        GroupFactory groupFactory = new GroupFactory(panelBinding, groupProviders, (byte) 2);
        PagerFactory titleFactory = new PagerFactory(pagerBinding, (byte) 1);
        GraphFactory pagerGraph = new GraphFactory(pagerFactory, titleFactory, serviceGraph.pendingAction, pagerLoaderFactory, serviceGraph.configValue, (byte) 3);
        List stateValues = new ArrayList<>(1);
        List stateSets = new ArrayList<>(1);
        stateSets.add(serviceGraph.stateSource);
        stateValues.add(serviceGraph.stateProvider);
        ProviderList stateProviders = new ProviderList(stateValues, stateSets);
        ListFactory stateList = new ListFactory(stateProviders, (byte) 6);
        // ControllerFactory takes eleven inputs; four of them are fields (primaryProvider,
        // sourceProvider, bookmarkProvider, readerProvider), all assigned above.
        ControllerFactory controllerFactory = new ControllerFactory(orderFactory, pagerFactory, this.primaryProvider, groupFactory, serviceGraph.gestureConfig, pagerGraph, this.sourceProvider, stateList, this.bookmarkProvider, this.readerProvider, hostComponent.qualityValue);
        PanelFactory viewFactory = new PanelFactory(panelBinding, (byte) 1);
        PanelFactory listFactory = new PanelFactory(panelBinding, (byte) 2);
        // Created empty first; its delegate depends on a factory that already holds it.
        this.deferredProvider = new ByteFactory();
        // SessionFactory receives deferredProvider before its delegate exists, alongside
        // downloadProvider and the host configValue.
        SessionFactory sessionFactory = new SessionFactory(controllerFactory, serviceGraph.clockSource, viewFactory, adapterFactory, panelFactory, listFactory, serviceGraph.syncConfig, this.downloadProvider, this.deferredProvider, hostComponent.configValue);
        ConvertProvider convertedSession = new ConvertProvider(sessionFactory, (byte) 3);
        // setDelegate closes the loop deferredProvider, GraphFactory, convertedSession,
        // SessionFactory, deferredProvider; it runs inside the constructor, so the delegate is in
        // place before either build method can reach deferredProvider.
        ByteFactory.setDelegate(this.deferredProvider, new GraphFactory(serviceGraph.clockSource, serviceGraph.renderConfig, serviceGraph.settingsSource, convertedSession, hostComponent.bindingSource, (byte) 14));
        // The sync list has one value, the http binder passed through ConvertProvider (7) and
        // ValueProvider2 (11), and four sets, including combinedProvider's value (10) and a third
        // session link.
        ValueProvider2 combinedSyncValue = new ValueProvider2(this.combinedProvider, (byte) 10);
        SourceBinder httpBinder = new SourceBinder(hostComponent.http, serviceGraph.settingsSource, (byte) 0);
        LazyProvider convertedHttpBinder = LazyProvider.of(new ConvertProvider(httpBinder, (byte) 7));
        ValueProvider2 httpBinderValue = new ValueProvider2(convertedHttpBinder, (byte) 11);
        GroupFactory panelConfigGroup = new GroupFactory(panelFactory, configValue, (byte) 7);
        ConvertProvider convertedPanelConfig = new ConvertProvider(panelConfigGroup, (byte) 5);
        LazyProvider sessionSyncLink = LazyProvider.of(new LinkProvider(this.sessionProvider, keyedProvider, (byte) 6));
        List syncValues = new ArrayList<>(1);
        List syncSets = new ArrayList<>(4);
        syncSets.add(serviceGraph.syncSource);
        syncSets.add(combinedSyncValue);
        syncValues.add(httpBinderValue);
        syncSets.add(convertedPanelConfig);
        syncSets.add(sessionSyncLink);
        ProviderList syncProviders = new ProviderList(syncValues, syncSets);
        this.syncProvider = LazyProvider.of(new ChoiceProvider(serviceGraph.clockSource, syncProviders, pagerFactory, (byte) 5));
        // rootProvider takes contextChoice both directly and inside contextPair.
        LazyProvider contextChoice = LazyProvider.of(new ChoiceProvider(serviceGraph.clockSource, hostComponent.schedulers, pagerFactory, (byte) 2));
        LazyProvider contextPair = LazyProvider.of(new PairProvider(serviceGraph.clockSource, contextChoice, (byte) 2));
        ValueMapper networkMapper = new ValueMapper(serviceGraph.networkSource, (byte) 13);
        List historySourceValues = new ArrayList<>(1);
        List historySourceSets = new ArrayList<>(1);
        historySourceSets.add(serviceGraph.historySource);
        historySourceValues.add(networkMapper);
        ProviderList historySourceProviders = new ProviderList(historySourceValues, historySourceSets);
        // One network-mapped value (tag 13) and historySource; rootProvider takes the resulting
        // list as historyList.
        LazyProvider historyList = LazyProvider.of(new ListFactory(historySourceProviders, (byte) 12));
        LazyProvider mergedPager = LazyProvider.of(new MergeProvider(orderFactory, pagerFactory, hostComponent.fileSource, hostComponent.bindingSource, hostComponent.rootValue, hostComponent.dialogFactory));
        // Built last because RootFactory takes twenty-two inputs, among them the navigation,
        // settings, permission, sync, session, search and reader fields.
        this.rootProvider = LazyProvider.of(new RootFactory(this.navigationProvider, this.settingsProvider, serviceGraph.rootSource, this.permissionProvider, serviceGraph.themeSource, hostComponent.configValue, this.syncProvider, this.sessionProvider, contextPair, contextChoice, hostComponent.extraValue, historyList, hostComponent.limitValue, hostComponent.dialogFactory, hostComponent.bindingSource, this.searchProvider, mergedHttp, defaultProvider, hostComponent.qualityValue, mergedPager, this.readerProvider, hostComponent.keyHolder));
    }

    /**
     * Calls get on the providers each time it runs and builds a fresh ValueSet, which the panel
     * binding converts to the returned BindingSet; buildReaderController calls it once per
     * controller.
     */
    public final BindingSet buildSetBindings() {
        // 14 is the contribution count: nine single add calls and five addAll calls below.
        ValueSetBuilder create = ValueSet.builder(14);
        ServiceGraph serviceGraph = this.activityModule;
        create.add(serviceGraph.launcherProvider.get());
        create.addAll((Iterable) serviceGraph.dispatchProvider.get());
        create.add(serviceGraph.httpProvider.get());
        create.add(serviceGraph.sinkProvider.get());
        ConfigValue configValue = (ConfigValue) serviceGraph.renderSettings.get();
        KeyConstants keyConstants = KeyTable.DEFAULT_KEY;
        Checks.checkNotNull(keyConstants);
        // renderSettings is read as a ConfigValue and turned into a set under DEFAULT_KEY, the key
        // reused for the view-model pair near the end.
        Set keySet = KeySets.forKey(configValue, keyConstants);
        Checks.checkNotNull(keySet);
        create.addAll(keySet);
        // serviceGraph.handle.content is added as a whole collection; the host handle.content
        // below is a different holder, cast to AssetRoot.
        create.addAll(serviceGraph.handle.content);
        Set emptySet = Collections.emptySet();
        Checks.checkNotNull(emptySet);
        create.addAll(emptySet);
        create.add(serviceGraph.storeProvider.get());
        create.add(serviceGraph.retryPolicy.get());
        SettingsValue settingsValue = (SettingsValue) this.combinedProvider.get();
        // SERVICE_KEY pairs both the combinedProvider value here and the ServiceValue built below.
        KeyConstants keyConstants2 = KeyTable.SERVICE_KEY;
        Set singleton = Collections.singleton(new ProviderPair(settingsValue, keyConstants2));
        Checks.checkNotNull(singleton);
        create.addAll(singleton);
        SourceValue sourceValue = (SourceValue) this.storageProvider.get();
        create.add(new ProviderPair(sourceValue, KeyTable.SOURCE_KEY));
        // clockSource is cast to Context here and again in buildReaderController.
        Context context = (Context) serviceGraph.clockSource.get();
        EventChannel eventChannel = serviceGraph.eventBus;
        AssetRoot assetRoot = (AssetRoot) this.appModule.handle.content;
        Checks.checkNotNull(assetRoot);
        SequenceOrder sequenceOrder = (SequenceOrder) this.lifecycleHolder.sequenceOrder;
        Checks.checkNotNull(sequenceOrder);
        // eventBus's service is cast to ServiceEndpoint; the four checked values plus tag 0 build
        // the ServiceValue.
        ServiceEndpoint endpoint = (ServiceEndpoint) eventChannel.service;
        Checks.checkNotNull(endpoint);
        create.add(new ProviderPair(new ServiceValue(context, assetRoot, sequenceOrder, endpoint, (byte) 0), keyConstants2));
        create.add(this.themeProvider.get());
        ContextValue contextValue = (ContextValue) this.viewModelProvider.get();
        create.add(new ProviderPair(contextValue, keyConstants));
        ValueSet build = create.build();
        return this.contextHolder.toBindingSet(build);
    }

    /**
     * Gathers pager-binding holders, provider values and a freshly built binding set into a
     * LoadingPanelBinding, then adds the panel's views, the download data, the wrapped deferred
     * provider and an executor to make the controller.
     */
    public final ReaderController buildReaderController() {
        PagerBinding pagerBinding = this.lifecycleHolder;
        PageLoader pageLoader = (PageLoader) pagerBinding.pageLoader;
        Checks.checkNotNull(pageLoader);
        SequenceOrder sequenceOrder = (SequenceOrder) pagerBinding.sequenceOrder;
        Checks.checkNotNull(sequenceOrder);
        ProgressProvider progressProvider = (ProgressProvider) this.primaryProvider.get();
        BindingSet buildSetBindings = buildSetBindings();
        ServiceGraph serviceGraph = this.activityModule;
        DirectoryProvider directoryProvider = serviceGraph.handle.directory;
        // title is cast to String; with sequenceOrder, the pending action, the bundle and
        // serviceGraph.configValue it forms ReaderParams.
        String str = (String) pagerBinding.title;
        PendingValue pendingValue = (PendingValue) serviceGraph.pendingAction.get();
        BundleHolder bundle = pagerBinding.bundle();
        // serviceGraph.configValue is read as a String, while hostComponent.configValue below is
        // read as an Executor; the two names refer to different holders.
        String str2 = (String) serviceGraph.configValue.get();
        ReaderParams readerParams = new ReaderParams(sequenceOrder, str, pendingValue, bundle, str2);
        NetworkState networkState = (NetworkState) this.sourceProvider.get();
        ServiceHandle handle = serviceGraph.handle;
        // Capacity 2 matches the two calls: the shared entries as a collection and one adapter
        // pair under DEFAULT_KEY.
        ValueSetBuilder create = ValueSet.builder(2);
        create.addAll(handle.sharedEntries);
        AdapterEntry adapterEntry = (AdapterEntry) serviceGraph.adapterSource.get();
        KeyConstants keyConstants = KeyTable.DEFAULT_KEY;
        Checks.checkNotNull(keyConstants);
        create.add(new ProviderPair(adapterEntry, keyConstants));
        ValueSet build = create.build();
        SharedSet sharedSet = new SharedSet(build);
        NavigationSource navigationSource = (NavigationSource) this.bookmarkProvider.get();
        PreferenceSource preferenceSource = (PreferenceSource) this.readerProvider.get();
        HostComponent hostComponent = this.appModule;
        QualityValue qualityValue = (QualityValue) hostComponent.qualityValue.get();
        LoadingPanelBinding loadingPanelBinding = new LoadingPanelBinding(pageLoader, sequenceOrder, progressProvider, buildSetBindings, directoryProvider, readerParams, networkState, sharedSet, navigationSource, preferenceSource, qualityValue);
        Context context = (Context) serviceGraph.clockSource.get();
        PanelBinding panelBinding = this.contextHolder;
        AdapterHolder adapterHolder = (AdapterHolder) panelBinding.adapter;
        Checks.checkNotNull(adapterHolder);
        View view = (View) panelBinding.view;
        Checks.checkNotNull(view);
        // list and group are passed on as cast, without the checkNotNull applied to adapter, view
        // and cacheSource's service.
        ListHolder listHolder = (ListHolder) panelBinding.list;
        GroupHolder groupHolder = (GroupHolder) panelBinding.group;
        SourceHolder sourceHolder = (SourceHolder) serviceGraph.cacheSource.service;
        Checks.checkNotNull(sourceHolder);
        DataProvider dataProvider = (DataProvider) this.downloadProvider.get();
        // deferredProvider is passed through LazyProvider.wrap rather than read with get like the
        // other providers here.
        ViewProvider wrap = LazyProvider.wrap(this.deferredProvider);
        Executor executor = (Executor) hostComponent.configValue.get();
        return new ReaderController(loadingPanelBinding, context, adapterHolder, view, listHolder, groupHolder, sourceHolder, dataProvider, wrap, executor);
    }
}
