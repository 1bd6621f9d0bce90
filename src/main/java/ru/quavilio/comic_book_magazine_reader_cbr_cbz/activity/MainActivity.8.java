package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comicviewer.ComicView;
import unnamed.ActivityCallback;
import unnamed.ActivityLauncher;
import unnamed.AdCallbacks;
import unnamed.AdSession;
import unnamed.AppDialog;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BookCollectionStore;
import unnamed.BookInfoStore;
import unnamed.BookListRunnable;
import unnamed.BookListTask;
import unnamed.BookLoader;
import unnamed.Closeables;
import unnamed.CollectorListener;
import unnamed.ComicPageHolder;
import unnamed.ComicViewModel;
import unnamed.DialogCallback;
import unnamed.DialogManager;
import unnamed.DocState;
import unnamed.DocumentView;
import unnamed.ExecutorHolder;
import unnamed.FileImporter;
import unnamed.FilePicker;
import unnamed.InterstitialLoader;
import unnamed.JsonUtils;
import unnamed.ListHelper;
import unnamed.LoaderTask;
import unnamed.MainBinding;
import unnamed.MainListener;
import unnamed.MainTask;
import unnamed.PageCollector;
import unnamed.PageImageAdapter;
import unnamed.PageListener;
import unnamed.PageRenderer;
import unnamed.PanelBinding;
import unnamed.PausableTimer;
import unnamed.PendingRestore;
import unnamed.PermissionHelper;
import unnamed.PopupTrigger;
import unnamed.ProductIds;
import unnamed.RenderSession;
import unnamed.RenderWorker;
import unnamed.SavedPosition;
import unnamed.ScreenHelper;
import unnamed.SessionListener;
import unnamed.ShareTask;
import unnamed.SystemHelper;
import unnamed.TaskHandle;
import unnamed.UiUtils;

/**
 * Main screen host. Its tasks, loaders, billing and ad helpers hold callbacks into this activity,
 * so the lifecycle methods below detach those callbacks and attach them again.
 */
public class MainActivity extends BaseActivity {
    public MainBinding binding;
    public BookCollectionStore bookCollections;
    public PanelBinding bookLoader2;
    public PageCollector pageCollector;
    public ShareTask shareTask;
    public BookLoader searchTask;
    public LoaderTask coverLoader;
    public LoaderTask coverLoader2;
    public LoaderTask backupLoader;
    public FileImporter fileImporter;
    public BillingManager billingManager;
    public InterstitialLoader adManager;
    public String extractedComicDir;
    public BookListTask bookListTask;
    public ScreenHelper screenHelper;
    public ListHelper listHelper;
    public BookFile2 detailBookFile = null;
    public BookCollection detailCollection = null;
    public final PendingRestore fileOpener;
    public int currentView;
    public int premiumFrom;
    public int profileFrom;
    public int supportProjectFrom;
    public int searchHistoryFrom;
    public int searchFrom;
    public int bookDetailFrom;
    public boolean storageGranted;
    public boolean loadingSearch;
    public boolean fromIntent;
    public long pauseTime;
    public final Handler handler;
    public final MainTask delayedTask;
    public int readerFrom;
    public int selectedPremiumVariant;
    public final FilePicker filePicker;
    public final ActivityLauncher nextPageLauncher;
    public final ActivityLauncher prevPageLauncher;
    public final PermissionHelper onboardingCallback;
    public final ActivityCallback shareCallback;
    public final DialogCallback dialogCallback;
    public final CollectorListener collectorListener;

