package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;

import unnamed.AdBanner;
import unnamed.AdsHelper;
import unnamed.AppSettings;
import unnamed.BannerAdView;
import unnamed.BaseActivity;
import unnamed.BaseComponent2;
import unnamed.BaseTransition;
import unnamed.BindingErrors;
import unnamed.BookCollectionStore;
import unnamed.BookFileAdapter;
import unnamed.BookLoader;
import unnamed.ConfirmListener;
import unnamed.ContentType;
import unnamed.CoverCallback;
import unnamed.CoverLoadTask;
import unnamed.DelayedDialogTask;
import unnamed.DelegatingWrapper;
import unnamed.ExecutorHolder;
import unnamed.FadeTransition;
import unnamed.FieldTag;
import unnamed.FileCategoryAdapter;
import unnamed.InterstitialCallback;
import unnamed.InterstitialLoader;
import unnamed.ListState;
import unnamed.MainBinding;
import unnamed.MainTask;
import unnamed.MenuClickListener2;
import unnamed.MenuClickListener3;
import unnamed.PanelBinding;
import unnamed.ServiceSettings;
import unnamed.SessionFlags;
import unnamed.SlideTransition;
import unnamed.SystemHelper;
import unnamed.TransitionPair;
import unnamed.TransitionRunner;
import unnamed.UiUtils;

/**
 * The single activity that hosts every screen as a panel. The screen code in currentMode decides
 * which panel, toolbar buttons and ads are visible.
 */
public class MainActivity extends BaseActivity {
    public MainBinding binding;

    public BookCollectionStore bookCollections;
    public FileCategoryAdapter bookService;
    public PanelBinding bookLoader2;
    public ServiceSettings backupLoader;
    public InterstitialLoader adManager;
    public String currentPath;
    public DelegatingWrapper timerHolder;
    public BookFileAdapter bookAdapter2;
    public BookFile2 currentBook = null;
    public BookCollection currentCollection = null;
    public String currentTitle;
    public String currentSubtitle;
    // One-based screen code; SystemHelper.ordinal gives its zero-based index
    public int currentMode;
    public boolean dialogShowing;

    public final Handler handler2;
    public final MainTask delayedTask;

    public final void updateList(ContentType contentType, List<BookFile2> list) {
        FileCategoryAdapter adapter = bookService;

        // A null list means the data is not ready yet, so the tab shows its loading state instead
        // of an empty list.
        if (list == null) {
            adapter.updateState(contentType, ListState.LOADING);
        } else {
            switch (contentType.ordinal()) {
                case 0 -> adapter.filesList.setItems(list);
                case 1 -> adapter.favoriteList.setItems(list);
                case 2 -> adapter.recentList.setItems(list);
                // Only FILES, favorites and recent (ordinals 0–2) have lists here. Any other
                // content type fails.
                default -> BindingErrors.fail("Invalid page");
            }
        }
    }

    public final void setupDrawerAndTimer() {
        adManager = new InterstitialLoader(this, new InterstitialCallback(this));
        // Carries the current dialog flag into the new loader, which replaces any earlier one.
        adManager.dialogShowing = dialogShowing;

        binding.adsButton.setOnClickListener(new MenuClickListener3(this, (byte) 3));

        if (AppSettings.getInstance().isRewardedActive()) {
            // Remaining rewarded time in milliseconds. An expired or zero remainder schedules
            // nothing.
            long timeLeft = AppSettings.getInstance().rewardedExpiryTime - System.currentTimeMillis();

            if (timeLeft > 0) {
                // Cleared first so repeated setup leaves at most one pending task.
                handler2.removeCallbacks(delayedTask);
                handler2.postDelayed(delayedTask, timeLeft);
            }
        }
    }

    public final void openBook(BookFile2 book) {
        // Old details are cleared before the new book's fields are filled in.
        this.clearBookDetails();

        // The detail screen keeps the result of BookFile2.copy, not the instance passed in.
        currentBook = BookFile2.copy(book);

        ((TextView) binding.bookDetail.filenameText).setText(currentBook.getFilename());
        ((TextView) binding.bookDetail.pathText).setText(currentBook.getFirstPath());
        ((TextView) binding.bookDetail.sha1Text).setText("SHA-1: " + currentBook.getSha1());

        // The listener is rebound for each opened book.
        binding.toolbar.bookActionButton.setOnClickListener(new MenuClickListener2(this, (byte) 18));

        this.showBookDetails();

        BookLoader baseLoader = App.bookLoader;

        BookLoader loader = new BookLoader(baseLoader, new CoverCallback(this));
        String sha1 = currentBook.getSha1();

        // The cover is requested at a third of the screen size. For example, 1080×2400 gives
        // 360×800.
        int width = UiUtils.getScreenWidth() / 3;
        int height = UiUtils.getScreenHeight() / 3;

        // Cover decoding runs on the shared loader's executor. The result comes back through
        // CoverCallback.
        CoverLoadTask task = new CoverLoadTask(loader, sha1, width, height);
        ((ExecutorHolder) baseLoader.executorHolder).executor.execute(task);
    }

