/*
 * Runs a single-activity comic reader in which every screen is a panel of one inflated layout, and
 * the int mode in currentView picks the panel that shows. onCreate builds the adapters around the
 * activity-scoped BookCollectionStore, creates the ad loader and wires every view. It then takes
 * one of three start paths: restore a saved bundle, handle a file-opening intent, or run the
 * normal launch sequence. All navigation goes through switchScreen; the *From fields record which
 * mode to return to, and the back handlers read and reset them. Background work runs on the
 * App.bookLoader executor through holder objects whose callbacks are nulled before a replacement
 * starts and again in onDestroy. Switches key on StringFormatter.ordinal(mode) while visibility
 * checks compare raw mode values, so the two numberings must not be mixed.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import ru.quavilio.comic.archive.ComicArchive;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.cover_generator.CoverCropper;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.PageImageView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;
import ru.quavilio.comicviewer.ComicView;

import unnamed.ActionController;
import unnamed.ActivityFunctionRef;
import unnamed.ActivityHolder;
import unnamed.ActivityListener;
import unnamed.ActivityTask;
import unnamed.AdDismissListener;
import unnamed.AdRewardListener;
import unnamed.AppIconManager;
import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundImage;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BindingErrors;
import unnamed.BookCollectionStore;
import unnamed.BookFileAdapter;
import unnamed.BookItemAnimator;
import unnamed.BookListListener;
import unnamed.BookListRunnable;
import unnamed.BookListTask;
import unnamed.BookLoader;
import unnamed.BookmarkAdapter;
import unnamed.BookmarkStore;
import unnamed.CallbackList;
import unnamed.ClickActionListener;
import unnamed.ClickListener;
import unnamed.Closer;
import unnamed.CollectionCheckListener;
import unnamed.CollectionComparator;
import unnamed.CollectionPanel;
import unnamed.CollectionPathsRequest;
import unnamed.CollectionRowBinding;
import unnamed.CollectionSnapshot;
import unnamed.ComicPageHolder;
import unnamed.ComicViewModel;
import unnamed.ComicViewerCallback;
import unnamed.ComparatorAdapter;
import unnamed.ConfirmListener;
import unnamed.ContentType;
import unnamed.ConvertClickListener;
import unnamed.CoverCache;
import unnamed.CoverCacheListener;
import unnamed.CoverCallback;
import unnamed.CoverEntry;
import unnamed.CoverLoadTask;
import unnamed.CoverWorker;
import unnamed.CoverWorkerList;
import unnamed.CreateCollectionListener;
import unnamed.DelayedDialogTask;
import unnamed.DialogClickListener;
import unnamed.DismissClickListener;
import unnamed.DismissListener;
import unnamed.DispatchingClickListener;
import unnamed.DisplayTypeRequest;
import unnamed.DisplayTypeViews;
import unnamed.DocState;
import unnamed.DownloadFolderScanner;
import unnamed.ExecutorHolder;
import unnamed.ToggleRowBinding;
import unnamed.FileCategoryAdapter;
import unnamed.FileExtensions;
import unnamed.FileImporter;
import unnamed.FileOpenState;
import unnamed.FlushTask;
import unnamed.FolderListAdapter;
import unnamed.IconCallback;
import unnamed.InterstitialCallback;
import unnamed.InterstitialLoader;
import unnamed.JsonUtils;
import unnamed.LayoutChangeListener;
import unnamed.ListDisplayModel;
import unnamed.ListState;
import unnamed.MainBinding;
import unnamed.MainListener;
import unnamed.MainTask;
import unnamed.MenuActionListener;
import unnamed.MenuClickListener2;
import unnamed.MenuClickListener3;
import unnamed.NavigationBinding;
import unnamed.OnboardingAdapter;
import unnamed.OnboardingListener;
import unnamed.OpenBookTask;
import unnamed.PageAdapter;
import unnamed.PageChangeCallback;
import unnamed.PageCollector;
import unnamed.PageImageAdapter;
import unnamed.PageLayout;
import unnamed.PagerBinding;
import unnamed.PanelBinding;
import unnamed.PathItemClickListener;
import unnamed.PausableTimer;
import unnamed.PopupHelper;
import unnamed.PopupSortBinding;
import unnamed.PopupTrigger;
import unnamed.PrefSwitchListener;
import unnamed.ProductIds;
import unnamed.ProductType;
import unnamed.RadioGroupListener;
import unnamed.RateClickListener;
import unnamed.ReaderInfoBinding;
import unnamed.ReaderOptionsBinding;
import unnamed.ReaderTabController;
import unnamed.RenderSession;
import unnamed.RenderWorker;
import unnamed.ScrollPanelBinding;
import unnamed.SearchBarListener;
import unnamed.SearchHiddenState;
import unnamed.SearchShownState;
import unnamed.SeekListener;
import unnamed.SelectorHolder;
import unnamed.ServiceSettings;
import unnamed.SessionFlags;
import unnamed.AdCoordinator;
import unnamed.SettingsRefListener;
import unnamed.ShareCardRenderer;
import unnamed.ShareFileTask;
import unnamed.ShareListener;
import unnamed.ShareTask;
import unnamed.SortDirection;
import unnamed.SortDirectionListener;
import unnamed.SortOrder;
import unnamed.TextViewsKt;
import unnamed.StringFormatter;
import unnamed.StringUtils;
import unnamed.SystemHelper;
import unnamed.TabItem;
import unnamed.TabsLayoutBinding;
import unnamed.ThumbnailLoader;
import unnamed.UiUtils;
import unnamed.VersionClickListener;
import unnamed.CoverPictureContract;
import unnamed.FolderPickerContract;
import unnamed.FilePickerContract;

/**
 * The single activity that hosts every screen as a panel. The screen code in currentView decides
 * which panel, toolbar buttons and ads are visible. Its tasks, loaders, billing and ad helpers hold
 * callbacks into this activity, so the lifecycle methods detach those callbacks and attach them
 * again.
 */
public class MainActivity extends BaseActivity {

    /**
     * Copy of the book shown on the details panel (mode 12). openBook(BookFile2) fills it and
     * clearBookDetails empties it. It is saved in the bundle so the details screen can be rebuilt
     * after the activity is recreated.
     */
    public BookFile2 detailBookFile = null;
    /**
     * Collection whose books fill the collection-detail list (mode 15). restoreInstanceState
     * rebuilds that list only when a saved collection is present, and the back handler for that
     * screen sets it to null.
     */
    public BookCollection detailCollection = null;
    /**
     * File-opening intent held back while storage access is missing. checkStorageAccess replays it
     * once access is granted and then sets it to null, so it is handled at most once.
     */
    public Intent pendingIntent = null;

    public static final int SCREEN_MODE = 0;

    /**
     * Buffers loading results that arrive while no host is attached. onPause sets host to null and
     * onResume sets it back; onResume then replays a pending loading panel, progress value or
     * finished path and clears each flag it used.
     */
    public final FileOpenState fileOpener = new FileOpenState();

    {
        // The opener starts with every flag cleared, and a pendingPage of -1 means no page has been
        // stored.
        fileOpener.needsRefresh = false;
        fileOpener.pagePending = false;
        fileOpener.pathPending = false;
        fileOpener.pathFromSearch = false;
        fileOpener.pendingPath = null;
        fileOpener.pendingPage = -1;
    }

    /**
     * Adapter of the new-books list (mode 17), built for the FILES content type.
     * resetLayoutManager rebinds it after a layout change, and restoreInstanceState reapplies a
     * saved search query to it.
     */
    public ReaderTabController bookAdapter;
    /**
     * Holder of the callback for the book load started by loadBook. Its callback is set to null
     * before a new load replaces it and again in onDestroy, so a finished older load cannot reach
     * this activity.
     */
    public ServiceSettings searchTask;
    public MainBinding binding;
    /**
     * Adapter of the collection-detail list. selectedIndex carries the shown collection's id; -1
     * together with an empty list means that no collection is loaded.
     */
    public BookFileAdapter bookAdapter2;
    /**
     * Pager adapter for the main tabs. It owns the per-tab lists for files, recent, favourites and
     * collections, and the search query that each tab applies.
     */
    public FileCategoryAdapter bookService;

    /**
     * currentTitle holds the folder passed to showSearchResults and is saved as the converter
     * directory when the activity is recreated on that screen.
     */
    public String currentTitle = null, currentSubtitle = null;
    /**
     * Текущий режим экрана (3 — просмотр комикса)
     */
    public int currentView = 2;
    /**
     * Import helper whose listener onDestroy detaches before dropping it.
     */
    public FileImporter fileImporter;
    public BookCollectionStore bookCollections;
    /**
     * Each *From field records the mode a screen was opened from. The back handlers switch to that
     * mode, where 1 means the first screen instead, and then reset the field; supportProjectFrom
     * is reset to 2 rather than 1.
     */
    public int premiumFrom = 1, profileFrom = 1, supportProjectFrom = 1, searchHistoryFrom = 1;
    /**
     * Selects the list that a restored search query goes to. In restoreInstanceState its ordinal 1
     * targets the tab pager, 14 the collection list and 16 the new-books list.
     */
    public int searchFrom = 2;
    public int bookDetailFrom = 1;
    /**
     * Re-read from SystemHelper.hasAllFilesAccess in onCreate, onResume and checkStorageAccess.
     * Scanning, intent handling and restoring the last book all branch on it.
     */
    public boolean storageGranted = false;

    /**
     * onResume queries products and purchases only after its client reports ready, and onDestroy
     * ends the connection and drops the client.
     */
    public BillingManager billingManager;

    /**
     * Interstitial loader created in setupDrawerAndTimer. Its nested adManager field is the
     * AdCoordinator for the banner and the rewarded ad, and its counters are saved and restored
     * with the instance state.
     */
    public InterstitialLoader adManager;

    public String searchText;

    public long lastClickTime = 0, lastScrollTime = 0;
    public boolean loadingSearch = true;
    /**
     * True once a file was opened from an external or widget intent. It is mirrored into
     * adManager.networkFailed, makes closeActivity finish without an interstitial and stops
     * onResume from collecting book paths; the refresh action sets it back to false.
     */
    public boolean fromIntent = false;
    public boolean openingFromIntent = false;

    /**
     * Dialog-owning helper. onPause releases it, and onResume attaches menuHelper as its listener
     * and shows its dialog again when it holds one.
     */
    public PageCollector pageCollector;
    /**
     * Main-thread handler for the follow-up task after a coffee reward (onDonationEvent) and for
     * postDelayedAction.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Second main-thread handler, carrying the end-of-reward task (delayedTask) and the delayed
     * review prompt. onDestroy clears every message on it, so neither runs after destruction.
     */
    public final Handler handler2 = new Handler(Looper.getMainLooper());
    /**
     * When true, back on the main tab screen finishes without showing the exit dialog.
     */
    public boolean isRankChecked = false;

    /**
     * Loader holders for background images: coverLoader fetches the custom image at screen size,
     * and coverLoader2 fetches its thumbnail for the options. Each callback is set to null before
     * a replacement starts and in onDestroy.
     */
    public ServiceSettings backupLoader, coverLoader, coverLoader2;
    /**
     * Request id from the last openComic call, saved and restored as an ordinal.
     */
    public int readerFrom = 1;
    /**
     * Plan chosen on the premium screen; setSortMode marks the weekly option for 2, yearly for 3
     * and lifetime for 4. setupViews sets the starting value from the plans already owned.
     */
    public int selectedPremiumVariant = 3;
    /**
     * Set by the first back press on the main screen that shows the exit dialog, so the next back
     * press finishes directly.
     */
    public boolean exitRequested = false;
    /**
     * Отложенное действие; выполняется, если реклама недоступна.
     */
    public Runnable pendingAction = null;

    /**
     * Share task whose activity reference is a WeakReference cleared in onDestroy. Its callback is
     * detached in onPause and set again in onResume.
     */
    public ShareTask shareTask;
    /**
     * Window insets controller that switchScreen uses to hide or show the system bars.
     */
    public WindowInsetsControllerCompat timerHolder;

    public final CollectionPanel bookOpener = new CollectionPanel(new ActivityListener(this));
    /**
     * Cover and scan manager. Its scope runs the cover worker and the scan jobs, job holds the
     * running scan so restartScan can cancel it, and entries backs the files-empty check.
     */
    public final CoverCache filePicker = new CoverCache(this, new CoverCacheListener(this));

