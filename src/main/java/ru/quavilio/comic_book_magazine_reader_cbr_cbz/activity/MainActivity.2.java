package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextPaint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.InfoPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Rank;
import unnamed.ActionController;
import unnamed.ActivityHolder;
import unnamed.ActivityLauncher;
import unnamed.ActivityRef;
import unnamed.AppPreferences;
import unnamed.BackgroundImage;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BookCollectionStore;
import unnamed.BookLoader;
import unnamed.BookType;
import unnamed.BookmarkAdapter;
import unnamed.BookmarkStore;
import unnamed.ComicViewerCallback;
import unnamed.CreateCollectionListener;
import unnamed.DialogContent;
import unnamed.DismissListener;
import unnamed.DisplayTypeRequest;
import unnamed.DisplayTypeViews;
import unnamed.ErrorReporter;
import unnamed.ExecutorHolder;
import unnamed.FileListAdapter;
import unnamed.InterstitialAction;
import unnamed.InterstitialHelper;
import unnamed.ListController;
import unnamed.MainBinding;
import unnamed.MainCallback;
import unnamed.MainListener;
import unnamed.MainScreenState;
import unnamed.MatchResultHolder;
import unnamed.NavigationBinding;
import unnamed.OnboardingAdapter;
import unnamed.OnboardingCallback;
import unnamed.PageImageAdapter;
import unnamed.PopupDialog;
import unnamed.PopupUtils;
import unnamed.Preconditions;
import unnamed.ResourceDrawables;
import unnamed.SampleTable;
import unnamed.ScreenController;
import unnamed.ShareCardRenderer;
import unnamed.SystemHelper;
import unnamed.ThumbnailLoader;

public class MainActivity extends BaseActivity {

    public MainBinding binding;

    public BookCollectionStore bookCollections;

    public MainScreenState bookService;

    public ScreenController screenController;

    public ListController listController;

    public BookLoader searchTask;

    public MatchResultHolder coverLoader;

    public MatchResultHolder previewLoader;

    public BillingManager billingManager;

    public InterstitialHelper interstitialHelper;

    public String currentTitle;

    public BookFile2 currentBook = null;

    public Intent pendingIntent = null;

    public int currentMode;

    public int previousMode;

    public int modeBeforeOpen;

    public int lastPage;

    public boolean storageGranted;

    public boolean loadingSearch;

    public boolean dialogShowing;

    public final ActivityLauncher permissionLauncher;

    public final ActivityLauncher settingsLauncher;

    public final ActivityLauncher bookLauncher;

    public final ActivityLauncher notificationLauncher;

    public final ActivityLauncher pickFolderLauncher;

    public final ActivityRef statsCallback;

    public final ComicViewerCallback bookSelectionListener;

    public final OnboardingCallback onboardingCallback;

    public final MainListener mainListener;

    public final MainCallback mainCallback;

