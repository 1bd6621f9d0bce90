package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.MainTask;
import unnamed.CoverWorker;
import unnamed.ConfirmListener;
import unnamed.ContentType;
import unnamed.ReportBuilder;
import unnamed.InterstitialLoader;
import unnamed.MainPagerAdapter;
import unnamed.PanelBinding;
import unnamed.FileCategoryAdapter;
import unnamed.FileOpenState;
import unnamed.fs;
import unnamed.CoverCache;
import unnamed.MainBinding;
import unnamed.BookOpenHelper;
import unnamed.jj;
import unnamed.jv;
import unnamed.kb0;
import unnamed.kv0;
import unnamed.l6;
import unnamed.m80;
import unnamed.DelegatingWrapper;
import unnamed.BookCollectionStore;
import unnamed.o00;
import unnamed.p2;
import unnamed.q00;
import unnamed.ScrollableListBinding;
import unnamed.qs;
import unnamed.qy;
import unnamed.ServiceSettings;
import unnamed.PageCollector;
import unnamed.AppSettings;
import unnamed.CoverWorkerList;
import unnamed.SettingsRefListener;
import unnamed.CoverCacheListener;
import unnamed.BookLoader;
import unnamed.ShareTask;
import unnamed.u2;
import unnamed.OnboardingListener;
import unnamed.ReaderTabController;
import unnamed.FileImporter;
import unnamed.ComicViewerCallback;
import unnamed.BookFileAdapter;
import unnamed.CoverEntry;
import unnamed.BookOpenListener;
import unnamed.StringFormatter;
import unnamed.CallbackList;

public class MainActivity extends BaseActivity {

    public BookFile2 detailBookFile = null;
    public BookCollection currentCollection = null;
    public Intent pendingIntent = null;

    public static final int SCREEN_MODE = 0;

    public final FileOpenState fileOpener = new FileOpenState();

    {
        // The opener starts with every flag cleared, and an index of -1 means no target position
        // has been chosen.
        fileOpener.handled = false;
        fileOpener.pending = false;
        fileOpener.restored = false;
        fileOpener.finished = false;
        fileOpener.target = null;
        fileOpener.index = -1;
    }

    public ReaderTabController bookAdapter;
    public BookLoader searchTask;
    public ScrollableListBinding drawerHelper;
    public MainBinding binding;
    public BookFileAdapter bookAdapter2;
    public FileCategoryAdapter bookService;

    public String currentTitle = null, currentSubtitle = null;
    public int currentMode = 2;
    public FileImporter recentBooks;
    public BookCollectionStore bookCollections;
    public int previousMode = 1, lastPage = 1, modeBeforeRestore = 1, listMode = 1;
    public int pendingMode = 2;
    public int modeBeforeOpen = 1;
    public boolean storageGranted = false;

    public BillingManager bookLoader3;

    public InterstitialLoader adManager;

    public String searchText;

    public long lastClickTime = 0, lastScrollTime = 0;
    public boolean loadingSearch = true;
    public boolean dialogShowing = false;
    public boolean openingFromIntent = false;

    public PageCollector pageCollector;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Handler handler2 = new Handler(Looper.getMainLooper());
    public boolean isRankChecked = false;

    public ServiceSettings backupLoader, coverLoader, coverLoader2;
    public int lastRequestId = 1;
    public int lastOpenPos = 3;
    public boolean exitRequested = false;
    public Runnable pendingAction = null;

    public ShareTask shareTask;
    public DelegatingWrapper timerHolder;

    public final BookOpenHelper bookOpener = new BookOpenHelper(this, new BookOpenListener(this));
    public final CoverCache filePicker = new CoverCache(this, new CoverCacheListener(this));

    /**
     * The launchers are created in field initializers, so every one exists as soon as the activity
     * is constructed. The byte passed to ConfirmListener tells the shared callback type which
     * result it is handling.
     */
    public final MainTask delayedTask = new MainTask(this, (byte) 23);
    public final u2 nextPageLauncher = registerLauncher(new ConfirmListener(this, (byte) 11), new p2((byte) 1));
    public final u2 prevPageLauncher = registerLauncher(new ConfirmListener(this, (byte) 12), new kv0());
    public final u2 menuLauncher;