    @Override
    public final void onDestroy() {
        // Each task's callback is nulled before the field is dropped. Work that finishes after
        // destroy then finds no listener pointing at this activity.
        if (this.searchTask != null) {
            this.searchTask.callback = null;
            this.searchTask = null;
        }
        if (this.coverLoader != null) {
            this.coverLoader.callback = null;
            this.coverLoader = null;
        }
        if (this.coverLoader2 != null) {
            this.coverLoader2.callback = null;
            this.coverLoader2 = null;
        }
        if (this.backupLoader != null) {
            this.backupLoader.callback = null;
            this.backupLoader = null;
        }
        ((ViewPager2) this.binding.homeLayout.pager).setAdapter(null);
        BillingManager bm = this.billingManager;
        bm.listener = null;
        // The token form removes only the posts tagged with bm.action, not every message on the
        // shared main handler.
        bm.mainHandler.removeCallbacksAndMessages(bm.action);
        // The connection is ended only when the client exists and reports ready. The field is
        // nulled either way.
        if (bm.billingClient != null && bm.billingClient.isReady()) {
            bm.billingClient.endConnection();
        }
        bm.billingClient = null;
        // A configuration change recreates the activity, so the images directory is kept then. It
        // is deleted only when the activity is really going away.
        if (!isChangingConfigurations()) {
            AppUtils.deleteDir(getFilesDir() + File.separator + "images");
        }
        this.binding.menuPanel.listener = null;
        if (this.fileImporter != null) {
            this.fileImporter.listener = null;
            this.fileImporter = null;
        }
        if (this.shareTask != null) {
            ((WeakReference) this.shareTask.hostRef).clear();
            this.shareTask = null;
        }
        if (this.bookListTask != null) {
            this.bookListTask.callback = null;
            this.bookListTask = null;
        }
        if (this.bookLoader2 != null) {
            this.bookLoader2.callback = null;
        }
        ComicViewer comicViewer = this.binding.comicViewer;
        comicViewer.closeBook();
        BookLoader viewerLoader = comicViewer.bookLoader;
        if (viewerLoader != null) {
            viewerLoader.callback = null;
            comicViewer.bookLoader = null;
        }
        comicViewer.openListener = null;
        InterstitialLoader interstitialLoader = this.adManager;
        interstitialLoader.pendingAction = null;
        AdSession adSession = interstitialLoader.session;
        SessionListener sessionListener = adSession.listener;
        // The session listener is taken out of the static AdCallbacks list first, so no static
        // list still refers to this session afterwards.
        AdCallbacks.listeners.remove(sessionListener);
        adSession.release();
        adSession.cancel();
        Handler sessionHandler = adSession.handler;
        sessionHandler.removeCallbacks(adSession.timeoutTask);
        adSession.loading = false;
        adSession.loaded = false;
        adSession.showing = false;
        Reference reference = adSession.activityRef;
        if (reference != null) {
            reference.clear();
        }
        adSession.activityRef = null;
        // A null token drops every remaining post on the session handler, including tasks the
        // flags above no longer expect.
        sessionHandler.removeCallbacksAndMessages(null);
        ActivityCallback host = interstitialLoader.host;
        if (host != null) {
            MainActivity mainActivity = host.activity;
            // Ad views are removed only while the host is not finishing.
            if (!mainActivity.isFinishing()) {
                mainActivity.binding.adContainer.removeAllViews();
            }
        }
        interstitialLoader.host = null;
        this.handler.removeCallbacks(this.delayedTask);
        // Dialogs owned by this activity are dismissed before super.onDestroy runs.
        DialogManager.getInstance().dismiss(this);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that getIntent() returns this intent rather than the one that
        // launched the activity.
        setIntent(intent);
        handleIncomingIntent();
    }

