/*
 * Wires a dependency graph once, in the constructor, from the host component's providers, a
 * settings source and the app context, and publishes two entry points: sessionProvider and
 * rootProvider. Factories receive their dependencies as constructor arguments, so each node is
 * built after the nodes it reads. Many nodes are shared by several consumers, notably
 * clientBridge, sessionLazy, settingsLazy2 and bindingLazy. Most factories are wrapped with
 * LazyProvider.of before they are shared. A 41-entry ProviderList is built first and then feeds
 * contextFactory1, which in turn feeds the handler factory and the root connector.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public final class ServiceGraph2 {
    /**
     * Assigned partway through the constructor, before contextFactory1 is built, because that
     * factory reads this field; it wraps a ByteFactory over the host's providerX.
     */
    public final LazyProvider sessionProvider;
    /**
     * The outermost node: a lazily wrapped ConnectorFactory combining bindingLazy, deferred4,
     * handlerFactory and listLazy2, so most of the graph is reachable from it.
     */
    public final LazyProvider rootProvider;

    public ServiceGraph2(HostComponent hostComponent, SettingsSource settingsSource, AppContext appContext) {
        LazyProvider clientLazy;

        HttpProvider httpProvider = hostComponent.httpProvider;

        // The same httpProvider feeds several ConfigProvider instances that differ only in their
        // trailing byte (0x13, 0x17, 0x14, 0x1d, 0x19), so swapping those bytes swaps which
        // binding a consumer gets. This one is reused by graphLazy and handlerFactory.
        ConfigProvider configProvider1 = new ConfigProvider(httpProvider, (byte) 0x13);

        SettingsFactory settingsFactory1 = new SettingsFactory(settingsSource, (byte) 0);
        LazyProvider settingsLazy1 = LazyProvider.of(settingsFactory1);

        // One provider instance is shared by graphLazy here and handlerFactory later, so both
        // consumers receive the same provider.
        LazyProvider permLazy1 = LazyProvider.of(PermissionRequester.instance);
        SchedulerProvider schedulerProvider1 = hostComponent.schedulerProvider;
        LazyProvider graphLazy = LazyProvider.of(new GraphFactory(httpProvider, configProvider1, schedulerProvider1, settingsLazy1, permLazy1, (byte) 7));
        LazyProvider signalsLazy = LazyProvider.of(EventSourceHolder.INSTANCE);
        LazyProvider rendererLazy = LazyProvider.of(Defaults.INSTANCE);

        int mapCap = MapHolder.SIZE;
        // A LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER for anything
        // that iterates the map.
        LinkedHashMap map = ViewBinder.mapWithCapacity(2);
        map.put(ProviderKey.SIGNALS, signalsLazy);
        map.put(ProviderKey.RENDERER, rendererLazy);
        MapHolder mapHolder = new MapHolder(map);
        CombinedFactory graphMapFactory = new CombinedFactory(graphLazy, mapHolder, (byte) 0x14);
        LazyProvider deferredLazy1 = LazyProvider.of(new DeferredFactory(graphMapFactory, (byte) 0x12));

        // A single ClientBridge over appContext is created here and passed to dozens of factories
        // below, so they all share this one instance rather than each building its own.
        ClientBridge clientBridge = new ClientBridge(appContext);
        LazyProvider clientLazyA = LazyProvider.of(new ClientFactory(clientBridge, (byte) 0x2));
        clientLazy = clientLazyA;

        // Reused by sessionFactory1, providerPair1 and sessionFactory2. It takes the
        // SettingsSource with byte 1, unlike settingsLazy1 (byte 0) and settingsLazy3 (byte 2).
        LazyProvider settingsLazy2 = LazyProvider.of(new SettingsFactory(settingsSource, (byte) 1));

        HttpProvider httpProvider2 = hostComponent.httpProvider;
        SessionFactory sessionFactory1 = new SessionFactory(httpProvider2, hostComponent.providerL, hostComponent.storageProvider, clientBridge, clientLazyA, settingsLazy2, hostComponent.providerCapK, hostComponent.providerK);
        // Shared by contextFactory, router, combinerLazy2 and formatFactory, so they all resolve
        // through this one lazy wrapper.
        LazyProvider sessionLazy = LazyProvider.of(sessionFactory1);

        int listCap = ProviderList.DEFAULT_CAPACITY;
        // The ProviderList takes two lists; here the first holds the two defaults in this order
        // and the second is empty.
        List list1 = new ArrayList(2);
        List emptyList = Collections.EMPTY_LIST;
        list1.add(JsonUtils.DEFAULT);
        list1.add(ObjectsUtil.DEFAULT);
        ProviderList providerList1 = new ProviderList(list1, emptyList);

        ContextFactory contextFactory = new ContextFactory(sessionLazy, providerList1, hostComponent.providerF);
        LazyProvider contextLazy = LazyProvider.of(contextFactory);

        LazyProvider contextLazy2 = LazyProvider.of(new FactoryOne(contextLazy, (byte) 0x14));

        LazyProvider providerC0 = hostComponent.providerC0;
        InstanceProvider instanceProvider1 = hostComponent.providerCapJ;
        PairFactory pairFactory1 = new PairFactory(providerC0, instanceProvider1, (byte) 4);
        LazyProvider pairLazy = LazyProvider.of(pairFactory1);

        DelegateProvider delegate1 = new DelegateProvider(pairLazy, (byte) 1);
        LazyProvider closerLazy = LazyProvider.of(Closer.INSTANCE);
        HttpProvider httpProvider3 = hostComponent.httpProvider;

        // A nested chain of CombinedFactory instances: configProvider2 is paired with providerE,
        // then with the network provider, and finally with closerLazy before being deferred.
        ConfigProvider configProvider2 = new ConfigProvider(httpProvider3, (byte) 0x17);
        CombinedFactory combined2 = new CombinedFactory(configProvider2, hostComponent.providerE, (byte) 25);
        CombinedFactory combined3 = new CombinedFactory(combined2, hostComponent.networkProvider, (byte) 27);
        CombinedFactory combined4 = new CombinedFactory(closerLazy, combined3, (byte) 28);
        LazyProvider deferredLazy2 = LazyProvider.of(new DeferredFactory(combined4, (byte) 0x14));

        // Adds alternate between the two lists, but each keeps its own order: the first holds
        // contextLazy2 then deferredLazy2, and the second holds deferredLazy1 then delegate1.
        List firstList = new ArrayList(2);
        List secondList = new ArrayList(2);
        secondList.add(deferredLazy1);
        firstList.add(contextLazy2);
        secondList.add(delegate1);
        firstList.add(deferredLazy2);
        ProviderList providerList2 = new ProviderList(firstList, secondList);

        ListFactory listFactory1 = new ListFactory(providerList2, (byte) 25);

        // Shared by mergeLazy, handlerFactory and the root connectorFactory, so all three see one
        // binding built from providerD and listFactory1.
        LazyProvider bindingLazy = LazyProvider.of(new BindingFactory(hostComponent.providerD, listFactory1));

        HttpProvider httpProvider4 = hostComponent.httpProvider;
        ConfigProvider configProvider4a = new ConfigProvider(httpProvider4, (byte) 0x14);
        ConfigProvider configProvider4b = new ConfigProvider(hostComponent.adSdkInfoSupplier, (byte) 0x16);
        TokenProvider tokenProvider4 = hostComponent.tokenProvider;
        LazyProvider providerA04 = hostComponent.providerA0;
        LazyProvider providerX4 = hostComponent.providerX;
        LazyProvider providerW4 = hostComponent.providerW;
        ConsentFactory consent4 = new ConsentFactory(httpProvider4, tokenProvider4, configProvider4b, providerA04, providerX4, providerW4);
        CacheFactory cache4 = new CacheFactory(hostComponent.providerD, configProvider4a, consent4, (byte) 12);
        // Unlike most nodes here, deferred4 is not wrapped in LazyProvider.of; it is passed as-is
        // to the root connectorFactory.
        DeferredFactory deferred4 = new DeferredFactory(cache4, (byte) 0);

        // appLazy feeds both mergeLazy and sessionFactory2.
        LazyProvider appLazy = LazyProvider.of(new CombinedFactory(appContext, httpProvider4, (byte) 9));
        LazyProvider mergeLazy = LazyProvider.of(new MergeFactory(bindingLazy, appLazy, (byte) 11));

        LazyProvider providerD0 = hostComponent.providerD0;
        LazyProvider providerCapF = hostComponent.providerCapF;
        AdapterFactory adapter = new AdapterFactory(providerD0, clientBridge, httpProvider4, providerCapF);
        // Most entries pair a factory with hostComponent.providerD through BindingFactory, each
        // with its own trailing byte; the bytes on the bindings are not tied to the order in which
        // they are added to the list.
        BindingFactory binding1 = new BindingFactory(adapter, hostComponent.providerD, (byte) 0);

        ByteFactory byteFactory1 = new ByteFactory(httpProvider4, (byte) 7);
        BindingFactory binding2 = new BindingFactory(byteFactory1, hostComponent.providerD, (byte) 10);

        TripleFactory triple1 = new TripleFactory(hostComponent.providerR, hostComponent.providerY, hostComponent.providerE0, (byte) 1);
        BindingFactory binding3 = new BindingFactory(triple1, hostComponent.providerD, (byte) 1);

        ByteFactory byteFactory2 = new ByteFactory(httpProvider4, (byte) 3);
        BindingFactory binding4 = new BindingFactory(byteFactory2, hostComponent.providerD, (byte) 5);

        TripleFactory triple2 = new TripleFactory(hostComponent.metaF0, hostComponent.providerG0, hostComponent.providerH0, (byte) 5);

        // This single provider is passed as the third argument to every QuadFactory, and appears
        // in two of the TripleFactory instances, so it is shared across many list entries.
        LazyProvider providerH0 = hostComponent.providerH0;
        QuadFactory quad1 = new QuadFactory(hostComponent.idFactory, hostComponent.providerJ0, providerH0, hostComponent.providerD, (byte) 2);

        QuadFactory quad2 = new QuadFactory(hostComponent.nameFactory, hostComponent.providerL0, providerH0, hostComponent.providerD, (byte) 4);

        PairFactory pair2 = new PairFactory(providerD0, hostComponent.providerD, (byte) 8);

        QuadFactory quad3 = new QuadFactory(hostComponent.contextBinder, hostComponent.providerN0, providerH0, hostComponent.providerD, (byte) 5);

        PairFactory pair3 = new PairFactory(hostComponent.providerO0, hostComponent.providerD, (byte) 7);

        TripleFactory triple3 = new TripleFactory(hostComponent.providerP0, providerH0, hostComponent.providerD, (byte) 4);

        ByteFactory byteFactory3 = new ByteFactory(hostComponent.providerQ0, (byte) 8);
        BindingFactory binding5 = new BindingFactory(byteFactory3, hostComponent.providerD, (byte) 11);

        PairFactory pair4 = new PairFactory(hostComponent.providerZ, httpProvider4, (byte) 9);
        BindingFactory binding6 = new BindingFactory(pair4, hostComponent.providerD, (byte) 13);

        ByteFactory byteFactory4 = new ByteFactory(hostComponent.providerD, (byte) 2);
        ByteFactory byteFactory5 = new ByteFactory(hostComponent.providerR0, (byte) 6);
        BindingFactory binding7 = new BindingFactory(byteFactory5, hostComponent.providerD, (byte) 9);

        QuadFactory quad4 = new QuadFactory(hostComponent.paramFactory, hostComponent.providerT0, providerH0, hostComponent.providerD, (byte) 0);

        ByteFactory byteFactory6 = new ByteFactory(httpProvider4, (byte) 10);
        BindingFactory binding8 = new BindingFactory(byteFactory6, hostComponent.providerD, (byte) 14);

        ByteFactory byteFactory7 = new ByteFactory(InstanceProvider.EMPTY, (byte) 0);
        BindingFactory binding9 = new BindingFactory(byteFactory7, hostComponent.providerD, (byte) 3);

        ProviderPair providerPair1 = new ProviderPair(hostComponent.providerA, clientBridge, settingsLazy2, (byte) 2);
        BindingFactory binding10 = new BindingFactory(providerPair1, hostComponent.providerD, (byte) 4);

        ByteFactory byteFactory8 = new ByteFactory(hostComponent.providerD, (byte) 1);
        LazyProvider providerCapD8 = hostComponent.providerCapD;
        ByteFactory byteFactory9 = new ByteFactory(providerCapD8, (byte) 5);
        BindingFactory binding11 = new BindingFactory(byteFactory9, hostComponent.providerD, (byte) 8);

        ClientFactory clientFactory13 = new ClientFactory(clientBridge, (byte) 4);
        BindingFactory binding12 = new BindingFactory(clientFactory13, hostComponent.providerD, (byte) 7);

        DelegatePair delegatePair1 = new DelegatePair(clientBridge, hostComponent.providerV, (byte) 1);
        CombinedFactory combined5 = new CombinedFactory(delegatePair1, hostComponent.providerD, (byte) 29);

        TripleFactory triple4 = new TripleFactory(hostComponent.timerFactory, hostComponent.providerV0, providerH0, (byte) 3);

        ProviderPair providerPair2 = new ProviderPair(hostComponent.httpProvider, clientBridge, hostComponent.schedulerProvider, (byte) 4);
        BindingFactory binding14 = new BindingFactory(providerPair2, hostComponent.providerD, (byte) 12);

        QuadFactory quad5 = new QuadFactory(hostComponent.scopeHolder, hostComponent.providerX0, providerH0, hostComponent.providerD, (byte) 1);

        ByteFactory byteFactory10 = new ByteFactory(httpProvider4, (byte) 4);
        BindingFactory binding15 = new BindingFactory(byteFactory10, httpProvider4, (byte) 6);

        QuadFactory quad6 = new QuadFactory(hostComponent.flagFactory, hostComponent.providerCapA0, providerH0, hostComponent.providerD, (byte) 3);

        ConfigProvider configProvider16 = new ConfigProvider(hostComponent.httpProvider, (byte) 0x1d);
        BindingFactory binding16 = new BindingFactory(configProvider16, hostComponent.providerD, (byte) 2);

        ProviderPair providerPair3 = new ProviderPair(hostComponent.providerF, hostComponent.storageProvider, clientBridge);
        LazyProvider pairLazy3 = LazyProvider.of(providerPair3);

        ReportFactory reportFactory = new ReportFactory(hostComponent.providerF, pairLazy3, (byte) 1);
        LazyProvider reportLazy = LazyProvider.of(reportFactory);

        ScopedFactory reportScope = new ScopedFactory(reportLazy, (byte) 14);

        PairFactory pair17 = new PairFactory(hostComponent.httpProvider, hostComponent.storageProvider, (byte) 0xB);
        LazyProvider storagePairLazy = LazyProvider.of(pair17);

        RouterFactory router = new RouterFactory(
                hostComponent.httpProvider,
                reportScope,
                hostComponent.providerU,
                reportLazy,
                storagePairLazy,
                clientBridge,
                sessionLazy,
                hostComponent.providerB0,
                hostComponent.providerCapC0
        );

        // Distinct from providerPair1–3 above; this is the instance added to the list after
        // router.
        ProviderPair providerPair = new ProviderPair(hostComponent.providerF, clientBridge, hostComponent.providerCapC0, (byte) 1);

        LazyProvider settingsLazy3 = LazyProvider.of(new SettingsFactory(settingsSource, (byte) 2));
        ConfigProvider configProvider20 = new ConfigProvider(settingsLazy3, (byte) 0x1c);
        SignalFactory signalFactory = new SignalFactory(appContext, (byte) 0);
        DeferredFactory deferred21 = new DeferredFactory(signalFactory, (byte) 0x15);

        ByteFactory byteFactory11 = new ByteFactory(InstanceProvider.EMPTY, (byte) 9);

        DelegatePair delegatePair2 = new DelegatePair(clientBridge, hostComponent.storageProvider, (byte) 2);
        LazyProvider adapterLazy2 = LazyProvider.of(new AdapterFactory(hostComponent.providerCapK, hostComponent.httpProvider, clientBridge, hostComponent.providerCapC0));
        ReportFactory adapterReport = new ReportFactory(adapterLazy2, hostComponent.providerD, (byte) 12);

        LazyProvider configLazy22 = LazyProvider.of(new ConfigProvider(hostComponent.providerR, (byte) 0x1a));
        SessionFactory sessionFactory2 = new SessionFactory(
                hostComponent.providerD,
                settingsLazy2,
                hostComponent.providerT,
                appLazy,
                clientBridge,
                configLazy22,
                hostComponent.providerR,
                hostComponent.providerV2
        );
        DelegateProvider clientDelegate = new DelegateProvider(clientLazyA, (byte) 11);

        TripleFactory triple5 = new TripleFactory(hostComponent.httpProvider, hostComponent.providerCapF, hostComponent.providerD, (byte) 2);

        ConfigProvider configProvider28 = new ConfigProvider(hostComponent.httpProvider, (byte) 0x19);
        ConsentFactory consent30 = new ConsentFactory(
                hostComponent.networkProvider,
                hostComponent.httpProvider,
                hostComponent.providerD,
                configProvider28,
                clientBridge,
                hostComponent.schedulerProvider
        );

        // build list of providers
        ListBuilder listBuilder = new ListBuilder(39, 2);
        listBuilder.add(binding1);
        listBuilder.add(binding2);
        listBuilder.add(binding3);
        listBuilder.add(binding4);
        listBuilder.add(triple2);
        listBuilder.add(quad1);
        listBuilder.add(quad2);
        listBuilder.add(pair2);
        listBuilder.add(quad3);
        listBuilder.add(pair3);
        listBuilder.add(triple3);
        listBuilder.add(binding5);
        listBuilder.add(binding6);
        listBuilder.add(byteFactory4);
        listBuilder.add(binding7);
        listBuilder.add(quad4);
        listBuilder.add(binding8);
        listBuilder.add(binding9);
        listBuilder.add(binding10);
        // Only two entries, byteFactory8 and binding15, go through addOptional; every other entry
        // uses add.
        listBuilder.addOptional(byteFactory8);
        listBuilder.add(binding11);
        listBuilder.add(binding12);
        listBuilder.add(combined5);
        listBuilder.add(triple4);
        listBuilder.add(binding14);
        listBuilder.add(quad5);
        listBuilder.addOptional(binding15);
        listBuilder.add(quad6);
        listBuilder.add(binding16);
        listBuilder.add(router);
        listBuilder.add(providerPair);
        listBuilder.add(configProvider20);
        listBuilder.add(deferred21);
        listBuilder.add(byteFactory11);
        listBuilder.add(delegatePair2);
        listBuilder.add(adapterReport);
        listBuilder.add(hostComponent.providerCapD0);
        listBuilder.add(sessionFactory2);
        listBuilder.add(clientDelegate);
        listBuilder.add(triple5);
        listBuilder.add(consent30);
        ProviderList providers = listBuilder.build();

        // Must be assigned before contextFactory1 below, which reads the field; reading it earlier
        // would see null.
        LazyProvider sessionLz = LazyProvider.of(new ByteFactory(hostComponent.providerX, (byte) 14));
        sessionProvider = sessionLz;

        // This second ContextFactory takes the full provider list and the session provider, and it
        // is passed to handlerFactory, not wrapped on its own.
        ContextFactory contextFactory1 = new ContextFactory(
                hostComponent.httpProvider,
                providers,
                sessionProvider
        );

        LazyProvider connectorLazy1 = LazyProvider.of(new ConnectorFactory(
                hostComponent.providerF,
                hostComponent.providerB0,
                clientBridge,
                clientLazy,
                (byte) 6
        ));
        LazyProvider valueLazy3 = LazyProvider.of(new ValueProvider2(connectorLazy1, (byte) 0x16));

        List emptyList1 = Collections.EMPTY_LIST;
        List singleton = new ArrayList(1);
        singleton.add(valueLazy3);
        // Here the first list is empty and the second holds the single connector-backed value.
        ProviderList providerList3 = new ProviderList(emptyList1, singleton);

        LazyProvider listLazy = LazyProvider.of(new ListFactory(providerList3, (byte) 0x10));

        // The casts to Supplier are checked at construction time, so a host provider that is not a
        // Supplier throws ClassCastException here. The handler factory itself is passed on to the
        // root connector without a lazy wrapper.
        HandlerFactory handlerFactory = new HandlerFactory(
                bindingLazy,
                (Supplier) hostComponent.schedulerProvider,
                (Supplier) hostComponent.providerI,
                configProvider1,
                (Supplier) hostComponent.providerJ,
                mergeLazy,
                (Supplier) hostComponent.networkProvider,
                permLazy1,
                contextFactory1,
                clientBridge,
                listLazy
        );

        LazyProvider combinerLazy2 = LazyProvider.of(new ProviderCombiner(sessionLazy, hostComponent.providerCapU, clientLazy, (byte) 1));
        LazyProvider valueLazy4 = LazyProvider.of(new ValueProvider2(combinerLazy2, (byte) 0));

        ProxyFactory proxyFactory = new ProxyFactory(
                hostComponent.httpProvider,
                clientBridge,
                hostComponent.schedulerProvider,
                hostComponent.networkProvider,
                hostComponent.providerY,
                hostComponent.providerX,
                hostComponent.providerCapD
        );
        LazyProvider proxyLazy1 = LazyProvider.of(proxyFactory);

        ScopedFactory scopedFactory = new ScopedFactory(proxyLazy1, (byte) 12);
        LazyProvider scopedLazy1 = LazyProvider.of(scopedFactory);

        ConfigProvider cfgProvider = new ConfigProvider(hostComponent.providerCapE, (byte) 0x10);
        LazyProvider configLazy = LazyProvider.of(cfgProvider);

        FormatFactory formatFactory = new FormatFactory(sessionLazy, hostComponent.providerL, hostComponent.httpProvider, (byte) 2);
        LazyProvider formatLazy = LazyProvider.of(formatFactory);
        LazyProvider formatLazy2 = LazyProvider.of(new FactoryOne(formatLazy, (byte) 0x13));

        PairFactory pairFactory = new PairFactory(hostComponent.httpProvider, hostComponent.providerM, (byte) 5);
        LazyProvider delegateLazy = LazyProvider.of(new DelegateProvider(LazyProvider.of(pairFactory), (byte) 7));

        // The root list holds five lazy providers in this order, with an empty second list.
        List rootList = new ArrayList(5);
        List emptyList2 = Collections.EMPTY_LIST;
        rootList.add(valueLazy4);
        rootList.add(scopedLazy1);
        rootList.add(configLazy);
        rootList.add(formatLazy2);
        rootList.add(delegateLazy);
        ProviderList providerList4 = new ProviderList(rootList, emptyList2);

        LazyProvider listLazy2 = LazyProvider.of(new ListFactory(providerList4, (byte) 0x17));
        // Assembled last because it depends on bindingLazy, deferred4, handlerFactory and
        // listLazy2, all of which must exist first.
        ConnectorFactory connectorFactory = new ConnectorFactory(
                bindingLazy,
                deferred4,
                handlerFactory,
                listLazy2,
                (byte) 0
        );
        LazyProvider connectorLazy = LazyProvider.of(connectorFactory);
        rootProvider = connectorLazy;
    }
}
