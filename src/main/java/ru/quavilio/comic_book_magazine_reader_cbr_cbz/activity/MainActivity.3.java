package ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity;

import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.ComicViewer;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.MainTabsView;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview.SearchPanel;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookCollection;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;
import unnamed.ActivityLauncher;
import unnamed.AppSettings;
import unnamed.BaseActivity;
import unnamed.BillingManager;
import unnamed.BindingErrors;
import unnamed.BookCollectionStore;
import unnamed.BookFileAdapter;
import unnamed.BookLoader;
import unnamed.BookmarkAdapter;
import unnamed.BookmarkJson;
import unnamed.BookmarkStore;
import unnamed.CallbackList;
import unnamed.Closer;
import unnamed.ComicViewerCallback;
import unnamed.ConfirmListener;
import unnamed.ContentType;
import unnamed.ConvertClickListener;
import unnamed.CoverCache;
import unnamed.DialogManager;
import unnamed.DialogParams;
import unnamed.DismissClickListener;
import unnamed.DispatchingClickListener;
import unnamed.DownloadFolderScanner;
import unnamed.EmptyContext;
import unnamed.EmptyLists;
import unnamed.ExecutorHolder;
import unnamed.ExitDialogBinding;
import unnamed.ExitDismissListener;
import unnamed.ExpandableViews;
import unnamed.FileCategoryAdapter;
import unnamed.FileImporter;
import unnamed.FileOpener;
import unnamed.FlushTask;
import unnamed.FolderListAdapter;
import unnamed.IconCallback;
import unnamed.InterstitialLoader;
import unnamed.JobContext;
import unnamed.Listener;
import unnamed.MainBinding;
import unnamed.MainTask;
import unnamed.OpenBookTask;
import unnamed.PageCollector;
import unnamed.PanelBinding;
import unnamed.PopupHelper;
import unnamed.PopupSortBinding;
import unnamed.RadioGroupListener;
import unnamed.RateClickListener;
import unnamed.ReportBuilder;
import unnamed.SampleTable;
import unnamed.ScrollPanelBinding;
import unnamed.SearchHiddenState;
import unnamed.SearchShownState;
import unnamed.SeekListener;
import unnamed.ServiceSettings;
import unnamed.ShareFileTask;
import unnamed.StateController;
import unnamed.StreamUtils;
import unnamed.StringFormatter;
import unnamed.SystemHelper;
import unnamed.TabsLayoutBinding;
import unnamed.TaskHandle;
import unnamed.TaskScope;
import unnamed.ViewBinder;
import unnamed.jv;
import unnamed.m80;
import unnamed.py0;
import unnamed.qs;

public class MainActivity extends BaseActivity {

	public static final int SCREEN_MODE;
	public MainBinding binding;
	public BookCollectionStore bookCollections;
	public FileCategoryAdapter bookService;
	public PanelBinding bookLoader2;
	public PageCollector pageCollector;
	public BookLoader searchTask;
	public ServiceSettings backupLoader;
	public ServiceSettings coverLoader2;
	public ServiceSettings coverLoader;
	public FileImporter recentBooks;
	public BillingManager bookLoader3;
	public InterstitialLoader adManager;
	public BookFileAdapter bookAdapter2;
	public BookCollection currentCollection = null;
	public final FileOpener fileOpener;
	public String currentPath;
	public int currentMode;
	public int modeBeforeOpen;
	public int pendingMode;
	public int modeBeforeRestore;
	public int lastPage;
	public int previousMode;
	public boolean storageGranted;
	public boolean isRankChecked;
	public boolean rateAvailable;
	public boolean exitRequested;
	public int lastOpenPos;
	public int lastRequestId;
	public Runnable pendingAction;
	public final CoverCache filePicker;
	public final ActivityLauncher menuLauncher;
	public final ActivityLauncher nextPageLauncher;
	public final ActivityLauncher prevPageLauncher;
	public final ExpandableViews expandableViews;

	public final void openMode10() {
		hideSearchPanel();
		// Records the mode to return to; handleBack reads modeBeforeOpen and then resets it to 1.
		modeBeforeOpen = currentMode;
		switchScreen(10);
		updateToolbar();
		updateMenu();
	}