    {
        // The contract is configured before it is registered, so the launcher never sees it
        // without its input.
        q00 contract = new q00();
        contract.n = new o00(0, "", qy.f);
        menuLauncher = registerLauncher(new ConfirmListener(this, (byte) 13), contract);
    }

    public final u2 permissionLauncher = registerLauncher(new ConfirmListener(this, (byte) 14), new p2((byte) 4));
    public final u2 proPurchaseLauncher = registerLauncher(new ConfirmListener(this, (byte) 15), new p2((byte) 4));
    public final u2 settingsLauncher = registerLauncher(new ConfirmListener(this, (byte) 16), new p2((byte) 3));
    public final u2 profileLauncher = registerLauncher(new ConfirmListener(this, (byte) 17), new p2((byte) 7));
    public final u2 backupLauncher = registerLauncher(new ConfirmListener(this, (byte) 18), new p2((byte) 7));
    public final u2 restoreLauncher = registerLauncher(new ConfirmListener(this, (byte) 19), new p2((byte) 8));

    public final u2 importLauncher = registerLauncher(new ConfirmListener(this, (byte) 8), new p2((byte) 8));
    public final u2 pickFolderLauncher = registerLauncher(new ConfirmListener(this, (byte) 9), new p2((byte) 8));
    public final u2 notificationLauncher = registerLauncher(new ConfirmListener(this, (byte) 10), new p2((byte) 1));

    public final CallbackList startCallback = new CallbackList(this, (byte) 2);
    public final OnboardingListener onboardingCallback = new OnboardingListener(this);
    public final SettingsRefListener statsCallback = new SettingsRefListener(this);
    public final CoverCacheListener menuHelper = new CoverCacheListener(this);
    public final ComicViewerCallback bookSelectionListener = new ComicViewerCallback(this);
    public PanelBinding bookLoader2;

