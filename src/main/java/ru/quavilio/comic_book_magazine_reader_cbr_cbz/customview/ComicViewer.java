/*
 * A FrameLayout comic reader that binds the views of the comic_viewer layout and shows a book
 * either in a ComicView (scrollType 0) or in a ViewPager fed by PageAdapter (scrollType 1).
 * openCurrentBook finds the book's stored BookInfo and bookmark entry and restores the last page.
 * It then opens the file through the ComicView or through an OpenBookTask on the loader's
 * executor. onLoadComplete passes the page count to showBook, and showBook and onPageChanged go
 * through updatePage, which keeps the seek bar, page label, progress bar, BookInfo and bookmark
 * icon in step. bookFile, bookInfo, pageIndex, pageCount, bookmarkIndex and bookOpened carry state
 * between calls, and closeBook resets them.
 */
package ru.quavilio.comic_book_magazine_reader_cbr_cbz.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import ru.quavilio.comic_book_magazine_reader_cbr_cbz.App;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.R;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.activity.MainActivity;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookFile2;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.BookInfo;
import ru.quavilio.comic_book_magazine_reader_cbr_cbz.model.Bookmark;
import ru.quavilio.comicviewer.ComicView;

import unnamed.AppLogger;
import unnamed.AppSettings;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.BookLoader;
import unnamed.JsonUtils;
import unnamed.BookmarkStore;
import unnamed.ComicViewModel;
import unnamed.ComicViewerBinding;
import unnamed.ComicViewerCallback;
import unnamed.ErrorEvent;
import unnamed.ErrorListener;
import unnamed.ExecutorHolder;
import unnamed.FlushTask;
import unnamed.LifecycleCallback;
import unnamed.NavigationBinding;
import unnamed.NavigationCallback;
import unnamed.OpenBookTask;
import unnamed.OpenErrorCallback;
import unnamed.PageAdapter;
import unnamed.PageCallback;
import unnamed.PageChangeListener;
import unnamed.PopupHelper;
import unnamed.ReaderClickListener;
import unnamed.ScrollCallback;
import unnamed.ScrollPanelBinding;
import unnamed.ServiceSettings;
import unnamed.SeekListener;
import unnamed.TouchListener;
import androidx.viewbinding.ViewBindings;
import unnamed.ViewControllerListener;
import unnamed.ViewState;
import unnamed.ViewerGestureListener;
import unnamed.PagerOpenCallback;

public class ComicViewer extends FrameLayout implements OpenErrorCallback, ScrollCallback, PageCallback, NavigationCallback, LifecycleCallback {

  /**
   * Values held in scrollType and saved under PREF_READER_SCROLL_TYPE; updateScrollView shows the
   * ComicView for VERTICAL (0) and the ViewPager for HORIZONTAL (1).
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ScrollType {
    int VERTICAL = 0;
    int HORIZONTAL = 1;
  }

  /**
   * openCurrentBook compares its mapped scroll type against this value to choose the ComicView
   * path and the "VERTICAL" log label.
   */
  public static final int DEFAULT_SCROLL_TYPE = ScrollType.VERTICAL;

  /**
   * pageIndex is the zero-based page on screen and pageCount the page total; the start value of 1
   * keeps the seek bar maximum (pageCount - 1) at zero rather than negative. bookmarkIndex is -1
   * until openCurrentBook resolves a position in BookmarkStore.bookmarks. currentPage is only
   * passed to bookFile.getPath and is reset to 0 by closeBook.
   */
  public int currentPage = 0, scrollType = 1, pageIndex = 0, pageCount = 1, bookmarkIndex = -1;
  /**
   * Set to true by showBook; cleared by resetViewer and showError.
   */
  public boolean bookOpened = false;

  /**
   * Obtained from the hosting activity's ViewModelProvider, so PageAdapter and this view share one
   * instance that lives as long as the activity's ViewModel store.
   */
  public final ComicViewModel viewModel;
  /**
   * The same detector is handed to PageAdapter, so taps on pager pages and on this view go through
   * one ViewerGestureListener.
   */
  public final GestureDetector gestureDetector;
  public final PageAdapter pageAdapter;
  public final ComicViewerBinding binding;