	public final void removeBookmark(int id) {
		// -1 means the open book has no bookmark entry, in which case nothing changes. Otherwise
		// the whole bookmark list is written back to preferences after the removal.
		int currentBookmarksIndex = binding.comicViewer.getCurrentBookmarksIndex();
		if (currentBookmarksIndex != -1) {
			BookmarkStore store = BookmarkStore.getInstance();
			Bookmark bookmark = store.getBookmark(currentBookmarksIndex);
			if (bookmark != null) {
				bookmark.removeBookmark(id);
				AppSettings.getInstance().putString("BOOKMARKS_LIST", BookmarkJson.toJson(store.bookmarks));
			}
			((ImageView) binding.comicViewer.controls.bookmarkIcon).setVisibility(View.GONE);
			if (currentMode == 3) {
				// The confirmation snackbar is shown only in mode 3.
				py0.g(binding.rootView, 2131886152, 0).h();
			}
			if (currentMode == 6 && ((RecyclerView) binding.bookmarksLayout.list).getAdapter() != null) {
				BookmarkAdapter adapter = (BookmarkAdapter) ((RecyclerView) binding.bookmarksLayout.list).getAdapter();
				ArrayList items = adapter.items;
				Iterator iterator = items.iterator();
				while (iterator.hasNext()) {
					Bookmark.BookmarkData data = (Bookmark.BookmarkData) iterator.next();
					if (data.getId() == id) {
						// The position is taken before iterator.remove, because
						// notifyItemRangeRemoved needs the index the item held while still in the
						// list.
						int indexOf = items.indexOf(data);
						iterator.remove();
						adapter.notifyItemRangeRemoved(indexOf, 1);
					}
				}
				int count = ((RecyclerView) binding.bookmarksLayout.list).getAdapter().getItemCount();
				// After removal, either the list or the empty view is shown, never both.
				if (count > 0) {
					((RecyclerView) binding.bookmarksLayout.list).setVisibility(View.VISIBLE);
					((ConstraintLayout) ((ScrollPanelBinding) binding.bookmarksLayout.emptyLayout).emptyView)
							.setVisibility(View.GONE);
					return;
				}
				((RecyclerView) binding.bookmarksLayout.list).setVisibility(View.GONE);
				((ConstraintLayout) ((ScrollPanelBinding) binding.bookmarksLayout.emptyLayout).emptyView)
						.setVisibility(View.VISIBLE);
			}
		}
	}

	public final void openMode13() {
		modeBeforeRestore = currentMode;
		switchScreen(13);
		FolderListAdapter adapter = new FolderListAdapter(new ConfirmListener(this, (byte) 22));
		((RecyclerView) binding.fileListLayout.list).setAdapter(adapter);
		refreshFileList();
	}

	public final void showConvertDialog(BookFile2 file) {
		if (AppSettings.getInstance().isPremium) {
			DialogManager dialogs = DialogManager.getInstance();
			dialogs.dismiss(this);
			String filename = file.getFilename();
			String firstPath = file.getFirstPath();
			// Any open dialog is dismissed first; with no first path the method returns without
			// showing anything.
			if (TextUtils.isEmpty(firstPath)) {
				return;
			}
			SampleTable builder = new SampleTable(this);
			Object[] args = new Object[1];
			View view = LayoutInflater.from(this).inflate(2131492938, null, false);
			((DialogParams) builder.params).view = view;
			RadioGroup group = (RadioGroup) view.findViewById(2131297000);
			LinearLayout optionsLayout = (LinearLayout) view.findViewById(2131296996);
			SeekBar qualityBar = (SeekBar) view.findViewById(2131297020);
			TextView qualityText = (TextView) view.findViewById(2131297315);
			View okButton = (TextView) view.findViewById(2131297217);
			View cancelButton = (TextView) view.findViewById(2131297215);
			// The label starts from the bar's current progress, for example 80 gives "80%".
			args[0] = qualityBar.getProgress() + "%";
			qualityText.setText(getString(2131886210, args));
			qualityBar.setOnSeekBarChangeListener(new SeekListener(qualityText, (byte) 1));
			group.setOnCheckedChangeListener(new RadioGroupListener(optionsLayout, (byte) 2));
			cancelButton.setOnClickListener(new DismissClickListener(dialogs, (byte) 9));
			okButton.setOnClickListener(new ConvertClickListener(dialogs, group, qualityBar, filename, firstPath));
			dialogs.show(this, builder);
			return;
		}
		// feature is only available with premium
		DialogManager.getInstance().showPremiumRequired(this, 2131886592, 2131886591, 2131165527);
	}