    @Override
    public final void onPause() {
        // Any throwable raised while saving state is rethrown unchanged through sneakyThrow.
        try {
            // The dialog host, collector listener and share callback are detached while paused.
            // onResume attaches them again.
            DialogManager.getInstance().host = null;
            if (this.pageCollector != null) {
                this.pageCollector.release();
            }
            if (this.shareTask != null) {
                this.shareTask.callback = null;
            }
            if (this.bookLoader2 != null) {
                this.bookLoader2.callback = null;
            }
            ComicViewer comicViewer = this.binding.comicViewer;
            // The last book is saved only when this preference is on, and it defaults to off.
            if (AppSettings.getInstance().preferences.getBoolean("PREF_SAVE_LAST_OPEN", false)) {
                AppSettings instance = AppSettings.getInstance();
                BookFile2 currentBook = comicViewer.currentBook;
                String string;
                // serialized book as Base64, or null when serialization fails
                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    try {
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
                        try {
                            objectOutputStream.writeObject(currentBook);
                            // Flag 0 is Base64.DEFAULT, which inserts line breaks in long output.
                            // A null current book still serializes as a null reference, so the
                            // stored string is null only when writing fails.
                            string = Base64.encodeToString(outputStream.toByteArray(), 0);
                        } catch (Throwable th) {
                            Closeables.close(objectOutputStream, th);
                            throw th;
                        }
                        objectOutputStream.close();
                    } catch (Throwable th) {
                        Closeables.close(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                } catch (Exception | OutOfMemoryError e) {
                    string = null;
                }
                instance.putString("PREF_LAST_OPEN_BOOK", string);
                // The value comes before the key in this putInt.
                AppSettings.getInstance().putInt(comicViewer.currentFilePos, "PREF_LAST_OPEN_BOOK_FILE_POS");
            }
            this.fileOpener.host = null;
            this.binding.comicViewer.saveBookInfo();
            BookCollectionStore bookCollectionStore = this.bookCollections;
            // The three book lists are stored under ids 1, 2 and 3.
            AppSettings.getInstance().saveBookFiles(1, bookCollectionStore.primaryBooks);
            AppSettings.getInstance().saveBookFiles(2, bookCollectionStore.recentBooks);
            AppSettings.getInstance().saveBookFiles(3, bookCollectionStore.favoriteBooks);
            AdSession adSession = this.adManager.session;
            // The ad timer stops with the activity. onResume restarts it only if timerRunning is
            // still set.
            adSession.resumed = false;
            PausableTimer timer = adSession.timer;
            if (timer != null) {
                timer.pause();
            }
            // This timestamp feeds the long-absence check in onResume.
            this.pauseTime = System.currentTimeMillis();
            BookInfoStore bookInfoStore = BookInfoStore.getInstance();
            AppSettings.getInstance().putString("PREF_BOOK_INFO_V2", JsonUtils.toJson(bookInfoStore.infos));
            AppSettings settingsTab = AppSettings.getInstance();
            int currentItem = ((ViewPager2) this.binding.homeLayout.pager).getCurrentItem();
            // The tab is kept both in memory and in preferences.
            settingsTab.currentTab = currentItem;
            settingsTab.putInt(currentItem, "PREF_CURRENT_TAB");
            super.onPause();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Permission is checked again on every resume because it can change while the app is in
        // the background.
        storageGranted = SystemHelper.hasStoragePermission(this);
        PageCollector pageCollector = this.pageCollector;
        if (pageCollector != null) {
            pageCollector.listener = this.collectorListener;
            // A collector that outlived the pause gets its listener back, and its dialog is shown
            // again.
            Dialog dialog = (AppDialog) pageCollector.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        if (this.shareTask != null) {
            this.shareTask.register(this.shareCallback);
        }
        DialogManager.getInstance().host = this.dialogCallback;
        BillingManager billingManager = this.billingManager;
        boolean ready = billingManager.billingClient.isReady();
        // Product and purchase queries go out only when the client reports ready. Prices are
        // loaded and labels applied regardless.
        if (ready) {
            billingManager.queryProducts("inapp", Arrays.asList(ProductIds.extraInappIds));
            billingManager.queryProducts("inapp", Arrays.asList(ProductIds.inappIds));
            billingManager.queryProducts("subs", Arrays.asList(ProductIds.subscriptionIds));
            billingManager.queryPurchases();
        }
        BillingManager billingManager2 = this.billingManager;
        billingManager2.loadPrices();
        applyPriceLabels(billingManager2.prices);
        // Results that arrived while the host was null are held in pendingRestore and replayed
        // here now that the host is set.
        PendingRestore pendingRestore = this.fileOpener;
        pendingRestore.host = this;
        if (pendingRestore.needsRefresh) {
            showLoadingPanel();
            pendingRestore.needsRefresh = false;
        }
        if (pendingRestore.pagePending) {
            int pendingPage = pendingRestore.pendingPage;
            // -1 means no page was stored. In that case pagePending stays set and nothing is
            // replayed.
            if (pendingPage != -1) {
                pendingRestore.host.updateProgress(pendingPage);
                pendingRestore.pendingPage = -1;
                pendingRestore.pagePending = false;
            }
        }
        if (pendingRestore.pathPending) {
            String pendingPath = pendingRestore.pendingPath;
            // The flag and path are cleared only after a non-null path has been delivered.
            if (pendingPath != null) {
                pendingRestore.host.onLoadingFinished(pendingPath, pendingRestore.pathFromSearch);
                pendingRestore.pathPending = false;
                pendingRestore.pendingPath = null;
            }
        }
        AdSession adSession = this.adManager.session;
        Handler sessionHandler = adSession.handler;
        adSession.resumed = true;
        if (adSession.timerRunning) {
            PausableTimer timer = adSession.timer;
            if (timer != null) {
                timer.resume();
            }
        }
        if (adSession.pendingLoad) {
            adSession.pendingLoad = false;
            sessionHandler.post(adSession.loadTask);
        }
        if (adSession.pendingShow) {
            adSession.pendingShow = false;
            sessionHandler.post(adSession.showTask);
        }
        if (adSession.pendingClose) {
            adSession.pendingClose = false;
            sessionHandler.post(adSession.closeTask);
        }
        // pauseTime 0 means no pause was recorded. It is reset so the check runs once per pause.
        // 1800000 ms is 30 minutes, so a 31-minute absence triggers the interstitial path unless a
        // special screen is showing.
        if (this.pauseTime > 0L) {
            long elapsed = System.currentTimeMillis() - this.pauseTime;
            this.pauseTime = 0L;
            if (elapsed >= 1800000L && !isSpecialScreen()) {
                this.adManager.showInterstitialOrRun(this, new PopupTrigger((byte) 4));
            }
        }
        // The old task's callback is cleared so only the newest list task reports back.
        if (this.bookListTask != null) {
            this.bookListTask.callback = null;
        }
        BookListTask task = new BookListTask(App.instance);
        this.bookListTask = task;
        BookCollectionStore bookCollectionStore = this.bookCollections;
        ArrayList primaryBooks = bookCollectionStore.primaryBooks;
        MainListener listener = new MainListener(this, (byte) 21);
        int size = primaryBooks.size();
        // The task receives its own list built through BookFile2.copy, not the primaryBooks list
        // itself.
        for (int i = 0; i < size; i++) {
            BookFile2 file = (BookFile2) primaryBooks.get(i);
            ((ArrayList) task.books).add(BookFile2.copy(file));
        }
        task.callback = listener;
        BookLoader bookLoader = (BookLoader) task.loader;
        BookListRunnable runnable = new BookListRunnable(task, (byte) 0);
        ((ExecutorHolder) bookLoader.executorHolder).executor.execute(runnable);
        // The startup prompt needs storage permission. It is skipped for intent launches and while
        // a picker task is still active.
        if (this.storageGranted && !this.fromIntent) {
            TaskHandle activeTask = this.filePicker.activeTask;
            boolean taskActive = activeTask != null ? activeTask.isActive() : false;
            if (!taskActive) {
                showStartupPrompt();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        InterstitialLoader interstitialLoader = this.adManager;
        bundle.putInt("EXTRA_INTERSTITIALS_COUNT", interstitialLoader.interstitialsCount);
        bundle.putLong("EXTRA_INTERSTITIAL_COOLDOWN", interstitialLoader.interstitialCooldown);
        bundle.putBoolean("EXTRA_REWARDED_WATCHED", interstitialLoader.rewardedWatched);
        hideLoadingPanel();
        ComicViewer comicViewer = this.binding.comicViewer;
        BookFile2 currentBook = comicViewer.currentBook;
        // The book extras are written only when a book is open. The view position goes to the view
        // model, not to the bundle.
        if (currentBook != null) {
            bundle.putSerializable("EXTRA_CURRENT_BOOK_FILE", currentBook);
            bundle.putInt("EXTRA_CURRENT_SELECTED_FILE_POS", comicViewer.currentFilePos);
            DocState savedDocState = ((ComicView) comicViewer.viewBinding.comicView).getSavedDocState();
            ComicViewModel comicViewModel = comicViewer.viewModel;
            float zoom = savedDocState.zoom;
            float offsetX = savedDocState.offsetX;
            float offsetY = savedDocState.offsetY;
            comicViewModel.savedPosition = new SavedPosition(zoom, offsetX, offsetY);
        }
        // These key strings must match the restoring code exactly. Some carry the package prefix
        // and some do not.
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_FROM", UiUtils.ordinal(this.searchFrom));
        bundle.putInt("EXTRA_PREMIUM_FROM", UiUtils.ordinal(this.premiumFrom));
        bundle.putSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_FILE", this.detailBookFile);
        bundle.putSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_COLLECTION", this.detailCollection);
        // Extras that depend on the screen are keyed by the currentView ordinal. 0 is
        // View.VISIBLE.
        switch (UiUtils.ordinal(this.currentView)) {
            case 1: {
                bundle.putBoolean("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_IS_SEARCH_ACTIVE", this.binding.toolbar.searchView.getVisibility() == 0);
            }
            break;
            case 10: {
                bundle.putString("EXTRA_EXTRACTED_COMIC_DIR", this.extractedComicDir);
                if (((RecyclerView) this.binding.extractedLayout.pagesList).getAdapter() != null) {
                    bundle.putSerializable("EXTRA_EXTRACTED_COMIC_SELECTED_PAGES", ((PageImageAdapter) ((RecyclerView) this.binding.extractedLayout.pagesList).getAdapter()).selectedPages);
                }
            }
            break;
        }
        bundle.putInt("EXTRA_CURRENT_VIEW", UiUtils.ordinal(this.currentView));
        bundle.putInt("EXTRA_SELECTED_PREMIUM_VARIANT", UiUtils.ordinal(this.selectedPremiumVariant));
        bundle.putBoolean("EXTRA_IS_FROM_INTENT", this.fromIntent);
        bundle.putInt("EXTRA_READER_FROM", UiUtils.ordinal(this.readerFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_CURRENT_PAGE", ((ViewPager2) this.binding.homeLayout.pager).getCurrentItem());
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PROFILE_FROM", UiUtils.ordinal(this.profileFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SUPPORT_PROJECT_FROM", UiUtils.ordinal(this.supportProjectFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_HISTORY_FROM", UiUtils.ordinal(this.searchHistoryFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_BOOK_DETAIL_FROM", UiUtils.ordinal(this.bookDetailFrom));
        // The prices are copied into a new HashMap so the bundle holds a serializable snapshot.
        bundle.putSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PRODUCT_PRICES", new HashMap<>(this.billingManager.prices));
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ComicViewer comicViewer = this.binding.comicViewer;
        ((ComicView) comicViewer.viewBinding.comicView).reload();
        PageRenderer pageRenderer = comicViewer.pageRenderer;
        PageListener listener = pageRenderer.listener;
        // Pages are reloaded only when a page listener is set.
        if (listener != null) {
            Iterable pages = pageRenderer.pages;
            // Holders marked in onStop are first collected into a separate list, so the pages set
            // is not being iterated while loadPage runs.
            ArrayList<ComicPageHolder> pagesToReload = new ArrayList<>();
            for (Object page : pages) {
                if (((ComicPageHolder) page).needsReload) {
                    pagesToReload.add((ComicPageHolder) page);
                }
            }
            for (ComicPageHolder comicPageHolder : pagesToReload) {
                pageRenderer.loadPage(comicPageHolder, comicPageHolder.position, listener);
            }
        }
    }

    @Override
    public final void onStop() {
        ComicViewer comicViewer = this.binding.comicViewer;
        DocumentView comicView = (ComicView) comicViewer.viewBinding.comicView;
        Handler viewHandler = comicView.handler;
        if (viewHandler != null) {
            // Only pending messages with what == 1 are removed from the view handler.
            viewHandler.removeMessages(1);
        }
        comicView.pageCache.recycle();
        RenderWorker renderWorker = comicView.renderWorker;
        if (renderWorker != null) {
            RenderSession session = renderWorker.session;
            if (session != null) {
                // The render session is recycled while holding its own lock.
                synchronized (session) {
                    session.recycle();
                }
            }
        }
        comicView.releaseViews();
        PageRenderer pageRenderer = comicViewer.pageRenderer;
        // For each holder, the load task is cancelled, its bitmap is released and the image is
        // cleared. needsReload tells onStart to load the holder again.
        for (ComicPageHolder comicPageHolder : (LinkedHashSet<ComicPageHolder>) pageRenderer.pages) {
            TaskHandle task = comicPageHolder.task;
            if (task != null) {
                task.cancel(null);
            }
            comicPageHolder.task = null;
            pageRenderer.recycle(comicPageHolder);
            ((PageImageView) comicPageHolder.binding.image).setImageBitmap(null);
            comicPageHolder.needsReload = true;
        }
        super.onStop();
    }

    /**
     * Undoes showLoadingPanel: -1 is SCREEN_ORIENTATION_UNSPECIFIED, which releases the
     * orientation lock. A search runs only when z is true and str is non-null. Otherwise a toast
     * is shown.
     */
    public final void onLoadingFinished(String str, boolean z) {
        setRequestedOrientation(-1);
        ((LinearLayout) this.binding.loadingLayout.root).setVisibility(8);
        switchScreen(2);
        this.binding.progressBar.setVisibility(8);
        if (z && str != null) {
            searchBooks(str);
            return;
        }
        UiUtils.showToast(this, 2131886331, 1);
    }

    /**
     * -1 switches the bar to indeterminate. Any other value sets determinate progress with
     * animation.
     */
    public final void updateProgress(int n) {
        if (n == -1) {
            this.binding.progressBar.setIndeterminate(true);
            return;
        }
        if (this.binding.progressBar.isIndeterminate()) {
            this.binding.progressBar.setIndeterminate(false);
        }
        this.binding.progressBar.setProgressCompat(n, true);
    }

    /**
     * The orientation stays locked until onLoadingFinished releases it.
     */
    public final void showLoadingPanel() {
        AppUtils.lockOrientation(this);
        ((LinearLayout) this.binding.loadingLayout.root).setVisibility(0);
        this.binding.toolbar.title.setText(2131886305);
        this.binding.progressBar.setProgress(0);
        this.binding.progressBar.setVisibility(0);
    }

    /**
     * Returns to the screen recorded in premiumFrom, then resets it to 1 and frees the background
     * bitmap.
     */
    public final void handleNavigationFrom() {
        switch (UiUtils.ordinal(this.premiumFrom)) {
            case 2: {
                refreshStorageState();
                ComicViewer comicViewer = this.binding.comicViewer;
                if (!comicViewer.bookOpened) {
                    comicViewer.openCurrentBook();
                }
            }
            break;
            case 3: {
                hideControls();
                switchScreen(4);
            }
            break;
            case 7: {
                restoreLastBook();
            }
            break;
            case 9: {
                switchScreen(10);
                updateHeaderText();
            }
            break;
            case 16: {
                // With no selected books, case 16 does nothing; it does not fall back to the first
                // screen.
                if (this.bookCollections.selectedBooks.size() != 0) {
                    switchScreen(17);
                    break;
                }
            }
            break;
            default: {
                showFirstScreen();
            }
            break;
        }
        this.premiumFrom = 1;
        ((ImageView) this.binding.premiumLayout.background).setImageBitmap(null);
    }

    /**
     * For intent launches, book state is saved and the book closed before finish. When z is false,
     * a fresh instance is started with the refresh action. Other launches go through the
     * interstitial path instead.
     */
    public final void closeActivity(boolean z) {
        if (this.fromIntent) {
            this.binding.comicViewer.saveBookInfo();
            this.binding.comicViewer.closeBook();
            finish();
            if (!z) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setAction("ru.quavilio.comic_book_magazine_reader_cbr_cbz.REFRESH_ACTIVITY");
                startActivity(intent);
                return;
            }
            return;
        }
        this.adManager.showInterstitialOrRun(this, new MainTask(this, (byte) 7));
    }
}