  /**
   * Must be set before openCurrentBook; when it is null that method only calls onNoBook.
   */
  public BookFile2 bookFile;
  public ComicViewerCallback openListener;
  /**
   * Holds the current ViewPager open request; openCurrentBook clears its callback and replaces it
   * on each horizontal open.
   */
  public ServiceSettings bookLoader;
  public BookInfo bookInfo;

  public ComicViewer(Context context) {this(context, null);}

  public ComicViewer(Context context, AttributeSet attrs) {this(context, attrs, 0);}

  /**
   * Inflates the layout without attaching it, adds it as the only child, then looks up every
   * required view. A missing id goes to BindingErrors.fail, and the throw null after it raises a
   * NullPointerException if fail returns, so construction never continues with a null view.
   */
  public ComicViewer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, -1);
    context = this.getContext();
    View root = LayoutInflater.from(context).inflate(R.layout.comic_viewer, this, false);
    this.addView(root);

    LinearLayout controlsLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.controls_layout);
    if (controlsLayout == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.controls_layout)));
      throw null;
    }

    ComicView comicView = (ComicView) ViewBindings.findChildViewById(root, R.id.comic_view);
    if (comicView == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.comic_view)));
      throw null;
    }

    ImageView bookmarkIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.bookmark_icon);
    if (bookmarkIcon == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.bookmark_icon)));
      throw null;
    }

    View scrollPanelView = ViewBindings.findChildViewById(root, R.id.info_panel);
    if (scrollPanelView == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.info_panel)));
      throw null;
    }

    // The seek bar and page label are searched for only under the info panel, not the whole root.
    AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(scrollPanelView, 2131297019);
    if (seekBar == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(scrollPanelView.getResources().getResourceName(2131297019)));
      throw null;
    }

    TextView pagesText = (TextView) ViewBindings.findChildViewById(scrollPanelView, 2131297264);
    if (pagesText == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(scrollPanelView.getResources().getResourceName(2131297264)));
      throw null;
    }

    // The seek bar becomes the binding's control and the text view its label; updatePage and
    // resetViewer reach them through those fields.
    ScrollPanelBinding scrollPanel = new ScrollPanelBinding((LinearLayout) scrollPanelView, seekBar, pagesText, (byte) 10);

    ViewPager pager = (ViewPager) ViewBindings.findChildViewById(root, R.id.pager);
    if (pager == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.pager)));
      throw null;
    }

    LinearProgressIndicator linearProgress = (LinearProgressIndicator) ViewBindings.findChildViewById(root, R.id.linear_progress);
    if (linearProgress == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.linear_progress)));
      throw null;
    }

    CircularProgressIndicator circularProgress = (CircularProgressIndicator) ViewBindings.findChildViewById(root, R.id.circular_progress);
    if (circularProgress == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.circular_progress)));
      throw null;
    }

    View navigation = ViewBindings.findChildViewById(root, R.id.navigation);
    if (navigation == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.navigation)));
      throw null;
    }

    ImageView previousButton = (ImageView) ViewBindings.findChildViewById(navigation, 2131296705);
    if (previousButton == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(navigation.getResources().getResourceName(2131296705)));
      throw null;
    }

    ImageView optionsButton = (ImageView) ViewBindings.findChildViewById(navigation, 2131296700);
    if (optionsButton == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(navigation.getResources().getResourceName(2131296700)));
      throw null;
    }

    ImageView donateButton = (ImageView) ViewBindings.findChildViewById(navigation, 2131296701);
    if (donateButton == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(navigation.getResources().getResourceName(2131296701)));
      throw null;
    }

    TextView titleView = (TextView) ViewBindings.findChildViewById(navigation, 2131297320);
    if (titleView == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(navigation.getResources().getResourceName(2131297320)));
      throw null;
    }

    // The navigation LinearLayout becomes controlsRoot, the view that showControls and
    // hideControls toggle.
    NavigationBinding navigationBinding = new NavigationBinding((LinearLayout) navigation, previousButton, optionsButton, donateButton, titleView, (byte) 9);

    TextView errorText = (TextView) ViewBindings.findChildViewById(root, R.id.error_text);
    if (errorText == null) {
      BindingErrors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.error_text)));
      throw null;
    }

    binding = new ComicViewerBinding(
      (ConstraintLayout) root,
      controlsLayout,
      comicView,
      bookmarkIcon,
      scrollPanel,
      pager,
      linearProgress,
      circularProgress,
      navigationBinding,
      errorText
    );

    // The cast requires the viewer to sit in a BaseActivity; any other context raises
    // ClassCastException here.
    viewModel = new ViewModelProvider((BaseActivity) context).get(ComicViewModel.class);

    ((ImageView) ((NavigationBinding) binding.navigation).previousButton).setOnClickListener(new ReaderClickListener(this, (byte) 1));
    ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setOnClickListener(new ReaderClickListener(this, (byte) 2));
    ((ImageView) ((NavigationBinding) binding.navigation).optionsButton).setOnClickListener(new ReaderClickListener(this, (byte) 3));

    // Forces the navigation bar height to the value from PopupHelper instead of the height in the
    // layout.
    int maxHeight = PopupHelper.getMaxHeight();
    ViewGroup.LayoutParams params = ((LinearLayout) ((NavigationBinding) binding.navigation).controlsRoot).getLayoutParams();
    params.height = maxHeight;
    ((LinearLayout) ((NavigationBinding) binding.navigation).controlsRoot).setLayoutParams(params);

    context = this.getContext();

    ((ViewPager) binding.pager).setOffscreenPageLimit(1);
    ((ViewPager) binding.pager).setOnTouchListener(new TouchListener(this, (byte) 1));
    ((ViewPager) binding.pager).addOnPageChangeListener(new PageChangeListener(this));

    // Built after the pager listeners and before PageAdapter, which takes this detector in its
    // constructor.
    gestureDetector = new GestureDetector(context, new ViewerGestureListener(this, (byte) 0));

    pageAdapter = new PageAdapter(context, gestureDetector, viewModel);
    ((ViewPager) binding.pager).setAdapter(pageAdapter);
    ((ComicView) binding.comicView).setOpenErrorListener(this);

    ((ComicView) binding.comicView).setOpenErrorListener(new ErrorListener(this));
    ((ComicView) binding.comicView).setOnViewControllerListener(new ViewControllerListener(this, (byte) 5));
    ((ComicView) binding.comicView).setSwipeVertical(true);
    ((ComicView) binding.comicView).setBackgroundColor(Color.TRANSPARENT);
    ((AppCompatSeekBar) ((ScrollPanelBinding) binding.scrollPanel).control).setOnSeekBarChangeListener(new SeekListener(this, (byte) 0));
    ((LinearLayout) binding.controlsLayout).setOnClickListener(new ReaderClickListener(this, (byte) 0));

    // When no preference is stored, the viewer starts in HORIZONTAL (ViewPager) mode, not in
    // DEFAULT_SCROLL_TYPE.
    this.scrollType = AppSettings.getInstance()
      .preferences.getInt("PREF_READER_SCROLL_TYPE", ScrollType.HORIZONTAL);

    // Shows the matching surface before any book is loaded, so the first layout pass already has
    // the right view visible.
    updateScrollView();

    // showBook repeats this choice, because showLoading and showError hide the donate button.
    if (AppSettings.getInstance().proActivated) {
      ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setVisibility(GONE);
    } else {
      ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setVisibility(VISIBLE);
    }
  }

  /**
   * Shows a short toast, logs the error with the book path and SHA-1, and hides the activity's
   * progress indicator when a listener is set.
   */
  @Override
  public final void onOpenError(Throwable throwable) {
    Context context = this.getContext().getApplicationContext();
    Toast.makeText(
      context,
      R.string.error_internal_exception,
      Toast.LENGTH_SHORT
    ).show();
    reportOpenError(throwable);

    if (openListener != null) {
      MainActivity activity = openListener.activity;
      activity.hideProgress();
    }
  }

  /**
   * Logs the close, forgets the last opened book, resets every book field to its declared start
   * value, and clears the screen through resetViewer. It does not call saveBookInfo.
   */
  public final void closeBook() {
    if (bookFile != null) {
      String message = String.format(
        Locale.ROOT,
        "%s | %s: Закрытие файла после чтения",
        bookFile.getPath(currentPage),
        bookFile.getSha1()
      );
      AppLogger.logInfo(message);
    }

    // apply() writes the removal in the background without blocking the UI thread.
    AppSettings.getInstance().preferences.edit().remove("PREF_LAST_OPEN_BOOK").apply();

    bookFile = null;
    bookInfo = null;
    currentPage = 0;
    pageIndex = 0;
    pageCount = 1;
    bookmarkIndex = -1;

    resetViewer();
  }

  /**
   * Replaces the shared ViewModel's state with a fresh ViewState and empties its cache; no other
   * method in this class calls it.
   */
  public final void resetViewModel() {
    viewModel.state = new ViewState();
    viewModel.cache.clear();
  }

  /**
   * Clears what is on screen but keeps bookFile and bookInfo; closeBook and openCurrentBook both
   * call it before their own work.
   */
  public final void resetViewer() {
    bookOpened = false;

    // The ComicView is recycled only while its running flag is false.
    if (!((ComicView) binding.comicView).running) {
      ((ComicView) binding.comicView).recycle();
    }

    // Cancels any pending page load and drops the reference, so a later load cannot deliver pages
    // from the previous book.
    if (pageAdapter.loadTask != null) pageAdapter.loadTask.cancel(null);
    pageAdapter.loadTask = null;

    pageAdapter.clearCache();

    hideControls();

    ((TextView) ((NavigationBinding) binding.navigation).titleView).setText("");
    ((TextView) ((ScrollPanelBinding) binding.scrollPanel).label).setText("");

    ((AppCompatSeekBar) ((ScrollPanelBinding) binding.scrollPanel).control).setProgress(0);
    ((LinearProgressIndicator) binding.linearProgress).setProgress(0);
  }

  /** ComicView opened the book: show it. */
  @Override
  public final void onLoadComplete(int pageCount) {
    // The count given here becomes pageCount and the maximum of the seek and progress bars.
    showBook(pageCount);
  }

  @Override
  public final void onPageChanged(int page, int pageCount) {
    // The pageCount argument is ignored; updatePage uses the stored count. The change is animated
    // on the progress bar.
    updatePage(page, true);
  }

  /** A tap on ComicView works the tap zones of the pager. */
  @Override
  public final boolean onTap(MotionEvent event) {
    // Creates a new listener for each tap, with the same arguments as the one given to
    // gestureDetector, so ComicView taps follow the same tap zones.
    return new ViewerGestureListener(this, (byte) 0).onSingleTapConfirmed(event);
  }

  public final void showControls() {
    ((LinearLayout) ((NavigationBinding) binding.navigation).controlsRoot).setVisibility(VISIBLE);
    ((LinearLayout) ((ScrollPanelBinding) binding.scrollPanel).root).setVisibility(VISIBLE);
  }

  /**
   * Does nothing without a bookFile. Example: pageCount 24 sets the seek max to 23, and with
   * pageIndex 0 the label reads "1 / 24". The method records the SHA-1 in the opened-comics set,
   * stamps the reading date, then restores the page chosen by openCurrentBook without animation.
   */
  public final void showBook(int pageCount) {
    if (bookFile == null) return;

    this.pageCount = pageCount;

    hideControls();

    // Set before the surfaces are made visible again, so input handlers that read bookOpened see
    // the book as open.
    bookOpened = true;

    ((CircularProgressIndicator) binding.circularProgress).setVisibility(GONE);
    ((LinearLayout) binding.controlsLayout).setVisibility(VISIBLE);
    ((ImageView) ((NavigationBinding) binding.navigation).optionsButton).setVisibility(VISIBLE);
    if (AppSettings.getInstance().proActivated) {
      ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setVisibility(GONE);
    } else {
      ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setVisibility(VISIBLE);
    }
    // Shows the scroll surface again after showLoading made both surfaces invisible.
    updateScrollView();

    // The shared set in AppSettings is changed in place and then written back under
    // PREF_OPENED_COMICS.
    if (bookFile != null) {
      AppSettings settings = AppSettings.getInstance();
      String sha1 = bookFile.getSha1();
      HashSet<String> openedComics = settings.openedComics;
      openedComics.add(sha1);
      settings.preferences.edit().putStringSet("PREF_OPENED_COMICS", openedComics).apply();
    }
    // The date is stored only on the in-memory BookInfo; saveBookInfo writes it out.
    if (bookInfo != null) bookInfo.setReadingDate(System.currentTimeMillis());

    ((TextView) ((NavigationBinding) binding.navigation).titleView).setText(bookFile.getFilename());
    ((AppCompatSeekBar) ((ScrollPanelBinding) binding.scrollPanel).control).setMax(this.pageCount - 1);
    ((LinearProgressIndicator) binding.linearProgress).setMax(this.pageCount - 1);

    updatePage(pageIndex, false);
  }

  /**
   * showControls makes the navigation bar and scroll panel visible, then the scroll panel, options
   * and donate buttons are hidden again. Only the navigation bar and error text stay visible, and
   * the error is logged through reportOpenError.
   */
  public final void showError(Throwable throwable) {
    showControls();

    bookOpened = false;

    ((LinearLayout) binding.controlsLayout).setVisibility(GONE);
    ((ViewPager) binding.pager).setVisibility(INVISIBLE);
    ((ComicView) binding.comicView).setVisibility(INVISIBLE);
    ((CircularProgressIndicator) binding.circularProgress).setVisibility(GONE);
    ((TextView) binding.errorText).setVisibility(VISIBLE);
    ((LinearLayout) ((ScrollPanelBinding) binding.scrollPanel).root).setVisibility(GONE);
    ((ImageView) ((NavigationBinding) binding.navigation).optionsButton).setVisibility(GONE);
    ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setVisibility(GONE);

    reportOpenError(throwable);
  }

  public BookFile2 getBookFile() {
    return bookFile;
  }

  public int getCurrentBookmarksIndex() {
    return bookmarkIndex;
  }

  /**
   * Hides both surfaces, the controls and the error text behind the circular spinner; showBook or
   * showError undo it.
   */
  public final void showLoading() {
    hideControls();

    ((TextView) binding.errorText).setVisibility(GONE);
    ((CircularProgressIndicator) binding.circularProgress).setVisibility(VISIBLE);
    ((ViewPager) binding.pager).setVisibility(INVISIBLE);
    ((ComicView) binding.comicView).setVisibility(INVISIBLE);
    ((LinearLayout) binding.controlsLayout).setVisibility(GONE);
    ((ImageView) ((NavigationBinding) binding.navigation).optionsButton).setVisibility(GONE);
    ((ImageView) ((NavigationBinding) binding.navigation).donateButton).setVisibility(GONE);
  }

  /**
   * Resets the screen, resolves the book's BookInfo and bookmark entry, restores the page, then
   * starts the open on the surface chosen by scrollType. With no bookFile it only calls onNoBook.
   */
  public final void openCurrentBook() {
    if (bookFile == null) {
      if (openListener != null) openListener.onNoBook();
      return;
    }

    // Maps the field to 0 for VERTICAL and to 1 for any other value, so an unknown stored value
    // opens in ViewPager mode.
    int scrollType = this.scrollType == ScrollType.VERTICAL ? 0 : 1;
    AppLogger.logInfo(
      String.format(
        Locale.ROOT,
        "%s | %s: Открытие файла с типом скролла %s",
        bookFile.getPath(currentPage),
        bookFile.getSha1(),
        scrollType == DEFAULT_SCROLL_TYPE ? "VERTICAL" : "HORIZONTAL"
      )
    );

    // resetViewer drops the previous book's pages first; updateScrollView then shows the surface
    // for the current mode.
    resetViewer();
    updateScrollView();

    // Загружаем информацию о закладках и текущем файле из репозитория.
    bookInfo = BookmarkStore.getInstance().getBookInfo(bookFile.getSha1());
    // The store's list is edited in place, so an entry added here is seen by every other user of
    // BookmarkStore.
    ArrayList<Bookmark> bookmarks = BookmarkStore.getInstance().bookmarks;

    // Takes the first bookmark entry whose SHA-1 matches. If none matches, or the list is empty,
    // the method appends a new Bookmark and saves the whole list as JSON under BOOKMARKS_LIST. For
    // example, with entries for books A and B, opening C adds an entry at index 2.
    int bmIndex = -1;
    if (bookFile != null) {
      String sha1 = bookFile.getSha1();
      boolean found = false;

      if (!bookmarks.isEmpty()) {
        for (Bookmark b : bookmarks) {
          if (b.getBookSha1().equals(sha1)) {
            bmIndex = bookmarks.indexOf(b);
            found = true;
            break;
          }
        }

        if (!found) {
          Bookmark bookmark = new Bookmark(sha1);
          bookmarks.add(bookmark);
          bmIndex = bookmarks.indexOf(bookmark);
          AppSettings.getInstance().saveString("BOOKMARKS_LIST", JsonUtils.toJson(bookmarks));
        }
      } else {
        Bookmark bookmark = new Bookmark(sha1);
        bookmarks.add(bookmark);
        bmIndex = bookmarks.indexOf(bookmark);
        AppSettings.getInstance().saveString("BOOKMARKS_LIST", JsonUtils.toJson(bookmarks));
      }
    }

    // updatePage later passes this index to getBookmarkData to decide whether the bookmark icon is
    // shown.
    bookmarkIndex = bmIndex;

    // If the saved page is the last page of a book with more than one page, reading restarts at
    // page 0. Example: maxPages 20 and page 19 gives 19 >= 19, so pageIndex becomes 0; page 18 is
    // kept. Without BookInfo, pageIndex keeps its current value.
    if (bookInfo != null) {
      pageIndex = bookInfo.getPage();

      if (bookInfo.getMaxPages() > 1 && pageIndex >= bookInfo.getMaxPages() - 1) {
        pageIndex = 0;
      }
    }

    // Открываем файл в зависимости от типа скролла.
    if (scrollType == DEFAULT_SCROLL_TYPE) {
      // ComicView
      ((ComicView) binding.comicView).post(new FlushTask(this, (byte) 4));
    } else {
      // ViewPager
      if (bookFile == null) {
        if (openListener != null) openListener.onNoBook();
        return;
      }

      String value = bookFile.getPath(currentPage);

      // An empty path ends the open with onNoBook instead of starting a load.
      if (TextUtils.isEmpty(value)) {
        if (openListener != null) openListener.onNoBook();
        return;
      }

      // Detaches this viewer's callback from any earlier request before a new one replaces it.
      if (bookLoader != null) {
        bookLoader.callback = null;
        bookLoader = null;
      }

      // The open request pairs the app-wide loader with a PagerOpenCallback for this viewer;
      // OpenBookTask then runs on the loader's executor.
      BookLoader loader = App.bookLoader;
      bookLoader = new ServiceSettings(loader, new PagerOpenCallback(this, (byte) 6));
      ((ExecutorHolder) loader.executorHolder).executor.execute(new OpenBookTask(bookLoader, value, (byte) 18));
    }
  }

  /**
   * Only replaces an entry the store already holds, found with contains and indexOf, and then
   * saves the whole list as JSON under PREF_BOOK_INFO_V2. A BookInfo that is not in the list is
   * not added.
   */
  public final void saveBookInfo() {
    if (bookInfo != null) {
      BookmarkStore store = BookmarkStore.getInstance();
      ArrayList<BookInfo> bookInfos = store.bookInfos;
      if (bookInfos.contains(bookInfo)) {
        bookInfos.set(bookInfos.indexOf(bookInfo), bookInfo);
        AppSettings.getInstance().saveString("PREF_BOOK_INFO_V2", JsonUtils.toJson(bookInfos));
      }
    }
  }

  /**
   * Does nothing when no book is set. Otherwise it logs the path, SHA-1 and throwable message as
   * an error tagged ISSUE-OPEN-FILE.
   */
  public final void reportOpenError(Throwable throwable) {
    if (bookFile == null) return;

    String message = String.format(
      Locale.ROOT,
      "%s | %s: Не удалось открыть файл\n%s",
      bookFile.getPath(currentPage),
      bookFile.getSha1(),
      throwable.getMessage()
    );
    AppLogger.logError(new ErrorEvent(message, null), "ISSUE-OPEN-FILE");
  }

  /**
   * Accepts indexes 0 to pageCount - 1; with pageCount 10, index 10 shows the unknown-page toast
   * instead. The request is ignored while the ComicView is running, or in pager mode while the
   * pager has no adapter.
   */
  public final void goToPage(int index, boolean smoothScroll) {
    if (index >= 0 && index < pageCount) {
      if (scrollType == ScrollType.VERTICAL) {
        // ComicView
        if (((ComicView) binding.comicView).running) return;
        ((ComicView) binding.comicView).showPage(index, smoothScroll);
      } else {
        // ViewPager
        if (((ViewPager) binding.pager).getAdapter() == null) return;
        ((ViewPager) binding.pager).setCurrentItem(index, smoothScroll);
      }
    } else {
      Context context = getContext().getApplicationContext();
      Toast.makeText(
        context,
        R.string.error_unknown_page,
        Toast.LENGTH_LONG
      ).show();
    }
  }

  /**
   * The counterpart of showControls; it hides the navigation bar and the scroll panel together.
   */
  public final void hideControls() {
    ((LinearLayout) ((NavigationBinding) binding.navigation).controlsRoot).setVisibility(GONE);
    ((LinearLayout) ((ScrollPanelBinding) binding.scrollPanel).root).setVisibility(GONE);
  }

  /**
   * Example: index 4 with pageCount 12 sets the seek bar to 4 and the label to "5 / 12". The page
   * and page count are written only to the in-memory BookInfo, so they are kept only once
   * saveBookInfo runs. The bookmark icon is shown only when the store returns data for this
   * bookmark entry and page.
   */
  public final void updatePage(int index, boolean animated) {
    this.pageIndex = index;
    ((AppCompatSeekBar) ((ScrollPanelBinding) binding.scrollPanel).control).setProgress(index);
    ((TextView) ((ScrollPanelBinding) binding.scrollPanel).label).setText(String.format(Locale.ROOT, "%d / %d", (pageIndex + 1), pageCount));
    ((LinearProgressIndicator) binding.linearProgress).setProgressCompat(pageIndex, animated);

    if (bookInfo != null) {
      bookInfo.setPage(pageIndex);
      bookInfo.setMaxPages(pageCount);
    }

    if (bookFile != null) {
      AppLogger.logInfo(bookFile.getPath(currentPage) + " | Переход на страницу " + pageIndex);
    }

    BookmarkStore instance = BookmarkStore.getInstance();
    Bookmark.BookmarkData bookmarkData = instance.getBookmarkData(bookmarkIndex, pageIndex);

    int visibility = bookmarkData != null ? VISIBLE : GONE;
    ((ImageView) binding.bookmarkIcon).setVisibility(visibility);
  }

  /**
   * Any value other than VERTICAL or HORIZONTAL leaves both views as they are.
   */
  public final void updateScrollView() {
    switch (scrollType) {
      case ScrollType.VERTICAL:
        // Vertical scrolling is shown by ComicView.
        ((ViewPager) binding.pager).setVisibility(INVISIBLE);
        ((ComicView) binding.comicView).setVisibility(VISIBLE);
        break;
      case ScrollType.HORIZONTAL:
        // Horizontal scrolling is shown by ViewPager.
        ((ViewPager) binding.pager).setVisibility(VISIBLE);
        ((ComicView) binding.comicView).setVisibility(INVISIBLE);
        break;
    }
  }

  /**
   * Jumps straight to the page without smooth scrolling, with the same bounds check as goToPage.
   */
  public void setPage(int page) {
    goToPage(page, false);
  }

}