	public final void showSearchPanel() {
		binding.toolbar.titleBar.setVisibility(View.GONE);
		View panel = binding.toolbar.searchPanel;
		int visibility = panel.getVisibility();
		if (visibility != View.VISIBLE) {
			// The animation runs only when the panel is hidden. Cancelling first stops a running
			// hide animation from finishing after the panel is shown again.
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
		StateController controller = bookService;
		ContentType contentType = getCurrentContentType();
		controller.setState(contentType.id, SearchShownState.INSTANCE);
		((SwipeRefreshLayout) binding.tabsLayout.swipeRefresh).setEnabled(false);
		((MainTabsView) binding.tabsLayout.tabs).setEnabled(false);
		boolean tablet = Closer.screenWidthDp >= 600;
		TabsLayoutBinding tabsLayout = binding.tabsLayout;
		(tablet ? (ScrollView) tabsLayout.tabletSidebar : (FrameLayout) tabsLayout.phoneSidebar)
				.setVisibility(View.GONE);
		binding.toolbar.searchPanel.post(new MainTask(this, (byte) 6));
	}

	public final ContentType getCurrentContentType() {
		// The content type follows the pager's current page position.
		int itemPos = ((ViewPager2) binding.tabsLayout.viewPager).getCurrentItem();
		return ReportBuilder.fromPosition(itemPos);
	}

	public final void openMode14() {
		hideSearchPanel();
		// Records the mode that handleBack switches back to when this screen is left.
		pendingMode = currentMode;
		switchScreen(14);
		BillingManager manager = bookLoader3;
		// The manager is refreshed before its items are shown, so the collection list reflects the
		// latest state.
		manager.refresh();
		showCollections(manager.items);
		BookLoader loader = App.loader;
		new SystemHelper(getResources(), loader, new IconCallback(this, (byte) 0)).load(2131165768);
		new SystemHelper(getResources(), loader, new IconCallback(this, (byte) 1)).load(2131165766);
	}

	/**
	 * Back is ignored entirely while the progress overlay is visible. The switch cases are the
	 * values returned by CallbackList.ordinal for the current mode, not the mode numbers used with
	 * switchScreen.
	 */
	public final void handleBack(boolean z) {
		if (((LinearLayout) binding.progressLayout.container).getVisibility() != View.VISIBLE) {
			switch (CallbackList.ordinal(currentMode)) {
				case 0:
				case 6:
					finish();
					return;
				case 1: {
					if (binding.toolbar.searchPanel.getVisibility() == View.VISIBLE) {
						closeSearch();
						this.bookAdapter2.filter("");
						return;
					}
					// The exit dialog is offered at most once per activity instance; after
					// exitRequested is set, the next back press finishes. Premium, ad-free or
					// purchased users and a set isRankChecked flag skip it entirely.
					if (exitRequested || isRankChecked || AppSettings.getInstance().isPremium
							|| AppSettings.getInstance().isAdFree || AppSettings.getInstance().hasPurchase()) {
						finish();
						return;
					}
					exitRequested = true;
					// Ads are switched off before the exit dialog is built.
					adManager.setEnabled(false);
					DialogManager dialogs = DialogManager.getInstance();
					boolean rateAvailable = this.rateAvailable;
					MainTask onRate = new MainTask(this, (byte) 9);
					MainTask onExit = new MainTask(this, (byte) 10);
					dialogs.dismiss(this);
					View view = LayoutInflater.from(this).inflate(2131492934, null, false);
					// missingId always holds the ID of the lookup about to be tried, so if any
					// required child is absent, the report below names exactly that view.
					int missingId = 2131296446;
					LinearLayout rateLayout = (LinearLayout) ViewBinder.findChild(view, 2131296446);
					if (rateLayout != null) {
						missingId = 2131296935;
						ProgressBar progressBar = (ProgressBar) ViewBinder.findChild(view, 2131296935);
						if (progressBar != null) {
							missingId = 2131297211;
							TextView ratingView = (TextView) ViewBinder.findChild(view, 2131297211);
							if (ratingView != null) {
								missingId = 2131297258;
								TextView exitButton = (TextView) ViewBinder.findChild(view, 2131297258);
								if (exitButton != null) {
									missingId = 2131297262;
									TextView firstText = (TextView) ViewBinder.findChild(view, 2131297262);
									if (firstText != null) {
										missingId = 2131297263;
										TextView secondText = (TextView) ViewBinder.findChild(view, 2131297263);
										if (secondText != null) {
											LinearLayout root = (LinearLayout) view;
											ExitDialogBinding exitBinding = new ExitDialogBinding(root, rateLayout,
													progressBar, ratingView, exitButton, firstText, secondText,
													(byte) 0);
											dialogs.exitBinding = exitBinding;
											SampleTable builder = new SampleTable(this);
											((DialogParams) builder.params).view = root;
											exitButton.setOnClickListener(
													new DispatchingClickListener(dialogs, this, onExit, (byte) 2));
											rateLayout.setOnClickListener(
													new RateClickListener(dialogs, exitBinding, this, onRate, (byte) 2));
											dialogs.setupRating(this, ratingView);
											// Listeners and the rating view are wired before show,
											// and the dismiss listener is set after it, since it
											// is attached to dialogs.dialog.
											DialogManager.bindExitDialog(exitBinding, rateAvailable);
											dialogs.show(this, builder);
											dialogs.dialog.setOnDismissListener(
													new ExitDismissListener(dialogs, this, onExit, (byte) 0));
											return;
										}
									}
								}
							}
						}
					}
					BindingErrors.report("Missing required view with ID: "
							.concat(view.getResources().getResourceName(missingId)));
					return;
				}
				case 2:
					closeReader(z);
					return;
				case 3:
					showMainScreen();
					refreshLists();
					return;
				case 4:
					hideSearchPanel();
					switchScreen(4);
					return;
				case 5: {
					((RecyclerView) binding.bookmarksLayout.list).setAdapter(null);
					showReader();
					ComicViewer viewer = binding.comicViewer;
					if (!viewer.isOpen) {
						viewer.open();
					}
					// Nothing follows the switch, so this break ends the method like the returns
					// in the other cases.
					break;
				}
				case 7:
					closeMode8();
					return;
				case 8:
					closeMode9();
					return;
				case 9: {
					int mode = modeBeforeOpen;
					if (mode == 1) {
						showMainScreen();
					} else {
						switchScreen(mode);
					}
					// Resets the return target to 1 so a later back without a fresh openMode10
					// falls back to the main screen.
					modeBeforeOpen = 1;
					return;
				}
				case 10:
					((RecyclerView) binding.imagesLayout.list).setAdapter(null);
					// The extracted images directory under getFilesDir() is deleted whenever this
					// screen is left.
					PopupHelper.deleteDir(getFilesDir() + File.separator + "images");
					showMainScreen();
					refreshLists();
					return;
				case 11: {
					closeMode12();
					int mode = previousMode;
					if (mode == 1) {
						showMainScreen();
					} else {
						switchScreen(mode);
					}
					previousMode = 1;
					refreshLists();
					return;
				}
				case 12:
					closeMode13();
					hideSearchPanel();
					return;
				case 13:
					switchScreen(pendingMode);
					// pendingMode is reset to 2 after use; the cover bitmaps are released so they
					// are not kept in memory off-screen.
					pendingMode = 2;
					binding.coverLayout.coverImage.setImageBitmap(null);
					binding.coverLayout.backgroundImage.setImageBitmap(null);
					return;
				case 14: {
					currentCollection = null;
					this.bookAdapter2.filter("");
					BookFileAdapter adapter = this.bookAdapter2;
					// Clearing the collection also drops the filter, the selection (-1 means none)
					// and the list contents before returning to the main screen.
					adapter.selectedPosition = -1;
					adapter.submitList(EmptyLists.EMPTY);
					showMainScreen();
					return;
				}
				case 15:
					closeMode16(true);
					return;
				case 16: {
					showMainScreen();
					BookCollectionStore store = bookCollections;
					ArrayList items = store.items;
					items.clear();
					store.itemsLiveData.post(items);
					refreshLists();
					return;
				}
				default:
					break;
			}
		}
	}

	public final void restartScan() {
		BookCollectionStore store = bookCollections;
		ArrayList items = store.items;
		items.clear();
		store.itemsLiveData.post(items);
		boolean hasItems = true;
		if (bookCollections.count(1) <= 0) {
			hasItems = false;
		}
		// Any running scan job is cancelled and its counters and sets are emptied before a new
		// scan is launched. running ends up true only when count(1) is positive.
		CoverCache mgr = filePicker;
		AtomicBoolean running = mgr.running;
		TaskHandle job = mgr.job;
		if (job != null) {
			job.cancel(null);
		}
		mgr.job = null;
		running.set(false);
		mgr.progress.set(0);
		mgr.pending.clear();
		mgr.loaded.clear();
		running.set(hasItems);
		TaskScope scope = mgr.scope;
		qs dispatcher = jv.a;
		EmptyContext context = EmptyContext.INSTANCE;
		JobContext jobContext = new JobContext();
		mgr.job = m80.k(scope, StreamUtils.combine(context, jobContext), new DownloadFolderScanner(mgr, null), 2);
	}

	public final void loadBook(String path) {
		// The previous loader's listener is detached, so a late result from a superseded open is
		// not delivered; only the newest loader reports back.
		BookLoader previous = searchTask;
		if (previous != null) {
			previous.listener = null;
			searchTask = null;
		}
		BookLoader app = App.loader;
		BookLoader loader = new BookLoader(app);
		searchTask = loader;
		loader.listener = new ComicViewerCallback(this);
		OpenBookTask task = new OpenBookTask(loader, path, (byte) 11);
		((ExecutorHolder) app.executors).executor.execute(task);
	}

	public final void refreshAds() {
		InterstitialLoader ads = adManager;
		// The ad view is resumed and reloaded only while ads are not disabled.
		if (!StringFormatter.isAdsDisabled()) {
			ads.adView.resume();
		}
		InterstitialLoader ads2 = adManager;
		if (StringFormatter.isAdsDisabled()) {
			return;
		}
		ads2.adView.reload();
	}

	public final void startShareTask(String title) {
		// As with loadBook, the earlier share task loses its listener so only the latest request
		// reports back. The activity is held through a WeakReference so the background task does
		// not keep it alive.
		PanelBinding previous = this.bookLoader2;
		if (previous != null) {
			previous.listener = null;
		}
		BookLoader app = App.loader;
		PanelBinding loader = new PanelBinding(app, new Listener(this));
		this.bookLoader2 = loader;
		loader.title = title;
		loader.activityRef = new WeakReference<>(this);
		ShareFileTask task = new ShareFileTask(loader, (byte) 0);
		((ExecutorHolder) app.executors).executor.execute(task);
	}

	public final void hideProgress() {
		((LinearLayout) binding.progressLayout.container).setVisibility(View.GONE);
	}

	public final void restoreLastBook() {
		onStartupStarted();
		// Restoring is skipped without storage permission or when the launching intent carries a
		// file to open. onStartupStarted and onStartupFinished still bracket the method either
		// way.
		if (storageGranted && !hasFileIntent(getIntent())) {
			boolean saveLastOpen = AppSettings.getInstance().prefs.getBoolean("PREF_SAVE_LAST_OPEN", false);
			BookFile2 book = null;
			if (saveLastOpen) {
				String string = AppSettings.getInstance().prefs.getString("PREF_LAST_OPEN_BOOK", "");
				if (string != null && !TextUtils.isEmpty(string)) {
					Object restored = null;
					try {
						// The last book is stored as Base64 text of a Java-serialized BookFile2.
						// Any exception or OutOfMemoryError while decoding or reading leaves
						// restored null, so nothing is reopened.
						byte[] bytes = Base64.decode(string, 0);
						ObjectInputStream stream = new ObjectInputStream(new ByteArrayInputStream(bytes));
						Object read;
						try {
							read = stream.readObject();
						} catch (Throwable e) {
							// On a read failure the stream is closed with the original error,
							// which is then rethrown to the outer catch.
							Closer.closeFinally(stream, e);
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
			// The saved page defaults to 0 when no position was stored.
			int lastPage = AppSettings.getInstance().prefs.getInt("PREF_LAST_OPEN_BOOK_FILE_POS", 0);
			if (book != null) {
				showReader();
				ComicViewer viewer = binding.comicViewer;
				// The viewer is closed and cleared before the new file and page are assigned, so
				// open starts from the saved page rather than from leftover state.
				viewer.close();
				viewer.clear();
				viewer.bookFile = book;
				viewer.page = lastPage;
				viewer.open();
			}
		}
		onStartupFinished();
	}

	public final void hideSearchPanel() {
		// Nothing is touched once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		SearchPanel searchPanel = binding.toolbar.searchPanel;
		// The query is cleared and focus moves from the edit text to the container before the
		// panel animates out.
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
		StateController controller = bookService;
		ContentType contentType = getCurrentContentType();
		controller.setState(contentType.id, SearchHiddenState.INSTANCE);
		((MainTabsView) binding.tabsLayout.tabs).setEnabled(true);
		boolean tablet = Closer.screenWidthDp >= 600;
		TabsLayoutBinding tabsLayout = binding.tabsLayout;
		(tablet ? (ScrollView) tabsLayout.tabletSidebar : (FrameLayout) tabsLayout.phoneSidebar)
				.setVisibility(View.VISIBLE);
	}
}