    public final void switchScreen(int mode) {
        int oldMode = currentMode;
        currentMode = mode;

        // No transition is run when leaving the initial screen (mode 1), when entering or leaving
        // the reader (mode 3) or the cover cropper (mode 16), or when the mode is unchanged. In
        // those cases the panels simply swap.
        if (oldMode != mode && oldMode != 1 && oldMode != 3 && mode != 3 && oldMode != 16 && mode != 16) {
            // Moving to a screen with an equal or higher index slides from the end edge. Moving
            // back slides from the start edge.
            boolean isForward = SystemHelper.ordinal(mode) >= SystemHelper.ordinal(oldMode);
            int slideDirection = isForward ? Gravity.END : Gravity.START;
            SlideTransition slide = new SlideTransition();
            slide.slideEdge = slideDirection;
            FadeTransition fade = new FadeTransition();
            BaseTransition transition = new TransitionPair(slide, fade);
            transition.duration = 300L;
            TransitionRunner.beginDelayedTransition(binding.contentRoot, transition);
        }

        // Log names are indexed by the zero-based ordinal, so "Main" is mode 2.
        String screenNameLog = switch (SystemHelper.ordinal(currentMode)) {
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
            // Any mode outside 1..17 throws here, before any view is touched.
            default -> throw new RuntimeException(null, null);
        };
        FieldTag.log("Переход на экран " + screenNameLog);

        if (currentMode == 2) {
            ContentType currentPage = this.getCurrentTab();
            int booksCount = bookCollections.getCountByCategory(currentPage);
            // The tab and its file count are logged only for the main screen.
            FieldTag.log("Текущая вкладка " + currentPage + ", количество файлов " + booksCount);
        }

        ((SwipeRefreshLayout) binding.mainList.root).setVisibility(currentMode == 2 ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.converterPanel.root).setVisibility(currentMode == 11 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) binding.onboarding.root).setVisibility(currentMode == 8 ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.bookDetail.root).setVisibility(currentMode == 12 ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.collectionDetail.root).setVisibility(currentMode == 15 ? View.VISIBLE : View.GONE);
        (binding.profile.root).setVisibility(currentMode == 10 ? View.VISIBLE : View.GONE);
        ((NestedScrollView) binding.premium.root).setVisibility(currentMode == 9 ? View.VISIBLE : View.GONE);
        (binding.readerView).setVisibility(currentMode == 3 ? View.VISIBLE : View.GONE);
        (binding.settings.root).setVisibility(currentMode == 4 ? View.VISIBLE : View.GONE);
        ((LinearLayout) binding.filters.root).setVisibility(currentMode == 5 ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.bookmarks.root).setVisibility(currentMode == 6 ? View.VISIBLE : View.GONE);
        ((View) binding.permission.root).setVisibility(currentMode == 7 ? View.VISIBLE : View.GONE);
        ((ConstraintLayout) binding.searchHistory.root).setVisibility(currentMode == 13 ? View.VISIBLE : View.GONE);
        (binding.supportProject.root).setVisibility(currentMode == 14 ? View.VISIBLE : View.GONE);
        (binding.coverCropperView).setVisibility(currentMode == 16 ? View.VISIBLE : View.GONE);
        ((FrameLayout) binding.newBooks.root).setVisibility(currentMode == 17 ? View.VISIBLE : View.GONE);

        // Ads are hidden for pro or active rewarded users and on modes 3, 7, 8, 9 and 10, whatever
        // the other settings are.
        boolean adsHidden = AppSettings.getInstance().proActivated ||
                AppSettings.getInstance().isRewardedActive() || currentMode == 3 ||
                currentMode == 7 || currentMode == 8 || currentMode == 9 || currentMode == 10;
        binding.adContainer.setVisibility(adsHidden ? View.GONE : View.VISIBLE);
        (binding.adsButton).setVisibility(adsHidden ? View.GONE : View.VISIBLE);

        boolean adsVisible = !adsHidden;
        AdBanner banner = adManager.banner;
        // The banner is paused or resumed only when its enabled state changes. Resume also
        // requires a loaded banner with a view.
        if (banner.enabled != adsVisible) {
            banner.enabled = adsVisible;
            if (!adsHidden) {
                if (banner.loaded) {
                    BannerAdView adView = banner.adView;
                    if (adView != null) {
                        adView.resume();
                    }
                }
            } else {
                BannerAdView adView = banner.adView;
                if (adView != null) {
                    adView.pause();
                }
            }
        }
        // Load is requested on every switch to an ad-showing screen unless ads are globally
        // disabled.
        if (!adsHidden) {
            if (!AdsHelper.isDisabled()) {
                adManager.banner.load();
            }
        }