    /**
     * Task posted on handler2 for when the rewarded ad-free period ends. setupDrawerAndTimer and
     * onDonationEvent both remove it before posting, so at most one copy is pending.
     */
    public final MainTask delayedTask = new MainTask(this, (byte) 23);
    /**
     * All result launchers are registered while the activity is constructed, because the AndroidX
     * API requires registration before the activity reaches STARTED. Each one routes its result to
     * a ConfirmListener whose byte code selects the handler.
     */
    public final ActivityResultLauncher importDocumentLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ConfirmListener(this, (byte) 11));
    public final ActivityResultLauncher collectionCoverLauncher = registerForActivityResult(new CoverPictureContract(), new ConfirmListener(this, (byte) 12));
    public final ActivityResultLauncher openFileLauncher;

    {
        // The file picker contract gets an initial request with id 0, an empty string and no paths
        // before its launcher is registered.
        FilePickerContract contract = new FilePickerContract();
        contract.request = new CollectionPathsRequest(0, "", Collections.emptyList());
        openFileLauncher = registerForActivityResult(contract, new ConfirmListener(this, (byte) 13));
    }

    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConfirmListener(this, (byte) 14));
    public final ActivityResultLauncher proPurchaseLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ConfirmListener(this, (byte) 15));
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ConfirmListener(this, (byte) 16));
    public final ActivityResultLauncher profileLauncher = registerForActivityResult(new FolderPickerContract((byte) 7), new ConfirmListener(this, (byte) 17));
    public final ActivityResultLauncher backupLauncher = registerForActivityResult(new FolderPickerContract((byte) 7), new ConfirmListener(this, (byte) 18));
    public final ActivityResultLauncher restoreLauncher = registerForActivityResult(new FolderPickerContract((byte) 8), new ConfirmListener(this, (byte) 19));

    public final ActivityResultLauncher importLauncher = registerForActivityResult(new FolderPickerContract((byte) 8), new ConfirmListener(this, (byte) 8));
    public final ActivityResultLauncher pickFolderLauncher = registerForActivityResult(new FolderPickerContract((byte) 8), new ConfirmListener(this, (byte) 9));
    public final ActivityResultLauncher backgroundPictureLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new ConfirmListener(this, (byte) 10));

    /**
     * Back-press callback that onCreate adds to the dispatcher, tied to this activity's lifecycle.
     */
    public final CallbackList startCallback = new CallbackList(this, (byte) 2);
    public final OnboardingListener onboardingCallback = new OnboardingListener(this);
    public final SettingsRefListener statsCallback = new SettingsRefListener(this);
    public final CoverCacheListener menuHelper = new CoverCacheListener(this);
    public final ComicViewerCallback bookSelectionListener = new ComicViewerCallback(this);
    public PanelBinding bookLoader2;
    /**
     * Passed to the exit dialog to set the state of its rate row.
     */
    public boolean rateAvailable;
    public BookListTask bookListTask;
    /**
     * Wall-clock time of the last onPause. onResume uses it to detect a return after 30 minutes or
     * more, then resets it to 0.
     */
    public long pauseTime;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before anything below runs, since every helper and setup step
        // reaches views through it.
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        timerHolder = new WindowInsetsControllerCompat(getWindow(), binding.getRoot());
        // The store comes from an activity-scoped ViewModelProvider, so it survives configuration
        // changes. The three adapters created next all share this one instance.
        bookCollections = new ViewModelProvider(this).get(BookCollectionStore.class);
        bookService = new FileCategoryAdapter(this, bookCollections, statsCallback);
        bookAdapter2 = new BookFileAdapter(this, bookCollections, new BookListListener(this));
        bookAdapter = new ReaderTabController(this, ContentType.FILES, bookCollections, null);
        billingManager = new BillingManager(this, new ActivityFunctionRef(this));
        // The ad loader must exist before restoreInstanceState writes its counters.
        setupDrawerAndTimer();
        setupViews();
        observeViewModels();
        applyBackgroundImage();
        // Read before a start path is chosen, because each path branches on it.
        storageGranted = SystemHelper.hasAllFilesAccess(this);
        // A non-null bundle means the activity is being recreated, and the restore path is taken
        // even when the intent would also qualify.
        if (bundle != null) {
            restoreInstanceState(bundle);
        } else if (isOpenIntent(getIntent())) {
            onStartWithIntent();
        } else {
            handleAppLaunch();
        }
        // Posted to the pager, so it runs after the first layout pass.
        postPagerSetup();
        getOnBackPressedDispatcher().addCallback(this, startCallback);
    }

    // Adds one to the stored counter of every donated product, i times over.
    public static void recordDonationCounts(int i, ArrayList arrayList) {
        // Each product id adds one to its own counter per pass, and the new value is saved at
        // once; ids not listed are ignored. Example: i = 2 with [donate_3_dollars,
        // donate_3_dollars] raises that counter by 4.
        for (int i2 = 0; i2 < i; i2++) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                switch (str) {
                    case "donate_1_5_dollar": {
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
     * Each badge shows its product's count. The title changes to the thank-you text as soon as any
     * counter is above zero.
     */
    public final void updateDonationBadges() {
        setCountBadge(this.binding.supportProject.donate1DollarCount, AppSettings.getInstance().donate1DollarCounter);
        setCountBadge(this.binding.supportProject.donate3DollarsCount, AppSettings.getInstance().donate3DollarsCounter);
        setCountBadge(this.binding.supportProject.donate5DollarsCount, AppSettings.getInstance().donate5DollarsCounter);
        setCountBadge(this.binding.supportProject.donate10DollarsCount, AppSettings.getInstance().donate10DollarsCounter);
        setCountBadge(this.binding.supportProject.donate15DollarsCount, AppSettings.getInstance().donate15DollarsCounter);
        setCountBadge(this.binding.supportProject.donate30DollarsCount, AppSettings.getInstance().donate30DollarsCounter);
        setCountBadge(this.binding.supportProject.donate50DollarsCount, AppSettings.getInstance().donate50DollarsCounter);
        setCountBadge(this.binding.supportProject.donate100DollarsCount, AppSettings.getInstance().donate100DollarsCounter);

        if (AppSettings.getInstance().donate1DollarCounter > 0 ||
                AppSettings.getInstance().donate3DollarsCounter > 0 ||
                AppSettings.getInstance().donate5DollarsCounter > 0 ||
                AppSettings.getInstance().donate10DollarsCounter > 0 ||
                AppSettings.getInstance().donate15DollarsCounter > 0 ||
                AppSettings.getInstance().donate30DollarsCounter > 0 ||
                AppSettings.getInstance().donate50DollarsCounter > 0 ||
                AppSettings.getInstance().donate100DollarsCounter > 0) {
            this.binding.supportProject.supportTitle.setText(R.string.thanks_for_donate);
        } else {
            this.binding.supportProject.supportTitle.setText(R.string.support_us_for);
        }
    }

    /**
     * Lifetime ownership: any one of the three listed product ids counts.
     */
    public static boolean hasProOneTime() {
        ArrayList list = AppSettings.getInstance().boughtSkus;
        return list.contains("pao_pro_one_time") ||
                list.contains("tb_pro_one_time") ||
                list.contains("main_menu_pro_one_time");
    }

    /**
     * Weekly subscription ownership, matched by any of three product ids.
     */
    public static boolean hasProSubWeek() {
        ArrayList list = AppSettings.getInstance().boughtSkus;
        return list.contains("pao_pro_sub_week") ||
                list.contains("tb_pro_sub_week") ||
                list.contains("main_menu_pro_sub_week");
    }

    /**
     * Yearly subscription ownership, matched by any of three product ids.
     */
    public static boolean hasProSubYear() {
        ArrayList list = AppSettings.getInstance().boughtSkus;
        return list.contains("pao_pro_sub_year") ||
                list.contains("tb_pro_sub_year") ||
                list.contains("main_menu_pro_sub_year");
    }

    /**
     * Persists the choice, then applies it app-wide; 2 and 1 are AppCompatDelegate's night-yes and
     * night-no modes.
     */
    public static void setNightMode(boolean z) {
        AppSettings.getInstance().saveBoolean("NIGHT_MODE", z);
        AppCompatDelegate.setDefaultNightMode(z ? 2 : 1);
    }

    public final void restoreInstanceState(Bundle bundle) {
        // Modes were saved as StringFormatter.ordinal values and are mapped back through
        // values(17). The defaults here are ordinals, so a missing key restores whatever mode sits
        // at that index.
        this.currentView = StringFormatter.values(17)[bundle.getInt("EXTRA_CURRENT_VIEW", 1)];
        this.fromIntent = bundle.getBoolean("EXTRA_IS_FROM_INTENT", false);
        this.readerFrom = StringFormatter.values(4)[bundle.getInt("EXTRA_READER_FROM", 0)];
        this.premiumFrom = StringFormatter.values(17)[bundle.getInt("EXTRA_PREMIUM_FROM", 1)];
        this.profileFrom = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PROFILE_FROM", 1)];
        this.supportProjectFrom = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SUPPORT_PROJECT_FROM", 1)];
        this.searchHistoryFrom = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_HISTORY_FROM", 1)];
        this.bookDetailFrom = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_BOOK_DETAIL_FROM", 1)];
        this.searchFrom = StringFormatter.values(17)[bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_FROM", 1)];
        // The ad loader already exists here, because setupDrawerAndTimer ran in onCreate before
        // this method.
        InterstitialLoader ads = this.adManager;
        ads.attemptCount = bundle.getInt("EXTRA_INTERSTITIALS_COUNT", 0);
        ads.lastRequestTime = bundle.getLong("EXTRA_INTERSTITIAL_COOLDOWN", 0L);
        ads.loadingBlocked = bundle.getBoolean("EXTRA_REWARDED_WATCHED", false);
        // networkFailed mirrors fromIntent, as it does in setupDrawerAndTimer and handleIntent.
        this.adManager.networkFailed = this.fromIntent;
        int i = bundle.getInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_CURRENT_PAGE", 0);
        // The saved pager position becomes a content type, which is applied without animation.
        ContentType contentType = ContentType.fromPosition(i);
        ((ViewPager2) this.binding.tabsLayout.viewPager).setCurrentItem(contentType.ordinal(), false);
        ComicViewer comicViewer = this.binding.comicViewer;
        // Android 13 (API 33) and later use the typed getSerializable overload; earlier versions
        // cast the result of the untyped one.
        if (Build.VERSION.SDK_INT >= 33) {
            comicViewer.bookFile = (BookFile2) bundle.getSerializable("EXTRA_CURRENT_BOOK_FILE", BookFile2.class);
        } else {
            comicViewer.bookFile = (BookFile2) bundle.getSerializable("EXTRA_CURRENT_BOOK_FILE");
        }
        comicViewer.currentPage = bundle.getInt("EXTRA_CURRENT_SELECTED_FILE_POS", 0);
        HashMap<String, String> hashMap = Build.VERSION.SDK_INT >= 33 ? (HashMap) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PRODUCT_PRICES", HashMap.class) : (HashMap) bundle.getSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PRODUCT_PRICES");
        // A missing price map becomes an empty one, and labels are rewritten only when prices were
        // saved.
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
        // The collection screen is rebuilt only when a collection was saved. The adapter's query,
        // selection and list are cleared first so no books of another collection show; then the
        // saved collection is set, titled, laid out and loaded.
        if (bookCollection != null) {
            this.detailCollection = null;
            this.bookAdapter2.setQuery("");
            this.bookAdapter2.selectedIndex = -1;
            this.bookAdapter2.submitFiles(Collections.emptyList());
            this.detailCollection = bookCollection;
            updateCollectionTitle();
            initBookList();
            showCollectionBooks();
        }
        // Dispatches on the restored mode's ordinal. In the branches that switch screens, the
        // target mode is the ordinal plus one: ordinal 3 calls switchScreen(4), and ordinal 14
        // calls switchScreen(15).
        switch (StringFormatter.ordinal(this.currentView)) {
            case 1:
                restoreLastBook();
                // Saved search text is reapplied only when search was active and the bar still
                // holds non-empty text. searchFrom picks the list that receives the filter.
                if (bundle.getBoolean("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_IS_SEARCH_ACTIVE", false)) {
                    showSearchPanel();
                    String searchText = this.binding.toolbar.searchPanel.getSearchText();
                    if (!TextUtils.isEmpty(searchText)) {
                        switch (StringFormatter.ordinal(this.searchFrom)) {
                            case 1:
                                this.bookService.applyQuery(contentType, searchText);
                                break;
                            case 14:
                                this.bookAdapter2.setQuery(searchText);
                                break;
                            case 16:
                                this.bookAdapter.setQuery(searchText);
                                break;
                        }
                    }
                }
                break;
            // Ordinal 2 reopens the book the viewer held. refreshStorageState shows the viewer
            // only with storage access, and the permission panel otherwise.
            case 2:
                refreshStorageState();
                this.binding.comicViewer.openCurrentBook();
                break;
            case 3:
                onStartWithIntent();
                hideSearchPanel();
                switchScreen(4);
                break;
            case 4:
                onStartWithIntent();
                hideSearchPanel();
                switchScreen(5);
                // Ordinal 4 rebuilds the filters list with a fresh adapter.
                CoverWorkerList bookCoverAdapter = new CoverWorkerList(new ConfirmListener(this, (byte) 7));
                ((RecyclerView) this.binding.filters.recyclerView).setAdapter(bookCoverAdapter);
                break;
            case 5:
                onStartWithIntent();
                this.binding.comicViewer.openCurrentBook();
                updateBookmarksVisibility();
                break;
            case 7:
                switchScreen(8);
                ((ViewPager2) this.binding.onboarding.viewPager).setAdapter(new OnboardingAdapter(this));
                break;
            case 8:
                if (this.premiumFrom != 8) onStartWithIntent();
                loadBookList();
                break;
            case 9:
                switchScreen(10);
                updateRankView();
                updateHeaderText();
                break;
            case 10:
                onStartWithIntent();
                // Ordinal 10 rebuilds the converter list from the saved directory and selected
                // pages; the page list also uses the typed overload on API 33 and later.
                showSearchResults(bundle.getString("EXTRA_EXTRACTED_COMIC_DIR", null), Build.VERSION.SDK_INT >= 33 ? (List) bundle.getSerializable("EXTRA_EXTRACTED_COMIC_SELECTED_PAGES", ArrayList.class) : (List) bundle.getSerializable("EXTRA_EXTRACTED_COMIC_SELECTED_PAGES"));
                break;
            case 11:
                onStartWithIntent();
                // Ordinal 11 reopens the details panel only when a detail book was saved.
                if (this.detailBookFile != null) {
                    switchScreen(12);
                    openBook(this.detailBookFile);
                }
                break;
            case 12:
                onStartWithIntent();
                if (this.currentView == 2) {
                    showSearchPanel();
                    openMode13();
                }
                break;
            case 13:
                onStartWithIntent();
                openMode14();
                break;
            case 14:
                onStartWithIntent();
                // Ordinal 14 reopens the collection screen only if the collection was restored
                // above. It then reapplies a non-empty saved query to the collection list.
                if (this.detailCollection != null) {
                    switchScreen(15);
                    if (bundle.getBoolean("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_IS_SEARCH_ACTIVE", false)) {
                        showSearchPanel();
                        String searchText2 = this.binding.toolbar.searchPanel.getSearchText();
                        if (!TextUtils.isEmpty(searchText2)) {
                            this.bookAdapter2.setQuery(searchText2);
                        }
                    }
                }
                break;
            // Any other ordinal falls back to restoring the last opened book.
            default:
                restoreLastBook();
                break;
        }
    }

    /**
     * Recognises five actions that carry a file or a refresh request. An intent with no action
     * never qualifies.
     */
    public static boolean isOpenIntent(Intent intent) {
        String action = intent.getAction();
        return action != null && (action.equals(Intent.ACTION_VIEW) || action.equals("ru.quavilio.basicpdfviewerreader.ACTION_OPEN_FILE") || action.equals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_COMIC") || action.equals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_LIST_COMIC") || action.equals("ru.quavilio.comic_book_magazine_reader_cbr_cbz.REFRESH_ACTIVITY"));
    }

    /**
     * A selected view grows to 1.25x with an overshoot, and a deselected view returns to 1.0x,
     * over 250 ms.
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
     * With auto-scan on and an empty library, a full scan runs instead. Otherwise each stored book
     * becomes a (sha1, first path) entry, and the cover worker is launched on the IO dispatcher in
     * the cover cache's scope.
     */
    public final void collectBookPaths() {
        if (AppSettings.getInstance().fileScanAutorun && bookCollections.primaryBooks.isEmpty()) {
            restartScan();
            return;
        }

        BookCollectionStore bookCollectionStore = bookCollections;
        // The loop works on a new list built from the store, so later changes to the store do not
        // affect it.
        List<BookFile2> storedBooks = new ArrayList(bookCollectionStore.primaryBooks);

        CoverCache coverCache = this.filePicker;
        // Nothing is launched for an empty library.
        if (storedBooks.isEmpty()) return;
        ArrayList<CoverEntry> pendingEntries = new ArrayList<CoverEntry>(CollectionsKt.collectionSizeOrDefault(storedBooks, 10));

        // requireNonNull throws if a stored book lacks a SHA-1 or a first path, so every stored
        // book must have both.
        for (BookFile2 book : storedBooks) {
            pendingEntries.add(new CoverEntry(
                    Objects.requireNonNull(book.getSha1()),
                    Objects.requireNonNull(book.getFirstPath()))
            );
        }
        CoroutineScope mainScope = coverCache.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        BuildersKt.launch(
                mainScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoverWorker(pendingEntries, coverCache, (byte) 2));
    }

    /**
     * Handles three kinds of background. EMPTY_IMAGE paints the saved colour, CUSTOM_IMAGE loads
     * the user's file in the background, and every other value picks a bundled drawable.
     */
    public final void applyBackgroundImage() {
        BackgroundImage backgroundImage = AppSettings.getInstance().backgroundImage;
        if (backgroundImage == BackgroundImage.EMPTY_IMAGE) {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.FIT_XY);
            int color = AppSettings.getInstance().appBackgroundColor;
            // A 64x64 bitmap filled with one colour is enough, because FIT_XY stretches it over
            // the whole view.
            Bitmap createColorBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            new Canvas(createColorBitmap).drawColor(color);
            ((ImageView) binding.background.imageView).setImageBitmap(createColorBitmap);
            return;
        }
        if (backgroundImage == BackgroundImage.CUSTOM_IMAGE) {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The previous custom load's callback is detached first, so a slower earlier load
            // cannot overwrite the image from this one.
            ServiceSettings customBackgroundLoader = this.coverLoader;
            if (customBackgroundLoader != null) {
                customBackgroundLoader.callback = null;
                this.coverLoader = null;
            }
            BookLoader bookLoader = App.bookLoader;
            DisplayTypeRequest displayTypeRequest = new DisplayTypeRequest(this, (byte) 6);
            ServiceSettings matchResultHolder = new ServiceSettings(bookLoader, displayTypeRequest);
            this.coverLoader = matchResultHolder;
            // The custom image is decoded at screen size on the book loader's executor, and the
            // DisplayTypeRequest callback receives the result.
            int screenWidth = UiUtils.getScreenWidth();
            int screenHeight = UiUtils.getScreenHeight();
            ThumbnailLoader bitmapTask = new ThumbnailLoader(matchResultHolder, screenWidth, screenHeight);
            ((ExecutorHolder) bookLoader.executorHolder).executor.execute(bitmapTask);
            return;
        }
        // Scale type for bundled images: the default image is fitted inside the view; the others
        // are centre-cropped in landscape (orientation 2) and stretched in portrait.
        if (backgroundImage == BackgroundImage.DEFAULT_IMAGE) {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (getResources().getConfiguration().orientation == 2) {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.FIT_XY);
        }
        ImageView imageView = (ImageView) binding.background.imageView;
        Resources resources = getResources();
        int backgroundResId;
        // Each built-in background has its own drawable
        switch (backgroundImage.ordinal()) {
            case 0:
            case 12:
            case 13:
                backgroundResId = 2131165349;
                break;
            case 1:
                backgroundResId = 2131165338;
                break;
            case 2:
                backgroundResId = 2131165341;
                break;
            case 3:
                backgroundResId = 2131165342;
                break;
            case 4:
                backgroundResId = 2131165343;
                break;
            case 5:
                backgroundResId = 2131165344;
                break;
            case 6:
                backgroundResId = 2131165345;
                break;
            case 7:
                backgroundResId = 2131165346;
                break;
            case 8:
                backgroundResId = 2131165347;
                break;
            case 9:
                backgroundResId = 2131165348;
                break;
            case 10:
                backgroundResId = 2131165339;
                break;
            case 11:
                backgroundResId = 2131165340;
                break;
            // An ordinal outside 0..13 throws, so every BackgroundImage constant that reaches this
            // switch must have a case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, backgroundResId, getTheme()));
    }

    /**
     * Runs once, because FIRST_RUN is saved as false at the end whatever happened. On that first
     * run, if there are no directory filters yet, the top-level Android folder of external storage
     * is added to the filters.
     */
    public final void addAndroidFolderOnFirstRun() {
        if (!AppSettings.getInstance().preferences.getBoolean("FIRST_RUN", true)) {
            return;
        }
        if (new ArrayList(AppSettings.getInstance().dirFilterList).isEmpty()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                // listFiles returns null when the directory cannot be read, and in that case
                // nothing is added.
                File[] files = externalStorageDirectory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory() && file.getName().equals("Android")) {
                            String absolutePath = file.getAbsolutePath();
                            AppSettings preferences = AppSettings.getInstance();
                            ArrayList dirFilterList = preferences.dirFilterList;
                            // The path is added only if it is missing, and then the list is saved.
                            if (!dirFilterList.contains(absolutePath)) {
                                dirFilterList.add(absolutePath);
                                preferences.saveDirFilterList();
                            }
                            // If the filters panel (mode 5) is showing, its adapter gets the new
                            // row directly at the index where the path ended up.
                            if (this.currentView == 5 && ((RecyclerView) binding.filters.recyclerView).getAdapter() != null) {
                                CoverWorkerList fileListAdapter = (CoverWorkerList) ((RecyclerView) binding.filters.recyclerView).getAdapter();
                                ArrayList items = fileListAdapter.items;
                                items.add(absolutePath);
                                int indexOf = items.indexOf(absolutePath);
                                fileListAdapter.notifyItemRangeInserted(indexOf, 1);
                            }
                            // The tabs are refreshed so the new filter applies, and the loop stops
                            // after the first matching folder.
                            this.bookService.refreshAll();
                            break;
                        }
                    }
                }
            }
        }
        AppSettings.getInstance().saveBoolean("FIRST_RUN", Boolean.FALSE);
    }

    /**
     * Draws a 1080x1350 share card with the reader and patron ranks and saves it through
     * ShareCardRenderer. It then sends the image through a chooser with a text built from the same
     * two counts.
     */
    public final void shareStatsImage() {
        ShareCardRenderer shareCardRenderer = new ShareCardRenderer(this);
        int size = AppSettings.getInstance().openedComics.size();
        int patronCoffeeCount = AppSettings.getInstance().getPatronCoffeeCount();
        Rank rank = Rank.READER;
        Rank rank2 = Rank.PATRON;
        Rank.Companion companion = Rank.Companion;
        // Level, name and icon come from the opened-comics count for the reader rank and from the
        // coffee count for the patron rank.
        int level = companion.level(rank, size);
        String name = companion.name(rank, this, level);
        int icon = companion.icon(rank, level);
        int level2 = companion.level(rank2, patronCoffeeCount);
        String name2 = companion.name(rank2, this, level2);
        int icon2 = companion.icon(rank2, level2);
        Bitmap createBitmap = Bitmap.createBitmap(1080, 1350, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        RectF rectF = new RectF(0.0f, 0.0f, 1080.0f, 1350.0f);
        Path path = new Path();
        // Rounded corners of radius 48 come from clipping every later draw to this path.
        path.addRoundRect(rectF, 48.0f, 48.0f, Path.Direction.CCW);
        canvas.clipPath(path);
        canvas.drawColor(-1804);
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.share_background);
        canvas.drawBitmap(decodeResource, null, new Rect(0, 0, 1080, 1350), null);
        // Each decoded drawable bitmap is recycled right after it is drawn, to free its memory.
        decodeResource.recycle();
        RectF rectF2 = new RectF(128.0f, 72.0f, 952.0f, 260.0f);
        ShareCardRenderer.drawRoundedFrame(canvas, rectF2, -16777216);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.share_comic_book);
        RectF rectF3 = new RectF(rectF2.left, rectF2.top, rectF2.left + 188.0f, rectF2.top + 188.0f);
        canvas.drawBitmap(decodeResource2, null, rectF3, null);
        decodeResource2.recycle();
        String string = getString(R.string.share_comics_read);
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-16777216);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(56.0f);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // x is the midpoint between 32 px right of the icon and 32 px inside the frame: the icon's
        // right edge is 128 + 188 = 316, so x = (920 + 348) / 2 = 634. y moves the frame centre by
        // half of descent + ascent, which centres the text vertically.
        canvas.drawText(string, (rectF2.right - 32.0f + (rectF3.right + 32.0f)) / 2.0f, rectF2.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
        String string2 = getString(R.string.share_read);
        shareCardRenderer.drawPageCard(canvas, 360.0f, 740.0f, -12813700, size, string2, name, icon);
        String string3 = getString(R.string.share_donated);
        shareCardRenderer.drawPageCard(canvas, 840.0f, 1220.0f, -3445217, patronCoffeeCount, string3, name2, icon2);
        TextPaint textPaint2 = new TextPaint(1);
        textPaint2.setColor(-16777216);
        textPaint2.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setTextSize(34.0f);
        canvas.drawText("comics-reader.example", 540.0f, 1290.0f, textPaint2);

        Uri c;
        // The bitmap is recycled in finally, after shareBitmap has returned or failed, so it is
        // freed on both paths. An IOException shows a toast and stops the share.
        try {
            c = shareCardRenderer.shareBitmap(createBitmap);
        } catch (IOException e) {
            Toast.makeText(this, R.string.share_story_unavailable_app, Toast.LENGTH_LONG).show();
            return;
        } finally {
            createBitmap.recycle();
        }
        String string4 = getString(R.string.share_stats_template, "#ComicBookReader", Integer.valueOf(size), Integer.valueOf(patronCoffeeCount),
                "ru.quavilio.comic_book_magazine_reader_cbr_cbz");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", c);
        intent.putExtra("android.intent.extra.TEXT", string4);
        // The URI also goes into ClipData, and flag 1 (FLAG_GRANT_READ_URI_PERMISSION) is set on
        // both intents so the receiving app may read the image.
        intent.setClipData(ClipData.newRawUri(null, c));
        intent.addFlags(1);
        try {
            Intent createChooser = Intent.createChooser(intent, getString(R.string.share));
            createChooser.addFlags(1);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK. When no app can handle the chooser, the same
            // toast shows as for a failed write.
            createChooser.addFlags(268435456);
            startActivity(createChooser);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.share_story_unavailable_app, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from onNewIntent. With storage access the intent is handled at once. Otherwise it is
     * kept in pendingIntent and access is requested: through a confirmation dialog on Android 11
     * (API 30) and later, or through the runtime permission request before that.
     */
    public final void handleIncomingIntent() {
        if (isOpenIntent(getIntent())) {
            if (this.storageGranted) {
                handleIntent(getIntent());
                return;
            }
            this.pendingIntent = getIntent();
            if (Build.VERSION.SDK_INT >= 30) {
                ActionController.getInstance().showConfirmDialog(this, this.permissionLauncher, this.settingsLauncher);
                return;
            }
            SystemHelper.requestStoragePermission(this, this.permissionLauncher, this.settingsLauncher, true);
        }
    }

    /**
     * Opens the bookmarks panel (mode 6). A fresh adapter is set only when the open book has a
     * bookmark entry; with no adapter or no rows, the empty view shows instead of the list.
     */
    public final void updateBookmarksVisibility() {
        switchScreen(6);
        int currentBookmarksIndex = binding.comicViewer.getCurrentBookmarksIndex();
        if (currentBookmarksIndex != -1) {
            Bookmark bookmark = BookmarkStore.getInstance().getBookmark(currentBookmarksIndex);
            BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(bookmark.getBookmarkList(), new ActivityHolder(this));
            ((RecyclerView) binding.bookmarks.recyclerView).setAdapter(bookmarkAdapter);
        }
        if (((RecyclerView) binding.bookmarks.recyclerView).getAdapter() == null || ((RecyclerView) binding.bookmarks.recyclerView).getAdapter().getItemCount() <= 0) {
            ((RecyclerView) binding.bookmarks.recyclerView).setVisibility(View.GONE);
            ((ConstraintLayout) ((NavigationBinding) binding.bookmarks.emptyView).root).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.bookmarks.recyclerView).setVisibility(View.VISIBLE);
            ((ConstraintLayout) ((NavigationBinding) binding.bookmarks.emptyView).root).setVisibility(View.GONE);
        }
    }

    /**
     * On first launch with onboarding enabled, onboarding (mode 8) shows and the method stops, so
     * the launch counter counts only the launches after that.
     */
    public final void handleAppLaunch() {
        if (AppSettings.getInstance().preferences.getBoolean("PREF_SHOW_ONBOARDING", true)) {
            switchScreen(8);
            ((ViewPager2) binding.onboarding.viewPager).setAdapter(new OnboardingAdapter(this));
            return;
        }
        restoreLastBook();
        AppSettings launchPreferences = AppSettings.getInstance();
        // Every tenth launch (counter 10, 20, ...) shows an offer. Without pro it is the premium
        // screen; with pro it is the support screen, but only if nothing was ever donated and that
        // screen was shown fewer than twice.
        launchPreferences.saveInt(++launchPreferences.launchCounter, "PREF_APP_LAUNCH_COUNTER");
        if (AppSettings.getInstance().launchCounter % 10 == 0) {
            if (!AppSettings.getInstance().proActivated) {
                loadBookList();
                return;
            }
            if (AppSettings.getInstance().donate1DollarCounter == 0 && AppSettings.getInstance().donate3DollarsCounter == 0 && AppSettings.getInstance().donate5DollarsCounter == 0 && AppSettings.getInstance().donate10DollarsCounter == 0 && AppSettings.getInstance().donate15DollarsCounter == 0 && AppSettings.getInstance().donate30DollarsCounter == 0
                    && AppSettings.getInstance().donate50DollarsCounter == 0 && AppSettings.getInstance().donate100DollarsCounter == 0 && AppSettings.getInstance().supportProjectShowCount < 2) {
                openMode14();
                AppSettings supportPreferences = AppSettings.getInstance();
                supportPreferences.saveInt(++supportPreferences.supportProjectShowCount, "PREF_SUPPORT_PROJECT_SHOW_COUNT");
            }
        }
    }

    /**
     * With storage access this closes search and shows the comic viewer (mode 3). Without it, the
     * permission panel (mode 7) shows with an info message.
     */
    public final void refreshStorageState() {
        if (this.storageGranted) {
            hideSearchPanel();
            switchScreen(3);
        } else {
            showInfoMessage(R.string.empty_need_permissions);
            switchScreen(7);
        }
    }

    /**
     * With storage access it shows the tab screen (mode 2), handles the launching intent if it
     * opens something, then runs the first-run folder step and cover collection. Without access it
     * keeps the intent, shows the permission panel and requests access as handleIncomingIntent
     * does.
     */
    public final void onStartWithIntent() {
        if (this.storageGranted) {
            switchScreen(2);
            if (isOpenIntent(getIntent())) {
                handleIntent(getIntent());
            }
            addAndroidFolderOnFirstRun();
            collectBookPaths();
            return;
        }
        if (isOpenIntent(getIntent())) {
            this.pendingIntent = getIntent();
        }
        switchScreen(7);
        if (Build.VERSION.SDK_INT >= 30) {
            ActionController.getInstance().showConfirmDialog(this, this.permissionLauncher, this.settingsLauncher);
            return;
        }
        SystemHelper.requestStoragePermission(this, this.permissionLauncher, this.settingsLauncher, true);
    }

    /**
     * Shows a name dialog for a new collection, prefilled with a free default name.
     * CreateCollectionListener receives the path and flag to use when Save is pressed.
     */
    public final void showNewCollectionDialog(String str, boolean z) {
        NavigationBinding confirmBinding = NavigationBinding.inflate(getLayoutInflater());
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LinearLayout rootView = (LinearLayout) confirmBinding.root;
        dialogBuilder.setView(rootView);
        AlertDialog dialog = dialogBuilder.show();

        ((TextView) confirmBinding.titleView).setText(R.string.menu_add_collection);
        TextView saveButton = (TextView) confirmBinding.positiveButton;
        saveButton.setText(R.string.save_label);
        String baseName = getString(R.string.default_new_collection_name);
        BookCollectionStore bookCollectionStore = this.bookCollections;
        String newCollectionName = baseName + " 1";
        ArrayList collections = bookCollectionStore.bookCollections;
        // One pass can raise the number to a name that was checked earlier in the list, so passes
        // repeat until one changes nothing. Example with base name X and names [X 2, X 1]: pass
        // one gives X 2, pass two gives X 3, and pass three confirms X 3.
        int i = 1;
        String checkedName;
        // Bump the number while the suggested name is already taken
        do {
            checkedName = newCollectionName;
        for (Object item : collections) {
            if (((BookCollection) item).getName().equals(newCollectionName)) {
                i++;
                newCollectionName = baseName + " " + i;
            }
        }
        } while (!newCollectionName.equals(checkedName));
        ((EditText) confirmBinding.inputField).setText(newCollectionName);

        ((TextView) confirmBinding.negativeButton).setOnClickListener(new DismissClickListener(dialog, (byte) 2));
        saveButton.setOnClickListener(new CreateCollectionListener(this, confirmBinding, str, z, dialog));
    }

    /**
     * Shows the tab screen (mode 2) with storage access, and the permission panel (mode 7) without
     * it.
     */
    public final void showFirstScreen() {
        if (this.storageGranted) {
            switchScreen(2);
            return;
        }
        switchScreen(7);
    }

    /**
     * Opens the converter panel (mode 11) for the given folder and pages, shows a search icon, and
     * sets the subtitle to the adapter's page count.
     */
    public final void showSearchResults(String query, List items) {
        hideSearchPanel();
        switchScreen(11);
        currentTitle = query;
        binding.toolbar.iconView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.baseline_search_24, getTheme()));
        loadingSearch = true;
        Object[] args = new Object[1];
        PageImageAdapter pageAdapter = new PageImageAdapter(query, items, new DisplayTypeRequest(this, (byte) 0));
        ((RecyclerView) binding.converterPanel.pagesList).setAdapter(pageAdapter);
        TextView subtitleView = binding.toolbar.subtitleView;
        args[0] = pageAdapter.getItems().size();
        subtitleView.setText(getString(R.string.page_count, args));
    }

    /**
     * Acts only on the tab screen. The empty-state panel shows while isFilesEmptyMessageShown
     * holds, and is hidden otherwise.
     */
    public final void toggleInfoPanel() {
        if (this.currentView != 2) {
            return;
        }
        if (isFilesEmptyMessageShown()) {
            InfoPanel infoPanel = (InfoPanel) binding.tabsLayout.emptyPanel;
            infoPanel.showIfHidden();
        } else {
            InfoPanel infoPanel2 = (InfoPanel) binding.tabsLayout.emptyPanel;
            infoPanel2.hide(true);
        }
    }

    public final void showInfoMessage(int resId) {
        showInfoPanelMessage(getString(resId));
    }

    public final void updateListVisibility() {
        RecyclerView.Adapter adapter = ((RecyclerView) binding.searchHistory.list).getAdapter();
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
        // shows.
        if (adapter == null || adapter.getItemCount() <= 0) {
            ((RecyclerView) binding.searchHistory.list).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) ((NavigationBinding) binding.searchHistory.emptyView).root).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.searchHistory.list).setVisibility(View.VISIBLE);
            ((ConstraintLayout) ((NavigationBinding) binding.searchHistory.emptyView).root).setVisibility(View.INVISIBLE);
        }
    }

    public final void showInfoPanelMessage(String message) {
        // The message stays up for 3000 ms.
        binding.infoPanel.show(message, 3000L, null, null);
    }

    /**
     * Returns the details panel to its blank state. openBook(BookFile2) calls this first, so no
     * text, cover or path row of the previous book remains.
     */
    public final void clearBookDetails() {
        detailBookFile = null;
        ((CircularProgressIndicator) binding.bookDetail.progressIndicator).setVisibility(View.GONE);
        ((TextView) binding.bookDetail.filenameText).setText("");
        ((TextView) binding.bookDetail.descriptionView).setText("");
        ((TextView) binding.bookDetail.pathText).setText("");
        ((TextView) binding.bookDetail.infoText).setText("");
        ((ImageView) binding.bookDetail.iconView).setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.baseline_description_24, getTheme()));
        ((ImageView) binding.bookDetail.coverView).setImageBitmap(null);
        ((LinearLayout) binding.bookDetail.pathsContainer).setVisibility(View.VISIBLE);
        ((TextView) binding.bookDetail.hintView).setVisibility(View.VISIBLE);
        ((TextView) binding.bookDetail.descriptionView).setVisibility(View.GONE);
        ((LinearLayout) binding.bookDetail.pathsContainer).removeAllViews();
        binding.toolbar.titleLayout.setOnClickListener(null);
    }

    /**
     * Skipped while finishing and on the screens that isSpecialScreen lists. Otherwise the ad
     * loader decides whether an interstitial shows before the popup trigger runs.
     */
    public final void requestReviewIfAllowed() {
        if (isFinishing() || isSpecialScreen()) {
            return;
        }
        adManager.showInterstitialOrRun(this, new PopupTrigger((byte) 4));
    }

    /**
     * Closes search and clears the query on the current tab.
     */
    public final void loadCurrentBook() {
        hideSearchPanel();
        FileCategoryAdapter mainScreenState = this.bookService;
        ContentType currentTab = getCurrentContentType();
        mainScreenState.applyQuery(currentTab, "");
    }

    public final void showBottomBar() {
        ((ConstraintLayout) binding.bottomBar.root).setVisibility(View.VISIBLE);
    }

    /**
     * Opens the premium screen (mode 9) and remembers where it came from. It fills prices from the
     * last loaded values and loads its artwork in the background.
     */
    public final void loadBookList() {
        premiumFrom = currentView;
        switchScreen(9);
        BillingManager manager = this.billingManager;
        manager.loadPrices();
        applyPriceLabels(manager.prices);
        new DisplayTypeViews(getResources(), App.bookLoader, new DisplayTypeRequest(this, (byte) 1)).loadImage(2131165719);
    }

    /**
     * With debugPurchases set, nothing is reset. Otherwise owned products and the pro flag are
     * cleared and saved, and a custom background falls back to the default and is redrawn. Plan
     * icons and pro styling are refreshed last.
     */
    public final void resetPurchaseState() {
        if (AppSettings.getInstance().debugPurchases) {
            return;
        }
        AppSettings skuPreferences = AppSettings.getInstance();
        skuPreferences.boughtSkus.clear();
        skuPreferences.saveBoughtSkus();
        AppSettings proPreferences = AppSettings.getInstance();
        proPreferences.proActivated = false;
        proPreferences.saveBoolean("PREF_PRO_ACTIVATED", Boolean.FALSE);
        if (BackgroundImage.isCustomBackground(AppSettings.getInstance().backgroundImage)) {
            AppSettings backgroundPreferences = AppSettings.getInstance();
            backgroundPreferences.backgroundImage = BackgroundImage.DEFAULT_IMAGE;
            // Id 0 is written together with DEFAULT_IMAGE.
            backgroundPreferences.saveInt(0, "PREF_APP_BACKGROUND_IMAGE");
            applyBackgroundImage();
        }
        updateFilterIcons();
        applyPremiumStyle();
    }

	public final void openMode10() {
		hideSearchPanel();
		// Records the mode to return to; handleBack reads profileFrom and then resets it to 1.
		profileFrom = currentView;
		switchScreen(10);
		updateRankView();
		updateHeaderText();
	}

	public final void addBookmark() {
		// As in removeBookmark, -1 means the open book has no bookmark entry and nothing changes.
		// Otherwise the shown page is added and the whole bookmark list is written back.
		ComicViewer viewer = binding.comicViewer;
		int currentBookmarksIndex = viewer.getCurrentBookmarksIndex();
		if (currentBookmarksIndex != -1) {
			BookmarkStore store = BookmarkStore.getInstance();
			Bookmark bookmark = store.getBookmark(currentBookmarksIndex);
			if (bookmark != null) {
				bookmark.addBookmark(viewer.pageIndex);
				AppSettings.getInstance().saveString("BOOKMARKS_LIST", JsonUtils.toJson(store.bookmarks));
			}
			((ImageView) viewer.binding.bookmarkIcon).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Removes the page id from the open book's bookmarks and saves the list. On the reader (mode
	 * 3) a snackbar confirms it; on the bookmarks panel (mode 6) matching rows are removed, and
	 * the empty view shows when none are left.
	 */
	public final void removeBookmark(int id) {
		int currentBookmarksIndex = binding.comicViewer.getCurrentBookmarksIndex();
		if (currentBookmarksIndex != -1) {
			BookmarkStore store = BookmarkStore.getInstance();
			Bookmark bookmark = store.getBookmark(currentBookmarksIndex);
			if (bookmark != null) {
				bookmark.removeBookmark(id);
				AppSettings.getInstance().saveString("BOOKMARKS_LIST", JsonUtils.toJson(store.bookmarks));
			}
			((ImageView) binding.comicViewer.binding.bookmarkIcon).setVisibility(View.GONE);
			if (currentView == 3) {
				Snackbar.make(binding.contentRoot, 2131886152, 0).show();
			}
			if (currentView == 6 && ((RecyclerView) binding.bookmarks.recyclerView).getAdapter() != null) {
				BookmarkAdapter adapter = (BookmarkAdapter) ((RecyclerView) binding.bookmarks.recyclerView).getAdapter();
				ArrayList items = adapter.items;
				// The iterator allows removal during the loop. indexOf is read before the removal,
				// so the adapter is notified at the row's old position, and every row with the id
				// is removed.
				Iterator iterator = items.iterator();
				while (iterator.hasNext()) {
					Bookmark.BookmarkData data = (Bookmark.BookmarkData) iterator.next();
					if (data.getId() == id) {
						int indexOf = items.indexOf(data);
						iterator.remove();
						adapter.notifyItemRangeRemoved(indexOf, 1);
					}
				}
				int count = ((RecyclerView) binding.bookmarks.recyclerView).getAdapter().getItemCount();
				if (count > 0) {
					((RecyclerView) binding.bookmarks.recyclerView).setVisibility(View.VISIBLE);
					((ConstraintLayout) ((NavigationBinding) binding.bookmarks.emptyView).root)
							.setVisibility(View.GONE);
					return;
				}
				((RecyclerView) binding.bookmarks.recyclerView).setVisibility(View.GONE);
				((ConstraintLayout) ((NavigationBinding) binding.bookmarks.emptyView).root)
						.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Opens the search history panel (mode 13) with a fresh adapter, and shows the empty view when
	 * it has no rows.
	 */
	public final void openMode13() {
		searchHistoryFrom = currentView;
		switchScreen(13);
		FolderListAdapter adapter = new FolderListAdapter(new ConfirmListener(this, (byte) 22));
		((RecyclerView) binding.searchHistory.list).setAdapter(adapter);
		updateListVisibility();
	}

	/**
	 * Available only with pro. Any open dialog is dismissed first, and a book with an empty first
	 * path gets no dialog.
	 */
	public final void showConvertDialog(BookFile2 file) {
		if (AppSettings.getInstance().proActivated) {
			ActionController dialogs = ActionController.getInstance();
			dialogs.dismissDialog(this);
			String filename = file.getFilename();
			String firstPath = file.getFirstPath();
			if (TextUtils.isEmpty(firstPath)) {
				return;
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			Object[] args = new Object[1];
			View view = LayoutInflater.from(this).inflate(2131492938, null, false);
			builder.setView(view);
			RadioGroup group = (RadioGroup) view.findViewById(2131297000);
			LinearLayout optionsLayout = (LinearLayout) view.findViewById(2131296996);
			SeekBar qualityBar = (SeekBar) view.findViewById(2131297020);
			TextView qualityText = (TextView) view.findViewById(2131297315);
			View okButton = (TextView) view.findViewById(2131297217);
			View cancelButton = (TextView) view.findViewById(2131297215);
			// The quality label is filled from the bar's starting progress, so a progress of 80
			// puts "80%" into the template; the SeekListener keeps it current after that.
			args[0] = qualityBar.getProgress() + "%";
			qualityText.setText(getString(2131886210, args));
			qualityBar.setOnSeekBarChangeListener(new SeekListener(qualityText, (byte) 1));
			group.setOnCheckedChangeListener(new RadioGroupListener(optionsLayout, (byte) 2));
			cancelButton.setOnClickListener(new DismissClickListener(dialogs, (byte) 9));
			okButton.setOnClickListener(new ConvertClickListener(dialogs, group, qualityBar, filename, firstPath));
			dialogs.showCenteredDialog(this, builder);
			return;
		}
		// feature is only available with premium
		ActionController.getInstance().showMessageDialog(this, 2131886592, 2131886591, 2131165527);
	}

	/**
	 * Opens search. The title bar hides, the panel fades and slides in if it is not visible yet,
	 * and paging, pull-to-refresh, tabs and the sidebar are disabled or hidden; hideSearchPanel
	 * reverses each step.
	 */
	public final void showSearchPanel() {
		binding.toolbar.titleBar.setVisibility(View.GONE);
		View panel = binding.toolbar.searchPanel;
		int visibility = panel.getVisibility();
		if (visibility != View.VISIBLE) {
			// Any running animation on the panel is cancelled first, so it cannot run against the
			// new one.
			panel.animate().cancel();
			panel.setVisibility(View.VISIBLE);
			panel.setAlpha(0.0F);
			float height = panel.getHeight();
			// slide in from above, using a fallback offset before the panel is laid out
			panel.setTranslationY(-(height > 0.0F ? height : 120.0F));
			panel.animate().alpha(1.0F).translationY(0.0F).setDuration(280L)
					.setInterpolator(new DecelerateInterpolator()).start();
		}
		((ViewPager2) binding.tabsLayout.viewPager).setUserInputEnabled(false);
		FileCategoryAdapter controller = bookService;
		ContentType contentType = getCurrentContentType();
		// The current page is told that search is shown through a payload, so only that item
		// rebinds.
		controller.notifyItemChanged(contentType.ordinal(), SearchShownState.INSTANCE);
		((SwipeRefreshLayout) binding.tabsLayout.swipeRefresh).setEnabled(false);
		((MainTabsView) binding.tabsLayout.tabs).setEnabled(false);
		// Tablets (600 dp and wider) use the scroll sidebar, and phones use the frame sidebar.
		boolean tablet = Closer.screenWidthDp >= 600;
		TabsLayoutBinding tabsLayout = binding.tabsLayout;
		(tablet ? (ScrollView) tabsLayout.tabletSidebar : (FrameLayout) tabsLayout.phoneSidebar)
				.setVisibility(View.GONE);
		// Runs after the panel is laid out.
		binding.toolbar.searchPanel.post(new MainTask(this, (byte) 6));
	}

	public final ContentType getCurrentContentType() {
		int itemPos = ((ViewPager2) binding.tabsLayout.viewPager).getCurrentItem();
		return ContentType.fromPosition(itemPos);
	}

	/**
	 * Opens the support screen (mode 14) and remembers the mode it came from. It fills donation
	 * prices and loads two images in the background.
	 */
	public final void openMode14() {
		hideSearchPanel();
		supportProjectFrom = currentView;
		switchScreen(14);
		BillingManager manager = billingManager;
		// The manager's prices are loaded before they are shown, so the labels reflect the latest
		// state.
		manager.loadPrices();
		applyPriceLabels(manager.prices);
		BookLoader loader = App.bookLoader;
		new DisplayTypeViews(getResources(), loader, new IconCallback(this, (byte) 0)).loadImage(2131165768);
		new DisplayTypeViews(getResources(), loader, new IconCallback(this, (byte) 1)).loadImage(2131165766);
	}

	/**
	 * Ignored while the loading panel is visible. Otherwise it dispatches on the current mode's
	 * ordinal; z matters only for ordinal 2, where closeActivity uses it.
	 */
	public final void handleBack(boolean z) {
		if (((LinearLayout) binding.loadingLayout.root).getVisibility() != View.VISIBLE) {
			switch (StringFormatter.ordinal(currentView)) {
				case 0:
				case 6:
					finish();
					return;
				case 1: {
					// On the main tab screen, back first closes search and clears the
					// collection-list query.
					if (binding.toolbar.searchPanel.getVisibility() == View.VISIBLE) {
						hideSearchPanel();
						this.bookAdapter2.setQuery("");
						return;
					}
					// Pro, ad-free or rewarded users finish at once, as does a second back press.
					// Otherwise the exit dialog shows, and only once.
					if (exitRequested || isRankChecked || AppSettings.getInstance().proActivated
							|| AppSettings.getInstance().adsRemoved || AppSettings.getInstance().isRewardedActive()) {
						finish();
						return;
					}
					exitRequested = true;
					adManager.clearAdState(false);
					ActionController dialogs = ActionController.getInstance();
					boolean rateAvailable = this.rateAvailable;
					MainTask onRate = new MainTask(this, (byte) 9);
					MainTask onExit = new MainTask(this, (byte) 10);
					dialogs.dismissDialog(this);
					View view = LayoutInflater.from(this).inflate(2131492934, null, false);
					// missingId always names the next view to be looked up, so the exception at
					// the end reports the first view absent from the layout.
					int missingId = 2131296446;
					LinearLayout rateLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131296446);
					if (rateLayout != null) {
						missingId = 2131296935;
						ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131296935);
						if (progressBar != null) {
							missingId = 2131297211;
							TextView ratingView = (TextView) ViewBindings.findChildViewById(view, 2131297211);
							if (ratingView != null) {
								missingId = 2131297258;
								TextView exitButton = (TextView) ViewBindings.findChildViewById(view, 2131297258);
								if (exitButton != null) {
									missingId = 2131297262;
									TextView firstText = (TextView) ViewBindings.findChildViewById(view, 2131297262);
									if (firstText != null) {
										missingId = 2131297263;
										TextView secondText = (TextView) ViewBindings.findChildViewById(view, 2131297263);
										if (secondText != null) {
											LinearLayout root = (LinearLayout) view;
											ToggleRowBinding exitBinding = new ToggleRowBinding(root, rateLayout,
													progressBar, ratingView, exitButton, firstText, secondText,
													(byte) 0);
											dialogs.secondToggleRow = exitBinding;
											AlertDialog.Builder builder = new AlertDialog.Builder(this);
											builder.setView(root);
											exitButton.setOnClickListener(
													new DispatchingClickListener(dialogs, this, onExit, (byte) 2));
											rateLayout.setOnClickListener(
													new RateClickListener(dialogs, exitBinding, this, onRate, (byte) 2));
											dialogs.applyLinkedText(this, ratingView);
											ActionController.updateToggleStateB(exitBinding, rateAvailable);
											dialogs.showCenteredDialog(this, builder);
											dialogs.dialog.setOnDismissListener(
													new DismissListener(dialogs, this, onExit, (byte) 0));
											return;
										}
									}
								}
							}
						}
					}
					throw new NullPointerException("Missing required view with ID: "
							.concat(view.getResources().getResourceName(missingId)));
				}
				case 2:
					closeActivity(z);
					return;
				// Ordinal 3 (settings) returns to the first screen and refreshes the tabs.
				case 3:
					showFirstScreen();
					bookService.refreshAll();
					return;
				case 4:
					hideSearchPanel();
					switchScreen(4);
					return;
				// Ordinal 5 (bookmark list) drops the list adapter and returns to the viewer,
				// reopening the book if the viewer has none open.
				case 5: {
					((RecyclerView) binding.bookmarks.recyclerView).setAdapter(null);
					refreshStorageState();
					ComicViewer viewer = binding.comicViewer;
					if (!viewer.bookOpened) {
						viewer.openCurrentBook();
					}
					break;
				}
				case 7:
					onOnboardingDone();
					return;
				case 8:
					handleNavigationFrom();
					return;
				// Ordinal 9 (profile) returns to profileFrom, where 1 means the first screen.
				case 9: {
					int mode = profileFrom;
					if (mode == 1) {
						showFirstScreen();
					} else {
						switchScreen(mode);
					}
					profileFrom = 1;
					return;
				}
				// Leaving the converter deletes the extracted images folder.
				case 10:
					((RecyclerView) binding.converterPanel.pagesList).setAdapter(null);
					PopupHelper.deleteDir(getFilesDir() + File.separator + "images");
					showFirstScreen();
					bookService.refreshAll();
					return;
				case 11: {
					clearBookDetails();
					int mode = bookDetailFrom;
					if (mode == 1) {
						showFirstScreen();
					} else {
						switchScreen(mode);
					}
					bookDetailFrom = 1;
					bookService.refreshAll();
					return;
				}
				case 12:
					closeContentList();
					hideSearchPanel();
					return;
				case 13:
					switchScreen(supportProjectFrom);
					// supportProjectFrom is reset to 2 after use; the cover bitmaps are released so they
					// are not kept in memory off-screen.
					supportProjectFrom = 2;
					binding.supportProject.coverImage.setImageBitmap(null);
					binding.supportProject.backgroundImage.setImageBitmap(null);
					return;
				// Leaving the collection screen clears the collection and the adapter's query,
				// selection and list.
				case 14: {
					detailCollection = null;
					this.bookAdapter2.setQuery("");
					BookFileAdapter adapter = this.bookAdapter2;
					adapter.selectedIndex = -1;
					adapter.submitFiles(Collections.emptyList());
					showFirstScreen();
					return;
				}
				// Back on the cover cropper asks for confirmation through toggleCropView(true).
				case 15:
					toggleCropView(true);
					return;
				// Leaving the new-books screen empties the pending list and posts it, so its
				// observers update.
				case 16: {
					showFirstScreen();
					BookCollectionStore store = bookCollections;
					ArrayList items = store.pendingBooks;
					items.clear();
					store.pendingBooksSaver.postValue(items);
					bookService.refreshAll();
					return;
				}
				default:
					break;
			}
		}
	}

	/**
	 * Clears the pending new books, cancels any running scan, and resets the manager's counters
	 * and cover sets. It then starts a fresh scan job.
	 */
	public final void restartScan() {
		BookCollectionStore store = bookCollections;
		ArrayList items = store.pendingBooks;
		items.clear();
		store.pendingBooksSaver.postValue(items);
		boolean hasItems = true;
		if (bookCollections.getCountByType(1) <= 0) {
			hasItems = false;
		}
		// Any running scan job is cancelled and its counters and sets are emptied before a new
		// scan is launched. running ends up true only when getCountByType(1) is positive.
		CoverCache mgr = filePicker;
		AtomicBoolean running = mgr.running;
		Job job = mgr.job;
		if (job != null) {
			job.cancel(null);
		}
		mgr.job = null;
		running.set(false);
		mgr.activeCount.set(0);
		mgr.pendingCovers.clear();
		mgr.queuedCovers.clear();
		running.set(hasItems);
		CoroutineScope scope = mgr.scope;
		// The scan runs on the IO threads, under its own job so restartScan can cancel it.
		CoroutineDispatcher dispatcher = Dispatchers.getIO();
		CompletableJob jobContext = JobKt.Job(null);
		mgr.job = BuildersKt.launch(scope, dispatcher.plus(jobContext), CoroutineStart.DEFAULT, new DownloadFolderScanner(mgr));
	}

	/**
	 * Only the latest load reports back: the previous holder's callback is cut before the new task
	 * runs on the book loader's executor.
	 */
	public final void loadBook(String path) {
		ServiceSettings previous = searchTask;
		if (previous != null) {
			previous.callback = null;
			searchTask = null;
		}
		BookLoader app = App.bookLoader;
		ServiceSettings loader = new ServiceSettings(app, new ComicViewerCallback(this));
		searchTask = loader;
		OpenBookTask task = new OpenBookTask(loader, path, (byte) 11);
		((ExecutorHolder) app.executorHolder).executor.execute(task);
	}

	/**
	 * Without pro, the banner view resumes and a new banner load starts.
	 */
	public final void refreshAds() {
		InterstitialLoader ads = adManager;
		if (!SystemHelper.isProEnabled()) {
			ads.adManager.adView.resume();
		}
		InterstitialLoader ads2 = adManager;
		if (SystemHelper.isProEnabled()) {
			return;
		}
		ads2.adManager.load();
	}

	/**
	 * Uses the same replace-and-detach pattern as loadBook; the loader holds the activity only
	 * through a WeakReference.
	 */
	public final void startShareTask(String title) {
		PanelBinding previous = this.bookLoader2;
		if (previous != null) {
			previous.listener = null;
		}
		BookLoader app = App.bookLoader;
		PanelBinding loader = new PanelBinding(app, new ShareListener(this));
		this.bookLoader2 = loader;
		loader.filePath = title;
		loader.contextRef = new WeakReference<>(this);
		ShareFileTask task = new ShareFileTask(loader, (byte) 0);
		((ExecutorHolder) app.executorHolder).executor.execute(task);
	}

	public final void hideProgress() {
		((LinearLayout) binding.loadingLayout.root).setVisibility(View.GONE);
	}

	/**
	 * Restores the last opened book and page when PREF_SAVE_LAST_OPEN is on.
	 */
	public final void restoreLastBook() {
		onStartWithIntent();
		// Restoring is skipped without storage permission or when the launching intent carries a
		// file to open. onStartWithIntent and requestReviewIfAllowed still bracket the method
		// either way.
		if (storageGranted && !isOpenIntent(getIntent())) {
			boolean saveLastOpen = AppSettings.getInstance().preferences.getBoolean("PREF_SAVE_LAST_OPEN", false);
			BookFile2 book = null;
			if (saveLastOpen) {
				String string = AppSettings.getInstance().preferences.getString("PREF_LAST_OPEN_BOOK", "");
				if (string != null && !TextUtils.isEmpty(string)) {
					Object restored = null;
					try {
						// The book is stored as Java-serialized bytes in Base64, written by
						// onPause. Any decoding or class error, or running out of memory, leaves
						// book null, and nothing is restored.
						byte[] bytes = Base64.decode(string, 0);
						ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(bytes));
						Object read;
						try {
							read = stream.readObject();
						} catch (Throwable e) {
							// closeFinally closes the stream and keeps the original throwable; on
							// the normal path the stream is closed explicitly.
							CloseableKt.closeFinally(stream, e);
							throw e;
						}
						stream.close();
						restored = read;
					} catch (Exception | OutOfMemoryError e) {
						// a broken saved state just means nothing is restored
					}
					book = (BookFile2) restored;
				}
			}
			int lastPage = AppSettings.getInstance().preferences.getInt("PREF_LAST_OPEN_BOOK_FILE_POS", 0);
			if (book != null) {
				// The viewer is closed and reset before the book and page are set, and
				// openCurrentBook reads both.
				refreshStorageState();
				ComicViewer viewer = binding.comicViewer;
				viewer.closeBook();
				viewer.resetViewModel();
				viewer.bookFile = book;
				viewer.currentPage = lastPage;
				viewer.openCurrentBook();
			}
		}
		requestReviewIfAllowed();
	}

	/**
	 * Skipped while finishing. Otherwise the text is cleared, focus moves from the edit field to
	 * the container, the panel fades and slides out, and every control that showSearchPanel
	 * disabled is enabled again.
	 */
	public final void hideSearchPanel() {
		if (isFinishing()) {
			return;
		}
		SearchPanel searchPanel = binding.toolbar.searchPanel;
		searchPanel.setText("");
		PopupSortBinding popupBinding = searchPanel.binding;
		((AppCompatEditText) popupBinding.editText).clearFocus();
		((LinearLayout) popupBinding.container).requestFocus();
		View searchView = binding.toolbar.searchPanel;
		if (searchView.getVisibility() == View.VISIBLE) {
			searchView.animate().cancel();
			ViewPropertyAnimator animator = searchView.animate().alpha(0.0F);
			float height = searchView.getHeight();
			// slide out upwards, using a fallback offset before the panel is laid out
			animator.translationY(-(height > 0.0F ? height : 120.0F)).setDuration(220L)
					.setInterpolator(new AccelerateInterpolator())
					.withEndAction(new FlushTask(searchView, (byte) 18)).start();
		}
		binding.toolbar.titleBar.setVisibility(View.VISIBLE);
		((SwipeRefreshLayout) binding.tabsLayout.swipeRefresh).setEnabled(true);
		ViewPager2 viewPager = (ViewPager2) binding.tabsLayout.viewPager;
		viewPager.setUserInputEnabled(true);
		FileCategoryAdapter controller = bookService;
		ContentType contentType = getCurrentContentType();
		controller.notifyItemChanged(contentType.ordinal(), SearchHiddenState.INSTANCE);
		((MainTabsView) binding.tabsLayout.tabs).setEnabled(true);
		boolean tablet = Closer.screenWidthDp >= 600;
		TabsLayoutBinding tabsLayout = binding.tabsLayout;
		(tablet ? (ScrollView) tabsLayout.tabletSidebar : (FrameLayout) tabsLayout.phoneSidebar)
				.setVisibility(View.VISIBLE);
	}

    /**
     * A null list marks the tab as loading. Otherwise the list goes to the tab for ordinals 0..2,
     * and any other type fails.
     */
    public final void updateList(ContentType contentType, List<BookFile2> list) {
        FileCategoryAdapter adapter = bookService;

        if (list == null) {
            adapter.updateState(contentType, ListState.LOADING);
        } else {
            switch (contentType.ordinal()) {
                case 0 -> adapter.filesList.submitFiles(list);
                case 1 -> adapter.recentList.submitFiles(list);
                case 2 -> adapter.favoriteList.submitFiles(list);
                default -> BindingErrors.fail("Invalid page");
            }
        }
    }

    /**
     * Creates the ad loader. If a rewarded ad-free period is still running, it schedules
     * delayedTask for the time left; for example, an expiry 10 minutes away posts the task 600000
     * ms later.
     */
    public final void setupDrawerAndTimer() {
        adManager = new InterstitialLoader(this, new InterstitialCallback(this));
        adManager.networkFailed = fromIntent;

        binding.adsButton.setOnClickListener(new MenuClickListener3(this, (byte) 3));

        if (AppSettings.getInstance().isRewardedActive()) {
            long timeLeft = AppSettings.getInstance().rewardedExpiryTime - System.currentTimeMillis();

            // A period that has already expired schedules nothing.
            if (timeLeft > 0) {
                handler2.removeCallbacks(delayedTask);
                handler2.postDelayed(delayedTask, timeLeft);
            }
        }
    }

    /**
     * Fills the details panel for the book and wires the toolbar action button. It loads the cover
     * in the background at a third of the screen size.
     */
    public final void openBook(BookFile2 book) {
        this.clearBookDetails();

        detailBookFile = BookFile2.copy(book);

        ((TextView) binding.bookDetail.filenameText).setText(detailBookFile.getFilename());
        ((TextView) binding.bookDetail.pathText).setText(detailBookFile.getFirstPath());
        ((TextView) binding.bookDetail.sha1Text).setText("SHA-1: " + detailBookFile.getSha1());

        binding.toolbar.bookActionButton.setOnClickListener(new MenuClickListener2(this, (byte) 18));

        this.showBookDetails();

        BookLoader baseLoader = App.bookLoader;

        ServiceSettings loader = new ServiceSettings(baseLoader, new CoverCallback(this));
        String sha1 = detailBookFile.getSha1();

        int width = UiUtils.getScreenWidth() / 3;
        int height = UiUtils.getScreenHeight() / 3;

        CoverLoadTask task = new CoverLoadTask(loader, sha1, width, height);
        ((ExecutorHolder) baseLoader.executorHolder).executor.execute(task);
    }

    /**
     * The one place where the mode changes. Besides the panel, it decides ad visibility, toolbar
     * buttons, system bars, the title and a possible review prompt, so every screen change must go
     * through it.
     */
    public final void switchScreen(int mode) {
        int oldMode = currentView;
        currentView = mode;

        // The slide-and-fade transition is skipped when the mode repeats, when leaving mode 1, and
        // whenever mode 3 (viewer) or mode 16 (cover cropper) is on either side. It slides from
        // the end edge when the ordinal rises, and from the start edge when it falls.
        if (oldMode != mode && oldMode != 1 && oldMode != 3 && mode != 3 && oldMode != 16 && mode != 16) {
            boolean isForward = StringFormatter.ordinal(mode) >= StringFormatter.ordinal(oldMode);
            int slideDirection = isForward ? Gravity.END : Gravity.START;
            Slide slide = new Slide();
            slide.setSlideEdge(slideDirection);
            Fade fade = new Fade();
            Transition transition = new TransitionSet().addTransition(slide).addTransition(fade);
            transition.setDuration(300L);
            TransitionManager.beginDelayedTransition(binding.contentRoot, transition);
        }

        // Gives each ordinal a name for the log; an ordinal outside 0..16 throws.
        String screenNameLog = switch (StringFormatter.ordinal(currentView)) {
            case 0 -> "None";
            case 1 -> "Main";
            case 2 -> "Reader";
            case 3 -> "Settings";
            case 4 -> "Filters";
            case 5 -> "Bookmark List";
            case 6 -> "Permission";
            case 7 -> "Onboarding";
            case 8 -> "Premium";
            case 9 -> "Profile";
            case 10 -> "Image Converter";
            case 11 -> "Book Detail";
            case 12 -> "Search History";
            case 13 -> "Support Project";
            case 14 -> "Collection Detail";
            case 15 -> "Cover Cropper";
            case 16 -> "New Added Books";
            default -> throw new RuntimeException(null, null);
        };
        AppLogger.logInfo("Переход на экран " + screenNameLog);

        if (currentView == 2) {
            ContentType currentPage = this.getCurrentContentType();
            int booksCount = bookCollections.getCountByCategory(currentPage);
            AppLogger.logInfo("Текущая вкладка " + currentPage + ", количество файлов " + booksCount);
        }

        ((SwipeRefreshLayout) binding.tabsLayout.root).setVisibility(currentView == 2 ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.converterPanel.root).setVisibility(currentView == 11 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) binding.onboarding.root).setVisibility(currentView == 8 ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.bookDetail.root).setVisibility(currentView == 12 ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.collectionDetail.root).setVisibility(currentView == 15 ? View.VISIBLE : View.GONE);
        (binding.profile.root).setVisibility(currentView == 10 ? View.VISIBLE : View.GONE);
        ((NestedScrollView) binding.premium.root).setVisibility(currentView == 9 ? View.VISIBLE : View.GONE);
        (binding.comicViewer).setVisibility(currentView == 3 ? View.VISIBLE : View.GONE);
        (binding.settings.root).setVisibility(currentView == 4 ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.filters.root).setVisibility(currentView == 5 ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.bookmarks.root).setVisibility(currentView == 6 ? View.VISIBLE : View.GONE);
        ((View) binding.permission.root).setVisibility(currentView == 7 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) binding.searchHistory.root).setVisibility(currentView == 13 ? View.VISIBLE : View.GONE);
        (binding.supportProject.root).setVisibility(currentView == 14 ? View.VISIBLE : View.GONE);
        (binding.coverCropper).setVisibility(currentView == 16 ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.newBooks.root).setVisibility(currentView == 17 ? View.VISIBLE : View.GONE);

        // Ads are hidden with pro or during a rewarded period, and on modes 3, 7, 8, 9 and 10.
        boolean adsHidden = AppSettings.getInstance().proActivated ||
                AppSettings.getInstance().isRewardedActive() || currentView == 3 ||
                currentView == 7 || currentView == 8 || currentView == 9 || currentView == 10;
        binding.adContainer.setVisibility(adsHidden ? View.GONE : View.VISIBLE);
        (binding.adsButton).setVisibility(adsHidden ? View.GONE : View.VISIBLE);

        boolean adsVisible = !adsHidden;
        AdCoordinator banner = adManager.adManager;
        // The banner is paused or resumed only when its state changes, and resuming also needs a
        // loaded banner.
        if (banner.enabled != adsVisible) {
            banner.enabled = adsVisible;
            if (!adsHidden) {
                if (banner.loaded) {
                    AdView adView = banner.adView;
                    if (adView != null) {
                        adView.resume();
                    }
                }
            } else {
                AdView adView = banner.adView;
                if (adView != null) {
                    adView.pause();
                }
            }
        }
        // When ads are visible, a banner load starts unless pro is enabled.
        if (!adsHidden) {
            if (!SystemHelper.isProEnabled()) {
                adManager.adManager.load();
            }
        }

        binding.toolbar.root.setVisibility(currentView == 8 || currentView == 9 || currentView == 3 || currentView == 10 ? View.GONE : View.VISIBLE);

        binding.toolbar.infoButton.setVisibility(currentView == 4 || currentView == 5 || currentView == 11 || currentView == 6 ? View.VISIBLE : View.GONE);

        // On these modes the bottom bar keeps its space but is hidden (INVISIBLE).
        boolean isSettingsScreen = currentView == 4 || currentView == 8 || currentView == 5 || currentView == 10 || currentView == 14 || currentView == 13;
        ((ConstraintLayout) binding.bottomBar.root).setVisibility(isSettingsScreen ? View.INVISIBLE : View.VISIBLE);
        toggleInfoPanel();

        binding.toolbar.converterOpenButton.setVisibility(currentView == 11 ? View.VISIBLE : View.GONE);
        binding.toolbar.converterClearButton.setVisibility(currentView == 11 ? View.VISIBLE : View.GONE);
        binding.toolbar.converterRunButton.setVisibility(currentView == 11 ? View.VISIBLE : View.GONE);
        binding.toolbar.backButton.setVisibility(currentView == 2 || currentView == 7 ? View.GONE : View.VISIBLE);
        binding.toolbar.sortButton.setVisibility(currentView == 2 || currentView == 15 || currentView == 17 ? View.VISIBLE : View.GONE);
        binding.toolbar.premiumButton.setVisibility((currentView == 2 || currentView == 7) && !AppSettings.getInstance().proActivated ? View.VISIBLE : View.GONE);
        binding.toolbar.searchButton.setVisibility(currentView == 2 || currentView == 7 || currentView == 15 ? View.VISIBLE : View.GONE);
        binding.toolbar.bookActionButton.setVisibility(currentView == 12 ? View.VISIBLE : View.GONE);

        // The title is in capitals only on mode 2. On the next line, pull-to-refresh is enabled
        // only on the files tab of mode 2.
        binding.toolbar.titleText.setAllCaps(currentView == 2);

        ((SwipeRefreshLayout) binding.tabsLayout.swipeRefresh).setEnabled(currentView == 2 && this.getCurrentContentType() == ContentType.FILES);

        // The system bars are hidden (transient on swipe, behavior 2) only in the reader with
        // immersive mode on. Every other case shows them with behavior 1.
        if (currentView == 3) {
            if (AppSettings.getInstance().immersiveReadingMode) {
                timerHolder.setSystemBarsBehavior(2);
                timerHolder.hide(WindowInsetsCompat.Type.systemBars());
            } else {
                timerHolder.setSystemBarsBehavior(1);
                timerHolder.show(WindowInsetsCompat.Type.systemBars());
            }
        } else {
            timerHolder.setSystemBarsBehavior(1);
            timerHolder.show(WindowInsetsCompat.Type.systemBars());
        }

        // Sets the title per ordinal. Ordinal 1 depends on the current tab, 14 uses the collection
        // name, and 16 appends the pending book count, as in "<label> 3".
        switch (StringFormatter.ordinal(currentView)) {
            case 1 -> {
                ContentType currentPage = this.getCurrentContentType();
                if (currentPage == ContentType.COLLECTIONS) {
                    binding.toolbar.titleText.setText(R.string.collections);
                } else {
                    binding.toolbar.titleText.setText(R.string.bookmarks);
                }
            }
            case 3 -> binding.toolbar.titleText.setText(R.string.settings);
            case 4 -> binding.toolbar.titleText.setText(R.string.filters);
            case 5 -> binding.toolbar.titleText.setText(R.string.book_collections);
            case 6 -> binding.toolbar.titleText.setText(R.string.permission);
            case 9 -> binding.toolbar.titleText.setText(R.string.nav_profile);
            case 10 -> binding.toolbar.titleText.setText(R.string.comic_converter);
            case 11 -> binding.toolbar.titleText.setText(R.string.book_details);
            case 13 -> binding.toolbar.titleText.setText(R.string.support);
            case 14 -> this.updateCollectionTitle();
            case 15 -> binding.toolbar.titleText.setText(R.string.crop_cover);
            case 16 -> {
                int bookCount = bookCollections.pendingBooks.size();
                binding.toolbar.titleText.setText(String.format(Locale.getDefault(), "%s %d", this.getString(R.string.new_added_books), bookCount));
            }
            default -> {
            }
        }

        // The review prompt is considered at most once per run of the flag: the first switch to
        // mode 2 reads and clears freshStart, so later switches see false unless it is set again.
        if (currentView == 2 && !this.isFinishing() && !this.isDestroyed() && currentView == 2) {
            SessionFlags instance = SessionFlags.getInstance();
            boolean isFreshInstall = instance.freshStart;
            instance.freshStart = false;

            if (isFreshInstall && !instance.dialogShown) {
                AppSettings settings = AppSettings.getInstance();
                if (!settings.proActivated && !settings.adsRemoved && !settings.isRewardedActive()) {
                    // It needs at least 5 launches, fewer than 3 automatic prompts and no
                    // do-not-show flag. It also needs 5 launches since the last prompt, or no
                    // prompt yet.
                    if (!settings.reviewPromptDoNotShow && settings.reviewPromptAutoCount < 3 && settings.launchCounter >= 5) {
                        if (settings.reviewPromptLastLaunch <= 0 || settings.launchCounter - settings.reviewPromptLastLaunch >= 5) {
                            int lastKind = AppSettings.getInstance().reviewPromptLastKind;
                            int[] kinds = StringFormatter.values(3);
                            // The next kind follows the last one in StringFormatter.values(3),
                            // wrapping at the array's end: with length 3 and last kind 2, (2 + 1)
                            // % 3 = 0. The prompt is posted 800 ms later on handler2.
                            int nextKind = (lastKind + 1) % kinds.length;
                            int reviewKind = kinds[nextKind < 0 ? 0 : nextKind];
                            DelayedDialogTask dialogTask = new DelayedDialogTask(this, reviewKind, (byte) 1);
                            handler2.postDelayed(dialogTask, 800L);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each store LiveData goes to its own ConfirmListener code. Observing with this activity as
     * owner stops delivery once the activity is destroyed.
     */
    public final void observeViewModels() {
        bookCollections.primaryBooksSaver.observe(this, new ConfirmListener(this, (byte) 23));
        bookCollections.recentBooksSaver.observe(this, new ConfirmListener(this, (byte) 24));
        bookCollections.favoriteBooksSaver.observe(this, new ConfirmListener(this, (byte) 25));
        bookCollections.collectionsSaver.observe(this, new ConfirmListener(this, (byte) 26));
        bookCollections.pendingBooksSaver.observe(this, new ConfirmListener(this, (byte) 27));
    }

    /**
     * Looks up each collection entry's book by SHA-1 and skips entries that have no book in the
     * library, so the list can be shorter than the collection's count.
     */
    public final void showCollectionBooks() {
        if (detailCollection == null) {
            return;
        }

        List<BookFile2> bookList = new ArrayList<>();

        for (BookCollection.Item item : detailCollection.getBooks()) {
            BookFile2 book = bookCollections.findBookBySha1(item.getSha1());
            if (book != null) {
                bookList.add(book);
            }
        }

        bookAdapter2.selectedIndex = detailCollection.getId();
        bookAdapter2.submitFiles(bookList);
    }

    /**
     * Fills the profile with the reader rank from the opened-comics count and with the collection
     * and imported counts, then updates the patron rank.
     */
    public final void updateRankView() {
        int collectionCount = bookCollections.getCountByType(1);
        int openedBooksCount = AppSettings.getInstance().openedComics.size();
        int importedBooksCount = bookCollections.getCountByType(3);

        // Update rank view
        Rank rank = Rank.READER;
        int currentRank = Rank.level(rank, openedBooksCount);
        String rankName = Rank.name(rank, this, currentRank);
        binding.profile.rankNameText.setText(rankName);
        binding.profile.rankIcon.setImageResource(Rank.icon(rank, currentRank));

        if (Rank.isMaxLevel(rank, currentRank)) {
            binding.profile.rankProgress.setProgress(100);
            binding.profile.progressText.setText(String.format(Locale.getDefault(), "%d", openedBooksCount));
            binding.profile.nextGoalText.setText(R.string.profile_max_rank_reached);
        } else {
            int currentLevelMin = Rank.threshold(rank, currentRank);
            int nextLevelMin = Rank.threshold(rank, currentRank + 1);
            // Progress within a level: thresholds 10 and 25 with 16 opened give (16 - 10) * 100 /
            // 15 = 40. The product is computed in long, a zero range gives 0, and the result is
            // clamped to 0..100.
            int range = nextLevelMin - currentLevelMin;
            long progressPercent = (range > 0) ? (int) ((openedBooksCount - currentLevelMin) * 100L / range) : 0;
            progressPercent = Math.min(100L, Math.max(progressPercent, 0L));

            binding.profile.rankProgress.setProgress((int) progressPercent);
            binding.profile.progressText.setText(this.getString(R.string.profile_series_progress, openedBooksCount, nextLevelMin));
            int pagesNeeded = nextLevelMin - openedBooksCount;
            String nextRankName = Rank.name(rank, this, currentRank + 1);
            binding.profile.nextGoalText.setText(this.getString(R.string.profile_next_goal, nextRankName, pagesNeeded));
        }

        binding.profile.openedCountText.setText(String.valueOf(openedBooksCount));
        binding.profile.importedCountText.setText(String.valueOf(importedBooksCount));
        binding.profile.collectionCountText.setText(String.valueOf(collectionCount));

        this.updatePatronRank();
    }

    /**
     * Shows "name (count)" for the detail collection, such as "Heroes (12)", or the generic title
     * when no collection is set.
     */
    public final void updateCollectionTitle() {
        if (detailCollection != null) {
            String title = String.format(Locale.getDefault(), "%s (%d)", detailCollection.getName(), detailCollection.getBooksCount());
            binding.toolbar.titleText.setText(title);
        } else {
            binding.toolbar.titleText.setText(R.string.collections);
        }
    }


	/**
	 * Wires every panel: toolbar buttons, the tabs pager, settings rows and switches, onboarding,
	 * premium plans, profile filters, support options, collection detail and new books. Each
	 * listener gets a byte code that selects its action.
	 */
	public final void setupViews() {
		binding.toolbar.converterOpenButton.setOnClickListener(new MenuActionListener(this, (byte)19));
		binding.toolbar.converterClearButton.setOnClickListener(new MenuActionListener(this, (byte)21));
		binding.toolbar.converterRunButton.setOnClickListener(new MenuActionListener(this, (byte)22));
		binding.toolbar.sortButton.setOnClickListener(new MenuActionListener(this, (byte)23));
		binding.toolbar.searchPanel.setListener(new SearchBarListener(this));
		binding.toolbar.searchButton.setOnClickListener(new MenuActionListener(this, (byte)24));
		binding.toolbar.premiumButton.setOnClickListener(new MenuActionListener(this, (byte)25));
		binding.toolbar.backButton.setOnClickListener(new MenuActionListener(this, (byte)26));

		// The spacer is sized to the status bar height, so the toolbar sits below the status bar.
		View statusBarSpace = binding.toolbar.statusBarSpace;
		int statusBarHeight = PopupHelper.getStatusBarHeight();
		ViewGroup.LayoutParams statusBarParams = statusBarSpace.getLayoutParams();
		statusBarParams.height = statusBarHeight;
		statusBarSpace.setLayoutParams(statusBarParams);

		((ViewPager2)binding.tabsLayout.viewPager).setAdapter(bookService);
		((ViewPager2)binding.tabsLayout.viewPager).registerOnPageChangeCallback(new PageChangeCallback(this, (byte)0));
		MainTabsView tabsView = (MainTabsView)binding.tabsLayout.tabs;
		// On screens 600 dp and wider, the tab strip moves from the phone sidebar into the tablet
		// side container. There it turns vertical (orientation 1) and gets the side menu.
		if (Closer.screenWidthDp >= 600) {
			((FrameLayout)binding.tabsLayout.phoneSidebar).removeView(tabsView);
			((FrameLayout)binding.tabsLayout.phoneSidebar).setVisibility(View.GONE);
			tabsView.setOrientation(1);
			((FrameLayout)binding.tabsLayout.sideTabsContainer).addView(tabsView, new FrameLayout.LayoutParams(-1, -2));
			((ScrollView)binding.tabsLayout.tabletSidebar).setVisibility(View.VISIBLE);
			buildMenu();
		}
		tabsView.setPremiumStyle(AppSettings.getInstance().proActivated);
		// Adds one tab per content type in ordinal order, each with its own title and icon; an
		// unknown ordinal throws.
		for (ContentType contentType : ContentType.values()) {
			Pair tabInfo;
			switch (contentType.ordinal()) {
				case 0:
					tabInfo = new Pair(2131886361, 2131165508);
					break;
				case 1:
					tabInfo = new Pair(2131886636, 2131165509);
					break;
				case 2:
					tabInfo = new Pair(2131886353, 2131165507);
					break;
				case 3:
					tabInfo = new Pair(2131886221, 2131165506);
					break;
				default:
					throw new NoWhenBranchMatchedException();
			}
			int titleRes = (Integer)tabInfo.getFirst();
			int iconRes = (Integer)tabInfo.getSecond();
			ArrayList tabItems = tabsView.tabItems;
			tabItems.add(new TabItem(titleRes, iconRes));
			tabsView.addView(tabsView.createTabView(tabItems.size() - 1));
			tabsView.refreshTabVisibility();
		}

		// The tabs are linked to the pager only after all of them exist.
		tabsView.setupWithViewPager((ViewPager2)binding.tabsLayout.viewPager);

		((SwipeRefreshLayout)binding.tabsLayout.swipeRefresh).setOnRefreshListener(new ConfirmListener(this, (byte)28));


		this.binding.comicViewer.openListener = this.bookSelectionListener;
		this.binding.settings.immersiveSwitch.setChecked(AppSettings.getInstance().immersiveReadingMode);
		// The switches show the saved values; scroll-by-volume defaults to on, while
		// save-last-open and night mode default to off.
		this.binding.settings.scrollVolumeSwitch.setChecked(
				AppSettings.getInstance().preferences.getBoolean("PREF_SCROLL_VOLUME", true)
		);
		this.binding.settings.saveLastOpenSwitch.setChecked(
				AppSettings.getInstance().preferences.getBoolean("PREF_SAVE_LAST_OPEN", false)
		);
		this.binding.settings.nightModeSwitch.setChecked(
				AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false)
		);
		this.binding.settings.disableOpenAdsSwitch.setChecked(AppSettings.getInstance().disablingAds);
		this.binding.settings.memorySaverSwitch.setChecked(AppSettings.getInstance().memorySaver);
		this.binding.settings.disableOpenAdsSwitch.setOnClickListener(new MenuActionListener(this, (byte)13));
		this.binding.settings.premiumRow.setOnClickListener(new MenuClickListener3(this, (byte)26));
		this.binding.settings.languageRow.setOnClickListener(new MenuActionListener(this, (byte)7));
		this.binding.settings.defaultFolderRow.setOnClickListener(new MenuActionListener(this, (byte)14));
		this.binding.settings.scrollVolumeSwitch.setOnCheckedChangeListener(new PrefSwitchListener((byte)0));
		this.binding.settings.memorySaverSwitch.setOnCheckedChangeListener(new PrefSwitchListener((byte)1));
		this.binding.settings.immersiveSwitch.setOnClickListener(new MenuActionListener(this, (byte)15));
		this.binding.settings.orientationRow.setOnClickListener(new MenuActionListener(this, (byte)16));
		this.binding.settings.nightModeSwitch.setOnClickListener(new MenuActionListener(this, (byte)17));
		this.binding.settings.saveLastOpenSwitch.setOnCheckedChangeListener(new PrefSwitchListener((byte)2));
		final String format = String.format(
				Locale.getDefault(), "%s (%d)", "1.0.118", 118);
		this.binding.settings.versionText.setText(format);
		this.binding.settings.versionText.setOnClickListener(new VersionClickListener(this));
		this.binding.settings.rateAppRow.setOnClickListener(new MenuActionListener(this, (byte)20));
		this.binding.settings.feedbackRow.setOnClickListener(new MenuActionListener(this, (byte)27));
		this.binding.settings.shareAppRow.setOnClickListener(new MenuActionListener(this, (byte)29));
		this.binding.settings.privacyPolicyRow.setOnClickListener(new MenuClickListener2(this, (byte)10));
		this.binding.settings.moreAppsRow.setOnClickListener(new MenuClickListener2(this, (byte)19));
		this.binding.settings.clearCacheRow.setOnClickListener(new MenuClickListener2(this, (byte)21));
		this.binding.settings.pageTransitionRow.setOnClickListener(new MenuClickListener2(this, (byte)28));
		this.binding.settings.tapZonesRow.setOnClickListener(new MenuClickListener3(this, (byte)2));
		this.binding.settings.readingDirectionRow.setOnClickListener(new MenuClickListener3(this, (byte)11));
		this.binding.settings.brightnessRow.setOnClickListener(new MenuClickListener3(this, (byte)21));
		this.binding.settings.backupRow.setOnClickListener(new MenuClickListener3(this, (byte)27));
		this.binding.settings.restoreRow.setOnClickListener(new MenuClickListener3(this, (byte)28));
		this.binding.settings.consentRow.setOnClickListener(new MenuClickListener3(this, (byte)29));
		this.binding.settings.themeOption1.setOnClickListener(new MenuActionListener(this, (byte)0));
		this.binding.settings.themeOption2.setOnClickListener(new MenuActionListener(this, (byte)1));
		this.binding.settings.themeOption3.setOnClickListener(new MenuActionListener(this, (byte)2));
		this.binding.settings.themeOption4.setOnClickListener(new MenuActionListener(this, (byte)3));
		this.binding.settings.themeOption5.setOnClickListener(new MenuActionListener(this, (byte)4));
		this.binding.settings.themeOption6.setOnClickListener(new MenuActionListener(this, (byte)5));
		this.binding.settings.themeOption7.setOnClickListener(new MenuActionListener(this, (byte)6));
		this.binding.settings.themeOption8.setOnClickListener(new MenuActionListener(this, (byte)8));
		this.binding.settings.themeOption9.setOnClickListener(new MenuActionListener(this, (byte)9));
		this.binding.settings.themeOption10.setOnClickListener(new MenuActionListener(this, (byte)10));
		this.binding.settings.themeOption11.setOnClickListener(new MenuActionListener(this, (byte)11));
		this.binding.settings.themeOption12.setOnClickListener(new MenuActionListener(this, (byte)12));
		refreshThemeSelection();
		refreshBackgroundImages();
		final DividerItemDecoration fileListDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
		((RecyclerView)this.binding.filters.recyclerView).addItemDecoration(fileListDecoration);
		((LinearLayout)this.binding.filters.upFolderRow).setOnClickListener(new MenuClickListener2(this, (byte)20));
		((MaterialButton)this.binding.permission.actionButton).setOnClickListener(new MenuActionListener(this, (byte)18));
		((ImageView)this.binding.onboarding.closeButton).setOnClickListener(new MenuClickListener2(this, (byte)22));
		((ViewPager2)this.binding.onboarding.viewPager).setPageTransformer(new CompositePageTransformer());
		((ViewPager2)this.binding.onboarding.viewPager).registerOnPageChangeCallback(new PageChangeCallback(this, (byte)1));
		((ImageView)this.binding.onboarding.prevButton).setOnClickListener(new MenuClickListener2(this, (byte)23));
		((ImageView)this.binding.onboarding.nextButton).setOnClickListener(new MenuClickListener2(this, (byte)24));
		((ImageView)this.binding.onboarding.shareButton).setOnClickListener(new MenuClickListener2(this, (byte)25));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).bookmarksItem).setOnClickListener(new MenuClickListener3(this, (byte)4));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).contentsItem).setOnClickListener(new MenuClickListener3(this, (byte)7));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).modeItem).setOnClickListener(new MenuClickListener3(this, (byte)8));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).rotateItem).setOnClickListener(new MenuClickListener3(this, (byte)9));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).brightnessItem).setOnClickListener(new MenuClickListener3(this, (byte)10));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).shareItem).setOnClickListener(new MenuClickListener3(this, (byte)12));
		((LinearLayout)((SelectorHolder)this.binding.premium.readerMenu).settingsItem).setOnClickListener(new MenuClickListener3(this, (byte)13));
		((ReaderInfoBinding)this.binding.premium.plans).subscribeButton.setOnClickListener(new MenuClickListener3(this, (byte)14));
		((ImageView)this.binding.premium.closeButton).setOnClickListener(new MenuClickListener3(this, (byte)15));
		((ReaderInfoBinding)this.binding.premium.plans).weeklyOption.setOnClickListener(new MenuClickListener3(this, (byte)16));
		((ReaderInfoBinding)this.binding.premium.plans).yearlyOption.setOnClickListener(new MenuClickListener3(this, (byte)5));
		((ReaderInfoBinding)this.binding.premium.plans).lifetimeOption.setOnClickListener(new MenuClickListener3(this, (byte)6));

		// The preselected plan is one not owned yet: yearly (3), weekly (2) with the year owned,
		// lifetime (4) with the week owned, none (1) with lifetime owned; that check runs last.
		int mode = (hasProSubYear()) ? 2 : 3;
		if (hasProSubWeek()) {
			mode = 4;
		}
		if (hasProOneTime()) {
			mode = 1;
		}
		this.setSortMode(mode);
		this.updateFilterIcons();
		this.binding.profile.closeButton.setOnClickListener(new MenuActionListener(this, (byte)28));
		this.binding.profile.sortByNameButton.setOnClickListener(new MenuClickListener2(this, (byte)8));
		this.binding.profile.sortByDateButton.setOnClickListener(new MenuClickListener2(this, (byte)9));
		this.binding.profile.sortBySizeButton.setOnClickListener(new MenuClickListener2(this, (byte)11));
		this.binding.profile.sortByTypeButton.setOnClickListener(new MenuClickListener2(this, (byte)12));
		this.binding.profile.sortByPagesButton.setOnClickListener(new MenuClickListener2(this, (byte)13));
		this.binding.profile.sortByReadButton.setOnClickListener(new MenuClickListener2(this, (byte)14));
		this.binding.profile.ascendingButton.setOnClickListener(new SortDirectionListener(this, (byte)0));
		this.binding.profile.descendingButton.setOnClickListener(new SortDirectionListener(this, (byte)1));
		this.binding.profile.oneColumnButton.setOnClickListener(new MenuClickListener2(this, (byte)15));
		this.binding.profile.twoColumnsButton.setOnClickListener(new MenuClickListener2(this, (byte)16));
		this.binding.profile.threeColumnsButton.setOnClickListener(new MenuClickListener2(this, (byte)17));
		// One listener serves the label, the checkbox and their parent row, so a tap on any of
		// them does the same thing.
		final MenuClickListener2 menuClickListener = new MenuClickListener2(this, (byte)0);
		this.binding.profile.showFoldersLabel.setOnClickListener(menuClickListener);
		this.binding.profile.showFoldersCheck.setOnClickListener(menuClickListener);
		((View)this.binding.profile.showFoldersCheck.getParent()).setOnClickListener(menuClickListener);
		final MenuClickListener2 menuClickListener2 = new MenuClickListener2(this, (byte)1);
		this.binding.profile.showHiddenLabel.setOnClickListener(menuClickListener2);
		this.binding.profile.showHiddenCheck.setOnClickListener(menuClickListener2);
		((View)this.binding.profile.showHiddenCheck.getParent()).setOnClickListener(menuClickListener2);
		this.binding.profile.applyButton.setOnClickListener(new MenuClickListener2(this, (byte)2));
		this.binding.profile.resetButton.setOnClickListener(new MenuClickListener2(this, (byte)3));
		this.binding.profile.filterAllButton.setOnClickListener(new MenuClickListener2(this, (byte)4));
		this.binding.profile.filterComicsButton.setOnClickListener(new MenuClickListener2(this, (byte)5));
		this.binding.profile.filterDocumentsButton.setOnClickListener(new MenuClickListener2(this, (byte)6));


		// Applies the same status-bar spacing to the profile panel.
		View filterStatusBarSpace = binding.profile.statusBarSpace;
		int resizeHeight = PopupHelper.getStatusBarHeight();
		ViewGroup.LayoutParams filterStatusBarParams = filterStatusBarSpace.getLayoutParams();
		filterStatusBarParams.height = resizeHeight;
		filterStatusBarSpace.setLayoutParams(filterStatusBarParams);

		this.binding.profile.backButton.setOnClickListener(new MenuClickListener2(this, (byte)7));
		final BookItemAnimator itemAnimator = new BookItemAnimator();
		((RecyclerView)this.binding.collectionDetail.recyclerView).setItemAnimator(itemAnimator);
		((ImageView)((NavigationBinding)this.binding.bookmarks.emptyView).icon).setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.bookmarks.emptyView).title).setText(2131886151);
		((LinearLayout)this.binding.bookDetail.openButton).setOnClickListener(new MenuClickListener3(this, (byte)1));
		((ImageView)this.binding.searchHistory.actionButton).setOnClickListener(new MenuClickListener3(this, (byte)0));
		((ImageView)((NavigationBinding)this.binding.searchHistory.emptyView).icon).setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.searchHistory.emptyView).title).setText(2131886681);
		this.binding.supportProject.fitWidthOption.setOnClickListener(new MenuClickListener3(this, (byte)17));
		this.binding.supportProject.fitHeightOption.setOnClickListener(new MenuClickListener3(this, (byte)18));
		this.binding.supportProject.fitScreenOption.setOnClickListener(new MenuClickListener3(this, (byte)19));
		this.binding.supportProject.originalSizeOption.setOnClickListener(new MenuClickListener3(this, (byte)20));
		this.binding.supportProject.singlePageOption.setOnClickListener(new MenuClickListener3(this, (byte)22));
		this.binding.supportProject.doublePageOption.setOnClickListener(new MenuClickListener3(this, (byte)23));
		this.binding.supportProject.leftToRightOption.setOnClickListener(new MenuClickListener3(this, (byte)24));
		this.binding.supportProject.rightToLeftOption.setOnClickListener(new MenuClickListener3(this, (byte)25));
		// The badges read the saved donation counters.
		this.updateDonationBadges();


		((ImageView)((NavigationBinding)this.binding.collectionDetail.emptyView).icon).setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.collectionDetail.emptyView).title).setText(2131886227);
		((RecyclerView)this.binding.collectionDetail.recyclerView).setAdapter(this.bookAdapter2);
		((LinearLayout)((PagerBinding)this.binding.collectionDetail.actions).createItem).setOnClickListener(new MenuClickListener2(this, (byte)26));
		((LinearLayout)((PagerBinding)this.binding.collectionDetail.actions).cancelItem).setOnClickListener(new MenuClickListener2(this, (byte)27));
		this.binding.coverCropper.setListener(new ConfirmListener(this, (byte)29));
		// Sets the new-books list layout from the saved display type.
		this.resetLayoutManager();
		((ImageView)((NavigationBinding)this.binding.newBooks.emptyView).icon).setImageDrawable(ResourcesCompat.getDrawable(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.newBooks.emptyView).title).setText(2131886227);
		((RecyclerView)this.binding.newBooks.booksList).setAdapter(this.bookAdapter);
	}

	/**
	 * Saves a new collection sort and re-filters the collection tab with its current query so the
	 * order is applied. Picking the current order does nothing.
	 */
	public final void setCollectionSort(final SortOrder collectionSort) {
		final int collectionsSortType = AppSettings.getInstance().collectionsSortType;
		if (SortOrder.fromValue(collectionsSortType) == collectionSort) {
			return;
		}
		final AppSettings settings = AppSettings.getInstance();
		settings.saveInt(settings.collectionsSortType = collectionSort.value, "PREF_COLLECTIONS_SORT_TYPE");
		final ListDisplayModel collectionList = this.bookService.collectionList;
		collectionList.filterable.filter(collectionList.query);
	}

	// Scales the display down on large screens so the layout keeps its proportions
	@Override
	public final void attachBaseContext(final Context context) {
		final Configuration configuration = context.getResources().getConfiguration();
		final int screenWidthDp = configuration.screenWidthDp;
		final int screenHeightDp = configuration.screenHeightDp;
		// Closer keeps the unscaled sizes for the tablet checks made elsewhere.
		Closer.screenWidthDp = screenWidthDp;
		Closer.smallestScreenWidthDp = configuration.smallestScreenWidthDp;
		if (screenWidthDp > 0 && screenHeightDp > 0) {
			final float n = screenWidthDp;
			final float n2 = screenHeightDp;
			// The scale is min(width / 420, height / 700) clamped to 1..1.4, and below 1.01 the
			// context is kept. Example: 588x980 dp gives 1.4, so density grows by 1.4 and the
			// layout sees 420x700 dp. A 400x800 dp screen gives 0.95, clamped to 1, and stays
			// unchanged.
			final float a = RangesKt.coerceIn(Math.min(n / 420.0f, n2 / 700.0f), 1.0f, 1.4f);
			if (!(a < 1.01f)) {
				final Configuration configuration2 = new Configuration(configuration);
				configuration2.densityDpi = MathKt.roundToInt(configuration.densityDpi * a);
				configuration2.screenWidthDp = MathKt.roundToInt(n / a);
				configuration2.screenHeightDp = MathKt.roundToInt(n2 / a);
				// The smallest width is kept at 1 or more.
				configuration2.smallestScreenWidthDp = Math.max(1, MathKt.roundToInt(configuration.smallestScreenWidthDp / a));
				final Context configurationContext = context.createConfigurationContext(configuration2);
				super.attachBaseContext(configurationContext);
				return;
			}
		}
		super.attachBaseContext(context);
	}

	// Helper: Check if current mode is special
	public final boolean isSpecialScreen() {
		return this.currentView == 3 || this.currentView == 9 || this.currentView == 10 || this.currentView == 14 || this.currentView == 8 || this.currentView == 7 || this.currentView == 16;
	}

	/**
	 * Fills the details screen for detailBookFile: name, first path, a summary line and one row per
	 * non-empty path. When detailBookFile is null, the screen is left as it was.
	 */
	public final void showBookDetails() {
		BookFile2 file = detailBookFile;
		if (file != null) {
            TextView settingsTextView = (TextView)this.binding.bookDetail.filenameText;
            String filename = file.getFilename();
            settingsTextView.setText(filename);
            TextView settingsTextView2 = (TextView)this.binding.bookDetail.pathText;
            String firstPath = file.getFirstPath();
            settingsTextView2.setText(firstPath);
            TextView settingsTextView3 = (TextView)this.binding.bookDetail.infoText;
            // The summary reads "ext, size, label: n", where n counts all paths, empty ones
            // included.
            String string = String.format(Locale.getDefault(), "%s, %s, %s: %d", new Object[] { file.getExt(), FileExtensions.formatSize(file.getSize()), this.getString(2131886361), file.getPaths().size() });
            settingsTextView3.setText(string);
            ((LinearLayout)this.binding.bookDetail.pathsContainer).removeAllViews();
            List<String> paths = file.getPaths();
            for (int i = 0; i < paths.size(); ++i) {
                String path = paths.get(i);
                View element = null;
                // Empty paths get no row, but the numbering uses the list index, so paths [a, "",
                // b] give rows 1 and 3.
                if (!TextUtils.isEmpty((CharSequence)path)) {
                    View inflate = this.getLayoutInflater().inflate(2131492967, (ViewGroup)null, false);
                    int n2 = 2131296729;
                    ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, 2131296729);
                    if (imageView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
                    }
                    n2 = 2131297239;
                    TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131297239);
                    if (textView == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
                    }
                    n2 = 2131297240;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, 2131297240);
                    if (textView2 == null) {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
                    }
                    ConstraintLayout llView = (ConstraintLayout)inflate;
                    TextView settingsTextView4 = textView;
                    String string2 = String.format(Locale.getDefault(), "%s%d", this.getString(2131886360), i + 1);
                    settingsTextView4.setText(string2);
                    textView2.setText(path);
                    // The icon and the row get separate listeners: one receives the path, the
                    // other its index.
                    imageView.setOnClickListener(new ClickListener(this, path, (byte)10));
                    llView.setOnClickListener(new PathItemClickListener(this, i, (byte)4));
                    llView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    element = llView;
                }
                if (element != null) {
                    ((LinearLayout)this.binding.bookDetail.pathsContainer).addView(element);
                }
            }
        }
	}

    public final void initBookList() {
        RecyclerView.LayoutManager layoutManager;
        // View type 1 gives a grid whose column count comes from Closer.columnCount. Any
        // other value gives a vertical list.
        if (AppSettings.getInstance().filesDisplayType == 1) {
            int spanCount = Closer.columnCount(this);
            layoutManager = new GridLayoutManager(this, spanCount);
        } else {
            layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        }
        ((RecyclerView) binding.collectionDetail.recyclerView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.collectionDetail.recyclerView).setAdapter(bookAdapter2);
    }

    /**
     * Shows the reader and patron rank dialog when the reader level has risen above the last shown
     * one, or always when showNew is set. The first call also marks the first-comic dialog as
     * shown, and that first dialog uses a different title and text.
     */
    public final void showRankDialog(final boolean showNew) {
        final int readCount = AppSettings.getInstance().openedComics.size();
        final Rank newRanks = Rank.READER;
        AppSettings prefs = AppSettings.getInstance();
        SharedPreferences newPrefs = prefs.preferences;
        // dialogShown keeps the value read before this call saves true, so the first-time texts
        // still apply below.
        boolean dialogShown = newPrefs.getBoolean("PREF_FIRST_COMIC_DIALOG_SHOWN", false);
        if (!dialogShown) {
            prefs.saveBoolean("PREF_FIRST_COMIC_DIALOG_SHOWN", Boolean.TRUE);
        }

        final int level = Rank.level(newRanks, readCount);
        final int lastShownLevel = newPrefs.getInt("PREF_LAST_SHOWN_READER_RANK", -1);
        // The shown level is saved, so the same level does not open the dialog twice. Example:
        // last shown 2 and level 3 shows it; level 3 again does not.
        if (level > lastShownLevel || showNew) {
            prefs.saveInt(level, "PREF_LAST_SHOWN_READER_RANK");
            String nextRank = "";
            // At the top level there is no next-rank line, and its view is hidden.
            if (!Rank.isMaxLevel(newRanks, level)) {
                nextRank = getString(2131886284,
                        Rank.name(newRanks, this, level + 1), Rank.threshold(newRanks, level + 1));
            }

            final int icon = Rank.icon(newRanks, level);
            final String readerName = Rank.name(newRanks, this, level);
            final int patronLevel = Rank.level(Rank.PATRON, prefs.getPatronCoffeeCount());
            final String patronName = Rank.name(Rank.PATRON, this, patronLevel);
            final int patronIcon = Rank.icon(Rank.PATRON, patronLevel);

            String nextRank2 = "";
            if (!Rank.isMaxLevel(Rank.PATRON, patronLevel)) {
                nextRank2 = getString(2131886283,
                        Rank.name(Rank.PATRON, this, patronLevel + 1),
                        Rank.threshold(Rank.PATRON, patronLevel + 1));
            }

            final ActionController ads = ActionController.getInstance();
            final MainTask aboutAction = new MainTask(this, (byte) 3);
            final MainTask donationAction = new MainTask(this, (byte) 17);
            final MainTask rankFrameAction = new MainTask(this, (byte) 18);
            ads.dismissDialog(this);
            final View root = LayoutInflater.from(this).inflate(2131492942, null, false);
            // id первого ненайденного элемента разметки
            int missingId = 2131296498;
            View rankFrameButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131296498);
            if (rankFrameButton != null) {
                missingId = 2131296499;
                View aboutButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131296499);
                if (aboutButton != null) {
                    View donationButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131296500);
                    if (donationButton != null) {
                        ImageView patronIconView = (ImageView) ViewBindings.findChildViewById(root, 2131296764);
                        if (patronIconView != null) {
                            ImageView readerIconView = (ImageView) ViewBindings.findChildViewById(root, 2131296765);
                            if (readerIconView != null) {
                                TextView patronNameView = (TextView) ViewBindings.findChildViewById(root, 2131297266);
                                if (patronNameView != null) {
                                    View firstComicView = (TextView) ViewBindings.findChildViewById(root, 2131297297);
                                    if (firstComicView != null) {
                                        View closeButton = (TextView) ViewBindings.findChildViewById(root, 2131297301);
                                        if (closeButton != null) {
                                            TextView patronNextView = (TextView) ViewBindings.findChildViewById(root, 2131297302);
                                            if (patronNextView != null) {
                                                TextView readerRankView = (TextView) ViewBindings.findChildViewById(root, 2131297303);
                                                if (readerRankView != null) {
                                                    TextView readerNextView = (TextView) ViewBindings.findChildViewById(root, 2131297304);
                                                    if (readerNextView != null) {
                                                        TextView titleView = (TextView) ViewBindings.findChildViewById(root, 2131297305);
                                                        if (titleView != null) {
                                                            LinearLayout layout = (LinearLayout) root;
                                                            titleView.setText(!dialogShown ? 2131886277 : 2131886282);
                                                            readerIconView.setImageResource(icon);
                                                            readerRankView.setText(!dialogShown ? getString(2131886276, readerName)
                                                                    : getString(2131886280, readerName));
                                                            firstComicView.setVisibility(!dialogShown ? View.VISIBLE : View.GONE);
                                                            if (nextRank.isEmpty()) {
                                                                readerNextView.setVisibility(View.GONE);
                                                            } else {
                                                                readerNextView.setText(nextRank);
                                                            }
                                                            patronIconView.setImageResource(patronIcon);
                                                            patronNameView.setText(patronName);
                                                            if (nextRank2.isEmpty()) {
                                                                patronNextView.setVisibility(View.GONE);
                                                            } else {
                                                                patronNextView.setText(nextRank2);
                                                            }
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                                                            builder.setView(layout);
                                                            donationButton.setOnClickListener(new DispatchingClickListener(ads, this,
                                                                    donationAction, (byte) 6));
                                                            aboutButton.setOnClickListener(new DispatchingClickListener(ads, this,
                                                                    aboutAction, (byte) 7));
                                                            rankFrameButton.setOnClickListener(new DispatchingClickListener(ads, this,
                                                                    rankFrameAction, (byte) 8));
                                                            closeButton.setOnClickListener(new DialogClickListener(ads, this, (byte) 1));
                                                            ads.showCenteredDialog(this, builder);
                                                            return;
                                                        }
                                                        missingId = 2131297305;
                                                    } else {
                                                        missingId = 2131297304;
                                                    }
                                                } else {
                                                    missingId = 2131297303;
                                                }
                                            } else {
                                                missingId = 2131297302;
                                            }
                                        } else {
                                            missingId = 2131297301;
                                        }
                                    } else {
                                        missingId = 2131297297;
                                    }
                                } else {
                                    missingId = 2131297266;
                                }
                            } else {
                                missingId = 2131296765;
                            }
                        } else {
                            missingId = 2131296764;
                        }
                    } else {
                        missingId = 2131296500;
                    }
                }
            }
            // Reached only when a view is missing, and missingId then names it.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }

    /**
     * Shows the custom-background option only when that file exists, and loads its thumbnail at an
     * eighth of the screen size. It then marks each background's icon as active, locked or hidden.
     */
    public final void refreshBackgroundImages() {
        final BackgroundImage prefImage = AppSettings.getInstance().backgroundImage;
        if (StringUtils.getCustomBackgroundFile(this).exists()) {
            binding.readerOptions.customBackgroundLayout.setVisibility(View.VISIBLE);
            if (coverLoader2 != null) {
                coverLoader2.callback = null;
                coverLoader2 = null;
            }
            coverLoader2 = new ServiceSettings(App.bookLoader, new DisplayTypeRequest(this, (byte) 20));
            final int width = UiUtils.getScreenWidth() / 8;
            final int height = UiUtils.getScreenHeight() / 8;
            final ThumbnailLoader t = new ThumbnailLoader(coverLoader2,
                    width, height);
            ((ExecutorHolder) App.bookLoader.executorHolder).executor.execute(t);
        } else {
            binding.readerOptions.customBackgroundLayout.setVisibility(View.GONE);
        }

        // Thirteen backgrounds map to their option views; EMPTY_IMAGE has no entry here.
        final Map<BackgroundImage, ImageView> map = new HashMap<>();
        map.put(BackgroundImage.DEFAULT_IMAGE, binding.readerOptions.backgroundDefault);
        map.put(BackgroundImage.IMAGE_1, binding.readerOptions.background1);
        map.put(BackgroundImage.IMAGE_2, binding.readerOptions.background2);
        map.put(BackgroundImage.IMAGE_3, binding.readerOptions.background3);
        map.put(BackgroundImage.IMAGE_4, binding.readerOptions.background4);
        map.put(BackgroundImage.IMAGE_5, binding.readerOptions.background5);
        map.put(BackgroundImage.IMAGE_6, binding.readerOptions.background6);
        map.put(BackgroundImage.IMAGE_7, binding.readerOptions.background7);
        map.put(BackgroundImage.IMAGE_8, binding.readerOptions.background8);
        map.put(BackgroundImage.IMAGE_9, binding.readerOptions.background9);
        map.put(BackgroundImage.IMAGE_10, binding.readerOptions.background10);
        map.put(BackgroundImage.IMAGE_11, binding.readerOptions.background11);
        map.put(BackgroundImage.CUSTOM_IMAGE, binding.readerOptions.backgroundCustom);

        for (Map.Entry<BackgroundImage, ImageView> e : map.entrySet()) {
            final BackgroundImage key = e.getKey();
            final boolean isActive = key == prefImage;
            updateIconDrawable(e.getValue(), isActive, BackgroundImage.isLocked(key));
        }
    }

    /**
     * With scroll-by-volume on, both volume keys are consumed on every screen and for every
     * action, so the volume never changes. Only a key-down on the viewer (mode 3) turns the page.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        if (!AppSettings.getInstance().preferences.getBoolean("PREF_SCROLL_VOLUME", true))
            return super.dispatchKeyEvent(event);
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN && currentView == 3) {
                    // Лево
                    ComicViewer main = binding.comicViewer;
                    // Volume up goes back one page unless it is at page 0; volume down goes
                    // forward unless it is on the last page.
                    final int newPos = main.pageIndex - 1;
                    if (newPos >= 0) {
                        main.goToPage(newPos, true);
                    }
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN && currentView == 3) {
                    // Право
                    ComicViewer main = binding.comicViewer;
                    final int newPos = main.pageIndex + 1;
                    if (newPos >= 0 && newPos < main.pageCount) {
                        main.goToPage(newPos, true);
                    }
                }
                return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * A locked background shows an explanation. Any other is saved by id and applied, and the
     * option icons are refreshed.
     */
    public final void setBackgroundImage(BackgroundImage image) {
        if (BackgroundImage.isLocked(image)) {
            // изображение недоступно
            ActionController.getInstance().showMessageDialog(this,
                    2131886583,
                    2131886584, 2131165523);
        } else {
            final AppSettings preferences = AppSettings.getInstance();
            // обновляем prefs
            preferences.backgroundImage = image;
            preferences.saveInt(image.id, "PREF_APP_BACKGROUND_IMAGE");
            // применяем обои на экран
            applyBackgroundImage();

            refreshBackgroundImages();
        }
    }

    /**
     * Marks the current app icon's option as active, and marks pro-only options as locked without
     * pro.
     */
    public final void refreshThemeSelection() {
        final PageLayout selectedTheme = AppIconManager.getCurrentIcon(this);

        final ReaderOptionsBinding binding1 = binding.readerOptions;
        @SuppressWarnings("unchecked")
        final Map.Entry<PageLayout, ImageView>[] entries = new Map.Entry[]{
                new AbstractMap.SimpleEntry<>(PageLayout.DEFAULT, binding1.iconDefault),
                new AbstractMap.SimpleEntry<>(PageLayout.CLASSIC, binding1.iconClassic),
                new AbstractMap.SimpleEntry<>(PageLayout.FILL, binding1.iconFill),
                new AbstractMap.SimpleEntry<>(PageLayout.OCEAN, binding1.iconOcean),
                new AbstractMap.SimpleEntry<>(PageLayout.SUNSET, binding1.iconSunset),
                new AbstractMap.SimpleEntry<>(PageLayout.BLACK_WHITE, binding1.iconBlackWhite),
                new AbstractMap.SimpleEntry<>(PageLayout.PREMIUM, binding1.iconPremium),
                new AbstractMap.SimpleEntry<>(PageLayout.STARS, binding1.iconStars),
                new AbstractMap.SimpleEntry<>(PageLayout.COMIC, binding1.iconComic),
                new AbstractMap.SimpleEntry<>(PageLayout.DAY, binding1.iconDay)};

        final HashMap<PageLayout, ImageView> map = new HashMap<>(10);
        // The ten pairs become a map, and a repeated key throws, so each layout may appear only
        // once.
        for (int i = 0; i < 10; i++) {
            final Map.Entry<PageLayout, ImageView> entry = entries[i];
            final PageLayout key = entry.getKey();
            Objects.requireNonNull(key);
            final ImageView value = entry.getValue();
            Objects.requireNonNull(value);
            if (map.put(key, value) != null) {
                throw new IllegalArgumentException("duplicate key: " + key);
            }
        }

        for (Map.Entry<PageLayout, ImageView> e : Collections.unmodifiableMap(map).entrySet()) {
            final PageLayout key = e.getKey();
            final boolean isActive = key == selectedTheme;
            updateIconDrawable(e.getValue(), isActive,
                    key.proOnly && !AppSettings.getInstance().proActivated);
        }
    }

    /**
     * A pro-only choice without pro shows an explanation. Otherwise, if the choice differs, the
     * new component is enabled before the current one is disabled, so the two are never off
     * together; DONT_KILL_APP keeps the process running.
     */
    public final void setAppIcon(final PageLayout newIcon) {
        if (newIcon.proOnly && !AppSettings.getInstance().proActivated) {
            // выбрана тема для PRO, но она недоступна
            ActionController.getInstance().showMessageDialog(this,
                    2131886585, 2131886586, 2131165524);
        } else {
            final PageLayout currentIcon = AppIconManager.getCurrentIcon(this);
            if (currentIcon != newIcon) {
                PackageManager packageManager = getPackageManager();
                ComponentName offComponent = new ComponentName(this, newIcon.componentName);
                packageManager.setComponentEnabledSetting(offComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName onComponent = new ComponentName(this, currentIcon.componentName);
                packageManager.setComponentEnabledSetting(onComponent,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }
            refreshThemeSelection();
        }
    }

    /**
     * The badge background differs for zero and for positive counts.
     */
    public final void setCountBadge(TextView counter, final int count) {
        counter.setBackground(getDrawable(count > 0 ? 2131165406 : 2131165405));
        counter.setText(String.valueOf(count));
    }

    /**
     * Available only with pro. With no collections, the create dialog opens directly. Otherwise it
     * lists all collections, sorted by the saved order and direction, each with a checkbox showing
     * whether it already holds the path.
     */
    public final void showAddToCollectionDialog(final String path) {
        if (!AppSettings.getInstance().proActivated) {
            ActionController.getInstance().showMessageDialog(this,
                    2131886590, 2131886589, 2131165526);
            return;
        }
        if (bookCollections.bookCollections.isEmpty()) {
            // нет коллекций, создаём
            showNewCollectionDialog(path, false);
            return;
        }
        final View root = getLayoutInflater().inflate(2131492951, null, false);
        // id первого ненайденного элемента разметки
        int missingId = 2131296406;
        final View newCollectionButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131296406);
        if (newCollectionButton != null) {
            missingId = 2131296407;
            final View cancelButton = (TextView) ViewBindings.findChildViewById(root, 2131296407);
            if (cancelButton != null) {
                missingId = 2131297063;
                final ViewGroup collectionsList = (LinearLayout) ViewBindings.findChildViewById(root, 2131297063);
                if (collectionsList != null) {
                    final LinearLayout layout = (LinearLayout) root;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(layout);
                    final AlertDialog popupDialog = builder.show();

                    final ArrayList collections = bookCollections.bookCollections;
                    final SortOrder sortOrder = SortOrder.fromValue(AppSettings.getInstance().collectionsSortType);
                    final SortDirection sortDirection =
                            SortDirection.fromValue(AppSettings.getInstance().collectionsSortOrder);
                    final CollectionComparator comparator = new CollectionComparator(sortOrder, sortDirection);
                    // Collections are paired with snapshots, so the comparator sorts the snapshots
                    // and the original objects are read back afterwards in sorted order.
                    final ArrayList<Pair> pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collections, 10));
                    final int size = collections.size();
                    for (int i = 0; i < size; i++) {
                        final BookCollection collection = (BookCollection) collections.get(i);
                        final List books = CollectionsKt.toList(collection.getBooks());
                        final CollectionSnapshot snapshot = new CollectionSnapshot(collection.getId(),
                                collection.getName(), collection.getCreationDate(), books);
                        pairs.add(new Pair(collection, snapshot));
                    }
                    final Iterable sortedPairs = CollectionsKt.sortedWith(pairs,
                            new ComparatorAdapter(comparator, (byte) 1));
                    final List<BookCollection> sorted = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedPairs, 10));
                    for (Pair pair : (Iterable<Pair>) sortedPairs) {
                        sorted.add((BookCollection) pair.getFirst());
                    }

                    for (final BookCollection collection : sorted) {
                        final View rowView = getLayoutInflater().inflate(2131492950, null, false);
                        int rowMissingId = 2131296524;
                        final CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rowView, 2131296524);
                        if (checkBox != null) {
                            rowMissingId = 2131297318;
                            final TextView nameView = (TextView) ViewBindings.findChildViewById(rowView, 2131297318);
                            if (nameView != null) {
                                final CollectionRowBinding row = new CollectionRowBinding((LinearLayout) rowView, checkBox);
                                nameView.setText(collection.getName());

                                // книга уже есть в этой коллекции?
                                final int id = collection.getId();
                                // Membership is found by matching the collection id in the store's
                                // list and then asking that collection for the path.
                                boolean hasBook = false;
                                for (Object item : bookCollections.bookCollections) {
                                    final BookCollection other = (BookCollection) item;
                                    if (other.getId() == id && other.hasBook(path)) {
                                        hasBook = true;
                                        break;
                                    }
                                }
                                checkBox.setChecked(hasBook);
                                ((CheckBox) row.checkBox).setOnCheckedChangeListener(new CollectionCheckListener(this,
                                        collection, path));
                                final View rowRoot = (LinearLayout) row.first;
                                rowRoot.setOnClickListener(new ClickActionListener(row, (byte) 4));

                                collectionsList.addView(rowRoot);
                                // A row with a missing view throws instead of being skipped.
                                continue;
                            }
                        }
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(rowView.getResources().getResourceName(rowMissingId)));
                    }

                    newCollectionButton.setOnClickListener(new DispatchingClickListener(this, popupDialog, path, (byte) 13));
                    cancelButton.setOnClickListener(new DismissClickListener(popupDialog, (byte) 3));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Uses a grid with Closer.columnCount columns for display type 1 and a vertical list
     * otherwise. All rows are then rebound for the new layout.
     */
    public final void resetLayoutManager() {
        if (AppSettings.getInstance().filesDisplayType == 1) {
            final int spanCount = Closer.columnCount(this);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, spanCount);
            ((RecyclerView) this.binding.newBooks.booksList).setLayoutManager(layoutManager);
        } else {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            ((RecyclerView) this.binding.newBooks.booksList).setLayoutManager(layoutManager);
        }
        bookAdapter.notifyItemRangeChanged(0, bookAdapter.getItemCount());
    }

    /**
     * Available only with pro. Toggles membership in the favourites list (type 3) and saves it;
     * contains relies on BookFile2 equality, and adding never creates a duplicate.
     */
    public final void toggleFavorite(BookFile2 bookFile) {
        if (!AppSettings.getInstance().proActivated) {
            ActionController.getInstance().showMessageDialog(
                    this,
                    2131886594,
                    2131886593,
                    2131165528
            );
            return;
        }

        boolean isFavorite = bookCollections.favoriteBooks.contains(bookFile);

        if (isFavorite) {
            // remove from Favorites
            ArrayList<BookFile2> list =
                    bookCollections.getListByType(3);

            if (list != null) {
                list.remove(bookFile);
                bookCollections.saveList(3, list);
            }

            showInfoMessage(
                    2131886646
            );

        } else {
            // add to Favorites
            ArrayList<BookFile2> list =
                    bookCollections.getListByType(3);

            if (list != null) {
                if (!list.contains(bookFile)) {
                    list.add(bookFile);
                }
                bookCollections.saveList(3, list);
            }

            showInfoMessage(
                    2131886116
            );
        }

    }

    /**
     * Builds the patron rank from the coffee count with the same progress math as updateRankView;
     * zero coffees get their own text.
     */
    public final void updatePatronRank() {
        Rank type = Rank.PATRON;
        int coffeeCount = AppSettings.getInstance().getPatronCoffeeCount();

        int level = Rank.level(type, coffeeCount);

        String rankName = Rank.name(type, this, level);

        binding.patron.rankTitle.setText(rankName);

        binding.patron.rankIcon.setImageResource(Rank.icon(type, level));

        ProgressBar progressBar = binding.patron.rankProgress;
        if (Rank.isMaxLevel(type, level)) {
            progressBar.setProgress(100);
            binding.patron.rankProgressText.setText(String.format(Locale.getDefault(), "%d", coffeeCount));
            binding.patron.nextRankText.setText(getString(2131886568));
        } else {
            int currentThreshold = Rank.threshold(type, level);
            int nextThreshold = Rank.threshold(type, level + 1);

            int range = nextThreshold - currentThreshold;

            int percentage = 0;

            if (range > 0) {
                // Example: thresholds 3 and 10 with 5 coffees give (5 - 3) * 100 / 7 = 28.
                percentage = (int) ((coffeeCount - currentThreshold) * 100L / range);
            }

            int resultPercentage = (int) Math.min(100, Math.max(percentage, 0));

            progressBar.setProgress(resultPercentage);
            binding.patron.rankProgressText.setText(getString(2131886567, coffeeCount, nextThreshold));
            binding.patron.nextRankText.setText(getString(
                    2131886569,
                    Rank.name(type, this, level + 1),
                    nextThreshold - coffeeCount
            ));
        }

        if (coffeeCount == 0) {
            binding.patron.coffeeCountText.setText(
                    getString(2131886566)
            );
        } else {
            binding.patron.coffeeCountText.setText(
                    getString(2131886575, coffeeCount)
            );
        }
    }

    /** The library's book at that path on the detail screen (the reader's "book info"). */
    public final void openBook(String path) {
        // The library's list first; a book opened from outside the library is in the recent list.
        ArrayList<Object> books = new ArrayList<>(bookCollections.primaryBooks);
        books.addAll(bookCollections.recentBooks);
        for (Object book : books) {
            if (((BookFile2) book).getPaths().contains(path)) {
                openBook((BookFile2) book, true, 0);
                return;
            }
        }
    }

    /**
     * Both paths first close search and clear the collection query. ttcEnabled opens the details
     * panel and remembers the mode to return to; otherwise the book opens in the viewer at page 0.
     */
    public final void openBook(BookFile2 bookFile, boolean ttcEnabled, int source) {
        loadCurrentBook();

        bookAdapter2.setQuery("");

        if (ttcEnabled) {
            bookDetailFrom = currentView;
            switchScreen(12);
            openBook(bookFile);
        } else {
            openComic(bookFile, 0, source);

        }
    }

    public final void setSortMode(int position) {
        selectedPremiumVariant = position;

        ((ReaderInfoBinding) binding.premium.plans).weeklyOption.setSelected(selectedPremiumVariant == 2);
        ((ReaderInfoBinding) binding.premium.plans).yearlyOption.setSelected(selectedPremiumVariant == 3);
        ((ReaderInfoBinding) binding.premium.plans).lifetimeOption.setSelected(selectedPremiumVariant == 4);

        int textRes;

        // selectedPremiumVariant must map to ordinal 0..3. Any other value throws.
        switch (StringFormatter.ordinal(selectedPremiumVariant)) {
            case 0:
            case 1:
                textRes = 2131886717;
                break;
            case 2:
                textRes = 2131886715;
                break;
            case 3:
                textRes = 2131886167;
                break;
            default:
                throw new RuntimeException(null, null);
        }

        ((TextView) binding.premium.planDescription).setText(textRes);
        // The subscribe button text depends on selectedPremiumVariant, so it is refreshed after every change.
        updateTitleText();
    }

    /**
     * With debugPurchases, the purchase is simulated through finishAdRemoval with a count of 1;
     * otherwise the billing flow starts.
     */
    public final void openLink(String productId) {
        if (AppSettings.getInstance().debugPurchases) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(productId);
            finishAdRemoval(1, ids);

        } else {
            billingManager.launchInAppPurchase(this, productId);
        }
    }

    /**
     * Owned plans get a check mark and a disabled option, and the yearly discount badge hides once
     * the year is owned.
     */
    public final void updateFilterIcons() {
        if (hasProSubWeek()) {
            ((ReaderInfoBinding) binding.premium.plans).weeklyCheck.setVisibility(View.VISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).weeklyOption, false);
        } else {
            ((ReaderInfoBinding) binding.premium.plans).weeklyCheck.setVisibility(View.GONE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).weeklyOption, true);
        }

        if (hasProSubYear()) {
            ((ReaderInfoBinding) binding.premium.plans).yearlyCheck.setVisibility(View.VISIBLE);
            ((ReaderInfoBinding) binding.premium.plans).yearlyDiscount.setVisibility(View.INVISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).yearlyOption, false);
        } else {
            ((ReaderInfoBinding) binding.premium.plans).yearlyCheck.setVisibility(View.GONE);
            ((ReaderInfoBinding) binding.premium.plans).yearlyDiscount.setVisibility(View.VISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).yearlyOption, true);
        }

        if (hasProOneTime()) {
            ((ReaderInfoBinding) binding.premium.plans).lifetimeCheck.setVisibility(View.VISIBLE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).lifetimeOption, false);
        } else {
            ((ReaderInfoBinding) binding.premium.plans).lifetimeCheck.setVisibility(View.GONE);
            PopupHelper.setEnabledState(((ReaderInfoBinding) binding.premium.plans).lifetimeOption, true);
        }

        updateTitleText();
    }

    /**
     * true asks for confirmation in a dialog whose two buttons handle the choice. false leaves the
     * cropper for the tab screen and clears its image and crop rectangle.
     */
    public final void toggleCropView(boolean cropMode) {
        if (cropMode) {
            View cropLayoutView = getLayoutInflater().inflate(
                    2131492949,
                    null,
                    false
            );

            int viewId = 2131296407;

            // Both buttons must exist in the inflated layout. Otherwise a NullPointerException
            // names the missing resource.
            TextView button1 = (TextView) ViewBindings.findChildViewById(cropLayoutView, 2131296407);
            if (button1 != null) {
                viewId = 2131296408;
                TextView button2 = (TextView) ViewBindings.findChildViewById(cropLayoutView, 2131296408);
                if (button2 != null) {
                    LinearLayout root = (LinearLayout) cropLayoutView;

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(root);

                    AlertDialog dialog = builder.show();

                    button1.setOnClickListener(new DialogClickListener(this, dialog, (byte) 0));
                    button2.setOnClickListener(new DialogClickListener(this, dialog, (byte) 1));
                    return;
                }
            }
            String missingId = cropLayoutView.getResources().getResourceName(viewId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));

        } else {
            switchScreen(2);
            CoverCropper cropper = binding.coverCropper;
            cropper.state = 0;
            CropImageView cropImageView = (CropImageView) cropper.binding.cropImageView;
            cropImageView.clearImage();
            cropImageView.setCropRect(null);
        }

    }

    /**
     * Owned plans take precedence in the order lifetime, year, week. Without any, the text follows
     * the selected plan, and an ordinal outside 0..3 leaves the text as it was.
     */
    public final void updateTitleText() {
        if (hasProOneTime()) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(2131886599);
            return;
        }
        if (hasProSubYear()) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(2131886603);
            return;
        }
        if (hasProSubWeek()) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(2131886601);
            return;
        }

        int textRes = 0;
        switch (StringFormatter.ordinal(selectedPremiumVariant)) {
            case 0:
            case 3:
                textRes = 2131886600;
                break;
            case 1:
                textRes = 2131886602;
                break;
            case 2:
                textRes = 2131886598;
                break;
        }

        if (textRes != 0) {
            ((ReaderInfoBinding) binding.premium.plans).subscribeButton.setText(textRes);
        }
    }

    public final void finishAdRemoval(int billingStatus, ArrayList<String> skuList) {
        // When the activity is finishing or destroyed, the message, badge update and ad release are
        // skipped. The book list and the persisted ads-removed flag are still applied, so the
        // purchase is not lost.
        if (!this.isFinishing() && !this.isDestroyed()) {
            this.showInfoMessage(
                    2131886576
            );
            recordDonationCounts(billingStatus, skuList);
            this.updateDonationBadges();
            AppSettings settings = AppSettings.getInstance();
            settings.adsRemoved = true;
            settings.saveBoolean("PREF_ADS_REMOVED", Boolean.TRUE);
            adManager.release();
        } else {
            recordDonationCounts(billingStatus, skuList);
            AppSettings settings = AppSettings.getInstance();
            settings.adsRemoved = true;
            settings.saveBoolean("PREF_ADS_REMOVED", Boolean.TRUE);
        }

    }

    /**
     * Aligns everything that depends on pro: the premium button, tab styling, the favourite and
     * collection tabs, the tablet menu, the donate button, option locks and settings icons.
     */
    public final void applyPremiumStyle() {
        binding.toolbar.premiumButton.setVisibility(currentView == 2 || currentView == 7
                ? (AppSettings.getInstance().proActivated ? View.GONE : View.VISIBLE)
                : View.GONE);

        ((MainTabsView) binding.tabsLayout.tabs).setPremiumStyle(AppSettings.getInstance().proActivated);

        // Favorites and collections tabs are shown only with the pro version
        FileCategoryAdapter adapter = bookService;
        EnumMap categories = adapter.sections;
        boolean proActivated = AppSettings.getInstance().proActivated;
        ContentType collections = ContentType.COLLECTIONS;
        ContentType favorite = ContentType.FAVORITE;
        if (proActivated) {
            adapter.ensureSection(favorite);
            adapter.ensureSection(collections);
        } else {
            // Each key's index in EnumMap order is read before the key is removed, so the adapter
            // is told which page position disappeared.
            if (categories.containsKey(collections)) {
                int index = CollectionsKt.indexOf(categories.keySet(), collections);
                categories.remove(collections);
                adapter.notifyItemRangeRemoved(index, 1);
            }
            if (categories.containsKey(favorite)) {
                int index = CollectionsKt.indexOf(categories.keySet(), favorite);
                categories.remove(favorite);
                adapter.notifyItemRangeRemoved(index, 1);
            }
        }

        // The tablet menu is rebuilt so its pro icon and items match.
        if (Closer.screenWidthDp >= 600)
            buildMenu();


        ((ImageView) ((NavigationBinding) binding.comicViewer.binding.navigation).donateButton).setVisibility(
                AppSettings.getInstance().proActivated ? View.GONE : View.VISIBLE
        );
        refreshThemeSelection();
        refreshBackgroundImages();

        int drawableThem = AppSettings.getInstance().proActivated ? 2131165450 : 2131165485;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableThem, this.getTheme());
        binding.settings.premiumTitle.setCompoundDrawablesWithIntrinsicBounds(
                drawable, null, null, null
        );

        int iconResId1 = AppSettings.getInstance().proActivated ? 2131165451 : 2131165485;
        Drawable iconDrawable1 = ResourcesCompat.getDrawable(
                getResources(),
                iconResId1,
                this.getTheme()
        );
        binding.settings.premiumIcon.setImageDrawable(iconDrawable1);


        int iconResId2 = AppSettings.getInstance().proActivated ? 2131165561 : 2131165485;
        Drawable iconDrawable2 = ResourcesCompat.getDrawable(
                getResources(),
                iconResId2,
                this.getTheme()
        );
        binding.settings.backgroundsIcon.setImageDrawable(iconDrawable2);

        int iconResId3 = AppSettings.getInstance().proActivated ? 2131165505 : 2131165485;
        Drawable iconDrawable3 = ResourcesCompat.getDrawable(
                getResources(),
                iconResId3,
                this.getTheme()
        );
        binding.settings.fontsIcon.setImageDrawable(iconDrawable3);
    }

    /**
     * Ordinal 1 counts one more coffee, then runs the pending action, or posts MainTask 16 after
     * 200 ms when none is set. Ordinal 0 starts a 30-minute ad-free period.
     */
    public final void onDonationEvent(ProductType event) {
        switch (event.ordinal()) {
            case 1:
                AppSettings settings = AppSettings.getInstance();
                int currentDonations = settings.getPatronCoffeeCount();
                settings.saveInt(currentDonations + 1, "PREF_PATRON_COFFEE_COUNT");

                if (pendingAction != null) {
                    pendingAction.run();
                    pendingAction = null;
                } else {
                    MainTask task = new MainTask(this, (byte) 16);
                    handler.postDelayed(task, 200L);
                }
                break;

            case 0:
                // hide the ad banner and its button and show them again after 30 minutes
                binding.adContainer.setVisibility(View.GONE);
                binding.adsButton.setVisibility(View.GONE);
                AppSettings rewardSettings = AppSettings.getInstance();
                // 1800000 ms is 30 minutes. The expiry is saved, so setupDrawerAndTimer can
                // reschedule the end task after a restart.
                rewardSettings.rewardedExpiryTime = System.currentTimeMillis() + 1800000L;
                rewardSettings.preferences.edit().putLong("PREF_REWARDED_EXPIRY_TIME", rewardSettings.rewardedExpiryTime).apply();

                handler2.removeCallbacks(delayedTask);
                handler2.postDelayed(delayedTask, 1800000L);
                break;
        }
    }

    /**
     * Writes plan prices and donation prices from the map; a null or empty map leaves the labels
     * unchanged.
     */
    public final void applyPriceLabels(Map priceMap) {
        if (priceMap == null || priceMap.isEmpty()) return;

        ((ReaderInfoBinding) binding.premium.plans).weeklyPrice.setText(
                (CharSequence) priceMap.get(
                        "pao_pro_sub_week"
                )
        );

        ((ReaderInfoBinding) binding.premium.plans).yearlyPrice.setText(
                (CharSequence) priceMap.get(
                        "pao_pro_sub_year"
                )
        );

        ((ReaderInfoBinding) binding.premium.plans).lifetimePrice.setText(
                (CharSequence) priceMap.get(
                        "pao_pro_one_time"
                )
        );

        // The per-week lines combine a price with the same per-unit label.
        String savePrice = String.format(
                Locale.getDefault(),
                "%s / %s",
                priceMap.get("save_price"),
                getString(2131886732)
        );

        ((ReaderInfoBinding) binding.premium.plans).yearlyWeeklyPrice.setText(savePrice);

        String oneWeek = String.format(
                Locale.getDefault(),
                "%s / %s",
                priceMap.get("pao_pro_sub_week"),
                getString(2131886732)
        );

        ((ReaderInfoBinding) binding.premium.plans).weeklyWeeklyPrice.setText(oneWeek);

        binding.supportProject.price1_5.setText(
                (CharSequence) priceMap.get("donate_1_5_dollar")
        );

        binding.supportProject.price3.setText(
                (CharSequence) priceMap.get("donate_3_dollars")
        );

        binding.supportProject.price5.setText(
                (CharSequence) priceMap.get("donate_5_dollars")
        );

        binding.supportProject.price10.setText(
                (CharSequence) priceMap.get("donate_10_dollars")
        );

        binding.supportProject.price15.setText(
                (CharSequence) priceMap.get("donate_15_dollars")
        );

        binding.supportProject.price30.setText(
                (CharSequence) priceMap.get("donate_30_dollars")
        );

        binding.supportProject.price50.setText(
                (CharSequence) priceMap.get("donate_50_dollars")
        );

        binding.supportProject.price100.setText(
                (CharSequence) priceMap.get("donate_100_dollars")
        );
    }

    /**
     * Marks onboarding as done, then shows the premium screen without pro or restores the last
     * book with it. The onboarding pager's adapter is released.
     */
    public final void onOnboardingDone() {
        AppSettings.getInstance().saveBoolean("PREF_SHOW_ONBOARDING", Boolean.FALSE);

        if (!AppSettings.getInstance().proActivated) {
            loadBookList();
        } else {
            restoreLastBook();
        }

        ((ViewPager2) binding.onboarding.viewPager).setAdapter(null);
    }

    /**
     * Header and purchase block follow the owned plan. Lifetime hides the purchase block; year and
     * week keep it with their own button text; no plan shows the default texts.
     */
    public final void updateHeaderText() {
        if (hasProOneTime()) {
            binding.patron.headerTitle.setText(2131886738);
            binding.patron.headerSubtitle.setText(2131886617);
            binding.patron.headerDescription.setText(2131886615);
            binding.patron.purchaseBlock.setVisibility(View.GONE);
            binding.patron.ownedBlock.setVisibility(View.VISIBLE);
        } else if (hasProSubYear()) {
            binding.patron.headerTitle.setText(2131886149);
            binding.patron.headerSubtitle.setText(2131886619);
            binding.patron.headerDescription.setText(2131886621);
            binding.patron.purchaseBlock.setVisibility(View.VISIBLE);
            binding.patron.ownedBlock.setVisibility(View.GONE);
            binding.patron.purchaseButtonText.setText(2131886423);
        } else if (hasProSubWeek()) {
            binding.patron.headerTitle.setText(2131886148);
            binding.patron.headerSubtitle.setText(2131886618);
            binding.patron.headerDescription.setText(2131886620);
            binding.patron.purchaseBlock.setVisibility(View.VISIBLE);
            binding.patron.ownedBlock.setVisibility(View.GONE);
            binding.patron.purchaseButtonText.setText(2131886421);
        } else {
            binding.patron.headerTitle.setText(2131886737);
            binding.patron.headerSubtitle.setText(2131886616);
            binding.patron.headerDescription.setText(2131886614);
            binding.patron.purchaseBlock.setVisibility(View.VISIBLE);
            binding.patron.ownedBlock.setVisibility(View.GONE);
            binding.patron.purchaseButtonText.setText(2131886718);
        }
    }


    /**
     * Records requestId and adds the book to recent. Unless the activity is finishing or the book
     * is null, it then opens the book in the viewer and shows an interstitial without pro.
     */
    public final void openComic(BookFile2 book, int pageIndex, int requestId) {
        this.readerFrom = requestId;

        bookCollections.addToRecent(book);

        if (isFinishing() || book == null) {
            return;
        }

        refreshStorageState();

        ComicViewer viewer = binding.comicViewer;
        // The viewer is reset and cleared before the new book and start page are assigned, and
        // openCurrentBook() reads both.
        viewer.resetViewer();
        viewer.resetViewModel();
        viewer.bookFile = book;
        viewer.currentPage = pageIndex;
        viewer.openCurrentBook();

        // Show ad if needed
        InterstitialLoader adManager = this.adManager;
        if (!SystemHelper.isProEnabled()) {
            adManager.adManager.show(this);
        }
    }


    /**
     * The active state shows the first drawable and the locked state the second; anything else
     * hides the view but keeps its space.
     */
    public final void updateIconDrawable(ImageView view, boolean hasFavorite, boolean showEmptyIcon) {
        if (hasFavorite) {
            view.setVisibility(View.VISIBLE);
            view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            getResources(),
                            2131165560,
                            this.getTheme())
            );
        } else if (showEmptyIcon) {
            view.setVisibility(View.VISIBLE);
            view.setImageDrawable(
                    ResourcesCompat.getDrawable(
                            getResources(),
                            2131165485,
                            this.getTheme())
            );
        } else {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every callback that background work may still call is cut first, so late results do not
     * reach a destroyed activity.
     */
    @Override
    public final void onDestroy() {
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
        ((ViewPager2) this.binding.tabsLayout.viewPager).setAdapter(null);
        // The billing listener is cut; the client is disconnected only if it is ready, and set to
        // null either way.
        BillingManager bm = this.billingManager;
        bm.listener = null;
        // The token form removes only the posts tagged with bm.lock, not every message on the
        // shared main handler.
        bm.mainHandler.removeCallbacksAndMessages(bm.lock);
        if (bm.billingClient != null && bm.billingClient.isReady()) {
            bm.billingClient.endConnection();
        }
        bm.billingClient = null;
        // The converter's images folder is deleted only on a real destroy, so it survives a
        // configuration change for the restored converter screen.
        if (!isChangingConfigurations()) {
            PopupHelper.deleteDir(getFilesDir() + File.separator + "images");
        }
        this.binding.toolbar.searchPanel.listener = null;
        if (this.fileImporter != null) {
            this.fileImporter.listener = null;
            this.fileImporter = null;
        }
        if (this.shareTask != null) {
            ((WeakReference) this.shareTask.activityRef).clear();
            this.shareTask = null;
        }
        if (this.bookListTask != null) {
            this.bookListTask.callback = null;
            this.bookListTask = null;
        }
        if (this.bookLoader2 != null) {
            this.bookLoader2.listener = null;
        }
        ComicViewer comicViewer = this.binding.comicViewer;
        // The viewer closes its book, and its loader callback is cut.
        comicViewer.closeBook();
        ServiceSettings viewerLoader = comicViewer.bookLoader;
        if (viewerLoader != null) {
            viewerLoader.callback = null;
            comicViewer.bookLoader = null;
        }
        comicViewer.openListener = null;
        InterstitialLoader interstitialLoader = this.adManager;
        // The ad loader drops its pending action and destroys the ad session.
        interstitialLoader.pendingAction = null;
        interstitialLoader.adManager.destroy();
        InterstitialCallback host = interstitialLoader.host;
        if (host != null) {
            MainActivity mainActivity = host.activity;
            if (!mainActivity.isFinishing()) {
                mainActivity.binding.adContainer.removeAllViews();
            }
        }
        interstitialLoader.host = null;
        this.handler.removeCallbacks(this.delayedTask);
        // handler2 loses every message, while handler loses only delayedTask.
        this.handler2.removeCallbacksAndMessages(null);
        ActionController.getInstance().dismissDialog(this);
        super.onDestroy();
    }

    /**
     * setIntent makes getIntent return the new intent, which handleIncomingIntent reads.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIncomingIntent();
    }

    /**
     * Saves state while the activity can still be killed: the last book and page if enabled, book
     * info, the three book lists, bookmark info and the current tab. It also detaches callbacks
     * and pauses the ad timer.
     */
    @Override
    public final void onPause() {
        // Any throwable raised while saving state is rethrown unchanged.
        try {
            // The settings listener is cut while paused and set back to statsCallback in onResume.
            ActionController.getInstance().settingsListener = null;
            if (this.pageCollector != null) {
                this.pageCollector.release();
            }
            if (this.shareTask != null) {
                this.shareTask.callback = null;
            }
            if (this.bookLoader2 != null) {
                this.bookLoader2.listener = null;
            }
            ComicViewer comicViewer = this.binding.comicViewer;
            if (AppSettings.getInstance().preferences.getBoolean("PREF_SAVE_LAST_OPEN", false)) {
                AppSettings instance = AppSettings.getInstance();
                BookFile2 currentBook = comicViewer.bookFile;
                String string;
                // serialized book as Base64, or null when serialization fails
                try {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    try {
                        ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
                        try {
                            objectOutputStream.writeObject(currentBook);
                            string = Base64.encodeToString(outputStream.toByteArray(), 0);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(objectOutputStream, th);
                            throw th;
                        }
                        objectOutputStream.close();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                } catch (Exception | OutOfMemoryError e) {
                    string = null;
                }
                instance.saveString("PREF_LAST_OPEN_BOOK", string);
                // The value comes before the key in this saveInt.
                AppSettings.getInstance().saveInt(comicViewer.currentPage, "PREF_LAST_OPEN_BOOK_FILE_POS");
            }
            // Results that arrive while paused are kept in fileOpener until onResume.
            this.fileOpener.host = null;
            this.binding.comicViewer.saveBookInfo();
            BookCollectionStore bookCollectionStore = this.bookCollections;
            AppSettings.getInstance().saveBookFiles(1, bookCollectionStore.primaryBooks);
            AppSettings.getInstance().saveBookFiles(2, bookCollectionStore.recentBooks);
            AppSettings.getInstance().saveBookFiles(3, bookCollectionStore.favoriteBooks);
            AdCoordinator adSession = this.adManager.adManager;
            // The ad session is marked as not resumed so its tasks wait, and onResume replays
            // them.
            adSession.resumed = false;
            PausableTimer timer = adSession.timer;
            if (timer != null) {
                timer.pause();
            }
            this.pauseTime = System.currentTimeMillis();
            BookmarkStore bookInfoStore = BookmarkStore.getInstance();
            // Book info is stored as JSON under its own key.
            AppSettings.getInstance().saveString("PREF_BOOK_INFO_V2", JsonUtils.toJson(bookInfoStore.bookInfos));
            AppSettings settingsTab = AppSettings.getInstance();
            int currentItem = ((ViewPager2) this.binding.tabsLayout.viewPager).getCurrentItem();
            settingsTab.currentTab = currentItem;
            // The current tab is kept in memory and saved.
            settingsTab.saveInt(currentItem, "PREF_CURRENT_TAB");
            super.onPause();
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Reattaches the callbacks detached in onPause, refreshes billing and prices, and replays
     * buffered loading results and ad tasks. It then starts a background check of the library
     * books.
     */
    @Override
    public final void onResume() {
        super.onResume();
        storageGranted = SystemHelper.hasAllFilesAccess(this);
        PageCollector pageCollector = this.pageCollector;
        if (pageCollector != null) {
            pageCollector.listener = this.menuHelper;
            Dialog dialog = (AlertDialog) pageCollector.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        if (this.shareTask != null) {
            this.shareTask.setCallback(this.onboardingCallback);
        }
        ActionController.getInstance().settingsListener = this.statsCallback;
        BillingManager billingManager = this.billingManager;
        // Product and purchase queries run only when the billing client is already connected.
        boolean ready = billingManager.billingClient.isReady();
        if (ready) {
            billingManager.queryProductDetails("inapp", Arrays.asList(ProductIds.extraInappIds));
            billingManager.queryProductDetails("inapp", Arrays.asList(ProductIds.inappIds));
            billingManager.queryProductDetails("subs", Arrays.asList(ProductIds.subscriptionIds));
            billingManager.queryAllPurchases();
        }
        BillingManager billingManager2 = this.billingManager;
        billingManager2.loadPrices();
        applyPriceLabels(billingManager2.prices);
        FileOpenState pendingRestore = this.fileOpener;
        pendingRestore.host = this;
        // Each buffered result is replayed once and its flag cleared; a page of -1 or a null path
        // counts as nothing to replay.
        if (pendingRestore.needsRefresh) {
            showLoadingPanel();
            pendingRestore.needsRefresh = false;
        }
        if (pendingRestore.pagePending) {
            int pendingPage = pendingRestore.pendingPage;
            if (pendingPage != -1) {
                pendingRestore.host.updateProgress(pendingPage);
                pendingRestore.pendingPage = -1;
                pendingRestore.pagePending = false;
            }
        }
        if (pendingRestore.pathPending) {
            String pendingPath = pendingRestore.pendingPath;
            if (pendingPath != null) {
                pendingRestore.host.onLoadingFinished(pendingPath, pendingRestore.pathFromSearch);
                pendingRestore.pathPending = false;
                pendingRestore.pendingPath = null;
            }
        }
        AdCoordinator adSession = this.adManager.adManager;
        Handler sessionHandler = adSession.handler;
        adSession.resumed = true;
        if (adSession.timerRunning) {
            PausableTimer timer = adSession.timer;
            if (timer != null) {
                timer.resume();
            }
        }
        // Ad actions deferred while paused are posted to the session handler.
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
        if (this.pauseTime > 0L) {
            long elapsed = System.currentTimeMillis() - this.pauseTime;
            this.pauseTime = 0L;
            // A return after 30 minutes or more (1800000 ms) may show an interstitial, except on
            // special screens.
            if (elapsed >= 1800000L && !isSpecialScreen()) {
                this.adManager.showInterstitialOrRun(this, new PopupTrigger((byte) 4));
            }
        }
        if (this.bookListTask != null) {
            this.bookListTask.callback = null;
        }
        // The previous task's callback is cut first. The new task gets BookFile2.copy of each
        // library book rather than the live list entries.
        BookListTask task = new BookListTask(App.bookLoader);
        this.bookListTask = task;
        BookCollectionStore bookCollectionStore = this.bookCollections;
        ArrayList primaryBooks = bookCollectionStore.primaryBooks;
        MainListener listener = new MainListener(this, (byte) 21);
        int size = primaryBooks.size();
        for (int i = 0; i < size; i++) {
            BookFile2 file = (BookFile2) primaryBooks.get(i);
            ((ArrayList) task.books).add(BookFile2.copy(file));
        }
        task.callback = listener;
        BookLoader bookLoader = (BookLoader) task.loader;
        BookListRunnable runnable = new BookListRunnable(task, (byte) 0);
        ((ExecutorHolder) bookLoader.executorHolder).executor.execute(runnable);
        // Book paths are collected (covers, or a first scan) only with storage permission. It is
        // skipped for intent launches and while a scan task is still active.
        if (this.storageGranted && !this.fromIntent) {
            Job activeTask = this.filePicker.job;
            boolean taskActive = activeTask != null ? activeTask.isActive() : false;
            if (!taskActive) {
                collectBookPaths();
            }
        }
    }

    /**
     * Saves the ad counters, the viewer's book, page and zoom state, the detail book and
     * collection, per-mode extras, every mode as an ordinal, the tab and the prices, for
     * restoreInstanceState.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        InterstitialLoader interstitialLoader = this.adManager;
        bundle.putInt("EXTRA_INTERSTITIALS_COUNT", interstitialLoader.attemptCount);
        bundle.putLong("EXTRA_INTERSTITIAL_COOLDOWN", interstitialLoader.lastRequestTime);
        bundle.putBoolean("EXTRA_REWARDED_WATCHED", interstitialLoader.loadingBlocked);
        hideProgress();
        ComicViewer comicViewer = this.binding.comicViewer;
        BookFile2 currentBook = comicViewer.bookFile;
        if (currentBook != null) {
            bundle.putSerializable("EXTRA_CURRENT_BOOK_FILE", currentBook);
            bundle.putInt("EXTRA_CURRENT_SELECTED_FILE_POS", comicViewer.currentPage);
            // The zoom and offsets go into the view model rather than into the bundle.
            DocState savedDocState = ((ComicView) comicViewer.binding.comicView).getSavedDocState();
            ComicViewModel comicViewModel = comicViewer.viewModel;
            float zoom = savedDocState.zoom;
            float offsetX = savedDocState.offsetX;
            float offsetY = savedDocState.offsetY;
            comicViewModel.savedPosition = new DocState(zoom, offsetX, offsetY);
        }
        // Saved as ordinals, which restoreInstanceState maps back with values(17).
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_FROM", StringFormatter.ordinal(this.searchFrom));
        bundle.putInt("EXTRA_PREMIUM_FROM", StringFormatter.ordinal(this.premiumFrom));
        bundle.putSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_FILE", this.detailBookFile);
        bundle.putSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_DETAIL_BOOK_COLLECTION", this.detailCollection);
        switch (StringFormatter.ordinal(this.currentView)) {
            case 1: {
                bundle.putBoolean("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_IS_SEARCH_ACTIVE", this.binding.toolbar.searchPanel.getVisibility() == 0);
            }
            break;
            case 10: {
                bundle.putString("EXTRA_EXTRACTED_COMIC_DIR", this.currentTitle);
                if (((RecyclerView) this.binding.converterPanel.pagesList).getAdapter() != null) {
                    bundle.putSerializable("EXTRA_EXTRACTED_COMIC_SELECTED_PAGES", ((PageImageAdapter) ((RecyclerView) this.binding.converterPanel.pagesList).getAdapter()).selectedPages);
                }
            }
            break;
        }
        bundle.putInt("EXTRA_CURRENT_VIEW", StringFormatter.ordinal(this.currentView));
        bundle.putInt("EXTRA_SELECTED_PREMIUM_VARIANT", StringFormatter.ordinal(this.selectedPremiumVariant));
        bundle.putBoolean("EXTRA_IS_FROM_INTENT", this.fromIntent);
        bundle.putInt("EXTRA_READER_FROM", StringFormatter.ordinal(this.readerFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_CURRENT_PAGE", ((ViewPager2) this.binding.tabsLayout.viewPager).getCurrentItem());
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PROFILE_FROM", StringFormatter.ordinal(this.profileFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SUPPORT_PROJECT_FROM", StringFormatter.ordinal(this.supportProjectFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_SEARCH_HISTORY_FROM", StringFormatter.ordinal(this.searchHistoryFrom));
        bundle.putInt("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_BOOK_DETAIL_FROM", StringFormatter.ordinal(this.bookDetailFrom));
        bundle.putSerializable("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_PRODUCT_PRICES", new HashMap<>(this.billingManager.prices));
        super.onSaveInstanceState(bundle);
    }

    /**
     * Pages flagged in onStop are loaded again, once the viewer has an archive.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ComicViewer comicViewer = this.binding.comicViewer;
        ((ComicView) comicViewer.binding.comicView).reload();
        PageAdapter pageRenderer = comicViewer.pageAdapter;
        ComicArchive listener = pageRenderer.archive;
        if (listener != null) {
            Iterable pages = pageRenderer.pages;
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

    /**
     * Frees viewer memory while stopped: pending render messages, the page cache, the render
     * session (under its lock), views, and each page's job and bitmap. Each page is flagged for
     * reload in onStart.
     */
    @Override
    public final void onStop() {
        ComicViewer comicViewer = this.binding.comicViewer;
        ComicView comicView = (ComicView) comicViewer.binding.comicView;
        Handler viewHandler = comicView.handler;
        if (viewHandler != null) {
            viewHandler.removeMessages(1);
        }
        comicView.pageCache.recycle();
        RenderWorker renderWorker = comicView.renderWorker;
        if (renderWorker != null) {
            RenderSession session = renderWorker.session;
            if (session != null) {
                synchronized (session) {
                    session.recycle();
                }
            }
        }
        comicView.releaseViews();
        PageAdapter pageRenderer = comicViewer.pageAdapter;
        for (ComicPageHolder comicPageHolder : (LinkedHashSet<ComicPageHolder>) pageRenderer.pages) {
            Job task = comicPageHolder.task;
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
     * Unlocks the orientation (-1 is SCREEN_ORIENTATION_UNSPECIFIED), hides the loading panel and
     * bar (8 is GONE) and shows the tab screen. With the flag set and a path, it loads the book;
     * otherwise it shows a message.
     */
    public final void onLoadingFinished(String str, boolean z) {
        setRequestedOrientation(-1);
        ((LinearLayout) this.binding.loadingLayout.root).setVisibility(8);
        switchScreen(2);
        this.binding.progressBar.setVisibility(8);
        if (z && str != null) {
            loadBook(str);
            return;
        }
        UiUtils.showToast(this, 2131886331, 1);
    }

    /**
     * -1 means indeterminate. Any other value switches the bar to determinate and animates it to
     * that progress.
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
     * Locks the orientation while loading, and onLoadingFinished unlocks it; 0 is VISIBLE.
     */
    public final void showLoadingPanel() {
        AppUtils.lockOrientation(this);
        ((LinearLayout) this.binding.loadingLayout.root).setVisibility(0);
        this.binding.toolbar.titleText.setText(2131886305);
        this.binding.progressBar.setProgress(0);
        this.binding.progressBar.setVisibility(0);
    }

    /**
     * Leaves the premium screen toward premiumFrom by ordinal; unlisted ordinals go to the first
     * screen. premiumFrom is then reset to 1 and the background bitmap released.
     */
    public final void handleNavigationFrom() {
        switch (StringFormatter.ordinal(this.premiumFrom)) {
            case 2: {
                refreshStorageState();
                ComicViewer comicViewer = this.binding.comicViewer;
                if (!comicViewer.bookOpened) {
                    comicViewer.openCurrentBook();
                }
            }
            break;
            case 3: {
                hideSearchPanel();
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
            // Ordinal 16 returns to the new-books screen only while it has pending books.
            case 16: {
                if (this.bookCollections.pendingBooks.size() != 0) {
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
        ((ImageView) this.binding.premium.background).setImageBitmap(null);
    }

    /**
     * After an intent launch, it saves and closes the book and finishes, and unless z is set it
     * starts a fresh instance with the refresh action. Otherwise an interstitial may show before
     * MainTask 7 runs.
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

    // Закрывает список и возвращает предыдущий экран
    public final void closeContentList() {
        ((RecyclerView) binding.searchHistory.list).setAdapter(null);
        // searchHistoryFrom is read before being reset. Mode 1 goes back to the first screen and any other
        // mode switches back to that screen; afterwards it is always 1.
        int mode = searchHistoryFrom;
        if (mode == 1) {
            showFirstScreen();
        } else {
            switchScreen(mode);
        }
        searchHistoryFrom = 1;
    }

    /**
     * Активирует PRO; при первой активации отключает рекламу и сбрасывает счётчик запусков.
     */
    public final void activatePro() {
        // wasActivated is read before saving, so the one-time steps run only on the first
        // activation.
        boolean wasActivated = AppSettings.getInstance().proActivated;
        AppSettings settings = AppSettings.getInstance();
        settings.proActivated = true;
        Boolean enabled = Boolean.TRUE;
        settings.saveBoolean("PREF_PRO_ACTIVATED", enabled);

        if (!wasActivated) {
            InfoPanel infoPanel = binding.infoPanel;
            String message = infoPanel.getContext().getString(2131886733);
            infoPanel.show(message, 3000L, null, null);

            AppSettings adsSettings = AppSettings.getInstance();
            adsSettings.disablingAds = true;
            adsSettings.saveBoolean("PREF_SETTINGS_DISABLING_ADS", enabled);
            binding.settings.disableOpenAdsSwitch.setChecked(true);
            adManager.release();

            AppSettings counterSettings = AppSettings.getInstance();
            counterSettings.launchCounter = 0;
            counterSettings.saveInt(0, "PREF_APP_LAUNCH_COUNTER");
        }

        updateFilterIcons();

        applyPremiumStyle();

        // On the premium screen (mode 9), activation leaves that screen the way back would.
        if (currentView == 9) {
            handleNavigationFrom();
        }
    }

    /**
     * Re-checks access after a permission result. If granted, it shows the tabs, runs the
     * first-run and cover steps, and replays a pending intent once; if denied, it shows a message.
     */
    public final void checkStorageAccess() {
        storageGranted = SystemHelper.hasAllFilesAccess(this);

        if (storageGranted) {
            switchScreen(2);
            addAndroidFolderOnFirstRun();
            collectBookPaths();

            if (pendingIntent != null) {
                handleIntent(pendingIntent);
                pendingIntent = null;
            }
        } else {
            showInfoMessage(2131886319);
        }
    }

    /**
     * Adds one tablet menu button: a small centred two-line title, an icon and full width. The
     * button is clickable, described by its title, and runs onClick.
     */
    public final void addMenuItem(ViewGroup container, int iconRes, int titleRes, Runnable onClick) {
        PopupSortBinding itemBinding =
                PopupSortBinding.inflate(LayoutInflater.from(this), null);
        LinearLayout itemView = (LinearLayout) itemBinding.root;
        TextView titleText = (TextView) itemBinding.title;
        titleText.setText(titleRes);

        // Оборачиваем текст на 2 строки
        titleText.setMaxLines(2);
        titleText.setLines(2);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);

        // Уменьшаем шрифт
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // The width match needs the view's final size. If the view is not laid out yet, or a
        // layout is pending, a layout change listener is attached instead.
        if (titleText.isLaidOut() && !titleText.isLayoutRequested()) {
            TextViewsKt.setWidthMatchTextViewHeight(titleText);
        } else {
            titleText.addOnLayoutChangeListener(new LayoutChangeListener((byte) 1));
        }

        ((ImageView) itemBinding.icon).setImageDrawable(ResourcesCompat.getDrawable(getResources(), iconRes, getTheme()));

        // Растягиваем по ширине
        itemView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        itemView.setMinimumHeight(getResources().getDimensionPixelSize(2131100768));
        itemView.setGravity(Gravity.CENTER);
        itemView.setClickable(true);
        itemView.setFocusable(true);
        itemView.setContentDescription(getString(titleRes));
        itemView.setBackgroundResource(2131165751);

        itemView.setOnClickListener(new ClickActionListener(onClick, (byte) 2));
        container.addView(itemView);
    }

    /**
     * With debugAds, the reward is granted at once. With no loaded rewarded ad, a load starts if
     * none is running, a toast shows and the pending action runs; otherwise the ad shows with
     * listeners that pass the reward type on.
     */
    public final void runWithAd(ProductType callback) {
        if (AppSettings.getInstance().debugAds) {
            onDonationEvent(callback);
            return;
        }
        InterstitialLoader loader = adManager;
        AdCoordinator manager = loader.adManager;
        RewardedAd interstitial = manager.rewardedAd;
        if (interstitial == null) {
            if (!manager.rewardedLoading) {
                manager.loadRewarded();
            }
            UiUtils.showToast(this, 2131886664, 0);
            Runnable action = this.pendingAction;
            if (action != null) {
                action.run();
                this.pendingAction = null;
            }
            return;
        }
        manager.adShown = false;
        AdDismissListener dismissListener = new AdDismissListener(manager, callback);
        interstitial.setFullScreenContentCallback(dismissListener);
        interstitial.show(this, new AdRewardListener(manager, (byte) 0));
    }

    /**
     * The action is cleared first, so this intent object is not handled twice. File paths, widget
     * books and view URIs mark the session as opened from an intent; the refresh action clears
     * that mark and reruns the start sequence.
     */
    public final void handleIntent(Intent intent) {

        String action = intent.getAction();

        if (action == null) {
            return;
        }

        intent.setAction(null);

        switch (action) {

            case "ru.quavilio.basicpdfviewerreader.ACTION_OPEN_FILE" -> {
                // Without a path extra there is nothing to open.
                if (!intent.hasExtra("ru.quavilio.basicpdfviewerreader.EXTRA_FILE_PATH")) {
                    return;
                }

                fromIntent = true;
                adManager.networkFailed = true;

                openingFromIntent = true;

                String path = intent.getStringExtra("ru.quavilio.basicpdfviewerreader.EXTRA_FILE_PATH");
                if (path != null) {
                    loadBook(path);
                }

                intent.setAction(null);
            }

            case "ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_COMIC",
                    "ru.quavilio.comic_book_magazine_reader_cbr_cbz.ACTION_OPEN_WIDGET_LIST_COMIC" -> {
                BookFile2 book;
                // Uses the typed extra overload on API 33 and later, as with the bundle reads.
                if (Build.VERSION.SDK_INT >= 33) {
                    book = intent.getSerializableExtra("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_WIDGET_COMIC",
                            BookFile2.class);
                } else {
                    book = (BookFile2) intent.getSerializableExtra("ru.quavilio.comic_book_magazine_reader_cbr_cbzEXTRA_WIDGET_COMIC");
                }

                if (book == null) {
                    return;
                }

                fromIntent = true;
                adManager.networkFailed = true;
                openingFromIntent = true;

                openComic(book, 0, 1);
            }

            case Intent.ACTION_VIEW -> {
                Uri uri = intent.getData();
                if (uri == null) {
                    return;
                }

                String type = intent.getType();

                fromIntent = true;
                adManager.networkFailed = true;
                openingFromIntent = true;

                // fileOpener opens the URI; its buffered results are replayed to this activity in
                // onResume.
                fileOpener.open(this, uri, type);

                intent.setAction(null);
            }
            case "ru.quavilio.comic_book_magazine_reader_cbr_cbz.REFRESH_ACTIVITY" -> {
                fromIntent = false;
                adManager.networkFailed = false;

                // In the viewer, the page view is reset and reloaded.
                if (currentView == 3) {
                    binding.comicViewer.resetViewer();
                    ((ComicView) binding.comicViewer.binding.comicView).reload();
                }

                onStartWithIntent();
            }
            default -> {
            }
        }
    }

    /**
     * @return true, если
     * 1) вкладка FILES является текущей
     * 2) её CoverCache уже инициализирован
     * 3) CoverCache пустой
     * 4) открыт экран 2
     * 5) панель с сообщением содержит текст
     */
    public final boolean isFilesEmptyMessageShown() {
        if (getCurrentContentType() != ContentType.FILES) {
            return false;
        }

        List<CoverEntry> cache =
                filePicker.entries;
        // A null cache counts as not ready, so no message shows.
        if (cache == null || !cache.isEmpty()) {
            return false;
        }

        if (currentView != 2) {
            return false;
        }

        CharSequence text =
                ((TextView) ((InfoPanel) binding.tabsLayout.emptyPanel).binding.label).getText();

        return text.length() > 0;
    }

    /**
     * Runs the action after 220 ms on the main handler, wrapped in an OpenBookTask.
     */
    public final void postDelayedAction(Runnable runnable) {
        handler.postDelayed(new OpenBookTask(MainActivity.this, runnable, (byte) 23), 220L);
    }

    public final void postPagerSetup() {
        ((ViewPager2) binding.tabsLayout.viewPager).post(new MainTask(MainActivity.this, (byte) 24));
    }

    /**
     * Rebuilds the tablet menu from scratch. The pro item's icon and the night-mode item's icon
     * and title follow the current settings, and one item appears only without pro.
     */
    public final void buildMenu() {
        LinearLayout menuButtons = (LinearLayout) binding.tabsLayout.menuButtons;
        menuButtons.removeAllViews();

        addMenuItem(menuButtons, 2131165502,
                2131886556, new MainTask(this, (byte) 0));

        int iconPro = AppSettings.getInstance().proActivated ? 2131165447
                : 2131165485;
        addMenuItem(menuButtons, iconPro,
                2131886557,
                new MainTask(this, (byte) 1));

        addMenuItem(menuButtons, 2131165494,
                2131886696,
                new MainTask(this, (byte) 2));

        // Ночной режим
        boolean isNightMode = AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false);
        int iconNight = isNightMode ? 2131165490 : 2131165492;
        int textNight = isNightMode ? 2131886259 : 2131886533;

        addMenuItem(menuButtons, iconNight, textNight, new ActivityTask(this, (byte) 3));

        addMenuItem(menuButtons, 2131165493,
                2131886613,
                new MainTask(this, (byte) 3));

        if (!AppSettings.getInstance().proActivated) {
            addMenuItem(menuButtons, 2131165521,
                    2131886612,
                    new MainTask(this, (byte) 4));
        }

        addMenuItem(menuButtons, 2131165568,
                2131886303,
                new MainTask(this, (byte) 5));
    }
}
