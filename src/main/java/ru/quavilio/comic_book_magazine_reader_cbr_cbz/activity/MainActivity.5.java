package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import unnamed.BaseActivity;
import unnamed.SortDirectionListener;
import unnamed.ValuePair;
import unnamed.BindingErrors;
import unnamed.ConfirmListener;
import unnamed.VersionClickListener;
import unnamed.SortOrderResolver;
import unnamed.ContentType;
import unnamed.InfoClickListener;
import unnamed.FileCategoryAdapter;
import unnamed.TabItem;
import unnamed.ViewBinder;
import unnamed.MainBinding;
import unnamed.MenuActionListener;
import unnamed.Closer;
import unnamed.PopupHelper;
import unnamed.PrefSwitchListener;
import unnamed.MenuClickListener2;
import unnamed.SortOrder;
import unnamed.MathHelper;
import unnamed.ListDisplayModel;
import unnamed.FileListDecoration;
import unnamed.AppSettings;
import unnamed.ReaderInfoBinding;
import unnamed.ActivityLauncher;
import unnamed.NavigationBinding;
import unnamed.SearchBarListener;
import unnamed.PagerBinding;
import unnamed.ReaderTabController;
import unnamed.PageChangeCallback;
import unnamed.FileExtensions;
import unnamed.ComicViewerCallback;
import unnamed.BookFileAdapter;
import unnamed.SelectorHolder;
import unnamed.y61;
import unnamed.MenuClickListener3;
import unnamed.PathItemClickListener;
import unnamed.BookItemAnimator;

public class MainActivity extends BaseActivity {
	public final ActivityLauncher backupLauncher;
	public MainBinding binding;
	public FileCategoryAdapter bookService;
	public ReaderTabController bookAdapter;
	public BookFileAdapter bookAdapter2;
	public BookFile2 currentFile = null;
	public BookCollection currentCollection = null;
	public Intent pendingIntent = null;
	public boolean storageGranted;
	public int currentMode;
	public boolean loadingSearch;
	public final ComicViewerCallback bookSelectionListener;