        binding.toolbar.root.setVisibility(currentMode == 8 || currentMode == 9 || currentMode == 3 || currentMode == 10 ? View.GONE : View.VISIBLE);

        binding.toolbar.infoButton.setVisibility(currentMode == 4 || currentMode == 5 || currentMode == 11 || currentMode == 6 ? View.VISIBLE : View.GONE);

        // INVISIBLE keeps the bottom bar's space in the layout, so content does not shift on these
        // screens.
        boolean isSettingsScreen = currentMode == 4 || currentMode == 8 || currentMode == 5 || currentMode == 10 || currentMode == 14 || currentMode == 13;
        ((ConstraintLayout) binding.bottomBar.root).setVisibility(isSettingsScreen ? View.INVISIBLE : View.VISIBLE);
        toggleInfoPanel();

        binding.toolbar.converterOpenButton.setVisibility(currentMode == 11 ? View.VISIBLE : View.GONE);
        binding.toolbar.converterClearButton.setVisibility(currentMode == 11 ? View.VISIBLE : View.GONE);
        binding.toolbar.converterRunButton.setVisibility(currentMode == 11 ? View.VISIBLE : View.GONE);
        binding.toolbar.backButton.setVisibility(currentMode == 2 || currentMode == 7 ? View.GONE : View.VISIBLE);
        binding.toolbar.sortButton.setVisibility(currentMode == 2 || currentMode == 15 || currentMode == 17 ? View.VISIBLE : View.GONE);
        binding.toolbar.premiumButton.setVisibility((currentMode == 2 || currentMode == 7) && !AppSettings.getInstance().proActivated ? View.VISIBLE : View.GONE);
        binding.toolbar.searchButton.setVisibility(currentMode == 2 || currentMode == 7 || currentMode == 15 ? View.VISIBLE : View.GONE);
        binding.toolbar.bookActionButton.setVisibility(currentMode == 12 ? View.VISIBLE : View.GONE);

        binding.toolbar.titleText.setAllCaps(currentMode == 2);

        ((SwipeRefreshLayout) binding.mainList.refreshLayout).setEnabled(currentMode == 2 && this.getCurrentTab() == ContentType.FILES);

        // The timer component is shown (state 2) only in the reader with immersive mode on. Every
        // other case hides it with state 1.
        if (currentMode == 3) {
            if (AppSettings.getInstance().immersiveReadingMode) {
                ((BaseComponent2) timerHolder.delegate).setState(2);
                ((BaseComponent2) timerHolder.delegate).show();
            } else {
                ((BaseComponent2) timerHolder.delegate).setState(1);
                ((BaseComponent2) timerHolder.delegate).hide();
            }
        } else {
            ((BaseComponent2) timerHolder.delegate).setState(1);
            ((BaseComponent2) timerHolder.delegate).hide();
        }

        switch (SystemHelper.ordinal(currentMode)) {
            case 1 -> {
                ContentType currentPage = this.getCurrentTab();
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
                // The localized label is followed by the number of pending books.
                binding.toolbar.titleText.setText(String.format(Locale.getDefault(), "%s %d", this.getString(R.string.new_added_books), bookCount));
            }
            default -> {
            }
        }