    public final void applyBackgroundImage() {
        BackgroundImage backgroundImage = AppPreferences.getInstance().backgroundImage;
        if (backgroundImage == BackgroundImage.EMPTY_IMAGE) {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.FIT_XY);
            int color = AppPreferences.getInstance().appBackgroundColor;
            // A 64 x 64 bitmap of one colour; FIT_XY stretches it over the whole view.
            Bitmap createColorBitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            new Canvas(createColorBitmap).drawColor(color);
            ((ImageView) binding.background.imageView).setImageBitmap(createColorBitmap);
            return;
        }
        if (backgroundImage == BackgroundImage.CUSTOM_IMAGE) {
            ((ImageView) binding.background.imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            MatchResultHolder customBackgroundLoader = this.coverLoader;
            if (customBackgroundLoader != null) {
                // Detaches the previous loader's callback first, so a slower earlier load cannot
                // overwrite this one's result.
                customBackgroundLoader.callback = null;
                this.coverLoader = null;
            }
            BookLoader bookLoader = App.bookLoader;
            DisplayTypeRequest displayTypeRequest = new DisplayTypeRequest(this, (byte) 6);
            MatchResultHolder matchResultHolder = new MatchResultHolder(bookLoader, displayTypeRequest);
            this.coverLoader = matchResultHolder;
            int screenWidth = Preconditions.getScreenWidth();
            int screenHeight = Preconditions.getScreenHeight();
            // Decoded at full screen size for CENTER_CROP; the work runs on the loader's executor
            // and the result arrives through the request callback.
            ThumbnailLoader bitmapTask = new ThumbnailLoader(matchResultHolder, screenWidth, screenHeight);
            ((ExecutorHolder) bookLoader.executorHolder).executor.execute(bitmapTask);
            return;
        }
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
            // Ordinals 0, 12 and 13 share one drawable.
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
            default:
                // An ordinal outside the table is reported, and the view keeps whatever image it
                // already had.
                ErrorReporter.report();
                return;
        }
        imageView.setImageDrawable(ResourceDrawables.load(resources, backgroundResId, getTheme()));
    }

    public final void addAndroidFolderOnFirstRun() {
        if (!AppPreferences.getInstance().preferences.getBoolean("FIRST_RUN", true)) {
            return;
        }
        // The folder is added only when the user has no directory filters yet, so existing choices
        // are never extended.
        if (new ArrayList(AppPreferences.getInstance().dirFilterList).isEmpty()) {
            File externalStorageDirectory = Environment.getExternalStorageDirectory();
            if (externalStorageDirectory != null) {
                // listFiles returns null when the root cannot be listed; nothing is added then,
                // but the first-run flag is still cleared.
                File[] files = externalStorageDirectory.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory() && file.getName().equals("Android")) {
                            String absolutePath = file.getAbsolutePath();
                            AppPreferences preferences = AppPreferences.getInstance();
                            ArrayList dirFilterList = preferences.dirFilterList;
                            if (!dirFilterList.contains(absolutePath)) {
                                dirFilterList.add(absolutePath);
                                preferences.saveDirFilterList();
                            }
                            // When the filter list screen (mode 5) is already showing, the new
                            // path is also pushed into its adapter so it appears without a reload.
                            if (this.currentMode == 5 && ((RecyclerView) binding.dirFilters.recyclerView).getAdapter() != null) {
                                FileListAdapter fileListAdapter = (FileListAdapter) ((RecyclerView) binding.dirFilters.recyclerView).getAdapter();
                                ArrayList items = fileListAdapter.items;
                                items.add(absolutePath);
                                int indexOf = items.indexOf(absolutePath);
                                fileListAdapter.notifyItemRangeInserted(indexOf, 1);
                            }
                            this.bookService.refreshAll();
                            break;
                        }
                    }
                }
            }
        }
        // Cleared even when no "Android" folder was found, so this scan runs only once per
        // install.
        AppPreferences.getInstance().saveBoolean("FIRST_RUN", Boolean.FALSE);
    }

    public final void shareStatsImage() {
        ShareCardRenderer shareCardRenderer = new ShareCardRenderer(this);
        int size = AppPreferences.getInstance().openedComics.size();
        int patronCoffeeCount = AppPreferences.getInstance().getPatronCoffeeCount();
        Rank rank = Rank.READER;
        Rank rank2 = Rank.PATRON;
        Rank.Companion companion = Rank.Companion;
        // Each rank level comes from a count: the reader rank from the number of opened comics,
        // the patron rank from the coffee count.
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
        // All drawing is clipped to a rectangle with 48 px rounded corners.
        path.addRoundRect(rectF, 48.0f, 48.0f, Path.Direction.CCW);
        canvas.clipPath(path);
        canvas.drawColor(-1804);
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.share_background);
        canvas.drawBitmap(decodeResource, null, new Rect(0, 0, 1080, 1350), null);
        // Decoded resources are recycled as soon as they are drawn, since only the canvas bitmap
        // is kept.
        decodeResource.recycle();
        RectF rectF2 = new RectF(128.0f, 72.0f, 952.0f, 260.0f);
        ShareCardRenderer.drawFrame(canvas, rectF2, -16777216);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.share_comic_book);
        // The icon is a 188 x 188 square at the frame's top-left, so it fills the frame's full
        // height (260 - 72 = 188).
        RectF rectF3 = new RectF(rectF2.left, rectF2.top, rectF2.left + 188.0f, rectF2.top + 188.0f);
        canvas.drawBitmap(decodeResource2, null, rectF3, null);
        decodeResource2.recycle();
        String string = getString(R.string.share_comics_read);
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(-16777216);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(56.0f);
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        // Horizontal centre lies midway between the icon's right edge plus 32 and the frame's
        // right edge minus 32: (348 + 920) / 2 = 634. Subtracting half of (descent + ascent) from
        // the frame's centerY (166) puts the glyphs' vertical middle on that line instead of the
        // baseline.
        canvas.drawText(string, (rectF2.right - 32.0f + (rectF3.right + 32.0f)) / 2.0f, rectF2.centerY() - ((textPaint.descent() + textPaint.ascent()) / 2.0f), textPaint);
        String string2 = getString(R.string.share_read);
        shareCardRenderer.drawStat(canvas, 360.0f, 740.0f, -12813700, size, string2, name, icon);
        String string3 = getString(R.string.share_donated);
        shareCardRenderer.drawStat(canvas, 840.0f, 1220.0f, -3445217, patronCoffeeCount, string3, name2, icon2);
        TextPaint textPaint2 = new TextPaint(1);
        textPaint2.setColor(-16777216);
        textPaint2.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        textPaint2.setTextAlign(Paint.Align.CENTER);
        textPaint2.setTextSize(34.0f);
        canvas.drawText("comics-reader.example", 540.0f, 1290.0f, textPaint2);

        Uri c;
        try {
            c = shareCardRenderer.saveToCache(createBitmap);
        } catch (IOException e) {
            // Failing to write the image cancels the share and shows a toast.
            Toast.makeText(this, R.string.share_story_unavailable_app, Toast.LENGTH_LONG).show();
            return;
        } finally {
            // Runs whether or not saving succeeded, so the 1080 x 1350 bitmap is released on both
            // paths. The saved Uri is all that is used afterwards.
            createBitmap.recycle();
        }
        String string4 = getString(R.string.share_stats_template, "#ComicBookReader", Integer.valueOf(size), Integer.valueOf(patronCoffeeCount),
                "ru.quavilio.comic_book_magazine_reader_cbr_cbz");
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.STREAM", c);
        intent.putExtra("android.intent.extra.TEXT", string4);
        // The read grant set by flag 1 applies to URIs in the ClipData, so the stream Uri is also
        // placed there for the receiving app.
        intent.setClipData(ClipData.newRawUri(null, c));
        intent.addFlags(1);
        try {
            Intent createChooser = Intent.createChooser(intent, getString(R.string.share));
            // The chooser gets the read grant too, and FLAG_ACTIVITY_NEW_TASK (268435456).
            createChooser.addFlags(1);
            createChooser.addFlags(268435456);
            startActivity(createChooser);
        } catch (ActivityNotFoundException e) {
            // Without any app to take the share, only a toast is shown.
            Toast.makeText(this, R.string.share_story_unavailable_app, Toast.LENGTH_LONG).show();
        }
    }

    public final void handleIncomingIntent() {
        if (hasBookIntent(getIntent())) {
            if (this.storageGranted) {
                handleIntent(getIntent());
                return;
            }
            // Kept until storage access is granted. On API 30+ all-files access is requested;
            // older versions use the runtime permission.
            this.pendingIntent = getIntent();
            if (Build.VERSION.SDK_INT >= 30) {
                ActionController.getInstance().requestAllFilesAccess(this, this.permissionLauncher, this.settingsLauncher);
                return;
            }
            SystemHelper.requestStoragePermission(this, this.permissionLauncher, this.settingsLauncher, true);
        }
    }

    public final void updateBookmarksVisibility() {
        switchScreen(6);
        int currentBookmarksIndex = binding.bookView.getCurrentBookmarksIndex();
        // -1 means the open book has no bookmark entry; the adapter is left unchanged then.
        if (currentBookmarksIndex != -1) {
            Bookmark bookmark = BookmarkStore.getInstance().getBookmark(currentBookmarksIndex);
            BookmarkAdapter bookmarkAdapter = new BookmarkAdapter(bookmark.getBookmarkList(), new ActivityHolder(this));
            ((RecyclerView) binding.bookmarks.recyclerView).setAdapter(bookmarkAdapter);
        }
        // The empty view is shown when there is no adapter or it holds no items; GONE lets the
        // list take no space.
        if (((RecyclerView) binding.bookmarks.recyclerView).getAdapter() == null || ((RecyclerView) binding.bookmarks.recyclerView).getAdapter().getItemCount() <= 0) {
            ((RecyclerView) binding.bookmarks.recyclerView).setVisibility(View.GONE);
            ((ConstraintLayout) ((NavigationBinding) binding.bookmarks.emptyView).root).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.bookmarks.recyclerView).setVisibility(View.VISIBLE);
            ((ConstraintLayout) ((NavigationBinding) binding.bookmarks.emptyView).root).setVisibility(View.GONE);
        }
    }

    public final void handleAppLaunch() {
        if (AppPreferences.getInstance().preferences.getBoolean("PREF_SHOW_ONBOARDING", true)) {
            switchScreen(8);
            ((ViewPager2) binding.onboarding.viewPager).setAdapter(new OnboardingAdapter(this));
            return;
        }
        restoreLastBook();
        AppPreferences launchPreferences = AppPreferences.getInstance();
        launchPreferences.saveInt(++launchPreferences.launchCounter, "PREF_APP_LAUNCH_COUNTER");
        // Every tenth launch: 10, 20, 30 and so on. The counter is incremented before saving, so
        // the first launch stores 1.
        if (AppPreferences.getInstance().launchCounter % 10 == 0) {
            if (!AppPreferences.getInstance().proActivated) {
                // Non-pro users get the purchase screen on these launches instead.
                loadBookList();
                return;
            }
            // Shown only to pro users with no donation of any size, and at most twice, because the
            // show count is bumped after each display.
            if (AppPreferences.getInstance().donate1DollarCounter == 0 && AppPreferences.getInstance().donate3DollarsCounter == 0 && AppPreferences.getInstance().donate5DollarsCounter == 0 && AppPreferences.getInstance().donate10DollarsCounter == 0 && AppPreferences.getInstance().donate15DollarsCounter == 0 && AppPreferences.getInstance().donate30DollarsCounter == 0
                    && AppPreferences.getInstance().donate50DollarsCounter == 0 && AppPreferences.getInstance().donate100DollarsCounter == 0 && AppPreferences.getInstance().supportProjectShowCount < 2) {
                showDisplayOptions();
                AppPreferences supportPreferences = AppPreferences.getInstance();
                supportPreferences.saveInt(++supportPreferences.supportProjectShowCount, "PREF_SUPPORT_PROJECT_SHOW_COUNT");
            }
        }
    }

    public final void refreshStorageState() {
        if (this.storageGranted) {
            hideControls();
            // Granted access goes to screen 3. Otherwise a message and the permission screen (mode
            // 7) are shown.
            switchScreen(3);
        } else {
            showInfoMessage(R.string.empty_need_permissions);
            switchScreen(7);
        }
    }

    public final void onStartWithIntent() {
        if (this.storageGranted) {
            switchScreen(2);
            if (hasBookIntent(getIntent())) {
                handleIntent(getIntent());
            }
            // Runs only after access is granted, because it lists the external storage root.
            addAndroidFolderOnFirstRun();
            applyStartupState();
            return;
        }
        if (hasBookIntent(getIntent())) {
            // The book intent is kept for after the permission result; the permission screen (mode
            // 7) is shown meanwhile.
            this.pendingIntent = getIntent();
        }
        switchScreen(7);
        if (Build.VERSION.SDK_INT >= 30) {
            ActionController.getInstance().requestAllFilesAccess(this, this.permissionLauncher, this.settingsLauncher);
            return;
        }
        SystemHelper.requestStoragePermission(this, this.permissionLauncher, this.settingsLauncher, true);
    }

    public final void showNewCollectionDialog(String str, boolean z) {
        NavigationBinding confirmBinding = NavigationBinding.inflate(getLayoutInflater());
        SampleTable dialogBuilder = new SampleTable(this);
        LinearLayout rootView = (LinearLayout) confirmBinding.root;
        ((DialogContent) dialogBuilder.params).customView = rootView;
        PopupDialog dialog = PopupUtils.create(this, dialogBuilder);

        ((TextView) confirmBinding.titleView).setText(R.string.menu_add_collection);
        TextView saveButton = (TextView) confirmBinding.positiveButton;
        saveButton.setText(R.string.save_label);
        String baseName = getString(R.string.default_new_collection_name);
        BookCollectionStore bookCollectionStore = this.bookCollections;
        String newCollectionName = baseName + " 1";
        ArrayList collections = bookCollectionStore.bookCollections;
        int i = 1;
        // Bump the number while the suggested name is already taken
        for (Object item : collections) {
            if (((BookCollection) item).getName().equals(newCollectionName)) {
                i++;
                newCollectionName = baseName + " " + i;
            }
        }
        ((EditText) confirmBinding.inputField).setText(newCollectionName);

        ((TextView) confirmBinding.negativeButton).setOnClickListener(new DismissListener(dialog, (byte) 2));
        saveButton.setOnClickListener(new CreateCollectionListener(this, confirmBinding, str, z, dialog));
    }

    public final void showFirstScreen() {
        if (this.storageGranted) {
            switchScreen(2);
            return;
        }
        switchScreen(7);
    }

    public final void showSearchResults(String query, List items) {
        hideControls();
        switchScreen(11);
        currentTitle = query;
        binding.toolbar.iconView.setImageDrawable(ResourceDrawables.load(getResources(), R.drawable.baseline_search_24, getTheme()));
        loadingSearch = true;
        Object[] args = new Object[1];
        PageImageAdapter pageAdapter = new PageImageAdapter(query, items, new DisplayTypeRequest(this, (byte) 0));
        ((RecyclerView) binding.searchResults.recyclerView).setAdapter(pageAdapter);
        TextView subtitleView = binding.toolbar.subtitleView;
        // The page count comes from the adapter's items, not from the passed list.
        args[0] = pageAdapter.getItems().size();
        subtitleView.setText(getString(R.string.page_count, args));
    }

    public final void toggleInfoPanel() {
        // Only applies on the file list screen (mode 2).
        if (this.currentMode != 2) {
            return;
        }
        // The panel is shown while the empty-files message is visible and hidden with animation
        // otherwise.
        if (isFilesEmptyMessageShown()) {
            InfoPanel infoPanel = (InfoPanel) binding.files.infoPanel;
            int i = InfoPanel.DEFAULT_ANIMATION_DELAY;
            infoPanel.show();
        } else {
            InfoPanel infoPanel2 = (InfoPanel) binding.files.infoPanel;
            int i2 = InfoPanel.DEFAULT_ANIMATION_DELAY;
            infoPanel2.hide(true);
        }
    }

    public final void showInfoMessage(int resId) {
        showInfoPanelMessage(getString(resId));
    }

    public final void updateListVisibility() {
        RecyclerView.Adapter adapter = ((RecyclerView) binding.collections.recyclerView).getAdapter();
        // INVISIBLE keeps the list's layout space while the empty view is shown.
        if (adapter == null || adapter.getItemCount() <= 0) {
            ((RecyclerView) binding.collections.recyclerView).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) ((NavigationBinding) binding.collections.emptyView).root).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.collections.recyclerView).setVisibility(View.VISIBLE);
            ((ConstraintLayout) ((NavigationBinding) binding.collections.emptyView).root).setVisibility(View.INVISIBLE);
        }
    }

    public final void showInfoPanelMessage(String message) {
        // Shown for 3000 ms.
        binding.infoPanel.showMessage(message, 3000L, null, null);
    }

    public final void clearBookDetails() {
        currentBook = null;
        ((CircularProgressIndicator) binding.bookInfo.progressIndicator).setVisibility(View.GONE);
        ((TextView) binding.bookInfo.titleView).setText("");
        ((TextView) binding.bookInfo.descriptionView).setText("");
        ((TextView) binding.bookInfo.pathView).setText("");
        ((TextView) binding.bookInfo.sizeView).setText("");
        ((ImageView) binding.bookInfo.iconView).setImageDrawable(ResourceDrawables.load(getResources(), R.drawable.baseline_description_24, getTheme()));
        ((ImageView) binding.bookInfo.coverView).setImageBitmap(null);
        ((LinearLayout) binding.bookInfo.tagsLayout).setVisibility(View.VISIBLE);
        ((TextView) binding.bookInfo.hintView).setVisibility(View.VISIBLE);
        ((TextView) binding.bookInfo.descriptionView).setVisibility(View.GONE);
        ((LinearLayout) binding.bookInfo.tagsLayout).removeAllViews();
        // Removes the title click handler so a cleared book cannot be acted on from the toolbar.
        binding.toolbar.titleLayout.setOnClickListener(null);
    }

    public final void requestReviewIfAllowed() {
        // Nothing is shown while finishing or on a special screen.
        if (isFinishing() || isSpecialScreen()) {
            return;
        }
        interstitialHelper.show(this, new InterstitialAction((byte) 4));
    }

    public final void loadCurrentBook() {
        hideControls();
        MainScreenState mainScreenState = this.bookService;
        BookType currentTab = getCurrentTab();
        // An empty query applied to the current tab.
        mainScreenState.applyQuery(currentTab, "");
    }

    public final void showBottomBar() {
        ((LinearLayout) binding.bottomBar.root).setVisibility(View.VISIBLE);
    }

    public final void loadBookList() {
        // Stores the screen to return to before switching to the purchase screen (mode 9).
        previousMode = currentMode;
        switchScreen(9);
        BillingManager manager = this.billingManager;
        manager.loadPrices();
        // Labels are filled from the manager's prices right after the load call.
        applyPriceLabels(manager.prices);
        new DisplayTypeViews(getResources(), App.bookLoader, new DisplayTypeRequest(this, (byte) 1)).loadImage(2131165719);
    }

    public final void resetPurchaseState() {
        // With debug purchases on, the bought state is left untouched.
        if (AppPreferences.getInstance().debugPurchases) {
            return;
        }
        AppPreferences skuPreferences = AppPreferences.getInstance();
        skuPreferences.boughtSkus.clear();
        skuPreferences.saveBoughtSkus();
        AppPreferences proPreferences = AppPreferences.getInstance();
        proPreferences.proActivated = false;
        proPreferences.saveBoolean("PREF_PRO_ACTIVATED", Boolean.FALSE);
        // A custom background does not survive a pro reset. It reverts to the default, 0 is
        // stored, and the new image is applied at once.
        if (BackgroundImage.isCustomBackground(AppPreferences.getInstance().backgroundImage)) {
            AppPreferences backgroundPreferences = AppPreferences.getInstance();
            backgroundPreferences.backgroundImage = BackgroundImage.DEFAULT_IMAGE;
            backgroundPreferences.saveInt(0, "PREF_APP_BACKGROUND_IMAGE");
            applyBackgroundImage();
        }
        // Icons and premium styling are refreshed after the flags change, so the UI matches the
        // reset state.
        updateFilterIcons();
        applyPremiumStyle();
    }
}