	public final void setupViews() {
		binding.topBar.menuButton.setOnClickListener(new MenuActionListener(this, (byte)19));
		binding.topBar.searchButton.setOnClickListener(new MenuActionListener(this, (byte)21));
		binding.topBar.sortButton.setOnClickListener(new MenuActionListener(this, (byte)22));
		binding.topBar.selectButton.setOnClickListener(new MenuActionListener(this, (byte)23));
		binding.topBar.searchBar.setListener(new SearchBarListener(this));
		binding.topBar.filterButton.setOnClickListener(new MenuActionListener(this, (byte)24));
		binding.topBar.moreButton.setOnClickListener(new MenuActionListener(this, (byte)25));
		binding.topBar.backButton.setOnClickListener(new MenuActionListener(this, (byte)26));

		// The spacer height is set to the status bar height so the top bar content starts below
		// the status bar.
		View statusBarSpace = binding.topBar.statusBarSpace;
		int statusBarHeight = PopupHelper.getStatusBarHeight();
		ViewGroup.LayoutParams statusBarParams = statusBarSpace.getLayoutParams();
		statusBarParams.height = statusBarHeight;
		statusBarSpace.setLayoutParams(statusBarParams);

		((ViewPager2)binding.tabPager.viewPager).setAdapter(bookService);
		((ViewPager2)binding.tabPager.viewPager).registerOnPageChangeCallback(new PageChangeCallback(this, (byte)0));
		MainTabsView tabsView = (MainTabsView)binding.tabPager.tabsView;
		// On screens at least 600 dp wide (unscaled), the tab strip moves from the bottom
		// container into the scrollable side container. The bottom container is hidden so it
		// leaves no empty band. Only this branch builds the side menu.
		if (Closer.screenWidthDp >= 600) {
			((FrameLayout)binding.tabPager.bottomTabsContainer).removeView(tabsView);
			((FrameLayout)binding.tabPager.bottomTabsContainer).setVisibility(View.GONE);
			tabsView.setOrientation(1);
			((FrameLayout)binding.tabPager.sideTabsContainer).addView(tabsView, new FrameLayout.LayoutParams(-1, -2));
			((ScrollView)binding.tabPager.sideTabsScroll).setVisibility(View.VISIBLE);
			buildMenu();
		}
		tabsView.setPremiumStyle(AppSettings.getInstance().proActivated);
		// One tab is created per ContentType, in ordinal order. Adding a constant without a
		// matching case reaches the default branch, which reports an unhandled case and stops
		// building the remaining tabs.
		for (ContentType contentType : ContentType.values()) {
			ValuePair tabInfo;
			switch (contentType.ordinal()) {
				case 0:
					tabInfo = new ValuePair(2131886361, 2131165508);
					break;
				case 1:
					tabInfo = new ValuePair(2131886636, 2131165509);
					break;
				case 2:
					tabInfo = new ValuePair(2131886353, 2131165507);
					break;
				case 3:
					tabInfo = new ValuePair(2131886221, 2131165506);
					break;
				default:
					BindingErrors.throwUnhandledCase();
					return;
			}
			int titleRes = (Integer)tabInfo.first;
			int iconRes = (Integer)tabInfo.second;
			ArrayList tabItems = tabsView.tabItems;
			// The item is appended before its view is created, because createTabView receives the
			// new item's index as size - 1.
			tabItems.add(new TabItem(titleRes, iconRes));
			tabsView.addView(tabsView.createTabView(tabItems.size() - 1));
			tabsView.updateTabs();
		}

		// The pager is attached only after every tab exists. This way the tab strip can map each
		// page position to a tab.
		tabsView.setupWithViewPager((ViewPager2)binding.tabPager.viewPager);

		((SwipeRefreshLayout)binding.tabPager.swipeRefresh).setOnRefreshListener(new ConfirmListener(this, (byte)28));


		this.binding.readerView.callback = this.bookSelectionListener;
		this.binding.settings.immersiveSwitch.setChecked(AppSettings.getInstance().immersiveReadingMode);
		// If these preferences have never been written, volume-key scrolling shows as on, and
		// saving the last open file and night mode show as off.
		this.binding.settings.scrollVolumeSwitch.setChecked(
				AppSettings.getInstance().preferences.getBoolean("PREF_SCROLL_VOLUME", true)
		);
		this.binding.settings.saveLastOpenSwitch.setChecked(
				AppSettings.getInstance().preferences.getBoolean("PREF_SAVE_LAST_OPEN", false)
		);
		this.binding.settings.nightModeSwitch.setChecked(
				AppSettings.getInstance().preferences.getBoolean("NIGHT_MODE", false)
		);
		this.binding.settings.disableOpenAdsSwitch.setChecked(AppSettings.getInstance().disableOpenAds);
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
		// The shown text is the version name followed by the version code in parentheses.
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
		final FileListDecoration fileListDecoration = new FileListDecoration(this);
		((RecyclerView)this.binding.fileBrowser.fileList).h(fileListDecoration);
		((LinearLayout)this.binding.fileBrowser.upFolderRow).setOnClickListener(new MenuClickListener2(this, (byte)20));
		((MaterialButton)this.binding.emptyState.actionButton).setOnClickListener(new MenuActionListener(this, (byte)18));
		((ImageView)this.binding.pagePreview.closeButton).setOnClickListener(new MenuClickListener2(this, (byte)22));
		((ViewPager2)this.binding.pagePreview.pagesPager).setPageTransformer(new BindingErrors());
		((ViewPager2)this.binding.pagePreview.pagesPager).registerOnPageChangeCallback(new PageChangeCallback(this, (byte)1));
		((ImageView)this.binding.pagePreview.prevButton).setOnClickListener(new MenuClickListener2(this, (byte)23));
		((ImageView)this.binding.pagePreview.nextButton).setOnClickListener(new MenuClickListener2(this, (byte)24));
		((ImageView)this.binding.pagePreview.shareButton).setOnClickListener(new MenuClickListener2(this, (byte)25));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).bookmarksItem).setOnClickListener(new MenuClickListener3(this, (byte)4));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).contentsItem).setOnClickListener(new MenuClickListener3(this, (byte)7));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).modeItem).setOnClickListener(new MenuClickListener3(this, (byte)8));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).rotateItem).setOnClickListener(new MenuClickListener3(this, (byte)9));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).brightnessItem).setOnClickListener(new MenuClickListener3(this, (byte)10));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).shareItem).setOnClickListener(new MenuClickListener3(this, (byte)12));
		((LinearLayout)((SelectorHolder)this.binding.readerScreen.readerMenu).settingsItem).setOnClickListener(new MenuClickListener3(this, (byte)13));
		((TextView)this.binding.readerScreen.titleText).setOnClickListener(new MenuClickListener3(this, (byte)14));
		((ImageView)this.binding.readerScreen.closeButton).setOnClickListener(new MenuClickListener3(this, (byte)15));
		((ReaderInfoBinding)this.binding.readerScreen.infoPanel).prevButton.setOnClickListener(new MenuClickListener3(this, (byte)16));
		((ReaderInfoBinding)this.binding.readerScreen.infoPanel).nextButton.setOnClickListener(new MenuClickListener3(this, (byte)5));
		((ReaderInfoBinding)this.binding.readerScreen.infoPanel).infoButton.setOnClickListener(new MenuClickListener3(this, (byte)6));

		// The column count starts at 2 or 3, and four-column mode overrides that. The
		// single-column check runs last, so it wins when more than one check is true.
		int mode = (isSpecialScreenColumns()) ? 2 : 3;
		if (isFourColumns()) {
			mode = 4;
		}
		if (isSingleColumn()) {
			mode = 1;
		}
		// The mode must be set before the filter icons are refreshed, since the icons reflect the
		// current state.
		this.setSortMode(mode);
		this.updateFilterIcons();
		this.binding.filterPanel.closeButton.setOnClickListener(new MenuActionListener(this, (byte)28));
		this.binding.filterPanel.sortByNameButton.setOnClickListener(new MenuClickListener2(this, (byte)8));
		this.binding.filterPanel.sortByDateButton.setOnClickListener(new MenuClickListener2(this, (byte)9));
		this.binding.filterPanel.sortBySizeButton.setOnClickListener(new MenuClickListener2(this, (byte)11));
		this.binding.filterPanel.sortByTypeButton.setOnClickListener(new MenuClickListener2(this, (byte)12));
		this.binding.filterPanel.sortByPagesButton.setOnClickListener(new MenuClickListener2(this, (byte)13));
		this.binding.filterPanel.sortByReadButton.setOnClickListener(new MenuClickListener2(this, (byte)14));
		this.binding.filterPanel.ascendingButton.setOnClickListener(new SortDirectionListener(this, (byte)0));
		this.binding.filterPanel.descendingButton.setOnClickListener(new SortDirectionListener(this, (byte)1));
		this.binding.filterPanel.oneColumnButton.setOnClickListener(new MenuClickListener2(this, (byte)15));
		this.binding.filterPanel.twoColumnsButton.setOnClickListener(new MenuClickListener2(this, (byte)16));
		this.binding.filterPanel.threeColumnsButton.setOnClickListener(new MenuClickListener2(this, (byte)17));
		// The same listener is attached to the label, the checkbox and their parent row, so a tap
		// anywhere on the row has the same effect.
		final MenuClickListener2 menuClickListener = new MenuClickListener2(this, (byte)0);
		this.binding.filterPanel.showFoldersLabel.setOnClickListener(menuClickListener);
		this.binding.filterPanel.showFoldersCheck.setOnClickListener(menuClickListener);
		((View)this.binding.filterPanel.showFoldersCheck.getParent()).setOnClickListener(menuClickListener);
		// This listener is shared by the label, the checkbox and the row in the same way as the
		// show-folders option.
		final MenuClickListener2 menuClickListener2 = new MenuClickListener2(this, (byte)1);
		this.binding.filterPanel.showHiddenLabel.setOnClickListener(menuClickListener2);
		this.binding.filterPanel.showHiddenCheck.setOnClickListener(menuClickListener2);
		((View)this.binding.filterPanel.showHiddenCheck.getParent()).setOnClickListener(menuClickListener2);
		this.binding.filterPanel.applyButton.setOnClickListener(new MenuClickListener2(this, (byte)2));
		this.binding.filterPanel.resetButton.setOnClickListener(new MenuClickListener2(this, (byte)3));
		this.binding.filterPanel.filterAllButton.setOnClickListener(new MenuClickListener2(this, (byte)4));
		this.binding.filterPanel.filterComicsButton.setOnClickListener(new MenuClickListener2(this, (byte)5));
		this.binding.filterPanel.filterDocumentsButton.setOnClickListener(new MenuClickListener2(this, (byte)6));


		// The filter panel has its own spacer, sized the same way as the top bar's.
		View filterStatusBarSpace = binding.filterPanel.statusBarSpace;
		int resizeHeight = PopupHelper.getStatusBarHeight();
		ViewGroup.LayoutParams filterStatusBarParams = filterStatusBarSpace.getLayoutParams();
		filterStatusBarParams.height = resizeHeight;
		filterStatusBarSpace.setLayoutParams(filterStatusBarParams);

		this.binding.filterPanel.backButton.setOnClickListener(new MenuClickListener2(this, (byte)7));
		final BookItemAnimator itemAnimator = new BookItemAnimator();
		((RecyclerView)this.binding.library.booksList).setItemAnimator(itemAnimator);
		((ImageView)((NavigationBinding)this.binding.collectionsScreen.header).icon).setImageDrawable(y61.a(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.collectionsScreen.header).title).setText(2131886151);
		((LinearLayout)this.binding.bookDetails.openButton).setOnClickListener(new MenuClickListener3(this, (byte)1));
		((ImageView)this.binding.infoScreen.actionButton).setOnClickListener(new MenuClickListener3(this, (byte)0));
		((ImageView)((NavigationBinding)this.binding.infoScreen.header).icon).setImageDrawable(y61.a(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.infoScreen.header).title).setText(2131886681);
		this.binding.readerSettings.fitWidthOption.setOnClickListener(new MenuClickListener3(this, (byte)17));
		this.binding.readerSettings.fitHeightOption.setOnClickListener(new MenuClickListener3(this, (byte)18));
		this.binding.readerSettings.fitScreenOption.setOnClickListener(new MenuClickListener3(this, (byte)19));
		this.binding.readerSettings.originalSizeOption.setOnClickListener(new MenuClickListener3(this, (byte)20));
		this.binding.readerSettings.singlePageOption.setOnClickListener(new MenuClickListener3(this, (byte)22));
		this.binding.readerSettings.doublePageOption.setOnClickListener(new MenuClickListener3(this, (byte)23));
		this.binding.readerSettings.leftToRightOption.setOnClickListener(new MenuClickListener3(this, (byte)24));
		this.binding.readerSettings.rightToLeftOption.setOnClickListener(new MenuClickListener3(this, (byte)25));
		this.updateReaderOptions();


		((ImageView)((NavigationBinding)this.binding.collectionEditor.header).icon).setImageDrawable(y61.a(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.collectionEditor.header).title).setText(2131886227);
		((RecyclerView)this.binding.collectionEditor.collectionsList).setAdapter(this.bookAdapter2);
		((LinearLayout)((PagerBinding)this.binding.collectionEditor.actions).createItem).setOnClickListener(new MenuClickListener2(this, (byte)26));
		((LinearLayout)((PagerBinding)this.binding.collectionEditor.actions).cancelItem).setOnClickListener(new MenuClickListener2(this, (byte)27));
		this.binding.selectionBar.setListener(new ConfirmListener(this, (byte)29));
		// The layout manager is reset after the adapters and listeners above are attached.
		this.resetLayoutManager();
		((ImageView)((NavigationBinding)this.binding.collectionView.header).icon).setImageDrawable(y61.a(this.getResources(), 2131165412, this.getTheme()));
		((TextView)((NavigationBinding)this.binding.collectionView.header).title).setText(2131886227);
		((RecyclerView)this.binding.collectionView.booksList).setAdapter(this.bookAdapter);
	}

	/**
	 * Stores the new collection sort order and re-runs the collection list filter so the list is
	 * shown in that order.
	 */
	public final void setCollectionSort(final SortOrder collectionSort) {
		final int collectionsSortType = AppSettings.getInstance().collectionsSortType;
		// Choosing the order that is already active does nothing: nothing is saved and nothing is
		// refiltered.
		if (SortOrderResolver.fromValue(collectionsSortType) == collectionSort) {
			return;
		}
		final AppSettings settings = AppSettings.getInstance();
		// The assignment runs first, so the in-memory setting and the saved preference get the
		// same value.
		settings.saveInt(settings.collectionsSortType = collectionSort.value, "PREF_COLLECTIONS_SORT_TYPE");
		final ListDisplayModel collectionList = this.bookService.collectionList;
		// Re-filtering with the current query keeps any active search text while the list is
		// rebuilt.
		collectionList.listFilter.filter(collectionList.query);
	}

	// Scales the display down on large screens so the layout keeps its proportions
	@Override
	public final void attachBaseContext(final Context context) {
		final Configuration configuration = context.getResources().getConfiguration();
		final int screenWidthDp = configuration.screenWidthDp;
		final int screenHeightDp = configuration.screenHeightDp;
		// These hold the unscaled sizes, taken before any density change. So the 600 dp tab-layout
		// check in setupViews tests the physical width, not the scaled width the layout inflates
		// with.
		Closer.screenWidthDp = screenWidthDp;
		Closer.smallestScreenWidthDp = configuration.smallestScreenWidthDp;
		// A zero width or height means the size is not known yet, so the context is passed on
		// without scaling.
		if (screenWidthDp > 0 && screenHeightDp > 0) {
			final float n = screenWidthDp;
			final float n2 = screenHeightDp;
			// The factor is the smaller of the two ratios against a 420x700 dp baseline, clamped
			// to 1.0..1.4. For example, a 480x800 dp screen at 420 dpi gives min(1.143, 1.143) =
			// 1.143, so density becomes 480 dpi and the layout sees 420x700 dp. An 840x1400 dp
			// screen hits the 1.4 cap and sees 600x1000 dp.
			final float a = MathHelper.clamp(Math.min(n / 420.0f, n2 / 700.0f), 1.0f, 1.4f);
			// Factors below 1.01 keep the original context, so a near-baseline screen does not get
			// a new configuration context for a change that would barely show.
			if (!(a < 1.01f)) {
				final Configuration configuration2 = new Configuration(configuration);
				configuration2.densityDpi = MathHelper.roundToInt(configuration.densityDpi * a);
				configuration2.screenWidthDp = MathHelper.roundToInt(n / a);
				configuration2.screenHeightDp = MathHelper.roundToInt(n2 / a);
				// This is kept at least 1 so rounding never yields a zero smallest width.
				configuration2.smallestScreenWidthDp = Math.max(1, MathHelper.roundToInt(configuration.smallestScreenWidthDp / a));
				final Context configurationContext = context.createConfigurationContext(configuration2);
				super.attachBaseContext(configurationContext);
				return;
			}
		}
		super.attachBaseContext(context);
	}

	// Helper: Check if current mode is special
	public final boolean isSpecialScreen() {
		// This is true only for the seven listed mode values. Any other value, including 0, gives
		// false.
		return this.currentMode == 3 || this.currentMode == 9 || this.currentMode == 10 || this.currentMode == 14 || this.currentMode == 8 || this.currentMode == 7 || this.currentMode == 16;
	}

	/**
	 * Fills the details screen for currentFile: name, first path, a summary line and one row per
	 * non-empty path. When currentFile is null, the screen is left as it was.
	 */
	public final void showBookDetails() {
		BookFile2 file = currentFile;
		if (file != null) {
            TextView settingsTextView = (TextView)this.binding.bookDetails.fileNameText;
            String filename = file.getFilename();
            settingsTextView.setText(filename);
            TextView settingsTextView2 = (TextView)this.binding.bookDetails.pathText;
            String firstPath = file.getFirstPath();
            settingsTextView2.setText(firstPath);
            TextView settingsTextView3 = (TextView)this.binding.bookDetails.infoText;
            // The summary reads extension, formatted size, then a label and the path count. The
            // count includes empty paths, which get no row below.
            String string = String.format(Locale.getDefault(), "%s, %s, %s: %d", new Object[] { file.getExt(), FileExtensions.formatFileSize(file.getSize()), this.getString(2131886361), file.getPaths().size() });
            settingsTextView3.setText(string);
            ((LinearLayout)this.binding.bookDetails.pathsContainer).removeAllViews();
            List<String> paths = file.getPaths();
            for (int i = 0; i < paths.size(); ++i) {
                String path = paths.get(i);
                View element = null;
                // Empty paths are skipped, but numbering and click positions still use the index
                // in the full list. So with paths ["", "a"], the single row is labelled 2 and
                // reports position 1.
                if (!TextUtils.isEmpty((CharSequence)path)) {
                    View inflate = this.getLayoutInflater().inflate(2131492967, (ViewGroup)null, false);
                    int n2 = 2131296729;
                    ImageView imageView = (ImageView)ViewBinder.findChildViewById(inflate, 2131296729);
                    // A row layout without its icon or text views stops the method. Rows added
                    // before this one stay in the container.
                    if (imageView == null) {
                        BindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
                        return;
                    }
                    n2 = 2131297239;
                    TextView textView = (TextView)ViewBinder.findChildViewById(inflate, 2131297239);
                    if (textView == null) {
                        BindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
                        return;
                    }
                    n2 = 2131297240;
                    TextView textView2 = (TextView)ViewBinder.findChildViewById(inflate, 2131297240);
                    if (textView2 == null) {
                        BindingErrors.throwMissingView("Missing required view with ID: ".concat(inflate.getResources().getResourceName(n2)));
                        return;
                    }
                    ConstraintLayout llView = (ConstraintLayout)inflate;
                    TextView settingsTextView4 = textView;
                    // Numbering is 1-based, built from the loop index.
                    String string2 = String.format(Locale.getDefault(), "%s%d", this.getString(2131886360), i + 1);
                    settingsTextView4.setText(string2);
                    textView2.setText(path);
                    // The icon's listener gets the path text, while the row's listener gets the
                    // path index.
                    imageView.setOnClickListener(new InfoClickListener(this, path, (byte)10));
                    llView.setOnClickListener(new PathItemClickListener(this, i, (byte)4));
                    // The row fills the container width and wraps its content height.
                    llView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    element = llView;
                }
                if (element != null) {
                    ((LinearLayout)this.binding.bookDetails.pathsContainer).addView(element);
                }
            }
        }
	}
}