        // The fresh-start flag is cleared on the first visit to the main screen, whether or not a
        // prompt follows. Later visits in the same session never post the review dialog.
        if (currentMode == 2 && !this.isFinishing() && !this.isDestroyed() && currentMode == 2) {
            SessionFlags instance = SessionFlags.getInstance();
            boolean isFreshInstall = instance.freshStart;
            instance.freshStart = false;

            if (isFreshInstall && !instance.dialogShown) {
                AppSettings settings = AppSettings.getInstance();
                if (!settings.proActivated && !settings.adsRemoved && !settings.isRewardedActive()) {
                    // A prompt needs at least 5 launches and fewer than 3 automatic prompts. It
                    // also needs either no previous prompt (last launch <= 0) or at least 5
                    // launches since that prompt.
                    if (!settings.reviewPromptDoNotShow && settings.reviewPromptAutoCount < 3 && settings.launchCounter >= 5) {
                        if (settings.reviewPromptLastLaunch <= 0 || settings.launchCounter - settings.reviewPromptLastLaunch >= 5) {
                            int lastKind = AppSettings.getInstance().reviewPromptLastKind;
                            int[] kinds = SystemHelper.values(3);
                            // Rotates through the prompt kinds. With 3 kinds, last kind 2 gives
                            // index 0. A negative stored kind can give a negative remainder, for
                            // example -2 gives -1, which is clamped to 0.
                            int nextKind = (lastKind + 1) % kinds.length;
                            int reviewKind = kinds[nextKind < 0 ? 0 : nextKind];
                            DelayedDialogTask dialogTask = new DelayedDialogTask(this, reviewKind, (byte) 1);
                            // Posted 800 ms later rather than shown at once while the screen
                            // switch is still in progress.
                            handler2.postDelayed(dialogTask, 800L);
                        }
                    }
                }
            }
        }
    }

    public final void observeViewModels() {
        // Each store gets its own listener code, 23 to 27, so one callback class can tell the
        // sources apart.
        bookCollections.primaryBooksSaver.observe(this, new ConfirmListener(this, (byte) 23));
        bookCollections.recentBooksSaver.observe(this, new ConfirmListener(this, (byte) 24));
        bookCollections.favoriteBooksSaver.observe(this, new ConfirmListener(this, (byte) 25));
        bookCollections.collectionsSaver.observe(this, new ConfirmListener(this, (byte) 26));
        bookCollections.pendingBooksSaver.observe(this, new ConfirmListener(this, (byte) 27));
    }

    public final void showCollectionBooks() {
        if (currentCollection == null) {
            return;
        }

        List<BookFile2> bookList = new ArrayList<>();

        // Entries whose SHA-1 has no matching book are skipped. The shown list can be shorter than
        // the count in the collection title.
        for (BookCollection.Item item : currentCollection.getBooks()) {
            BookFile2 book = bookCollections.findBookBySha1(item.getSha1());
            if (book != null) {
                bookList.add(book);
            }
        }

        // The collection id is stored as the adapter's selection.
        bookAdapter2.selectedIndex = currentCollection.getId();
        bookAdapter2.setItems(bookList);
    }

    public final void updateRankView() {
        int collectionCount = bookCollections.getCountByType(1);
        int openedBooksCount = AppSettings.getInstance().openedComics.size();
        int importedBooksCount = bookCollections.getCountByType(3);

        // Update rank view
        Rank rank = Rank.READER;
        // The rank level is derived only from the number of opened comics. Imported files and
        // collections are shown but do not count toward it.
        int currentRank = Rank.level(rank, openedBooksCount);
        String rankName = Rank.name(rank, this, currentRank);
        binding.profile.rankNameText.setText(rankName);
        binding.profile.rankIcon.setImageResource(Rank.icon(rank, currentRank));

        // At the top level there is no next threshold, so the bar is full and only the count is
        // shown.
        if (Rank.isMaxLevel(rank, currentRank)) {
            binding.profile.rankProgress.setProgress(100);
            binding.profile.progressText.setText(String.format(Locale.getDefault(), "%d", openedBooksCount));
            binding.profile.nextGoalText.setText(R.string.profile_max_rank_reached);
        } else {
            int currentLevelMin = Rank.threshold(rank, currentRank);
            int nextLevelMin = Rank.threshold(rank, currentRank + 1);
            int range = nextLevelMin - currentLevelMin;
            // Progress within the current level. For example, thresholds 10 and 25 with 16 opened
            // give 6×100/15 = 40. The 100L keeps the product in long. A zero range yields 0.
            long progressPercent = (range > 0) ? (int) ((openedBooksCount - currentLevelMin) * 100L / range) : 0;
            // Clamped to 0–100 in case the count lies outside the level's bounds.
            progressPercent = Math.min(100L, Math.max(progressPercent, 0L));

            binding.profile.rankProgress.setProgress((int) progressPercent);
            binding.profile.progressText.setText(this.getString(R.string.profile_series_progress, openedBooksCount, nextLevelMin));
            // Opened comics still needed to reach the next threshold.
            int pagesNeeded = nextLevelMin - openedBooksCount;
            String nextRankName = Rank.name(rank, this, currentRank + 1);
            binding.profile.nextGoalText.setText(this.getString(R.string.profile_next_goal, nextRankName, pagesNeeded));
        }

        binding.profile.openedCountText.setText(String.valueOf(openedBooksCount));
        binding.profile.importedCountText.setText(String.valueOf(importedBooksCount));
        binding.profile.collectionCountText.setText(String.valueOf(collectionCount));

        this.updatePatronRank();
    }

    public final void updateCollectionTitle() {
        if (currentCollection != null) {
            // The title shows the collection name with its book count, for example "Name (12)".
            // Without a collection the generic title is used.
            String title = String.format(Locale.getDefault(), "%s (%d)", currentCollection.getName(), currentCollection.getBooksCount());
            binding.toolbar.titleText.setText(title);
        } else {
            binding.toolbar.titleText.setText(R.string.collections);
        }
    }

}