    // Adds one to the stored counter of every donated product, i times over.
    public static void recordDonationCounts(int i, ArrayList arrayList) {
        for (int i2 = 0; i2 < i; i2++) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                switch (str) {
                    case "donate_1_5_dollar": {
                        // Each new value is stored in memory and persisted under its own key
                        // before the next element is handled.
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate1DollarCounter + 1;
                        settings.donate1DollarCounter = count;
                        settings.saveInt(count, "PREF_DONATE_1_DOLLAR_COUNTER");
                        break;
                    }
                    case "donate_3_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate3DollarsCounter + 1;
                        settings.donate3DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_3_DOLLARS_COUNTER");
                        break;
                    }
                    case "donate_5_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate5DollarsCounter + 1;
                        settings.donate5DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_5_DOLLARS_COUNTER");
                        break;
                    }
                    case "donate_10_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate10DollarsCounter + 1;
                        settings.donate10DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_10_DOLLARS_COUNTER");
                        break;
                    }
                    case "donate_15_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate15DollarsCounter + 1;
                        settings.donate15DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_15_DOLLARS_COUNTER");
                        break;
                    }
                    case "donate_30_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate30DollarsCounter + 1;
                        settings.donate30DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_30_DOLLARS_COUNTER");
                        break;
                    }
                    case "donate_50_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate50DollarsCounter + 1;
                        settings.donate50DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_50_DOLLARS_COUNTER");
                        break;
                    }
                    case "donate_100_dollars": {
                        AppSettings settings = AppSettings.getInstance();
                        int count = settings.donate100DollarsCounter + 1;
                        settings.donate100DollarsCounter = count;
                        settings.saveInt(count, "PREF_DONATE_100_DOLLARS_COUNTER");
                        break;
                    }
                }
            }
        }
    }

    /**
     * Shows every donation counter in its badge. The title switches to the thank-you text as soon
     * as any counter is above zero, and back to the appeal when all are zero.
     */
    public final void updateDonationBadges() {
        setCountBadge(this.binding.supportProjectLayout.donate1DollarCount, AppSettings.getInstance().donate1DollarCounter);
        setCountBadge(this.binding.supportProjectLayout.donate3DollarsCount, AppSettings.getInstance().donate3DollarsCounter);
        setCountBadge(this.binding.supportProjectLayout.donate5DollarsCount, AppSettings.getInstance().donate5DollarsCounter);
        setCountBadge(this.binding.supportProjectLayout.donate10DollarsCount, AppSettings.getInstance().donate10DollarsCounter);
        setCountBadge(this.binding.supportProjectLayout.donate15DollarsCount, AppSettings.getInstance().donate15DollarsCounter);
        setCountBadge(this.binding.supportProjectLayout.donate30DollarsCount, AppSettings.getInstance().donate30DollarsCounter);
        setCountBadge(this.binding.supportProjectLayout.donate50DollarsCount, AppSettings.getInstance().donate50DollarsCounter);
        setCountBadge(this.binding.supportProjectLayout.donate100DollarsCount, AppSettings.getInstance().donate100DollarsCounter);

        if (AppSettings.getInstance().donate1DollarCounter > 0 ||
                AppSettings.getInstance().donate3DollarsCounter > 0 ||
                AppSettings.getInstance().donate5DollarsCounter > 0 ||
                AppSettings.getInstance().donate10DollarsCounter > 0 ||
                AppSettings.getInstance().donate15DollarsCounter > 0 ||
                AppSettings.getInstance().donate30DollarsCounter > 0 ||
                AppSettings.getInstance().donate50DollarsCounter > 0 ||
                AppSettings.getInstance().donate100DollarsCounter > 0) {
            this.binding.supportProjectLayout.supportTitle.setText(R.string.thanks_for_donate);
        } else {
            this.binding.supportProjectLayout.supportTitle.setText(R.string.support_us_for);
        }
    }

    /**
     * A purchase through any of the three SKU prefixes counts. The stored list of bought SKUs must
     * not be null.
     */
    public static boolean hasProOneTime() {
        ArrayList list = AppSettings.getInstance().boughtSkus;
        return list.contains("pao_pro_one_time") ||
                list.contains("tb_pro_one_time") ||
                list.contains("main_menu_pro_one_time");
    }

    public static boolean hasProSubWeek() {
        ArrayList list = AppSettings.getInstance().boughtSkus;
        return list.contains("pao_pro_sub_week") ||
                list.contains("tb_pro_sub_week") ||
                list.contains("main_menu_pro_sub_week");
    }

    public static boolean hasProSubYear() {
        ArrayList list = AppSettings.getInstance().boughtSkus;
        return list.contains("pao_pro_sub_year") ||
                list.contains("tb_pro_sub_year") ||
                list.contains("main_menu_pro_sub_year");
    }

    /**
     * The flag is persisted first. The call then receives 2 when z is true and 1 otherwise.
     */
    public static void setNightMode(boolean z) {
        AppSettings.getInstance().saveBoolean("NIGHT_MODE", z);
        l6.l(z ? 2 : 1);
    }

    /**
     * Each saved mode is an index into a StringFormatter.values table, with 1 (or 0 for the reader
     * origin) used when the key is absent. A saved index outside the table throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void restoreInstanceState(Bundle bundle) {
        this.currentMode = StringFormatter.values(17)[bundle.getInt("EXTRA_CURRENT_VIEW", 1)];
        this.dialogShowing = bundle.getBoolean("EXTRA_IS_FROM_INTENT", false);
        this.lastRequestId = StringFormatter.values(4)[bundle.getInt("EXTRA_READER_FROM", 0)];
        this.previousMode = StringFormatter.values(17)[bundle.getInt("EXTRA_PREMIUM_FROM", 1)];
        this.lastPage = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PROFILE_FROM", 1)];
        this.modeBeforeRestore = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SUPPORT_PROJECT_FROM", 1)];
        this.listMode = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_HISTORY_FROM", 1)];
        this.modeBeforeOpen = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_BOOK_DETAIL_FROM", 1)];
        this.pendingMode = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_FROM", 1)];
        InterstitialLoader ads = this.adManager;
        ads.attemptCount = bundle.getInt("EXTRA_INTERSTITIALS_COUNT", 0);
        ads.lastRequestTime = bundle.getLong("EXTRA_INTERSTITIAL_COOLDOWN", 0L);
        ads.loadingBlocked = bundle.getBoolean("EXTRA_REWARDED_WATCHED", false);
        // This reuses the flag restored from EXTRA_IS_FROM_INTENT, so the ad loader and the
        // activity start from the same value.
        this.adManager.networkFailed = this.dialogShowing;
        int i = bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_CURRENT_PAGE", 0);
        ContentType contentType = ReportBuilder.fromIndex(i);
        ((ViewPager2) this.binding.tabsLayout.contentView).setCurrentItem(contentType.tabIndex, false);
        ComicViewer comicViewer = this.binding.comicViewer;
        // From API 33 the typed getSerializable overload is used. Older releases only have the
        // untyped call, so the result is cast.
        if (Build.VERSION.SDK_INT >= 33) {
            comicViewer.currentBook = (BookFile2) bundle.getSerializable("EXTRA_CURRENT_BOOK_FILE", BookFile2.class);
        } else {
            comicViewer.currentBook = (BookFile2) bundle.getSerializable("EXTRA_CURRENT_BOOK_FILE");
        }
        comicViewer.currentPage = bundle.getInt("EXTRA_CURRENT_SELECTED_FILE_POS", 0);
        HashMap<String, String> hashMap = Build.VERSION.SDK_INT >= 33 ? (HashMap) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PRODUCT_PRICES", HashMap.class) : (HashMap) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PRODUCT_PRICES");
        // A missing price map is treated as empty, and price labels are only touched when at least
        // one price was saved.
        HashMap<String, String> map = hashMap != null ? hashMap : new HashMap<>();
        if (!map.isEmpty()) {
            applyPriceLabels(map);
        }
        if (Build.VERSION.SDK_INT >= 33) {
            this.detailBookFile = (BookFile2) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_FILE", BookFile2.class);
        } else {
            this.detailBookFile = (BookFile2) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_FILE");
        }
        BookCollection bookCollection = Build.VERSION.SDK_INT >= 33 ? (BookCollection) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_COLLECTION", BookCollection.class) : (BookCollection) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_COLLECTION");
        // A restored collection is applied in a fixed order. The current collection is cleared and
        // the adapter's filter, selection and items are reset first, so the new collection is
        // never shown over stale rows.
        if (bookCollection != null) {
            this.currentCollection = null;
            this.bookAdapter2.filter("");
            this.bookAdapter2.selectedPosition = -1;
            this.bookAdapter2.setItems(qy.f);
            this.currentCollection = bookCollection;
            updateCollectionTitle();
            initBookList();
            showCollectionBooks();
        }
        // Restores the screen for the saved mode. Modes without a case fall back to reopening the
        // last book, just as case 1 does.
        switch (StringFormatter.ordinal(this.currentMode)) {
            case 1:
                restoreLastBook();
                // Saved search text is reapplied only when search was active and the bar still
                // holds non-empty text. pendingMode picks the list that receives the filter.
                if (bundle.getBoolean("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_IS_SEARCH_ACTIVE", false)) {
                    showControls();
                    String searchText = this.binding.toolbarLayout.searchBar.getSearchText();
                    if (!TextUtils.isEmpty(searchText)) {
                        switch (StringFormatter.ordinal(this.pendingMode)) {
                            case 1:
                                this.bookService.applyQuery(contentType, searchText);
                                break;
                            case 14:
                                this.bookAdapter2.filter(searchText);
                                break;
                            case 16:
                                this.bookAdapter.filter(searchText);
                                break;
                        }
                    }
                }
                break;
            case 2:
                refreshStorageState();
                this.binding.comicViewer.openCurrentBook();
                break;
            case 3:
                onStartWithIntent();
                hideControls();
                switchScreen(4);
                break;
            case 4:
                onStartWithIntent();
                hideControls();
                switchScreen(5);
                CoverWorkerList bookCoverAdapter = new CoverWorkerList(new ConfirmListener(this, (byte) 7));
                ((RecyclerView) this.binding.listLayout.contentView).setAdapter(bookCoverAdapter);
                break;
            case 5:
                onStartWithIntent();
                this.binding.comicViewer.openCurrentBook();
                updateBookmarksVisibility();
                break;
            case 7:
                switchScreen(8);
                ((ViewPager2) this.binding.pagerLayout.pagerView).setAdapter(new MainPagerAdapter(this));
                break;
            case 8:
                // onStartWithIntent is skipped when the previous mode is 8.
                if (this.previousMode != 8) onStartWithIntent();
                loadBookList();
                break;
            case 9:
                switchScreen(10);
                updateRankView();
                updateHeaderText();
                break;
            case 10:
                onStartWithIntent();
                showSearchResults(bundle.getString("EXTRA_EXTRACTED_COMIC_DIR", null), Build.VERSION.SDK_INT >= 33 ? (List) bundle.getSerializable("EXTRA_EXTRACTED_COMIC_SELECTED_PAGES", ArrayList.class) : (List) bundle.getSerializable("EXTRA_EXTRACTED_COMIC_SELECTED_PAGES"));
                break;
            case 11:
                onStartWithIntent();
                if (this.detailBookFile != null) {
                    switchScreen(12);
                    openBook(this.detailBookFile);
                }
                break;
            case 12:
                onStartWithIntent();
                if (this.currentMode == 2) {
                    showControls();
                    showHistoryList();
                }
                break;
            case 13:
                onStartWithIntent();
                showDisplayOptions();
                break;
            case 14:
                onStartWithIntent();
                if (this.currentCollection != null) {
                    switchScreen(15);
                    if (bundle.getBoolean("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_IS_SEARCH_ACTIVE", false)) {
                        showControls();
                        String searchText2 = this.binding.toolbarLayout.searchBar.getSearchText();
                        if (!TextUtils.isEmpty(searchText2)) {
                            this.bookAdapter2.filter(searchText2);
                        }
                    }
                }
                break;
            default:
                restoreLastBook();
                break;
        }
    }

    /**
     * Returns false for an intent with no action. Otherwise only the standard view action and the
     * four listed custom actions count as a request to open content.
     */
    public static boolean isOpenIntent(Intent intent) {
        String action = intent.getAction();
        return action != null && (action.equals(Intent.ACTION_VIEW) || action.equals("ru.quavilio.basicpdfviewerreader.ACTION_OPEN_FILE") || action.equals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_COMIC") || action.equals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_LIST_COMIC") || action.equals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.REFRESH_ACTIVITY"));
    }

    /**
     * Selected views grow to 125% and unselected ones return to 100%. The overshoot makes the 250
     * ms scale briefly pass its target before settling.
     */
    public static void animateSelection(View view, boolean z) {
        view.setSelected(z);
        float scale = z ? 1.25f : 1.0f;
        view.animate()
                .scaleX(scale).scaleY(scale)
                .setDuration(250)
                .setInterpolator(new OvershootInterpolator())
                .start();
    }

    /**
     * When automatic scanning is on and nothing is stored yet, a fresh scan runs instead of cover
     * work, and the method returns without touching the cover cache. Otherwise the stored books
     * are handed to a CoverWorker as one batch.
     */
    public final void collectBookPaths() {
        if (AppSettings.getInstance().fileScanAutorun && bookCollections.primaryBooks.isEmpty()) {
            restartSearch();
            return;
        }

        BookCollectionStore bookCollectionStore = bookCollections;
        // This is a snapshot of the stored list, so changes to primaryBooks after this point do
        // not alter the batch being built.
        List<BookFile2> storedBooks = new ArrayList(bookCollectionStore.primaryBooks);

        CoverCache coverCache = this.filePicker;
        if (storedBooks.isEmpty()) return;
        ArrayList<CoverEntry> pendingEntries = new ArrayList<CoverEntry>(jj.Z(storedBooks));

        // Every book must have a SHA-1 and a first path. If either is null, requireNonNull throws
        // here and the whole batch is dropped before any worker is started.
        for (BookFile2 book : storedBooks) {
            pendingEntries.add(new CoverEntry(
                    Objects.requireNonNull(book.getSha1()),
                    Objects.requireNonNull(book.getFirstPath()))
            );
        }
        kb0 mainScope = coverCache.scope;
        qs dispatcher = jv.a;
        m80.k(
                mainScope, fs.h, new CoverWorker(pendingEntries, coverCache, null, (byte) 2), 2);
    }
}
